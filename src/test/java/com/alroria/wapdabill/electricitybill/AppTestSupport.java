package com.alroria.wapdabill.electricitybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.BindException;
import java.util.function.BooleanSupplier;

import billservice.BillServer;

/** Shared steps of the tests: the bill service stand-in, waiting, and following a started screen. */
final class AppTestSupport {
    private static boolean serverStarted;

    private AppTestSupport() {
    }

    /** Starts stubs/server's bill service once for the test run, on port 80 as the app's URLs need. */
    static synchronized void startBillServer() throws Exception {
        if (!serverStarted) {
            try {
                BillServer.start(80);
            } catch (BindException alreadyRunning) {
                // The README's manual run already serves the same data.
            }
            serverStarted = true;
        }
    }

    /** Leaves the app with no active network and a device's Wi-Fi disconnected. */
    static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) {
                return;
            }
            Thread.sleep(20);
        }
    }

    /** Waits for the screen that the activity starts next. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return intent;
    }

    /** Opens the screen that the activity starts next, with the intent that the app built. */
    static <T extends Activity> T follow(Activity activity, Class<T> screen) throws InterruptedException {
        Intent intent = nextStarted(activity);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the bill web page that the activity starts next and returns the address it loaded. */
    static String loadedBillPage(Activity activity) throws InterruptedException {
        ViewBill_Web_Activity page = follow(activity, ViewBill_Web_Activity.class);
        return shadowOf((WebView) page.findViewById(R.id.mywebview)).getLastLoadedUrl();
    }
}
