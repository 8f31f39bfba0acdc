package com.daltalia.ui.activity.modelApproveState;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the approve-status reply's data: the account's approve status as text.
 */
public class Data {
    @SerializedName("approveStatus")
    @Expose
    private String approveStatus;

    public String getApproveStatus() {
        return approveStatus;
    }

}
