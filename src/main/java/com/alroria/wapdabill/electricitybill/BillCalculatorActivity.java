/*
 * Estimates appliance energy use in kilowatt-hours from a wattage, a number of hours and a
 * quantity, and shows a banner ad. Choosing an appliance in the spinner fills the wattage field
 * from applianceWatts. The calculate button checks and parses the three fields and passes them to
 * calculate_power, whose result goes to the result view. The banner view is loaded at the end of
 * onCreate and is then resumed, paused and destroyed with the activity lifecycle, so onCreate must
 * set mAdView before any of those overrides run.
 */
package com.alroria.wapdabill.electricitybill;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class BillCalculatorActivity extends AppCompatActivity {
    private static final String TAG = "BillCalculatorActivity";
    ArrayAdapter<CharSequence> adapter;
    TextView btn_calculator;
    EditText ed_hours, ed_powerrating, ed_quantity;
    TextView tv_selectMeter, tv_selectConnection, tv_no_of_tv;
    RelativeLayout rel_selectConnection, rel_selectMeter, rel_no_of_tv;
    TextView result;
    int ed1, ed2, ed3, ed4;
    Spinner fromSpinner;

    private AdView mAdView;

    //measured in watt
    int[] applianceWatts = new int[]{125, 40, 15, 150, 400, 18, 250, 350, 250, 500, 1500, 1100, 3504, 1954, 1200};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_calculator);

        ed_powerrating = findViewById(R.id.ed_powerrating);
        ed_hours = findViewById(R.id.ed_hours);
        ed_quantity = findViewById(R.id.ed_quantity);

        rel_selectConnection = findViewById(R.id.rel_selectConnection);
        rel_selectMeter = findViewById(R.id.rel_selectMeter);
        tv_selectMeter = findViewById(R.id.tv_selectMeter);


        result = findViewById(R.id.tv_result);
        fromSpinner = findViewById(R.id.spinner);
        btn_calculator = findViewById(R.id.btn_calculator);


        // getAdapter must run first, because it builds the adapter that the next line binds; until
        // then the adapter field is still null.
        getAdapter();
        fromSpinner.setAdapter(adapter);
        fromSpinner.setOnItemSelectedListener(new AdapterView.
                OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The spinner position indexes applianceWatts directly, so the Appliences array must keep
                // the same order and hold at most 15 entries. Picking an item overwrites any
                // rating the user typed.
                ed_powerrating.setText(String.valueOf(applianceWatts[position]));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        btn_calculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Empty fields, and text such as "." or "-" that parseDouble rejects, ask for data.
                if (ed_powerrating.getText().toString().isEmpty()) {
                    Toast.makeText(BillCalculatorActivity.this, "please enter data", Toast.LENGTH_SHORT).show();
                } else if (ed_hours.getText().toString().isEmpty()) {
                    Toast.makeText(BillCalculatorActivity.this, "please enter data", Toast.LENGTH_SHORT).show();
                } else if (ed_quantity.getText().toString().isEmpty()) {
                    Toast.makeText(BillCalculatorActivity.this, "please enter data", Toast.LENGTH_SHORT).show();

                } else {

                    try {
                        // Each field is parsed as a double, so fractional input such as 0.5 hours
                        // is accepted.
                        double rating = Double.parseDouble(ed_powerrating.getText().toString());
                        double hours = Double.parseDouble(ed_hours.getText().toString());
                        double quantity = Double.parseDouble(ed_quantity.getText().toString());

                        double f = calculate_power(rating, hours, quantity);
                        // The double is concatenated as it is, with no rounding or space. For
                        // example, 125 W for 4 h with 2 units gives 1.0, shown as "1.0kwh".
                        result.setText(f + "kwh");
                    } catch (NumberFormatException e) {
                        Toast.makeText(BillCalculatorActivity.this, "please enter data", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback does nothing, and the ad request below is built and sent without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        mAdView = findViewById(R.id.calad_view);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
    }

    /**
     * Builds the spinner adapter from the Appliences string-array resource, using the platform's
     * simple spinner layouts for the closed and dropdown views. It only assigns the field; the
     * caller binds it.
     */
    public void getAdapter() {
        adapter = ArrayAdapter.
                createFromResource(this,
                        R.array.Appliences,
                        android.R.layout.simple_spinner_item);

        adapter.setDropDownViewResource(android.R.layout.
                simple_spinner_dropdown_item);

    }

    @Override
    public void onResume() {
        // Each of these lifecycle overrides relies on mAdView having been set in onCreate.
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
     * Converts watt-hours to kilowatt-hours by multiplying r watts by h hours by q units and
     * dividing by 1000. For example, 1500 W for 2 h with 3 units gives 9000 Wh, returned as 9.0.
     */
    double calculate_power(double r, double h, double q) {
        return (r * h * q) / 1000;
    }


}
