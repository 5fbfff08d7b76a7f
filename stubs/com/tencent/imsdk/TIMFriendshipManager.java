// Small working replacement for the Tencent IM SDK (in-process message store): profile look-ups.
package com.tencent.imsdk;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** Answers the profile of the logged-in user, or an error when nobody is logged in. */
    public void getSelfProfile(final TIMValueCallBack<TIMUserProfile> cb) {
        final String user = TIMManager.getInstance().getLoginUser();
        TIMManager.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (user == null) cb.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                else cb.onSuccess(new TIMUserProfile(user));
            }
        });
    }
}
