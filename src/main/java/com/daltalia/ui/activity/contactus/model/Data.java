/*
 * Gson-mapped holder that binds the JSON key repDetails to a RepDetails object, exposed through
 * its getter and setter.
 */
package com.daltalia.ui.activity.contactus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("repDetails")
    @Expose
    private RepDetails repDetails;

    public RepDetails getRepDetails() {
        return repDetails;
    }

    public void setRepDetails(RepDetails repDetails) {
        this.repDetails = repDetails;
    }

}
