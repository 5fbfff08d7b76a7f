package com.seltazo.danque.im;

import com.seltazo.danque.im.events.InitEvent;
import com.seltazo.danque.im.events.MessageEvent;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

/** IM login: the user's IM id (the phone) signed with the server-issued user sig. */
public class IMHelper {
    private static IMHelper instance;

    public static synchronized IMHelper getInstans() {
        if (instance == null) {
            instance = new IMHelper();
        }
        return instance;
    }

    /** Logs in; on success incoming messages reach MessageEvent and InitEvent's observers are told. */
    public void login(String identifier, String userSig, final TIMCallBack callBack) {
        MessageEvent.getInstance();
        TIMManager.getInstance().login(identifier, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(code, desc);
            }

            @Override
            public void onSuccess() {
                InitEvent.getInstance().onInit();
                callBack.onSuccess();
            }
        });
    }
}
