/*
 * Robolectric tests of the home screen. Each test starts a fresh Main_Activity, clicks its buttons
 * or presses back, and checks the intents it starts through the shadow's queue of started
 * activities. The back button is expected to show a rate dialog rather than leave. The dialog's
 * rate button is expected to try a market link before the web store page.
 */
package com.alroria.wapdabill.electricitybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home menu and the rate-us dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.alroria.wapdabill.electricitybill";
    private Main_Activity home;

    @Before
    public void openHome() {
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be clicked.
        home = Robolectric.buildActivity(Main_Activity.class).setup().get();
    }

    private Intent tap(int id) {
        home.findViewById(id).performClick();
        // Each call pops one intent from the queue, so taps must be checked in the order they are
        // made. A click that starts nothing gives null, and the caller's assertion then fails with
        // a NullPointerException.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void menuEntriesOpenTheirScreensAndLinks() {
        assertEquals(AllSitesActivity.class.getName(), tap(R.id.btn_billchecking).getComponent().getClassName());
        assertEquals(BillCalculatorActivity.class.getName(), tap(R.id.btn_billcalculator).getComponent().getClassName());
        assertEquals(EnergySavingActivity.class.getName(), tap(R.id.btn_energytips).getComponent().getClassName());
        assertEquals(Uri.parse("http://privacy-policy.example/"), tap(R.id.btn_pravcy).getData());
        Intent moreApps = tap(R.id.btn_moreapps);
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertTrue(moreApps.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));

        // Share is expected to wrap an ACTION_SEND intent in a chooser, so the message is read
        // from the chooser's EXTRA_INTENT and must end with the store page link.
        Intent chooser = tap(R.id.btn_sharewith);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Electricity Bill") && text.endsWith(STORE_PAGE));
    }

    @Test
    public void backShowsTheRateDialogWhoseButtonsRateOrLeave() {
        // Back is expected not to finish at once but to show the dialog; only its no button
        // finishes the activity.
        home.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).performClick();
        assertEquals(Uri.parse("market://details?id=com.alroria.wapdabill.electricitybill"), shadowOf(home).getNextStartedActivity().getData());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateOpensTheWebStoreWhenNothingHandlesMarketLinks() {
        // With checkActivities on, starting an intent that no activity resolves throws. Only the
        // https store page is given a resolver here, so the market link fails and the test expects
        // the web page to open instead.
        shadowOf(home.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser.example";
        browser.activityInfo.name = "Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), browser);

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).performClick();
        assertEquals(Uri.parse(STORE_PAGE), shadowOf(home).getNextStartedActivity().getData());
    }
}
