package com.alroria.wapdabill.electricitybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void onlineSplashCreatesTheChannelAndOpensHome() throws Exception {
        AppTestSupport.startBillServer();
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();

        NotificationManager manager = splash.getSystemService(NotificationManager.class);
        assertEquals("Electricity Bill", manager.getNotificationChannel("Electricity Bill").getName());
        AppTestSupport.follow(splash, Main_Activity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineSplashOpensHomeAfterOneSecond() throws Exception {
        AppTestSupport.goOffline();
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();

        AppTestSupport.follow(splash, Main_Activity.class);
        assertTrue(splash.isFinishing());
    }
}
