/*
 * Gson fills status, message and data from the "response" object of the inventory reply, and data
 * holds the inventory PDF's details. A key missing from the JSON leaves its field null, including
 * status, which is a boxed Integer.
 */
package com.daltalia.ui.activity.inventory.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the inventory reply's envelope: status, message and data.
 */
public class Response {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

}
