/*
 * Connects PricingActivity to PricingDetailRequest. Each fetch method builds a fresh request
 * object and passes itself as the callback, and handledata turns the reply into view calls. The
 * activity is the request's context, while the view interface receives progress, data and error
 * updates.
 */
package com.daltalia.ui.activity.pricing.presenter;

import com.daltalia.ui.activity.pricing.model.PricingDetailRequest;
import com.daltalia.ui.activity.pricing.model.PricingDetailResponse;
import com.daltalia.ui.activity.pricing.view.IPricingView;
import com.daltalia.ui.activity.pricing.view.PricingActivity;

public class PricingPresenter implements IPricingPresenter {
    private IPricingView view;
    private PricingActivity activity;

    public PricingPresenter(PricingActivity activity, IPricingView view) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void getPricingDetailfromServer() {
        new PricingDetailRequest(activity).getPricingDetail(this);
    }

    @Override
    public void handledata(PricingDetailResponse pricingDetailResponse, boolean isSuccessful) {
        // Progress ends before any branch, so every reply, failures included, clears the
        // indicator.
        view.endProgrogress();
        if (pricingDetailResponse != null) {// data is coming
            if (isSuccessful) {
                view.handlePricingDetail(pricingDetailResponse.getResponse().getData());
            } else {
                view.showErrorMessage(pricingDetailResponse.getResponse().getMessage());
            }
        } else {
            // A null reply means an HTTP error or network failure, for which no server message
            // exists.
            view.showErrorMessage("Something went wrong, please try later.");
        }
    }

    @Override
    public void getInvenoryPdfFromServer() {
        new PricingDetailRequest(activity).getInventoryDetail(this);
    }
}
