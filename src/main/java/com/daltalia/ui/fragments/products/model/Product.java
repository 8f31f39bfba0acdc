/*
 * Holds one product as Gson parses it from the products-by-category reply, with every field kept
 * as a string and no setters. Gson fills the fields by their serialized names, and the getters
 * only return them.
 */
package com.daltalia.ui.fragments.products.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one product. Serializable, so it travels to the detail screen as an intent extra.
 */
public class Product implements Serializable {
    /**
     * Every field here must stay of a Serializable type, since MoveAdapter puts the whole Product
     * into an intent extra; a field that is not serializable would make starting the detail screen
     * fail. Note that id is a string here, unlike Equipment's Integer id.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("feature")
    @Expose
    private String feature;
    @SerializedName("specification")
    @Expose
    private String specification;
    @SerializedName("brochure")
    @Expose
    private String brochure;
    @SerializedName("pricing")
    @Expose
    private String pricing;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getFeature() {
        return feature;
    }

    public String getSpecification() {
        return specification;
    }

    public String getBrochure() {
        return brochure;
    }

    public String getPricing() {
        return pricing;
    }

}
