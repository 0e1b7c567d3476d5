/*
 * Lets the user look up one bill by reference number on a screen of its own. onCreate prefills the
 * field from SharePrefHelper, and onBillCheckclick checks it, saves it back and sends a "viewbill"
 * request through loadHomeData. ApiRequests reports to onSuccess or onError, which both take down
 * the loading indicator. homeResponseModel holds the parsed reply until beginSecondActivity passes
 * it on.
 */
package com.alroria.wapdabill.electricitybill;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alroria.wapdabill.electricitybill.Bill_listeners.InterstitialAdListener;
import com.alroria.wapdabill.electricitybill.Bill_listeners.ResponseListener;
import com.alroria.wapdabill.electricitybill.DataModels.Main_Response_Model;
import com.alroria.wapdabill.electricitybill.HelperPack.Utils;
import com.alroria.wapdabill.electricitybill.prefs.SharePrefHelper;
import com.alroria.wapdabill.electricitybill.retrofit_Internet.ApiRequests;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

/**
 * Looks up a bill by its reference number. A found bill arms mOpenActivity and shows the
 * interstitial, so that adClosed or AdFailed starts BillDetail_Activity.
 */
public class List_ofRef_Activity extends AppCompatActivity implements ResponseListener, InterstitialAdListener {
    String str_action;
    int position ;
    SharePrefHelper mSharedPreferences;
    Utils mUtils ;
    private EditText edt_billnumber;
    TextInputLayout input_layout_billnumber;
    private Main_Response_Model homeResponseModel;
    /**
     * Set only by onSuccess for a found bill and cleared by the first ad callback, so one lookup
     * opens the detail screen at most once.
     */
    private boolean mOpenActivity = false;
    private boolean mIsBreakAd = false;
    private GoogleAds mGoogleAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listof_ref_);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // init shared  preferences
        mSharedPreferences = new SharePrefHelper(List_ofRef_Activity.this);
        mUtils = new Utils(List_ofRef_Activity.this);
        mGoogleAds = new GoogleAds(this, this);
        edt_billnumber = findViewById(R.id.edt_billnumber);
        input_layout_billnumber = findViewById(R.id.input_layout_billnumber);
        try {
            // Shows the last saved reference number; any exception while reading it is ignored and
            // the field stays empty.
            edt_billnumber.setText(mSharedPreferences.getBillid());
        } catch (Exception ex) {
        }


    }
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onSuccess(JsonObject jsonObject, String action) {
        str_action = action;

        // A reply whose getIsavailble is false counts as not found and only shows a toast.
        homeResponseModel = new GsonBuilder().create().fromJson(jsonObject, Main_Response_Model.class);
        if (!homeResponseModel.getIsavailble()){
            mUtils.showToast(List_ofRef_Activity.this, "Sorry invalid reference number");
        } else {
            // The detail screen opens from one of the ad callbacks below.
            mOpenActivity = true;
            mGoogleAds.showAd();
        }
        // Runs in both branches, after showAd has been called for a found bill.
        mUtils.hideLoading();
    }

    @Override
    public void onError(String message) {
        mUtils.hideLoading();
        mUtils.showToast(List_ofRef_Activity.this, message);
    }

    public void loadHomeData(String url, String action) {
        ApiRequests mApiRequests = new ApiRequests(List_ofRef_Activity.this, List_ofRef_Activity.this);
        mApiRequests.getApiRequestMethod(url, action);
    }

    public void onBillCheckclick(View v) {

        // Only a truly empty field is rejected; a single space passes and is sent encoded as
        // "%20".
        if (edt_billnumber.getText().toString().isEmpty()) {
            input_layout_billnumber.setErrorEnabled(true);
            input_layout_billnumber.setError("Enter your bill Reference Number");
        } else {
            // Saved before the request, so the number is prefilled next time even if the lookup
            // fails.
            mSharedPreferences.setBillid(edt_billnumber.getText().toString());

            str_action = "viewbill";

            if (mUtils.isWifi(List_ofRef_Activity.this)) {

                mUtils.showLoading();
                // Uri.encode escapes the id for the query, e.g. "12 34" is sent as "12%2034".
                loadHomeData("http://bills.example/wapdaapi/billapi.php?searchby=" + Uri.encode(mSharedPreferences.getBillid()), "viewbill");
            } else {
                mUtils.showToast(List_ofRef_Activity.this, "Check you internet connection");
            }

        }
    }
    @Override
    public void adClosed() {
        // Clearing the flag first means a second callback for the same ad does nothing.
        if (mOpenActivity) {
            mOpenActivity = false;
            beginSecondActivity();
        }
    }

    @Override
    public void AdFailed() {
        if (mOpenActivity) {
            mOpenActivity = false;
            beginSecondActivity();
        }
    }

    private void beginSecondActivity() {
        startActivity(new Intent(List_ofRef_Activity.this, BillDetail_Activity.class)
                .putExtra("list",homeResponseModel));
    }

    @Override
    public void adLoaded() {
    }




}
