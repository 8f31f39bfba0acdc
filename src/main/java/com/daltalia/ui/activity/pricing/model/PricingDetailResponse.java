package com.daltalia.ui.activity.pricing.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the pricing reply, wrapping the response envelope.
 */
public class PricingDetailResponse {
    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

}
