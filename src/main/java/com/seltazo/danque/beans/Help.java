/*
 * Read-only pair of strings, a description and an itemValue, filled only from outside the class.
 */
package com.seltazo.danque.beans;

/** Help entry. */
public class Help {
    private String description;
    private String itemValue;

    public String getDescription() {
        return description;
    }

    public String getItemValue() {
        return itemValue;
    }
}
