/*
 * Gson fills the user's profile from the profile reply's data, with one String per key. Ranks,
 * equipment and total sales therefore arrive as text, and any number in them must be parsed by the
 * code that reads them. A key the reply omits leaves its field null, so every getter may return
 * null.
 */
package com.daltalia.ui.activity.profile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the user's profile as the server returns it.
 */
public class Profile {
    @SerializedName("fullName")
    @Expose
    private String fullName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("dealerRank")
    @Expose
    private String dealerRank;
    @SerializedName("ohOverallRank")
    @Expose
    private String ohOverallRank;
    @SerializedName("equipment")
    @Expose
    private String equipment;
    /**
     * Kept as the text the server sends, not as a number.
     */
    @SerializedName("totalSales")
    @Expose
    private String totalSales;
    @SerializedName("image")
    @Expose
    private String image;

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getDealerRank() {
        return dealerRank;
    }

    public String getOhOverallRank() {
        return ohOverallRank;
    }

    public String getEquipment() {
        return equipment;
    }

    public String getTotalSales() {
        return totalSales;
    }

    public String getImage() {
        return image;
    }

}
