package com.daltalia.ui.activity.inventory.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the inventory reply's data object, holding only inventory.
 */
public class Data {
    @SerializedName("inventory")
    @Expose
    private Inventory inventory;

    public Inventory getInventory() {
        return inventory;
    }

}
