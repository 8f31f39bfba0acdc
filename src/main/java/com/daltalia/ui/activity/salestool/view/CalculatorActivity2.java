/*
 * Computes a dollar figure on the device from worker pay, load weight, distance, annual equipment
 * cost, a usage type and a worker count. The two spinners share one selection callback that stores
 * the usage factor and worker count in fields. calculateResult validates the text fields, reads
 * those fields and writes the formatted result.
 */
package com.daltalia.ui.activity.salestool.view;

import android.icu.text.DecimalFormat;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import com.daltalia.BaseActivity;
import com.daltalia.R;
import com.daltalia.ui.activity.home.view.HomeActivity;
import com.daltalia.ui.customview.CustomButton;
import com.daltalia.ui.customview.CustomTextviewBold;
import com.daltalia.ui.customview.EdittextDefault;

public class CalculatorActivity2 extends BaseActivity implements AdapterView.OnItemSelectedListener {


    /**
     * Parallel with indoodValue: "Indoor Use" maps to 0.0007 and "Route Delivery" to 0.0014.
     */
    String[] indoor = {"Indoor Use", "Route Delivery"};
    double[] indoodValue = {0.0007, 0.0014};
    /**
     * Labels "1" to "50"; spinner position i stands for i + 1 workers.
     */
    String[] workers;
    private String title;
    private ImageView profileIV, infoIV, backIV, msgIV;
    private CustomTextviewBold titleTV;
    private EdittextDefault payET, distanceET, weightET, costET;
    private Spinner workerSP, indoorSP;
    private CustomButton calculatorBT;
    private CustomTextviewBold resultTV;
    /**
     * Stays 0.0 until indoorSP reports a selection, which Android normally does for the first item
     * once the adapter is set.
     */
    private double selectedIndoorOption;
    /**
     * Kept as text and converted with Double.valueOf only when the result is calculated.
     */
    private String workersCount = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roi_two_calculator);
        firebaseAnalytic("Manual_Pallet_Jack_vs_Electric_Pallet_Jack");
        title = getIntent().getStringExtra("title");
        initActionBarUI();
        // The labels must exist before initUI hands the array to the worker spinner's adapter.
        workers = new String[50];
        for (int i = 0; i < 50; i++) {
            workers[i] = "" + (i + 1);
        }
        initUI();
    }

    private void initUI() {
        workerSP = findViewById(R.id.workerSP);
        payET = findViewById(R.id.payET);
        distanceET = findViewById(R.id.distanceET);
        weightET = findViewById(R.id.weightET);
        costET = findViewById(R.id.costET);
        indoorSP = findViewById(R.id.indoorSP);
        resultTV = findViewById(R.id.resultTV);
        calculatorBT = findViewById(R.id.calculatorBT);
        calculatorBT.setOnClickListener(this);

        ArrayAdapter ad2 = new ArrayAdapter(this, R.layout.sp_item, indoor);
        ad2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        indoorSP.setAdapter(ad2);

        ArrayAdapter ad = new ArrayAdapter(this, R.layout.sp_item, workers);
        ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        workerSP.setAdapter(ad);
        workerSP.setOnItemSelectedListener(this);
        indoorSP.setOnItemSelectedListener(this);
    }

    private void initActionBarUI() {
        profileIV = findViewById(R.id.profileIV);
        infoIV = findViewById(R.id.infoIV);
        backIV = findViewById(R.id.backIV);
        msgIV = findViewById(R.id.msgIV);
        titleTV = findViewById(R.id.titleTV);
        backIV.setVisibility(View.VISIBLE);
        profileIV.setVisibility(View.GONE);
        profileIV.setOnClickListener(this);
        infoIV.setOnClickListener(this);
        msgIV.setOnClickListener(this);
        backIV.setOnClickListener(this);
        titleTV.setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.infoIV:
                infoApproveStatusRequest(1);
                break;
            case R.id.backIV:
                finish();
                break;
            case R.id.msgIV:
                HomeActivity.openDialogForContactUs(this);
                break;
            case R.id.calculatorBT:
                calculateResult();
                break;

        }
    }

    private void calculateResult() {
        String payET = this.payET.getText().toString().trim();
        String distanceET = this.distanceET.getText().toString().trim();
        String weightET = this.weightET.getText().toString().trim();
        String costET = this.costET.getText().toString().trim();
        // Fields are checked in the order pay, weight, distance, cost, and only the first empty
        // one is reported. Non-numeric text still reaches Double.valueOf, which throws.
        if (payET.isEmpty()) {
            showToast("Please enter worker pay");
            return;
        } else if (weightET.isEmpty()) {
            showToast("Please enter average load weight");
            return;
        } else if (distanceET.isEmpty()) {
            showToast("Please enter average distance travelled");
            return;
        } else if (costET.isEmpty()) {
            showToast("Please enter annual equipment cost");
            return;
        } else {
            // 5280 feet per mile
            double result = ((selectedIndoorOption * (Double.valueOf(weightET) * (Double.valueOf(distanceET) * 5280))) + ((Double.valueOf(distanceET) / 5280) * Double.valueOf(payET) * 250) - Double.valueOf(costET)) * Double.valueOf(workersCount);
            // Example for the formula above: Indoor Use, weight 100, distance 1, pay 20, cost
            // 1000, 2 workers gives (0.0007·100·1·5280 = 369.6) + (1/5280·20·250 ≈ 0.947) − 1000 ≈
            // −629.453, times 2 ≈ −1258.906, shown as "$-1,258.906".
            resultTV.setText("$" + new DecimalFormat("#,###,###.###").format(result));
        }

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // One listener serves both spinners, so the view id decides which field is updated.
        if (adapterView.getId() == R.id.indoorSP) {
            if (i == 0) {
                selectedIndoorOption = indoodValue[0];
            } else if (i == 1) {
                selectedIndoorOption = indoodValue[1];
            }
        } else if (adapterView.getId() == R.id.workerSP) {
            // Position i becomes the count i + 1, matching the worker labels.
            workersCount = "" + (i + 1);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
