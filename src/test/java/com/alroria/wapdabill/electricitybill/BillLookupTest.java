/*
 * Drives the home screen's bill-lookup flows under Robolectric, with the bill service started
 * before each test. The lookup dialog starts BillDetailsActivity with the parsed response in the
 * "list" extra. The lookup screen leads to BillDetail_Activity, and from there to the web bill
 * page and the history list. Lookups answer asynchronously, so the waits pump the main looper. An
 * empty reference is rejected as a field error, and an unknown one as a toast with no screen
 * started.
 */
package com.alroria.wapdabill.electricitybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alroria.wapdabill.electricitybill.DataModels.Main_Response_Model;
import com.alroria.wapdabill.electricitybill.prefs.SharePrefHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

/** The lookup dialog, the bill details tabs, the lookup screen and the bill detail page. */
@RunWith(RobolectricTestRunner.class)
public class BillLookupTest {
    /**
     * A reference the bill service answers with a found bill; it also shows as tv_ref and ends the
     * duplicate-bill address.
     */
    private static final String FOUND = "01234567890123";
    private Main_Activity home;

    @Before
    public void openHome() throws Exception {
        // The service is started once per run, so calls after the first do nothing.
        AppTestSupport.startBillServer();
        home = Robolectric.buildActivity(Main_Activity.class).setup().get();
    }

    private Dialog openLookupDialog() {
        home.findViewById(R.id.btn_billlookup).performClick();
        // The click shows the dialog synchronously, so the latest shown dialog is the one just
        // opened.
        return ShadowDialog.getLatestDialog();
    }

    private void check(Dialog dialog, String reference) {
        ((EditText) dialog.findViewById(R.id.edt_billnumber)).setText(reference);
        dialog.findViewById(R.id.onBillCheckclick).performClick();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void lookupDialogOpensBillDetailsWithTheFoundBill() throws Exception {
        // Storing the reference before the dialog opens checks that the dialog pre-fills
        // edt_billnumber from SharePrefHelper.
        new SharePrefHelper(home).setBillid(FOUND);
        Dialog dialog = openLookupDialog();
        assertEquals(FOUND, ((EditText) dialog.findViewById(R.id.edt_billnumber)).getText().toString());

        dialog.findViewById(R.id.onBillCheckclick).performClick();
        // The lookup answers from a background call, so nextStarted pumps the main looper for up
        // to ten seconds until a screen starts.
        Intent details = AppTestSupport.nextStarted(home);
        assertEquals(BillDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The whole response model travels as a Serializable extra, so the details screen needs no
        // second request.
        Main_Response_Model bill = (Main_Response_Model) details.getSerializableExtra("list");
        assertEquals("Ali Raza", bill.getUserinfo().get(0).getName());
    }

    @Test
    public void billDetailsShowsInfoAndHistoryTabsAndTheDuplicateBill() throws Exception {
        check(openLookupDialog(), FOUND);
        BillDetailsActivity details = AppTestSupport.follow(home, BillDetailsActivity.class);

        TabLayout tabs = details.findViewById(R.id.tablayout);
        assertEquals("Bill Info", tabs.getTabAt(0).getText().toString());
        assertEquals("History", tabs.getTabAt(1).getText().toString());
        // Both after-due amounts in this class are the payable amount plus a tenth: 2450 + 245 =
        // 2695 here, and 1180 + 118 = 1298 on the detail page.
        assertEquals("Rs. 2450", text(details, R.id.tv_payableduedate));
        assertEquals("20-12-2026", text(details, R.id.tv_dudate));
        assertEquals("November, 2026", text(details, R.id.tv_billmonth));
        assertEquals("245", text(details, R.id.tv_surcharges));
        assertEquals("Rs. 2695", text(details, R.id.tv_afterdudate));
        assertEquals("Unpaid", text(details, R.id.tv_status));
        assertEquals(FOUND, text(details, R.id.tv_ref));
        assertEquals("House 12, Street 4, Model Town, Lahore", text(details, R.id.tv_address));
        assertEquals("2015-03-01", text(details, R.id.tv_conndate));

        ((ViewPager) details.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Idling lets the pager attach the second page's view before its RecyclerView is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 relies on the fragment manager listing the pages in the order the adapter added
        // them.
        RecyclerView history = details.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycler_view);
        assertEquals(3, history.getAdapter().getItemCount());
        // findViewByPosition returns only rows that have been laid out, which setup and the idle
        // above provide.
        View row = history.getLayoutManager().findViewByPosition(0);
        assertEquals("Oct 2026", ((TextView) row.findViewById(R.id.tv_month)).getText().toString());
        assertEquals("210", ((TextView) row.findViewById(R.id.tv_unites)).getText().toString());
        // History rows use the "R.s " prefix, unlike the "Rs. " on the info tab.
        assertEquals("R.s 2380", ((TextView) row.findViewById(R.id.tv_payments)).getText().toString());

        details.findViewById(R.id.duplicate_bill_tv).performClick();
        // The duplicate-bill link builds the full-bill address from the found reference.
        assertEquals("http://bills.example/fullbill.php?ref=" + FOUND, AppTestSupport.loadedBillPage(details));
    }

    @Test
    public void lookupDialogRejectsAnEmptyOrUnknownReference() throws Exception {
        Dialog dialog = openLookupDialog();
        // An empty reference is refused locally with a TextInputLayout error, before any request
        // is sent.
        check(dialog, "");
        assertEquals("Enter your bill Reference Number", ((TextInputLayout) dialog.findViewById(R.id.input_layout_billnumber)).getError().toString());

        check(dialog, "99999999999999");
        // An unknown reference does reach the service, so the toast appears only after the answer
        // is delivered on the main thread.
        AppTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Sorry invalid reference number", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        // The entered reference is stored even when the lookup fails.
        assertEquals("99999999999999", new SharePrefHelper(home).getBillid());
    }

    /**
     * Walks from home to the lookup screen to the bill detail page, following each started intent
     * so every screen gets the extras the app built.
     */
    private BillDetail_Activity lookUpOnTheLookupScreen(String reference) throws Exception {
        home.findViewById(R.id.btn_reflookup).performClick();
        List_ofRef_Activity lookup = AppTestSupport.follow(home, List_ofRef_Activity.class);
        ((EditText) lookup.findViewById(R.id.edt_billnumber)).setText(reference);
        lookup.findViewById(R.id.btn_checkbill).performClick();
        return AppTestSupport.follow(lookup, BillDetail_Activity.class);
    }

    @Test
    public void lookupScreenOpensTheBillDetailPage() throws Exception {
        BillDetail_Activity bill = lookUpOnTheLookupScreen("09876543210987");
        // The detail page shows the month as a raw date, unlike the formatted month on the details
        // tab.
        assertEquals("2026-11-01", text(bill, R.id.tv_billmonth));
        assertEquals("Rs. 1180", text(bill, R.id.tv_payableduedate));
        assertEquals("Rs. 1298", text(bill, R.id.tv_afterdudate));
        assertEquals("Sana Khan", text(bill, R.id.tv_customername));
    }

    @Test
    public void billDetailPageOpensTheFullBillAndTheHistory() throws Exception {
        BillDetail_Activity bill = lookUpOnTheLookupScreen("09876543210987");

        bill.findViewById(R.id.btn_viewbilldetail).performClick();
        // The full-bill address comes from this reference's record.
        assertEquals("http://bills.example/fullbill.php?ref=09876543210987", AppTestSupport.loadedBillPage(bill));

        bill.findViewById(R.id.btn_viewbillhistory).performClick();
        CheckHistoryActivity history = AppTestSupport.follow(bill, CheckHistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.recycler_view);
        // This reference's history holds two rows, and position 1 is the second.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Sep 2026", ((TextView) rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_month)).getText().toString());
    }

    @Test
    public void billDetailPageToastsWhenTheFullBillIsEmpty() throws Exception {
        // This reference's record has an empty full bill, which the page reports with a toast and
        // without opening the web screen.
        BillDetail_Activity bill = lookUpOnTheLookupScreen("05555555555555");

        bill.findViewById(R.id.btn_viewbilldetail).performClick();
        AppTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sorry,the requested information is not available"));
        assertNull(shadowOf(bill).getNextStartedActivity());
    }

    @Test
    public void viewBillLeavesTheScreenFreeWhileTheFullBillIsSlow() throws Exception {
        BillDetail_Activity bill = lookUpOnTheLookupScreen("09876543210987");
        // Port 0 lets the OS pick a free port; the socket is bound but never accepts, so a request
        // to it connects into the backlog and gets no answer.
        try (ServerSocket slow = new ServerSocket(0)) {
            // mResponseModel is edited so the full-bill fetch goes to the silent socket.
            bill.mResponseModel.getUserinfo().get(0).setFullbill("http://localhost:" + slow.getLocalPort() + "/fullbill.php");
            new Thread(() -> {
                try {
                    Thread.sleep(3000);
                    slow.close();
                } catch (Exception e) {
                }
            }).start();
            long start = System.currentTimeMillis();
            bill.findViewById(R.id.btn_viewbilldetail).performClick();
            // The click must return within one second, which holds only if the full-bill fetch
            // does not block the main thread.
            assertTrue(System.currentTimeMillis() - start < 1000);
        }
        // Leaving the try block closes the listening socket and resets the queued connection, so
        // the request fails and the toast follows.
        AppTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sorry,the requested information is not available"));
    }

    @Test
    public void lookupScreenRejectsAnEmptyOrUnknownReference() throws Exception {
        // Same checks as the dialog test, on the standalone lookup screen.
        home.findViewById(R.id.btn_reflookup).performClick();
        List_ofRef_Activity lookup = AppTestSupport.follow(home, List_ofRef_Activity.class);
        ((EditText) lookup.findViewById(R.id.edt_billnumber)).setText("");
        lookup.findViewById(R.id.btn_checkbill).performClick();
        assertEquals("Enter your bill Reference Number", ((TextInputLayout) lookup.findViewById(R.id.input_layout_billnumber)).getError().toString());

        ((EditText) lookup.findViewById(R.id.edt_billnumber)).setText("99999999999999");
        lookup.findViewById(R.id.btn_checkbill).performClick();
        AppTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Sorry invalid reference number", ShadowToast.getTextOfLatestToast());
        // An unknown reference starts no screen.
        assertNull(shadowOf(lookup).getNextStartedActivity());
    }
}
