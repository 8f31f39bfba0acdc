package com.daltalia.ui.activity.changepassword.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the change-password reply, wrapping the response envelope.
 */
public class Changepasswordprop {
    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

}
