/*
 * Takes a reference number for the site chosen in `AllSitesActivity`, which is identified by the
 * "url" extra. The field is filled with the "bil" extra, or with the last number saved for that
 * url in SharedPreferences if there is one. From there the user can open `ViewBill_Web_Activity`
 * with the number, store it in the favorites database through `DatabaseHelper`, or open
 * `FavoritesActivity`. A banner ad is loaded at the end of `onCreate` and follows the activity
 * lifecycle.
 */
package com.alroria.wapdabill.electricitybill;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class BilInput extends AppCompatActivity {
    private static final String TAG = "BilInput";
    EditText ed_refno, ed_units_off_peaks, ed_units_peaks;
    String type = "general";
    CheckBox checkbox_Com, checkbox_Res;
    TextView saveReference, viewReference, viewBill;
    Intent intent;
    DatabaseHelper mydb;
    private AdView mAdView;
    int id;
    String value, url, etxt, initialRef, bill;
    SharedPreferences sharedpreferences;
    /**
     * Preference file name; within it, each site's last number is stored under that site's url
     * string, not under `Name`.
     */
    public static final String mypreference = "mypref";
    public static final String Name = "nameKey";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bil_input);
        checkbox_Res = findViewById(R.id.checkbox_GST);
        checkbox_Com = findViewById(R.id.checkbox_ED);
        saveReference = findViewById(R.id.btn_saveRefno);
        viewReference = findViewById(R.id.btn_chooseRefno);
        viewBill = findViewById(R.id.btn_calculator2);
        ed_refno = findViewById(R.id.refno);
        checkbox_Res.setChecked(true);
        mydb = new DatabaseHelper(this);
        // `url` keys the saved preference, is stored with each favorite and is passed on as
        // "billurl".
        url = getIntent().getStringExtra("url");
        etxt = ed_refno.getText().toString();
        initialRef = getIntent().getStringExtra("bil");
        ed_refno.setText(initialRef);
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        // A number saved earlier for this site replaces the "bil" extra.
        if (sharedpreferences.contains(url)) {
            ed_refno.setText(sharedpreferences.getString(url, ""));
        }

        viewBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `savepref` runs before the connectivity check, so the entered number is
                // remembered even when offline.
                if (!ed_refno.getText().toString().isEmpty()) {
                    savepref();
                    if (isConnected()) {
                        if (!ed_refno.getText().toString().isEmpty()) {
                            if (checkbox_Res.isChecked()) {
                                type = "general";
                            }
                            if (checkbox_Com.isChecked()) {
                                type = "general";
                            }
                            // The web activity gets the raw, untrimmed number, the type and this
                            // site's url.
                            startActivity(new Intent(BilInput.this, ViewBill_Web_Activity.class)
                                    .putExtra("no", ed_refno.getText().toString())
                                    .putExtra("type", type)
                                    .putExtra("billurl", url));
                            savepref();
                        } else {
                            Toast.makeText(BilInput.this, "Please enter 14 digits reference number", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(BilInput.this, "You can not use this feature witout internet", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(BilInput.this, "Please enter 14 digits reference number", Toast.LENGTH_SHORT).show();
                }
            }
        });

        viewReference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BilInput.this, FavoritesActivity.class));
            }
        });
        saveReference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, and it must be exactly 14 characters; only the length is checked, not
                // whether they are digits.
                String refno = ed_refno.getText().toString().trim();

                if (refno.length() == 14) {
                    // The existence check comes before the insert, so a duplicate gets its own
                    // message; a failed insert shows no message.
                    if (mydb.rowIdExists(refno)) {
                        Toast.makeText(BilInput.this, "reference already saved", Toast.LENGTH_SHORT).show();
                    } else {
                        if (mydb.insertInFavorites(refno, url)) {
                            Toast.makeText(BilInput.this, "referece saved", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {

                    Toast.makeText(BilInput.this, "please enter 14 digits", Toast.LENGTH_SHORT).show();
                }

            }
        });
// Log the Mobile Ads SDK version.
        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView= findViewById(R.id.bilad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    /**
     * Online only if there is active network info and it is both available and connected; any
     * exception is logged and the method returns false.
     */
    public boolean isConnected() {
        boolean connected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext()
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
        // The banner is resumed before the superclass call and paused or destroyed in the same
        // order below.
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
    /**
     * Stores the field's current text, untrimmed, under this site's url. `commit` writes
     * synchronously, so the value is saved before the next screen starts.
     */
    void savepref() {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.putString(url, ed_refno.getText().toString());


        editor.commit();

    }


}
