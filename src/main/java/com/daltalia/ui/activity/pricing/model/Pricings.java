package com.daltalia.ui.activity.pricing.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the pricing PDF: its display title and its file name.
 */
public class Pricings {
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
