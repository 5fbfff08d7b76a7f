/*
 * Holds a dish's recipe texts, image and page link, exposed only through getters. No shown code
 * sets the fields, so each getter returns null until something outside these methods fills them.
 */
package com.seltazo.danque.beans;

/** Dish detail. */
public class RecommenCookingInfo {
    private String accessories;
    private String efficacyDescription;
    private String ingredients;
    private String practice;
    private String img;
    private String h5Url;

    public String getAccessories() {
        return accessories;
    }

    public String getEfficacyDescription() {
        return efficacyDescription;
    }

    public String getIngredients() {
        return ingredients;
    }

    public String getPractice() {
        return practice;
    }

    public String getImg() {
        return img;
    }

    public String getH5Url() {
        return h5Url;
    }
}
