/*
 * Shows a fixed energy-saving tips text from string resources and a banner ad. The ad request is
 * built and loaded in onCreate, and the activity's resume, pause and destroy calls are forwarded
 * to that ad view.
 */
package com.alroria.wapdabill.electricitybill;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alroria.wapdabill.electricitybill.prefs.SharePrefHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class EnergySavingActivity extends AppCompatActivity {

    private static final String TAG = "EnergySavingActivity";
    private AdView mAdView;
    TextView tips_tv;
    SharePrefHelper mSharePrefHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_energy_saving);
        mSharePrefHelper= new SharePrefHelper(this);
        tips_tv=findViewById(R.id.tips_tv);
        tips_tv.setText(getResources().getString(R.string.tips));

        // The completion callback is empty, so the banner load below does not wait for SDK
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView=findViewById(R.id.tipad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    @Override
    public void onResume() {
        // Relies on mAdView having been found in onCreate, which runs first; onPause and onDestroy
        // below rely on it in the same way.
        mAdView.resume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mAdView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mAdView.destroy();
        super.onDestroy();
    }

}
