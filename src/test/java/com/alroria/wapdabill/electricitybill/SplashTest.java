/*
 * Robolectric tests of the splash screen. With the bill server running it must create the
 * Electricity Bill notification channel and go on to Main_Activity, and offline it must still
 * reach Main_Activity. Its onSuccess callback for the getads request must store the ad ids in
 * SharePrefHelper only when status is "1". The ad test calls onSuccess directly with parsed JSON
 * instead of waiting on a network reply.
 */
package com.alroria.wapdabill.electricitybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;

import com.alroria.wapdabill.electricitybill.prefs.SharePrefHelper;
import com.google.gson.JsonParser;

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
        // The channel id and its name are both Electricity Bill; PushMessageTest expects
        // notifications on this same channel.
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

    @Test
    public void onlyAnAdConfigWithStatusOneStoresTheAdIds() {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // The keys are spelled as the app reads them, intersititialid included, and
        // getIntersititail reads that stored value back.
        splash.onSuccess(JsonParser.parseString("{\"status\":\"1\",\"appid\":\"app-1\",\"bannerid\":\"banner-1\","
                + "\"intersititialid\":\"inter-1\",\"fbappid\":\"fb-1\"}").getAsJsonObject(), "getads");
        SharePrefHelper prefs = new SharePrefHelper(splash);
        assertTrue(prefs.getStatus());
        assertEquals("app-1", prefs.getAppid());
        assertEquals("banner-1", prefs.getBanner());
        assertEquals("inter-1", prefs.getIntersititail());
        assertEquals("fb-1", prefs.getFBid());

        // Status "0" must leave the earlier ids in place, so appid is still app-1 rather than
        // app-2.
        splash.onSuccess(JsonParser.parseString("{\"status\":\"0\",\"appid\":\"app-2\"}").getAsJsonObject(), "getads");
        assertEquals("app-1", prefs.getAppid());
    }
}
