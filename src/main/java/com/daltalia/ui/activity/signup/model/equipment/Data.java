package com.daltalia.ui.activity.signup.model.equipment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the equipment list reply's data.
 */
public class Data {
    @SerializedName("equipments")
    @Expose
    private List<Equipment> equipments;

    public List<Equipment> getEquipments() {
        return equipments;
    }

}
