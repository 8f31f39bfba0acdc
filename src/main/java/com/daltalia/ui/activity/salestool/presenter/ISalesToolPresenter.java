package com.daltalia.ui.activity.salestool.presenter;

import com.daltalia.ui.activity.salestool.model.SalesROIThreeData;

public interface ISalesToolPresenter {

    void getSalesToolsDetail();

    /**
     * isSuccessful is true only when the response status was 1.
     */
    void handleSalesToolsDetail(SalesROIThreeData body, boolean isSuccessful);
}
