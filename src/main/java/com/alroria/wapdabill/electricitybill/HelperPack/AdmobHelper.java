/*
 * Builds a SharePrefHelper over the app's preferences from the context passed to the constructor
 * and keeps it in mSharedPreferences; the class does no other work.
 */
package com.alroria.wapdabill.electricitybill.HelperPack;

import android.content.Context;
import android.widget.RelativeLayout;

import com.alroria.wapdabill.electricitybill.prefs.SharePrefHelper;

public class AdmobHelper {

    public Context mContext;
    RelativeLayout mRelativeLayout;
    SharePrefHelper mSharedPreferences;

    public AdmobHelper(Context mContext, RelativeLayout mRelativeLayout) {
        mSharedPreferences = new SharePrefHelper(mContext);


    }
}
