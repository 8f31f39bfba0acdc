package com.daltalia.ui.activity.modelApproveState;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the approve-status reply, wrapping the response envelope.
 */
public class UserIdResponse {
    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

}
