package com.daltalia.ui.activity.productdetail.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the request-a-quote reply, wrapping the response envelope.
 */
public class RequestQuoteProp {
    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

}
