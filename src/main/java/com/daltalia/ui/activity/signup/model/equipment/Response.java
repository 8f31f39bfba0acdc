package com.daltalia.ui.activity.signup.model.equipment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the equipment list reply's envelope.
 */
public class Response {
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

}
