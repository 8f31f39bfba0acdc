/*
 * Connects the request and the calculator screen. getSalesToolsDetail starts a new
 * SalesToolsRequest with this presenter as its callback, and handleSalesToolsDetail turns that
 * callback into either a view result or an error toast.
 */
package com.daltalia.ui.activity.salestool.presenter;

import com.daltalia.ui.activity.salestool.model.SalesROIThreeData;
import com.daltalia.ui.activity.salestool.model.SalesToolsRequest;
import com.daltalia.ui.activity.salestool.view.CalculatorActivity;
import com.daltalia.ui.activity.salestool.view.ISalesToolsView;

public class SalesToolPresenter implements ISalesToolPresenter {


    private ISalesToolsView view;
    private CalculatorActivity activity;

    public SalesToolPresenter(CalculatorActivity calculatorActivity, ISalesToolsView view) {
        this.view = view;
        this.activity = calculatorActivity;
    }

    @Override
    public void getSalesToolsDetail() {
        new SalesToolsRequest(this).getSalesToolsDetail();
    }

    @Override
    public void handleSalesToolsDetail(SalesROIThreeData body, boolean isSuccessful) {
        // A null body means HTTP or network failure and gets the fixed message. A body with a
        // non-success status shows the server's own message.
        if (body != null) {
            if (isSuccessful) {
                view.handleResult(body);
            } else {
                view.showErrorMessage(body.getResponse().getMessage());
            }
        } else {
            view.showErrorMessage("Something went wrong, please try later.");
        }
    }
}
