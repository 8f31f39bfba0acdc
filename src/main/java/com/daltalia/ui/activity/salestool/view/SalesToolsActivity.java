/*
 * Shows the sales tools screen. On creation it logs a screen view, sets up the header with a
 * visible back button and a hidden profile icon, and fills a vertical list from SalesToolsAdapter.
 * The activity is the click listener for the header icons, and onClick routes taps by view id.
 */
package com.daltalia.ui.activity.salestool.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltalia.BaseActivity;
import com.daltalia.R;
import com.daltalia.adapter.SalesToolsAdapter;
import com.daltalia.ui.activity.home.view.HomeActivity;
import com.daltalia.ui.activity.salestool.presenter.ISalesToolPresenter;
import com.daltalia.ui.customview.CustomTextviewBold;

public class SalesToolsActivity extends BaseActivity {

    private ImageView profileIV,infoIV,backIV,msgIV;
    private CustomTextviewBold titleTV;
    private RecyclerView listRV;
    private ISalesToolPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initActionBarUI and initUI look up views, or findViewById
        // finds nothing.
        setContentView(R.layout.activity_sales_tools);
        firebaseAnalytic("Sales_Tools_Screen");
        initActionBarUI();
        getSalesAndTools();
        initUI();
    }

    private void initActionBarUI() {
        profileIV=findViewById(R.id.profileIV);
        infoIV=findViewById(R.id.infoIV);
        backIV=findViewById(R.id.backIV);
        msgIV=findViewById(R.id.msgIV);
        titleTV=findViewById(R.id.titleTV);

        backIV.setVisibility(View.VISIBLE);
        profileIV.setVisibility(View.GONE);

        // All four header icons share this activity as their listener, and onClick tells them
        // apart by id.
        profileIV.setOnClickListener(this);
        infoIV.setOnClickListener(this);
        msgIV.setOnClickListener(this);
        backIV.setOnClickListener(this);
        titleTV.setText("Sales Tools");
    }

    private void initUI() {
        listRV=findViewById(R.id.listRV);
        // A LinearLayoutManager with default settings stacks the adapter's rows vertically.
        listRV.setLayoutManager(new LinearLayoutManager(this));
        SalesToolsAdapter salesToolsAdapter = new SalesToolsAdapter(this);
        listRV.setAdapter(salesToolsAdapter);
    }

    @Override
    public void onClick(View v) {
        // The info icon calls the inherited infoApproveStatusRequest with 1, and the message icon
        // opens the contact dialog from HomeActivity using this activity as context. Ids with no
        // case are ignored.
        switch (v.getId()) {
            case R.id.infoIV:
                infoApproveStatusRequest(1);
                break;
            case R.id.backIV:
                finish();
                break;
            case R.id.msgIV:
                HomeActivity.openDialogForContactUs(SalesToolsActivity.this);
                break;
        }
    }

    private void getSalesAndTools() {

    }


}
