package com.daltalia.ui.activity.signup.model.equipment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the equipment list reply, wrapping the response envelope.
 */
public class EquipmentResponse {
    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

}
