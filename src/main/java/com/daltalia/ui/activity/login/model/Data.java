package com.daltalia.ui.activity.login.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the login reply's data: the user id and the account's approve status.
 */
public class Data {
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("approveStatus")
    @Expose
    private String approveStatus;

    public String getUserId() {
        return userId;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

}
