/*
 * Request holder that pairs a string of hobby ids with a nested device object carrying one push
 * id; both are only set, never read here.
 */
package com.seltazo.danque.params;

/** Body of init/page/hobby. */
public class HobbyParams {
    private String hobbyIds;
    /**
     * Stays null unless setAndroidDeviceQuery is called.
     */
    private AndroidDeviceQueryBean androidDeviceQuery;

    public void setHobbyIds(String hobbyIds) {
        this.hobbyIds = hobbyIds;
    }

    public void setAndroidDeviceQuery(AndroidDeviceQueryBean androidDeviceQuery) {
        this.androidDeviceQuery = androidDeviceQuery;
    }

    /** Device data sent with the hobbies. */
    public static class AndroidDeviceQueryBean {
        private String jPushId;

        public void setJPushId(String jPushId) {
            this.jPushId = jPushId;
        }
    }
}
