package com.alroria.wapdabill.electricitybill;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by a tapped push notification: starts the app as its launcher does.
 */
public class PushNotification extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, Splash_Activity.class));
        finish();
    }
}
