/*
 * Tests the company-bill flow from Main_Activity's bill-checking button into AllSitesActivity,
 * with a fresh home and companies screen for each test. Each company card starts BilInput with a
 * "url" key naming the company's bill path and a "bil" sample reference. BilInput can show the
 * bill page, save a 14-character reference through DatabaseHelper, or open FavoritesActivity,
 * whose rows open FavoBill or remove the entry. Viewing needs a non-empty reference and a network
 * connection, and the last entered reference is pre-filled the next time that company's input
 * opens.
 */
package com.alroria.wapdabill.electricitybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The companies, viewing and saving a reference, the favourites and a saved bill. */
@RunWith(RobolectricTestRunner.class)
public class CompanyBillTest {
    /**
     * Fourteen characters, the length the save button accepts.
     */
    private static final String REFERENCE = "01234567890123";
    private AllSitesActivity companies;

    @Before
    public void openCompanies() throws Exception {
        Main_Activity home = Robolectric.buildActivity(Main_Activity.class).setup().get();
        home.findViewById(R.id.btn_billchecking).performClick();
        companies = AppTestSupport.follow(home, AllSitesActivity.class);
    }

    private BilInput openIesco() throws Exception {
        companies.findViewById(R.id.iesco).performClick();
        // Following the started intent gives BilInput the card's extras exactly as the app built
        // them.
        return AppTestSupport.follow(companies, BilInput.class);
    }

    private static String field(BilInput input) {
        return ((EditText) input.findViewById(R.id.refno)).getText().toString();
    }

    private static void enter(BilInput input, String reference) {
        ((EditText) input.findViewById(R.id.refno)).setText(reference);
    }

    /**
     * Saves before choosing, so the favourites list already holds this reference when it opens.
     */
    private FavoritesActivity saveAndChoose(BilInput input) throws Exception {
        enter(input, REFERENCE);
        input.findViewById(R.id.btn_saveRefno).performClick();
        input.findViewById(R.id.btn_chooseRefno).performClick();
        return AppTestSupport.follow(input, FavoritesActivity.class);
    }

    @Test
    public void eachCompanyCardOpensItsInputWithItsSampleNumber() {
        int[] cards = {R.id.iesco, R.id.mepco, R.id.pesco, R.id.gepco, R.id.qesco, R.id.fesco, R.id.hesco, R.id.sepco};
        String[] keys = {"iescobill", "mepcobill", "pescobill", "gepcobill", "qescobill", "fescobill", "hescobill", "sepcobill"};
        String[] samples = {"13141131538700", "16152620632803", "19266630972800", "14122460155800", "06481350459600", "19134281899200", "02372210003705", "14381150832707"};
        // getNextStartedActivity consumes each intent, so every iteration reads its own card's
        // intent, and BilInput is never created here.
        for (int i = 0; i < cards.length; i++) {
            companies.findViewById(cards[i]).performClick();
            Intent input = shadowOf(companies).getNextStartedActivity();
            assertEquals(BilInput.class.getName(), input.getComponent().getClassName());
            assertEquals(keys[i], input.getStringExtra("url"));
            assertEquals(samples[i], input.getStringExtra("bil"));
        }
    }

    @Test
    public void viewOpensTheCompanyBillPageAndKeepsTheNumber() throws Exception {
        BilInput input = openIesco();
        // A first opening shows the card's sample reference.
        assertEquals("13141131538700", field(input));
        enter(input, REFERENCE);

        input.findViewById(R.id.btn_calculator2).performClick();
        // The page address joins the company key from the "url" extra with the reference as refno.
        assertEquals("https://bill.pitc.com.pk/iescobill/general?refno=" + REFERENCE, AppTestSupport.loadedBillPage(input));
        // Reopening the card shows the last viewed reference instead of the sample, so the value
        // outlives the activity.
        assertEquals(REFERENCE, field(openIesco()));
    }

    @Test
    public void saveStoresA14CharacterReferenceOnce() throws Exception {
        BilInput input = openIesco();
        enter(input, REFERENCE);
        input.findViewById(R.id.btn_saveRefno).performClick();
        assertEquals("referece saved", ShadowToast.getTextOfLatestToast());
        // The database itself is checked, not only the toast.
        assertTrue(new DatabaseHelper(input).rowIdExists(REFERENCE));

        input.findViewById(R.id.btn_saveRefno).performClick();
        assertEquals("reference already saved", ShadowToast.getTextOfLatestToast());
        // The duplicate save adds no row, so one favourite remains.
        assertEquals(1, new DatabaseHelper(input).getAllFavorites().size());

        // Thirteen digits, one short, is refused with its own toast.
        enter(input, "0123456789012");
        input.findViewById(R.id.btn_saveRefno).performClick();
        assertEquals("please enter 14 digits", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouritesListSavedNumbersOpenThemAndRemoveThem() throws Exception {
        BilInput input = openIesco();
        input.findViewById(R.id.btn_chooseRefno).performClick();
        FavoritesActivity empty = AppTestSupport.follow(input, FavoritesActivity.class);
        // The empty view shows before anything is saved.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_viewfav).getVisibility());

        FavoritesActivity favourites = saveAndChoose(input);
        RecyclerView list = favourites.findViewById(R.id.recycler_view);
        assertEquals(View.GONE, favourites.findViewById(R.id.empty_viewfav).getVisibility());
        // Row 0 is the only saved reference; its name view opens it and name1 removes it.
        View row = list.getLayoutManager().findViewByPosition(0);

        row.findViewById(R.id.name).performClick();
        FavoBill saved = AppTestSupport.follow(favourites, FavoBill.class);
        assertEquals(REFERENCE, ((EditText) saved.findViewById(R.id.refnofb)).getText().toString());
        // FavoBill gets the company key of the input the reference was saved from.
        assertEquals("iescobill", saved.getIntent().getStringExtra("url"));

        row.findViewById(R.id.name1).performClick();
        assertEquals("Removed", ShadowToast.getTextOfLatestToast());
        assertFalse(new DatabaseHelper(favourites).rowIdExists(REFERENCE));
        // Removing the last row brings the empty view back at once, without reopening the screen.
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.empty_viewfav).getVisibility());
    }

    @Test
    public void savedBillOpensTheCompanyBillPage() throws Exception {
        FavoritesActivity favourites = saveAndChoose(openIesco());
        ((RecyclerView) favourites.findViewById(R.id.recycler_view)).getLayoutManager().findViewByPosition(0).findViewById(R.id.name).performClick();
        FavoBill saved = AppTestSupport.follow(favourites, FavoBill.class);

        saved.findViewById(R.id.btn_calculator2fb).performClick();
        assertEquals("https://bill.pitc.com.pk/iescobill/general?refno=" + REFERENCE, AppTestSupport.loadedBillPage(saved));
    }

    @Test
    public void viewRefusesAnEmptyNumberAndWorksOnlyOnline() throws Exception {
        BilInput input = openIesco();
        enter(input, "");
        input.findViewById(R.id.btn_calculator2).performClick();
        assertEquals("Please enter 14 digits reference number", ShadowToast.getTextOfLatestToast());

        // A FavoBill built with only the "url" extra starts with an empty reference field.
        FavoBill saved = Robolectric.buildActivity(FavoBill.class, new Intent().putExtra("url", "iescobill")).setup().get();
        saved.findViewById(R.id.btn_calculator2fb).performClick();
        assertEquals("Please enter 14 digits reference number", ShadowToast.getTextOfLatestToast());

        // goOffline stays in effect for the rest of the test, so the offline checks come after the
        // empty-field checks.
        AppTestSupport.goOffline();
        enter(input, REFERENCE);
        input.findViewById(R.id.btn_calculator2).performClick();
        assertEquals("You can not use this feature witout internet", ShadowToast.getTextOfLatestToast());
        // Even when being offline blocks viewing, the entered reference is still kept for the next
        // opening.
        assertEquals(REFERENCE, field(openIesco()));
        ((EditText) saved.findViewById(R.id.refnofb)).setText(REFERENCE);
        saved.findViewById(R.id.btn_calculator2fb).performClick();
        assertEquals("You can not use this feature witout internet", ShadowToast.getTextOfLatestToast());
        // No web page starts while offline.
        assertNull(shadowOf(saved).getNextStartedActivity());
    }
}
