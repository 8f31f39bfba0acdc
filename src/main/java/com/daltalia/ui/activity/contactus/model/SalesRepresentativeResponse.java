package com.daltalia.ui.activity.contactus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the rep reply, wrapping the response envelope.
 */
public class SalesRepresentativeResponse {
    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

}
