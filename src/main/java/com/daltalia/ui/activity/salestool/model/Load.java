/*
 * Gson-mapped entry for one load of a model, holding its id, cost and hlc as strings with plain
 * getters and setters.
 */
package com.daltalia.ui.activity.salestool.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Load {

    @SerializedName("loadId")
    @Expose
    private String loadId;
    @SerializedName("cost")
    @Expose
    private String cost;
    @SerializedName("hlc")
    @Expose
    private String hlc;

    public String getLoadId() {
        return loadId;
    }

    public void setLoadId(String loadId) {
        this.loadId = loadId;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getHlc() {
        return hlc;
    }

    public void setHlc(String hlc) {
        this.hlc = hlc;
    }

}
