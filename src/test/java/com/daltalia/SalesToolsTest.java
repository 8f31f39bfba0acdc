/*
 * Opens the sales tools list from Home as user 1 and checks its three entries. It then drives each
 * calculator opened from the list: the derate calculator through its two spinners, and the two ROI
 * calculators through their field checks and worked results. Calculators are built from the intent
 * that the list tap starts, so the title extra reaches them. The helpers calculate and select
 * clear old toasts and run posted spinner callbacks, so each assertion reads the effect of the
 * step just taken.
 */
package com.daltalia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltalia.ui.activity.salestool.model.SalesROIThreeData;
import com.daltalia.ui.activity.salestool.presenter.SalesToolPresenter;
import com.daltalia.ui.activity.salestool.view.CalculatorActivity;
import com.daltalia.ui.activity.salestool.view.CalculatorActivity2;
import com.daltalia.ui.activity.salestool.view.CalculatorRoiThreeActivity;
import com.daltalia.ui.activity.salestool.view.SalesToolsActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The sales tools list and its three calculators.
 */
@RunWith(RobolectricTestRunner.class)
public class SalesToolsTest extends HomeScreenTest {
    /**
     * In list order; tapTool checks each entry's name against these titles before tapping it.
     */
    private static final String[] TITLES = {"Walkie Stacker Derate", "Manual Pallet Jack vs Electric Pallet Jack",
            "Walkie Stacker vs Sit Down Forklift"};

    /**
     * Taps the tool at the position in the laid out list and returns the intent it starts.
     */
    private static Intent tapTool(SalesToolsActivity tools, int position) {
        RecyclerView listRV = tools.findViewById(R.id.listRV);
        // A RecyclerView creates item views only when it is laid out, so the list is measured and
        // placed at 1000 by 2000 before its children are read.
        listRV.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        listRV.layout(0, 0, 1000, 2000);
        View item = listRV.getChildAt(position);
        assertEquals(TITLES[position], ((TextView) item.findViewById(R.id.toolNameTV)).getText().toString());
        item.performClick();
        return waitForStartedActivity();
    }

    /**
     * Opens the calculator at the position from the sales tools list.
     */
    private static <T extends Activity> T openCalculator(int position, Class<T> calculator) {
        // Built with the started intent, so the screen sees the same extras as when it is opened
        // from the list.
        return Robolectric.buildActivity(calculator, tapTool(open("1", R.id.salesToolsBT, SalesToolsActivity.class), position)).setup().get();
    }

    /**
     * Fills the fields in order, taps the button and returns the latest toast, or the result if
     * there is none.
     */
    private static String calculate(Activity activity, int[] fields, String... values) {
        // Cleared so that a toast left by an earlier calculation is not read as this one's.
        ShadowToast.reset();
        for (int i = 0; i < fields.length; i++) {
            ((EditText) activity.findViewById(fields[i])).setText(values[i]);
        }
        activity.findViewById(R.id.calculatorBT).performClick();
        String toast = ShadowToast.getTextOfLatestToast();
        // No toast means the inputs passed the checks, so the result text is returned instead. The
        // derate screen uses a different button id and is not driven through this helper.
        return toast != null ? toast : text(activity, R.id.resultTV);
    }

    private static void select(Activity activity, int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        // Spinner selection callbacks are posted to the main looper, so it is idled before the
        // screen's reaction is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listShowsTheThreeCalculatorsAndEachOpensWithItsTitle() {
        SalesToolsActivity tools = open("1", R.id.salesToolsBT, SalesToolsActivity.class);
        assertEquals(3, ((RecyclerView) tools.findViewById(R.id.listRV)).getAdapter().getItemCount());
        Class<?>[] screens = {CalculatorActivity.class, CalculatorActivity2.class, CalculatorRoiThreeActivity.class};
        for (int i = 0; i < 3; i++) {
            Intent intent = tapTool(tools, i);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(TITLES[i], intent.getStringExtra("title"));
        }
    }

    @Test
    public void derateShowsTheChosenLoadsCost() {
        CalculatorActivity derate = openCalculator(0, CalculatorActivity.class);
        assertEquals(TITLES[0], text(derate, R.id.titleTV));
        Spinner spinner1 = derate.findViewById(R.id.spinner1);
        Spinner spinner2 = derate.findViewById(R.id.spinner2);
        // The second spinner gets its adapter once the models arrive, so the test waits for it.
        waitUntil(() -> spinner2.getAdapter() != null);
        assertEquals(3, spinner1.getCount());
        assertEquals("Mast M1", spinner1.getItemAtPosition(0));
        assertEquals("120", text(derate, R.id.heightET));
        derate.findViewById(R.id.calculateBT).performClick();
        assertEquals("4,500 Pounds", text(derate, R.id.resultTV));

        // Choosing Mast M2 changes the height to 180 and the loads to two entries, the second of
        // which is 30.
        select(derate, R.id.spinner1, 1);
        assertEquals("180", text(derate, R.id.heightET));
        assertEquals(2, spinner2.getCount());
        assertEquals("30", spinner2.getItemAtPosition(1));
        derate.findViewById(R.id.calculateBT).performClick();
        assertEquals("7,400 Pounds", text(derate, R.id.resultTV));
        // The second load of Mast M2 raises the cost from 7,400 to 8,300 pounds.
        select(derate, R.id.spinner2, 1);
        derate.findViewById(R.id.calculateBT).performClick();
        assertEquals("8,300 Pounds", text(derate, R.id.resultTV));

        // Mast M3 has no loads, so it has no cost to show.
        select(derate, R.id.spinner1, 2);
        assertEquals(0, spinner2.getCount());
        derate.findViewById(R.id.calculateBT).performClick();
        assertEquals("0 Pounds", text(derate, R.id.resultTV));
    }

    @Test
    public void derateFailuresShowTheServerMessageOrAGenericOne() {
        CalculatorActivity derate = openCalculator(0, CalculatorActivity.class);
        SalesToolPresenter presenter = new SalesToolPresenter(derate, derate);
        // Status 0 with a message: the presenter toasts the message as sent.
        presenter.handleSalesToolsDetail(new Gson().fromJson("{\"response\":{\"status\":0,\"message\":\"No models\"}}",
                SalesROIThreeData.class), false);
        assertEquals("No models", ShadowToast.getTextOfLatestToast());
        presenter.handleSalesToolsDetail(null, false);
        assertEquals("Something went wrong, please try later.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void palletJackCalculatorChecksFieldsAndGivesTheWorkedExample() {
        CalculatorActivity2 calculator = openCalculator(1, CalculatorActivity2.class);
        assertEquals(TITLES[1], text(calculator, R.id.titleTV));
        int[] fields = {R.id.payET, R.id.weightET, R.id.distanceET, R.id.costET};
        // Fields are checked in order, so each call fills one more field and expects the message
        // for the next missing one.
        assertEquals("Please enter worker pay", calculate(calculator, fields, "", "", "", ""));
        assertEquals("Please enter average load weight", calculate(calculator, fields, "20", "", "", ""));
        assertEquals("Please enter average distance travelled", calculate(calculator, fields, "20", "1000", "", ""));
        assertEquals("Please enter annual equipment cost", calculate(calculator, fields, "20", "1000", "1", ""));
        // Results show a dollar sign, thousands separators and three decimals.
        assertEquals("$3,196.947", calculate(calculator, fields, "20", "1000", "1", "500"));
    }

    @Test
    public void palletJackCalculatorUsesTheRouteRateAndTheWorkerCount() {
        CalculatorActivity2 calculator = openCalculator(1, CalculatorActivity2.class);
        select(calculator, R.id.indoorSP, 1);
        select(calculator, R.id.workerSP, 1);
        // (0.0014 * 1000 * 5280 + 1 / 5280 * 20 * 250 - 500) * 2
        assertEquals("$13,785.894", calculate(calculator, new int[]{R.id.payET, R.id.weightET, R.id.distanceET, R.id.costET},
                "20", "1000", "1", "500"));
    }

    @Test
    public void forkliftCalculatorChecksFieldsAndGivesTheWorkedExample() {
        CalculatorRoiThreeActivity calculator = openCalculator(2, CalculatorRoiThreeActivity.class);
        assertEquals(TITLES[2], text(calculator, R.id.titleTV));
        int[] fields = {R.id.payET, R.id.sitdownET, R.id.equipmentUsageET};
        assertEquals("Please enter stacker operator pay", calculate(calculator, fields, "", "", ""));
        assertEquals("Please enter sit down Forklift operator pay", calculate(calculator, fields, "15", "", ""));
        assertEquals("Please enter equipment operating hours", calculate(calculator, fields, "15", "20", ""));
        // The vehicle spinner is set before the valid inputs; with capacity and speed left at
        // their first entries, the result is $15,000.
        select(calculator, R.id.vechileSP, 1);
        assertEquals("$15,000", calculate(calculator, fields, "15", "20", "1000"));
    }

    @Test
    public void forkliftCalculatorUsesEachCapacityAndSpeed() {
        CalculatorRoiThreeActivity calculator = openCalculator(2, CalculatorRoiThreeActivity.class);
        int[] fields = {R.id.payET, R.id.sitdownET, R.id.equipmentUsageET};
        select(calculator, R.id.capacitySP, 1);
        select(calculator, R.id.operatingSpeedSP, 1);
        // 2000 + 1000 * 0.75 - 1000 * 15 * 0.5
        assertEquals("$-4,750", calculate(calculator, fields, "15", "20", "1000"));
        select(calculator, R.id.capacitySP, 2);
        select(calculator, R.id.operatingSpeedSP, 2);
        // 2000 + 1000 * 1 - 1000 * 15 * 0.66
        assertEquals("$-6,900", calculate(calculator, fields, "15", "20", "1000"));
    }
}
