/*
 * Looks up a bill from a reference number. It pre-fills the number from the "txtt" extra and shows
 * a banner ad. On the search tap it checks connectivity and non-empty input, then opens
 * ViewBill_Web_Activity with the number, a type, and the "url" extra forwarded as "billurl". The
 * extras are read once in onCreate, and the click listener uses the url value read there.
 */
package com.alroria.wapdabill.electricitybill;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class FavoBill extends AppCompatActivity {

    EditText ed_refno;
    TextView search;
    String initialRef;
    /**
     * Sent as the "type" extra; both checkbox branches below also assign "general", so the value
     * sent is "general" whatever the boxes show.
     */
    String type = "general";
    CheckBox checkbox_Com, checkbox_Res;
    private AdView mAdView;
    private static final String TAG = "FavoBill";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favo_bill);
        ed_refno=findViewById(R.id.refnofb);
        search=findViewById(R.id.btn_calculator2fb);
        initialRef=getIntent().getStringExtra("txtt");
        // If the activity was started without "txtt", getStringExtra returns null and the field is
        // left empty.
        ed_refno.setText(initialRef);
        checkbox_Res = findViewById(R.id.checkbox_GSTfb);
        checkbox_Com = findViewById(R.id.checkbox_EDfb);
        // Residential starts checked; nothing here unchecks the other box when one is ticked, so
        // both can be checked at once.
        checkbox_Res.setChecked(true);
        // May be null when the extra is absent; it is passed on as "billurl" unchanged.
        String url=getIntent().getStringExtra("url");

        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView=findViewById(R.id.favobilad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isConnected()){
                    // Only emptiness is checked, so text of any length, including only spaces, is
                    // sent on.
                    if (!ed_refno.getText().toString().isEmpty()) {

                            if (checkbox_Res.isChecked()) {
                                type = "general";
                            }
                            if (checkbox_Com.isChecked()) {
                                type = "general";
                            }
                        startActivity(new Intent(FavoBill.this, ViewBill_Web_Activity.class)
                                .putExtra("no", ed_refno.getText().toString()).putExtra("type", type).putExtra("billurl",url));
                    }
                    else {
                        Toast.makeText(FavoBill.this, "Please enter 14 digits reference number", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(FavoBill.this, "You can not use this feature witout internet", Toast.LENGTH_SHORT).show();

                }

            }
        });

    }

    /**
     * Returns true only when an active network exists and is both available and connected. A null
     * active network gives false, and any exception from the lookup is logged and also yields
     * false.
     */
    public boolean isConnected() {
        boolean connected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    getApplicationContext()
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo nInfo = cm.getActiveNetworkInfo();
            connected = nInfo != null && nInfo.isAvailable() && nInfo.isConnected();
            return connected;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return connected;
    }

    @Override
    public void onResume() {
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
