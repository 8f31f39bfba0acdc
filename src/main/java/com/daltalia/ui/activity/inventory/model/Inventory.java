package com.daltalia.ui.activity.inventory.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the inventory PDF: its display title and its file name.
 */
public class Inventory {
    @SerializedName("pdfTitle")
    @Expose
    private String pdfTitle;
    @SerializedName("name")
    @Expose
    private String name;

    public String getPdfTitle() {
        return pdfTitle;
    }

    public String getName() {
        return name;
    }

}
