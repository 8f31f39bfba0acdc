package com.daltalia.ui.activity.salestool.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the derate models reply's data: the models.
 */
public class Data {
    @SerializedName("models")
    @Expose
    private List<Model> models;

    public List<Model> getModels() {
        return models;
    }

}
