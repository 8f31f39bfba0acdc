/*
 * Holds the sales representative's name, phone, email and image as Gson reads them from the rep
 * reply's data. The fields are read only through getters, and any key the reply omits stays null.
 */
package com.daltalia.ui.activity.contactus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the sales representative's details.
 */
public class RepDetails {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("image")
    @Expose
    private String image;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getImage() {
        return image;
    }

}
