/*
 * Holds a signInDays count, sevenDays, a todaySignIn flag, a signInTip code, a rule url, a title
 * and a list of per-day rows. Most fields have setters, so the object can be updated in place.
 * Each ListBean row keeps days, bonusPoints, isSignIn, isExtra, id and ceateTime, and every one of
 * them is settable.
 */
package com.seltazo.danque.beans;

import java.util.List;

/** Sign-in days. */
public class QiandaoDayBean {
    private int sevenDays;
    /**
     * signInDays is public and also wrapped by getSignInDays and setSignInDays, so direct writes
     * and setter writes hit the same field.
     */
    public int signInDays;
    private List<ListBean> signInDaysList;
    private String signInRuleUrl;
    private int signInTip;
    /**
     * todaySignIn and signInDays are independent: setTodaySignIn(true) does not raise the day
     * count, so a caller that wants both changed must call both setters.
     */
    private boolean todaySignIn;
    /**
     * title has a setter but no getter, so nothing in this class reads it back.
     */
    private String title;

    public int getSevenDays() {
        return sevenDays;
    }

    public void setSevenDays(int sevenDays) {
        this.sevenDays = sevenDays;
    }

    public int getSignInDays() {
        return signInDays;
    }

    public void setSignInDays(int signInDays) {
        this.signInDays = signInDays;
    }

    public List<ListBean> getSignInDaysList() {
        return signInDaysList;
    }

    public void setSignInDaysList(List<ListBean> signInDaysList) {
        this.signInDaysList = signInDaysList;
    }

    public String getSignInRuleUrl() {
        return signInRuleUrl;
    }

    public int getSignInTip() {
        return signInTip;
    }

    public boolean isTodaySignIn() {
        return todaySignIn;
    }

    public void setTodaySignIn(boolean todaySignIn) {
        this.todaySignIn = todaySignIn;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class ListBean {
        private int bonusPoints;
        private int days;
        /**
         * isSignIn and isExtra are int flags, not booleans, and they read 0 until set.
         */
        private int isSignIn;
        private int isExtra;
        private int id;
        private String ceateTime;

        public int getBonusPoints() {
            return bonusPoints;
        }

        public void setBonusPoints(int bonusPoints) {
            this.bonusPoints = bonusPoints;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getIsSignIn() {
            return isSignIn;
        }

        public void setIsSignIn(int isSignIn) {
            this.isSignIn = isSignIn;
        }

        public int getIsExtra() {
            return isExtra;
        }

        public void setIsExtra(int isExtra) {
            this.isExtra = isExtra;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCeateTime() {
            return ceateTime;
        }

        public void setCeateTime(String ceateTime) {
            this.ceateTime = ceateTime;
        }
    }
}
