package com.daltalia.ui.activity.salestool.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one walkie stacker model: its name, lift height and loads.
 */
public class Model {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("height")
    @Expose
    private String height;
    @SerializedName("loads")
    @Expose
    private List<Load> loads;

    public String getName() {
        return name;
    }

    public String getHeight() {
        return height;
    }

    public List<Load> getLoads() {
        return loads;
    }

}
