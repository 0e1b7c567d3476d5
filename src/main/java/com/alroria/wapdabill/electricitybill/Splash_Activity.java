package com.alroria.wapdabill.electricitybill;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.alroria.wapdabill.electricitybill.Bill_listeners.ResponseListener;
import com.alroria.wapdabill.electricitybill.DataModels.AdModel;
import com.alroria.wapdabill.electricitybill.HelperPack.Utils;
import com.alroria.wapdabill.electricitybill.prefs.SharePrefHelper;
import com.alroria.wapdabill.electricitybill.retrofit_Internet.ApiRequests;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Splash screen. Every path ends in startnewactivit(): after the ad config request succeeds or
 * fails, or after a one-second wait when offline.
 */
public class Splash_Activity extends AppCompatActivity implements ResponseListener {
    private SharePrefHelper mSharePrefHelper;
    private Utils mUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
// first setup the context to utils class along with share preferences
        mSharePrefHelper = new SharePrefHelper(this);
        mUtils = new Utils(Splash_Activity.this);


// Create the NotificationChannel, but only on API 26+ because
// the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = getString(R.string.app_name);
            String description = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // The channel id and the visible name are both the app name. Default importance, as
            // FirebaseInstanceIDService asks for, lets push notifications play their sound.
            NotificationChannel channel = new NotificationChannel(name, description, importance);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }


        // When online, navigation is driven by onSuccess or onError. Otherwise it happens on a
        // background thread after a one-second delay.
        if (mUtils.isWifi(Splash_Activity.this)) {
            String adURL = "https://ads.example/admob/api.php?appid=" + getPackageName() + "&ad_platefrom=android";
            ApiRequests mApiRequests = new ApiRequests(this, Splash_Activity.this);
            mApiRequests.getApiRequestMethod(adURL, "getads");
        } else {
            Thread background = new Thread() {
                @Override
                public void run() {

                    try {
                        // Thread will sleep for 1 second
                        sleep(1 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    finally {
                        // After 1 second redirect to another intent
                        startnewactivit();

                    }
                }
            };

            // start thread
            background.start();

        }


    }


    /**
     * finish() removes the splash from the back stack, so back from Main_Activity does not return
     * here.
     */
    public void startnewactivit() {
        Intent newIntent = new Intent(Splash_Activity.this, Main_Activity.class);
        startActivity(newIntent);
        finish();
    }

    // Block the back button of the device
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the splash cannot be dismissed early. Other keys get default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void onSuccess(JsonObject jsonObject, String action) {
        AdModel adModel = new Gson().fromJson(jsonObject, AdModel.class);
        // Stored ad ids change only when status equals "1", ignoring case. Any other status keeps
        // the values already saved.
        if (adModel.getStatus().equalsIgnoreCase("1")) {
            mSharePrefHelper.setStatus(true);
            mSharePrefHelper.setAppid(adModel.getAppid());
            mSharePrefHelper.setBanner(adModel.getBannerid());
            mSharePrefHelper.setIntersitital(adModel.getIntersititialid());
            mSharePrefHelper.setFBID(adModel.getFbappid());
        }
        // Moves on whatever the status, so a rejected ad config never blocks the app.
        startnewactivit();
    }

    @Override
    public void onError(String message) {
        // Errors also move on, so a failed ad request never holds the user on the splash.
        startnewactivit();
    }
}
