/*
 * Checks lib_base's Request against the server replacement, both directly and through Api. Each
 * test builds a new Host first, which ends the previous test's server and screens and points
 * requests at a fresh server. The call helper runs one request and gathers what its callbacks
 * report. Tests then check the shape of successful data, the failure and relogin paths, and how
 * Api clears the stored session and restarts the app when the token is rejected.
 */
package com.seltazo.danque;

import android.app.Application;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.net.ARequstCall;
import com.qiaotongtianxia.lib_base.net.BaseBack;
import com.qiaotongtianxia.lib_base.net.Request;
import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.seltazo.danque.activitys.SplashActivity;
import com.seltazo.danque.beans.Shop;
import com.seltazo.danque.net.Api;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules of lib_base's Request that every Api call rests on, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class LibBaseTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Collects what one call hands back: [code, msg, data] on success, [code, msg] on failure. */
    private List<Object> call(Host host, Request request, String method, String url) {
        // Filled by whichever callback fires: three entries after a success, two after a failure,
        // and empty if neither has fired yet.
        final List<Object> out = new ArrayList<>();
        ARequstCall<BaseBack> cb = new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                out.add(back.getCode());
                out.add(back.getMsg());
                out.add(back.getData());
            }

            @Override
            public void onFailedCall(int code, String msg) {
                out.add(code);
                out.add(msg);
            }
        };
        if ("GET".equals(method)) {
            request.sendGet(url, new TreeMap<String, Object>(), cb);
        } else {
            request.sendPostJson(url, null, cb);
        }
        // Runs at most 40 rounds of 100 virtual ms (4000 ms in all) and stops early once a
        // callback has filled the list; after a timeout the list stays empty, so a caller's get(0)
        // throws.
        for (int i = 0; i < 40 && out.isEmpty(); i++) {
            host.run(100);
        }
        return out;
    }

    @Test
    public void dataIsJsonTextForObjectsAndTheBareValueForStrings() throws Exception {
        Host host = new Host();
        Request request = new Request(app);
        // The code's host is replaced by the danque.api setting; only the path counts.
        List<Object> shop = call(host, request, "GET", "https://app.service.example/app/home/shop/shop_h5_url");
        // On success the code comes back as the text "200"; the failure path hands back an int
        // instead.
        assertEquals("200", shop.get(0));
        assertTrue(new JSONObject((String) shop.get(2)).has("shopUrl"));
        List<Object> agreement = call(host, request, "GET", "https://app.backend.example/app/init/page/user_agreement");
        assertTrue(((String) agreement.get(2)).length() > 0);
        // A string payload comes back as the bare text, not as quoted JSON text.
        assertTrue(!((String) agreement.get(2)).startsWith("\""));
    }

    @Test
    public void errorsReachTheFailureCallbackAndAnUnknownTokenAsksForALogin() {
        Host host = new Host();
        final int[] relogin = {0};
        Request request = new Request(app);
        request.setiReLogin(new Request.IReLogin() {
            @Override
            public void onRelogin(int errorCode, String errorMsg) {
                relogin[0] = errorCode;
            }
        });
        List<Object> unknown = call(host, request, "GET", "https://app.example/app/no/such/path");
        assertTrue(((Integer) unknown.get(0)) != 200);
        assertTrue(((String) unknown.get(1)).contains("no/such/path"));
        // With no URL at all, the failure callback receives -1 as its code.
        List<Object> empty = call(host, request, "GET", "");
        assertEquals(-1, empty.get(0));
        // A stored token that the server does not know, sent with the next call.
        SPUtil.save(app, "apptoken", "apptoken_key", "not-a-token");
        call(host, request, "GET", "https://app.server.example/app/common/message/select_message");
        // Having the listener record the code shows the rejection went through onRelogin with 401.
        assertEquals(401, relogin[0]);
    }

    @Test
    public void theApiWipesTheSessionAndRestartsOnARelogin() throws Exception {
        Host host = new Host();
        host.start(Host.intent(com.seltazo.danque.activitys.CheckingActivity.class, ""));
        // A stale session: a token the server refuses and an empty member.
        SPUtil.save(app, "apptoken", "apptoken_key", "expired");
        SPUtil.save(app, "MEMBER", "MEMBER_KEY", "{}");
        final Object[] got = {null};
        new Api(app).getIsReadMsg(new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String data) {
                got[0] = data;
            }
        });
        host.run(2000);
        // The success callback never ran, and the next three checks show the session keys cleared
        // and SplashActivity asked to start.
        assertNull(got[0]);
        assertEquals("", SPUtil.getString(app, "apptoken", "apptoken_key", ""));
        assertEquals("", SPUtil.getString(app, "MEMBER", "MEMBER_KEY", ""));
        assertEquals(SplashActivity.class.getName(),
                Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The same call with a real session answers.
        host.login("13800000001", "123456");
        // After host.login saves a real token and member, the same call reaches onRequestSuccess.
        new Api(app).getIsReadMsg(new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String data) {
                got[0] = data;
            }
        });
        host.run(2000);
        assertNotNull(got[0]);
    }
}
