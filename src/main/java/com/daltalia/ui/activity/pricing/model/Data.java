/*
 * Gson model for the data object of a pricing reply, mapping its JSON key pricings to a Pricings
 * field.
 */
package com.daltalia.ui.activity.pricing.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("pricings")
    @Expose
    private Pricings pricings;

    public Pricings getPricings() {
        return pricings;
    }

    public void setPricings(Pricings pricings) {
        this.pricings = pricings;
    }

}
