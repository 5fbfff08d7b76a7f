package com.seltazo.danque.beans;

/** Dish detail. */
public class RecommenCookingInfo {
    private String accessories;
    private String efficacyDescription;
    private String ingredients;
    private String practice;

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
}
