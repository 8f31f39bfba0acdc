/*
 * Contract for fetching pricing or inventory details and handing either reply, with a success
 * flag, to the view.
 */
package com.daltalia.ui.activity.pricing.presenter;

import com.daltalia.ui.activity.pricing.model.PricingDetailResponse;

public interface IPricingPresenter {
    void getPricingDetailfromServer();
    void handledata(PricingDetailResponse pricingDetailResponse,boolean isSuccessful);
    void  getInvenoryPdfFromServer();
}
