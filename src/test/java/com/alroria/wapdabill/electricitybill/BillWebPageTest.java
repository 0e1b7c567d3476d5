/*
 * Follows the mepco card from AllSitesActivity through BilInput to ViewBill_Web_Activity, then
 * checks the page's buttons and back handling in one sequence. Print and share stay hidden until
 * the WebViewClient reports the page finished. Printing is observed through RecordingPrintManager,
 * which @Config installs in place of the framework PrintManager. Sharing first requests storage
 * permission; once it is granted, sharing starts a chooser whose wrapped ACTION_SEND carries a
 * JPEG by a content Uri. Back walks the WebView history before finishing the activity.
 */
package com.alroria.wapdabill.electricitybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The bill web page, its print and share buttons and back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BillWebPageTest.RecordingPrintManager.class)
public class BillWebPageTest {
    /**
     * The address expected for the mepco card's sample reference, which reaches BilInput in the
     * card's "bil" extra.
     */
    private static final String PAGE = "https://bill.pitc.com.pk/mepcobill/general?refno=16152620632803";

    @Test
    public void pageLoadsThenOffersPrintAndShareAndBackStepsThroughHistory() throws Exception {
        AllSitesActivity companies = Robolectric.buildActivity(AllSitesActivity.class).setup().get();
        companies.findViewById(R.id.mepco).performClick();
        BilInput input = AppTestSupport.follow(companies, BilInput.class);
        input.findViewById(R.id.btn_calculator2).performClick();
        ViewBill_Web_Activity page = AppTestSupport.follow(input, ViewBill_Web_Activity.class);
        WebView webView = page.findViewById(R.id.mywebview);
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.btn_print).getVisibility());

        // Robolectric loads no pages, so the finished callback is called by hand to reach the
        // loaded state.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, PAGE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_print).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_share).getVisibility());

        page.findViewById(R.id.btn_print).performClick();
        assertTrue(RecordingPrintManager.lastJobName.contains("Printbill"));

        page.findViewById(R.id.btn_share).performClick();
        // Robolectric denies permissions until they are granted, so the first share only requests
        // them and toasts.
        assertTrue(Arrays.asList(shadowOf(page).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());

        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric's WebView draws nothing: the page gets a captured bitmap as a renderer would give.
        page.billBitmap = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888);
        // Drops anything started earlier so the next started intent read below is the share
        // chooser.
        shadowOf(page).clearNextStartedActivities();
        page.findViewById(R.id.btn_share).performClick();
        // The started intent is a chooser, and the send intent itself sits inside EXTRA_INTENT.
        Intent shared = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("image/jpeg", shared.getType());
        // A content scheme means the image goes out through a content provider, not as a file
        // path.
        assertEquals("content", ((Uri) shared.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        // Robolectric's WebView keeps no history of its own: the two pages are entered by hand.
        shadowOf(webView).pushEntryToHistory(PAGE);
        // The first back steps from this entry to PAGE and keeps the activity; the second finds no
        // earlier entry and finishes it.
        shadowOf(webView).pushEntryToHistory("https://bill.pitc.com.pk/mepcobill/general?refno=1");
        page.onBackPressed();
        assertEquals(PAGE, webView.getUrl());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    /** Robolectric has no print service: this records the job that the page hands to the PrintManager. */
    @Implements(PrintManager.class)
    public static class RecordingPrintManager {
        /**
         * Static so the test can read it after the page has printed; only the latest job name is
         * kept.
         */
        static String lastJobName;

        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            lastJobName = printJobName;
            // No PrintJob is created; the name is all that is recorded.
            return null;
        }
    }
}
