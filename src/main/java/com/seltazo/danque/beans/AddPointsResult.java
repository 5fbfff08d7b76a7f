/*
 * Result of awarding points: a success flag and the amount, an openTip flag, and two nested
 * objects, one for a level change and one for a sign-in reminder. Both nested objects are null
 * until set, so check them before reading their fields.
 */
package com.seltazo.danque.beans;

import java.util.List;

/** Result of points/points/add_points. */
public class AddPointsResult {
    private boolean success;
    private int points;
    /**
     * Tells whether the points raised the level (upgrade) and gives the resulting grade. It is
     * null when unset.
     */
    private GradeResultVO gradeResultVO;
    private boolean openTip;
    private SignInTipVO signInTipVO;

    public boolean isSuccess() {
        return success;
    }

    public int getPoints() {
        return points;
    }

    public GradeResultVO getGradeResultVO() {
        return gradeResultVO;
    }

    public boolean isOpenTip() {
        return openTip;
    }

    public SignInTipVO getSignInTipVO() {
        return signInTipVO;
    }

    /** Level change caused by the points. */
    public static class GradeResultVO {
        private boolean upgrade;
        private int grade;

        public boolean isUpgrade() {
            return upgrade;
        }

        public int getGrade() {
            return grade;
        }
    }

    /** Sign-in reminder shown after the points. */
    public static class SignInTipVO {
        /**
         * Day counts of the reminder as ints, 0 when unset.
         */
        private int sevenDays;
        private int signInDays;
        /**
         * Reuses QiandaoDayBean.ListBean, so this tip and the sign-in list share one day-row type.
         * The list is null when unset.
         */
        private List<QiandaoDayBean.ListBean> signInDaysList;
        private String title;
        private boolean todaySignIn;

        public int getSevenDays() {
            return sevenDays;
        }

        public int getSignInDays() {
            return signInDays;
        }

        public List<QiandaoDayBean.ListBean> getSignInDaysList() {
            return signInDaysList;
        }

        public String getTitle() {
            return title;
        }

        public boolean isTodaySignIn() {
            return todaySignIn;
        }
    }
}
