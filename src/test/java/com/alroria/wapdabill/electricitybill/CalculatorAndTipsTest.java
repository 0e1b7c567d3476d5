/*
 * Opens each tool from Main_Activity's menu and checks what it shows. One calculator test picks an
 * appliance, which fills the watt field, then overwrites the fields and checks the kWh result. A
 * second sweeps every field through each invalid value. The details and tips screens are compared
 * with their string resources, and no test here starts the bill service.
 */
package com.alroria.wapdabill.electricitybill;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The calculator, its details and the energy tips, each opened from the home menu. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorAndTipsTest {
    private Main_Activity home;

    @Before
    public void openHome() {
        home = Robolectric.buildActivity(Main_Activity.class).setup().get();
    }

    private static void type(BillCalculatorActivity calculator, int id, String value) {
        ((EditText) calculator.findViewById(id)).setText(value);
    }

    private BillCalculatorActivity openCalculator() throws Exception {
        home.findViewById(R.id.btn_billcalculator).performClick();
        return AppTestSupport.follow(home, BillCalculatorActivity.class);
    }

    @Test
    public void pickingAnApplianceFillsItsWattsAndCalculateShowsKwh() throws Exception {
        BillCalculatorActivity calculator = openCalculator();
        Spinner appliances = calculator.findViewById(R.id.spinner);
        // Fifteen spinner entries; index 12 is the 1.5-ton air conditioner at 3504 watts.
        assertEquals(15, appliances.getCount());
        appliances.setSelection(12);
        // The selection listener runs through the main looper, so the looper must idle before the
        // watt field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Air Conditioner 1.5 Ton", appliances.getSelectedItem().toString());
        assertEquals("3504", ((EditText) calculator.findViewById(R.id.ed_powerrating)).getText().toString());

        type(calculator, R.id.ed_powerrating, "100");
        type(calculator, R.id.ed_hours, "5");
        type(calculator, R.id.ed_quantity, "3");
        calculator.findViewById(R.id.btn_calculator).performClick();
        // 100 W × 5 h × 3 units = 1500 Wh, shown as "1.5kwh".
        assertEquals("1.5kwh", ((TextView) calculator.findViewById(R.id.tv_result)).getText().toString());
    }

    @Test
    public void calculateAsksForDataWhileAFieldIsEmptyOrNotANumber() throws Exception {
        BillCalculatorActivity calculator = openCalculator();
        int[] fields = {R.id.ed_powerrating, R.id.ed_hours, R.id.ed_quantity};
        // An empty string, a lone dot and a lone minus are each tried in each of the three fields,
        // nine cases in all.
        for (String bad : new String[]{"", ".", "-"}) {
            for (int empty : fields) {
                for (int field : fields) {
                    // Every other field gets a valid 2, so only the chosen field is bad.
                    type(calculator, field, field == empty ? bad : "2");
                }
                // Resetting makes the assertion read this click's toast rather than one left by
                // the previous case.
                ShadowToast.reset();
                calculator.findViewById(R.id.btn_calculator).performClick();
                assertEquals("please enter data", ShadowToast.getTextOfLatestToast());
            }
        }
        // No invalid case writes a result.
        assertEquals("", ((TextView) calculator.findViewById(R.id.tv_result)).getText().toString());
    }

    @Test
    public void calculatorDetailsShowsItsText() throws Exception {
        home.findViewById(R.id.btn_calculatordetails).performClick();
        CalculatorDetailsActivity details = AppTestSupport.follow(home, CalculatorDetailsActivity.class);
        // The details screen's text has no id, so it is read as the first child of the content
        // frame.
        TextView text = (TextView) ((ViewGroup) details.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(details.getString(R.string.calculator_details), text.getText().toString());
    }

    @Test
    public void energyTipsShowTheTips() throws Exception {
        home.findViewById(R.id.btn_energytips).performClick();
        EnergySavingActivity tips = AppTestSupport.follow(home, EnergySavingActivity.class);
        assertEquals(tips.getString(R.string.tips), ((TextView) tips.findViewById(R.id.tips_tv)).getText().toString());
    }
}
