/*
 * Computes a dollar figure on the device from a capacity, an operating speed, a vehicle count and
 * three text fields: stacker operator pay, sit-down operator pay and operating hours. One
 * selection listener stores each spinner's chosen label in a field. The fields are given the first
 * labels before the listeners are attached, so Calculate has values at any time. calculateResult
 * adds an equipment cost chosen by capacity, subtracts a labour cost chosen by speed, and
 * multiplies by the vehicle count.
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

public class CalculatorRoiThreeActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Labels "1" to "50". The chosen label is later parsed as the multiplier for the whole result.
     */
    String[] vechiles;
    /**
     * Matched by exact text in calculateResult to choose the hourly rate: "2000" uses 0.50, "3000"
     * uses 0.75 and "4000" uses 1.
     */
    String[] capacity = {"2000", "3000", "4000"};
    double[] range = {2000, 2500, 3000};
    /**
     * The position chosen here selects which labour cost formula applies.
     */
    String[] speed = {"2.5", "5", "7.5"};
    private String title;
    private ImageView profileIV, infoIV, backIV, msgIV;
    private CustomTextviewBold titleTV;
    private Spinner vechileSP, operatingSpeedSP, capacitySP;
    private CustomButton calculatorBT;
    private CustomTextviewBold resultTV;
    private EdittextDefault equipmentUsageET, sitdownET, payET;
    /**
     * These three fields hold the label text of each spinner's current selection, not positions.
     */
    private String selectedCapactity;
    private String slectedSpeed;
    private String selectedVechileCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calculator_three);
        firebaseAnalytic("Walkie_Stacker_vs_Sit_Down_Forklift");
        title = getIntent().getStringExtra("title");
        initActionBarUI();
        vechiles = new String[50];
        for (int i = 0; i < 50; i++) {
            vechiles[i] = "" + (i + 1);
        }
        initUI();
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

    private void initUI() {
        vechileSP = findViewById(R.id.vechileSP);
        operatingSpeedSP = findViewById(R.id.operatingSpeedSP);
        equipmentUsageET = findViewById(R.id.equipmentUsageET);
        sitdownET = findViewById(R.id.sitdownET);
        payET = findViewById(R.id.payET);
        capacitySP = findViewById(R.id.capacitySP);
        resultTV = findViewById(R.id.resultTV);
        calculatorBT = findViewById(R.id.calculatorBT);
        calculatorBT.setOnClickListener(this);


        ArrayAdapter ad = new ArrayAdapter(this, R.layout.sp_item, capacity);
        ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        capacitySP.setAdapter(ad);

        ArrayAdapter ad2 = new ArrayAdapter(this, R.layout.sp_item, speed);
        ad2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        operatingSpeedSP.setAdapter(ad2);


        ArrayAdapter ad3 = new ArrayAdapter(this, R.layout.sp_item, vechiles);
        ad3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        vechileSP.setAdapter(ad3);

        // Defaults are set before the listeners, so the equals calls in calculateResult never see
        // null even if no selection has been reported yet.
        this.selectedCapactity = capacity[0];
        slectedSpeed = speed[0];
        selectedVechileCount = vechiles[0];
        capacitySP.setOnItemSelectedListener(this);
        operatingSpeedSP.setOnItemSelectedListener(this);
        vechileSP.setOnItemSelectedListener(this);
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
        String eqWorkingET = this.equipmentUsageET.getText().toString().trim();
        String sitdownET = this.sitdownET.getText().toString().trim();
        double totalPrice = 0;
        // Checked in the order stacker pay, sit-down pay, hours, and only the first empty field is
        // reported.
        if (payET.isEmpty()) {
            showToast("Please enter stacker operator pay");
            return;
        } else if (sitdownET.isEmpty()) {
            showToast("Please enter sit down Forklift operator pay");
            return;
        } else if (eqWorkingET.isEmpty()) {
            showToast("Please enter equipment operating hours");
            return;
        } else {
            // Equipment Cost
            if (selectedCapactity.equals("2000")) {
                // The base of 2000 plus hours times the capacity rate; for example, 1000 hours at
                // capacity "3000" gives 2000 + 750 = 2750.
                totalPrice = 2000 + (Double.valueOf(eqWorkingET) * 0.50);
            } else if (selectedCapactity.equals("3000")) {
                totalPrice = 2000 + (Double.valueOf(eqWorkingET) * 0.75);
            } else if (selectedCapactity.equals("4000")) {
                totalPrice = 2000 + (Double.valueOf(eqWorkingET) * 1);
            }

            // Labour Cost
            double labourCost = 0;
            // At the lowest speed the labour cost is hours times the pay difference between the
            // two operators. At the higher speeds only stacker pay is used, scaled by 0.50 or
            // 0.66.
            if (this.slectedSpeed.equals(speed[0])) {
                labourCost = (Double.valueOf(eqWorkingET) * Double.valueOf(payET)) - (Double.valueOf(eqWorkingET) * Double.valueOf(sitdownET));
            } else if (this.slectedSpeed.equals(speed[1])) {
                labourCost = (Double.valueOf(eqWorkingET) * Double.valueOf(payET) * (0.50));
            } else if (this.slectedSpeed.equals(speed[2])) {
                labourCost = (Double.valueOf(eqWorkingET) * Double.valueOf(payET) * (0.66));
            }
            // Example: capacity "3000", 1000 hours, speed "5", stacker pay 15 and 2 vehicles give
            // labour cost 1000·15·0.5 = 7500, then (2750 − 7500)·2 = −9500, shown as "$-9,500".
            double result=(totalPrice-labourCost)* Double.valueOf(this.selectedVechileCount);
            resultTV.setText("$" + new DecimalFormat("#,###,###.###").format(result));
        }

    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Each index comes from the same array that fed that spinner's adapter, so position i
        // always maps to a valid label.
        if (adapterView.getId() == R.id.capacitySP) {
            selectedCapactity = capacity[i];
        } else if (adapterView.getId() == R.id.operatingSpeedSP) {
            slectedSpeed = speed[i];
        } else if (adapterView.getId() == R.id.vechileSP) {
            selectedVechileCount = vechiles[i];
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
