/*
 * Shows the server's models in a first spinner. Picking a model fills the height field and a
 * second spinner with that model's load centres, and Calculate shows the chosen load's cost in
 * pounds. onCreate builds the presenter and binds the views before requesting data, because
 * handleResult needs both spinners. The model list and the parallel loadCenters and results arrays
 * are shared between the spinner callbacks. selectedResult carries the chosen cost to the button.
 */
package com.daltalia.ui.activity.salestool.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.daltalia.BaseActivity;
import com.daltalia.R;
import com.daltalia.ui.activity.home.view.HomeActivity;
import com.daltalia.ui.activity.salestool.model.Model;
import com.daltalia.ui.activity.salestool.model.SalesROIThreeData;
import com.daltalia.ui.activity.salestool.presenter.ISalesToolPresenter;
import com.daltalia.ui.activity.salestool.presenter.SalesToolPresenter;
import com.daltalia.ui.customview.CustomButton;
import com.daltalia.ui.customview.CustomTextviewBold;
import com.daltalia.ui.customview.EdittextDefault;

import java.text.DecimalFormat;
import java.util.List;

public class CalculatorActivity extends BaseActivity implements ISalesToolsView {

    /**
     * spinner1 lists model names, and spinner2 lists the hlc values of the model picked in
     * spinner1.
     */
    Spinner spinner1, spinner2;
    String[] modelNumbers;
    /**
     * loadCenters and results are parallel: index i of each comes from the same Load, so a
     * spinner2 position selects the matching cost.
     */
    String[] loadCenters;
    String[] results;
    private String title;
    private ImageView profileIV, infoIV, backIV, msgIV;
    private CustomTextviewBold titleTV;
    private CustomButton calculateBT;
    private EdittextDefault heightET;
    private CustomTextviewBold resultTV;
    /**
     * Shown if Calculate is pressed before any load is picked, or for a model with no loads. "00" parses to 0 and displays as "0
     * Pounds".
     */
    private String selectedResult="00";
    /**
     * Kept so that a spinner1 position can be mapped back to its Model, since modelNumbers is
     * built in the same order.
     */
    private List<Model> list;
    private ISalesToolPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calculator_layout);
        firebaseAnalytic("Walkie_Stacker_Derate");
        title = getIntent().getStringExtra("title");
        presenter = new SalesToolPresenter(this, this);
        initActionBarUI();
        initUI();
        // Must come after presenter creation and initUI: the request uses the presenter, and the
        // reply touches spinner1, spinner2 and heightET.
        requestData();
    }

    private void initUI() {
        spinner1 = findViewById(R.id.spinner1);
        spinner2 = findViewById(R.id.spinner2);
        heightET = findViewById(R.id.heightET);
        resultTV = findViewById(R.id.resultTV);
        calculateBT = findViewById(R.id.calculateBT);
        calculateBT.setOnClickListener(this);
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
            case R.id.calculateBT:
                // The cost text is parsed as an int and grouped in threes; for example "12500"
                // shows as "12,500 Pounds". Text that is not an integer makes Integer.parseInt
                // throw.
                String result = new DecimalFormat("#,###,###").format(Integer.parseInt(this.selectedResult));
                resultTV.setText(result + " " + "Pounds");
                break;

        }
    }

    @Override
    public void startProgress() {
        super.startProgress();
    }

    @Override
    public void endProgress() {
        // Delegates to BaseActivity.stopProgress, which the view interface names endProgress.
        super.stopProgress();
    }


    public void requestData() {
        presenter.getSalesToolsDetail();
    }

    @Override
    public void handleResult(SalesROIThreeData body) {
        list = body.getResponse().getData().getModels();
        // Names are copied in list order, so position i in spinner1 matches list.get(i).
        modelNumbers = new String[body.getResponse().getData().getModels().size()];
        for (int i = 0; i < body.getResponse().getData().getModels().size(); i++) {
            modelNumbers[i] = body.getResponse().getData().getModels().get(i).getName();
        }
        ArrayAdapter ad = new ArrayAdapter(this, R.layout.sp_item, modelNumbers);
        ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Android reports the initial selection once a spinner has an adapter, so the first
        // model's height and loads are filled in without user action.
        spinner1.setAdapter(ad);
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (list != null) {
                    heightET.setText(list.get(position).getHeight());
                    CalculatorActivity.this.loadCenters = new String[list.get(position).getLoads().size()];
                    CalculatorActivity.this.results = new String[list.get(position).getLoads().size()];
                    // Clears the cost of the previously picked load so it cannot be shown for the
                    // new model. If the new model has no loads, Calculate shows "0 Pounds".
                    CalculatorActivity.this.selectedResult = "00";
                    for (int i = 0; i < list.get(position).getLoads().size(); i++) {
                        CalculatorActivity.this.loadCenters[i] = list.get(position).getLoads().get(i).getHlc();
                        CalculatorActivity.this.results[i] = list.get(position).getLoads().get(i).getCost();
                    }
                    ArrayAdapter ad = new ArrayAdapter(CalculatorActivity.this, R.layout.sp_item, loadCenters);
                    ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // Replacing spinner2's adapter makes it report its first item again, which
                    // sets selectedResult to that load's cost.
                    spinner2.setAdapter(ad);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // With an empty load list no cost is picked, so selectedResult stays "00".
                if (loadCenters != null && loadCenters.length != 0) {
                    CalculatorActivity.this.selectedResult = CalculatorActivity.this.results[position];
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    public void showErrorMessage(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }
}
