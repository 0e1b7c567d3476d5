/*
 * Shows the activity_calculator_details layout and has no code of its own beyond inflating it.
 */
package com.alroria.wapdabill.electricitybill;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class CalculatorDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator_details);
    }
}
