/*
 * Wraps the private app_prefs SharedPreferences file with typed get and set pairs for a bill id,
 * an ad status flag and several ad identifiers. Each setter opens a fresh editor, keeps it in the
 * editor field and writes one key. Each getter reads its key with a fallback default. clearPrefs
 * wipes all keys.
 */
package com.alroria.wapdabill.electricitybill.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePrefHelper {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;


    /**
     * These are the key names stored on disk. Renaming one leaves previously saved values
     * unreachable under the new name.
     */
    private String
            BILL_ID_KEY = "billid",
            STATUS_KEY = "ad_status",
            APP_KEY = "appid",
            BANNER_KEY = "Banner",
            INTERSITITIAL_KEY = "intersial",
            FB_KEY = "fbid";


    public SharePrefHelper(Context context) {
        preferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }


    public void setBillid(String billId) {
        editor = preferences.edit();
        editor.putString(BILL_ID_KEY, billId);
        editor.apply();
        editor.commit();
    }

    public String getBillid() {
        // Returns the empty string when no bill id has been saved.
        return preferences.getString(BILL_ID_KEY, "");
    }


    public void setStatus(boolean status) {
        editor = preferences.edit();
        editor.putBoolean(STATUS_KEY, status);
        editor.apply();
        editor.commit();
    }

    public void setAppid(String appid) {
        editor = preferences.edit();
        editor.putString(APP_KEY, appid);
        editor.apply();
        editor.commit();
    }

    public void setBanner(String bannerId) {
        editor = preferences.edit();
        editor.putString(BANNER_KEY, bannerId);
        editor.apply();
        editor.commit();
    }


    public void setIntersitital(String interstitialId) {
        editor = preferences.edit();
        editor.putString(INTERSITITIAL_KEY, interstitialId);
        editor.apply();
        editor.commit();
    }

    public void setFBID(String fbId) {
        editor = preferences.edit();
        editor.putString(FB_KEY, fbId);
        editor.apply();
        editor.commit();
    }


    public boolean getStatus() {
        // Returns false until setStatus has stored a value.
        return preferences.getBoolean(STATUS_KEY, false);
    }

    public String getAppid() {
        // When the key is unset, a built-in default string is returned instead of null; the other
        // ad id getters below do the same.
        return preferences.getString(APP_KEY, "ca-app-pub-0000000000000000~0000000000");
    }

    public String getBanner() {
        return preferences.getString(BANNER_KEY, "YOUR_FB_BANNER_PLACEMENT_ID");
    }


    public String getIntersititail() {
        return preferences.getString(INTERSITITIAL_KEY, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
    }


    public String getFBid() {
        return preferences.getString(FB_KEY, "YOUR_FB_APP_ID");
    }


    public void clearPrefs() {

        // Removes every key in the file, so afterwards each getter returns its default.
        preferences.edit().clear().apply();

    }


}
