/*
 * money and points are public fields read directly; pointsRuleUrl is reached only through its
 * getter.
 */
package com.seltazo.danque.beans;

/** Points balance. */
public class JifenPointBean {
    public String money;
    public int points;
    private String pointsRuleUrl;

    public String getPointsRuleUrl() {
        return pointsRuleUrl;
    }
}
