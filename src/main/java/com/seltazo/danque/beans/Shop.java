/*
 * Holds the address of the shop page, exposed read-only.
 */
package com.seltazo.danque.beans;

/** Shop page. */
public class Shop {
    private String shopUrl;

    public String getShopUrl() {
        return shopUrl;
    }
}
