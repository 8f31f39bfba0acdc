/*
 * Display callbacks the pricing presenter drives: progress, errors and loaded pricing data.
 */
package com.daltalia.ui.activity.pricing.view;

import com.daltalia.ui.activity.pricing.model.Data;

public interface IPricingView {
    void startProgress();
    void endProgrogress();
    void showErrorMessage(String message);
    void handlePricingDetail(Data data);
}
