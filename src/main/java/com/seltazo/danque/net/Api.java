/*
 * Wraps the app's backend HTTP calls behind one typed method per endpoint, each reporting its
 * outcome through an IBaseRequestImp callback. Inherited request, map, gson and context fields
 * carry every call: form-style methods clear the shared map, fill it and hand it to
 * request.sendGet or sendPost, while JSON methods pass a caller-built string to sendPostJson. On
 * success the raw data string is returned as is or parsed with gson into a bean. On failure most
 * methods show a toast and forward the code and message. The constructor also installs a re-login
 * handler that wipes the stored session and restarts the app.
 */
package com.seltazo.danque.net;

import android.content.Context;
import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.net.ARequstCall;
import com.qiaotongtianxia.lib_base.net.BaseBack;
import com.qiaotongtianxia.lib_base.net.LibApi;
import com.qiaotongtianxia.lib_base.net.Request;
import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.seltazo.danque.activitys.LoginActivity;
import com.seltazo.danque.beans.DongTaiList;
import com.seltazo.danque.beans.HomeVideo;
import com.seltazo.danque.beans.HomeZiXun;
import com.seltazo.danque.beans.Interest;
import com.seltazo.danque.beans.JifenBean;
import com.seltazo.danque.beans.JifenHisBean;
import com.seltazo.danque.beans.JifenPointBean;
import com.seltazo.danque.beans.JifenTxBean;
import com.seltazo.danque.beans.Jinghua;
import com.seltazo.danque.beans.Member;
import com.seltazo.danque.beans.QiandaoBean;
import com.seltazo.danque.beans.QiandaoDayBean;
import com.seltazo.danque.beans.QiandaoResultBean;
import com.seltazo.danque.beans.SearchBean;
import com.seltazo.danque.beans.TixianBean;
import com.seltazo.danque.beans.TixianHistoryBean;
import com.seltazo.danque.managers.AppStatusManager;
import java.util.List;
import java.util.TreeMap;

/**
 * One instance serves many endpoints through the same inherited map, so a method's parameters
 * reach the server only for the request that method itself fills in.
 */
public class Api extends LibApi {




    /**
     * The re-login handler is attached to the inherited request object at construction time, so
     * every call made through this instance shares that single handler.
     */
    public Api(Context context) {
        super(context);
        // The error_code and error_msg arguments are not read; any re-login signal is handled the
        // same way. The context used inside is the constructor parameter, which shadows the
        // inherited field of the same name.
        request.setiReLogin(new Request.IReLogin() {
            @Override
            public void onRelogin(int error_code, String error_msg) {
                // Session expired: clear stored member and token, then restart unless already on the login screen
                if (!LoginActivity.class.getName().equals(AppStatusManager.getInstance().getCurrentActivityName())) {
                    // Comparing class names as strings means the wipe and restart are skipped
                    // whenever the activity reported by AppStatusManager is LoginActivity, so a
                    // login screen that gets a re-login signal does not restart itself.
                    SPUtil.remove(context, "MEMBER", "MEMBER_KEY");
                    SPUtil.remove(context, "apptoken", "apptoken_key");
                    // The stored member is removed first, then the token, and only after both are
                    // gone is the app re-initialised, so the restarted app finds neither value
                    // saved.
                    AppStatusManager.getInstance().reInitApp(0);
                }
            }
        });
    }


    /**
     * Password login: fills the shared map with username, password and type "1", then hands it to
     * the inherited login method, which receives the Member result.
     */
    public void login(String username, String pwd, final IBaseRequestImp<Member> iBaseRequestImp) {
        map.clear();
        map.put("username", username);
        map.put("password", pwd);
        // The type value tells the login method's server call which credentials the map holds: "1"
        // here for a password, "2" in loginByCode for a captcha, "3" in loginByOther for an open
        // id.
        map.put("type", "1");
        login(map, iBaseRequestImp);
    }

    /**
     * Public entry point that puts the code into the shared map and delegates to the private
     * overload, which posts it and returns the raw data string.
     */
    public void getToken(String code, final IBaseRequestImp<String> iBaseRequestImp) {
        map.clear();
        map.put("code", code);
        getToken(map, iBaseRequestImp);
    }

    /**
     * Same flow as password login, but sends the captcha under "captcha" with type "2".
     */
    public void loginByCode(String username, String captcha, final IBaseRequestImp<Member> iBaseRequestImp) {
        map.clear();
        map.put("username", username);
        map.put("captcha", captcha);
        map.put("type", "2");
        login(map, iBaseRequestImp);
    }

    /**
     * Each open id is added only when TextUtils.isEmpty reports it non-empty, so null and "" are
     * both left out. For example, wx_openid "abc" and an empty qq_openid give the map {type=3,
     * wx_openid=abc}; the map is a TreeMap, so keys are in sorted order. If both ids are empty,
     * only type=3 is sent.
     */
    public void loginByOther(String wx_openid, String qq_openid, final IBaseRequestImp<Member> iBaseRequestImp) {
        map.clear();
        if (!TextUtils.isEmpty(qq_openid)) {
            map.put("qq_openid", qq_openid);
        }
        if (!TextUtils.isEmpty(wx_openid)) {
            map.put("wx_openid", wx_openid);
        }
        // type is always set, even when neither open id was added.
        map.put("type", "3");
        login(map, iBaseRequestImp);
    }

    /**
     * Takes the map as a parameter, which the public overload fills, and posts it as a form
     * request; the result is the response's data string with no parsing.
     */
    private void getToken(TreeMap<String, Object> map, final IBaseRequestImp<String> iBaseRequestImp) {
        request.sendPost("https://app.backend.example/app/login/getToken", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack backData) {
                // getData() is passed through untouched, so the caller receives whatever string
                // the server put in the data field.
                iBaseRequestImp.onRequestSuccess(backData.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String errorMsg) {
                // The failure path used across this class: the server's message is toasted first,
                // then the same code and message are forwarded, so callers need not show the error
                // again.
                ToastUtil.showShort(context, errorMsg);
                iBaseRequestImp.onRequestError(errorCode, errorMsg);
            }
        });
    }

    /**
     * Form-based SMS request: sends the phone and a code_type chosen by the caller. Unlike most
     * success paths, the server's message is toasted on success too.
     */
    public void getSmsCode(String phone, String code_type, final IBaseRequestImp<String> iBaseRequestImp) {
        map.clear();
        map.put("phone", phone);
        map.put("code_type", code_type);
        request.sendPost("https://app.backend.example/app/app/auth/sendCode", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack backData) {
                // Toasting backData.getMsg() here shows the server's own confirmation text before
                // the caller's success callback runs.
                ToastUtil.showShort(context, backData.getMsg());
                iBaseRequestImp.onRequestSuccess(backData.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String errorMsg) {
                ToastUtil.showShort(context, errorMsg);
                iBaseRequestImp.onRequestError(errorCode, errorMsg);
            }
        });
    }

    //登录发送短信获取
    public void getSmsCode(String json, final IBaseRequestImp<String> iBaseRequestImp) {
        map.clear();
        // JSON overload of getSmsCode: the body is the caller's json string, so no map entries are
        // sent, and the server's message is toasted on both success and failure.
        request.sendPostJson("https://app.backend.example/app/auth/login/send_msg_code", json, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack backData) {
                ToastUtil.showShort(context, backData.getMsg());
                iBaseRequestImp.onRequestSuccess(backData.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String errorMsg) {
                ToastUtil.showShort(context, errorMsg);
                iBaseRequestImp.onRequestError(errorCode, errorMsg);
            }
        });
    }

    //登录验证
    public void getSmsCodeVerify(String json, final IBaseRequestImp<String> iBaseRequestImp) {
        map.clear();
        // Posts the caller's json to verify the login SMS code. On success a fixed Chinese "login
        // succeeded" toast is shown instead of the server message, and the raw data string goes to
        // the caller.
        request.sendPostJson("https://app.backend.example/app/auth/login/verify_msg_code", json, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack backData) {
                ToastUtil.showShort(context, "登录成功");
                iBaseRequestImp.onRequestSuccess(backData.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String errorMsg) {
                ToastUtil.showShort(context, errorMsg);
                iBaseRequestImp.onRequestError(errorCode, errorMsg);
            }
        });
    }

    //第三方微信登录
    public void loginByWx(String json, final IBaseRequestImp<String> iBaseRequestImp) {
        map.clear();
        // Same JSON login flow as the SMS verification: the caller's json is posted, a fixed
        // success toast is shown and the raw data string is returned unparsed.
        request.sendPostJson("https://app.backend.example/app/auth/login/weixin_self", json, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack backData) {
                ToastUtil.showShort(context, "登录成功");
                iBaseRequestImp.onRequestSuccess(backData.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String errorMsg) {
                ToastUtil.showShort(context, errorMsg);
                iBaseRequestImp.onRequestError(errorCode, errorMsg);
            }
        });
    }

    //第三方qq登录
    public void loginByQq(String json, final IBaseRequestImp<String> iBaseRequestImp) {
        map.clear();
        // Third-party login variant matching loginByWx in every step except the endpoint path.
        request.sendPostJson("https://app.backend.example/app/auth/login/qq", json, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack backData) {
                ToastUtil.showShort(context, "登录成功");
                iBaseRequestImp.onRequestSuccess(backData.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String errorMsg) {
                ToastUtil.showShort(context, errorMsg);
                iBaseRequestImp.onRequestError(errorCode, errorMsg);
            }
        });
    }

    //兴趣列表
    public void getInterest(final IBaseRequestImp<List<Interest>> iBaseRequestImp) {
        map.clear();
        // The shared map is cleared and sent empty, so the list request carries no form
        // parameters.
        request.sendPost("https://app.backend.example/app/init/page/hobby_list", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack backData) {
                // The anonymous TypeToken subclass keeps the generic List<Interest> type at run
                // time, which a plain class literal cannot express because of erasure; without it
                // gson could not build Interest elements.
                List<Interest> list = gson.fromJson(backData.getData(), new TypeToken<List<Interest>>() {
                }.getType());
                iBaseRequestImp.onRequestSuccess(list);
            }

            @Override
            public void onFailedCall(int errorCode, String errorMsg) {
                ToastUtil.showShort(context, errorMsg);
                iBaseRequestImp.onRequestError(errorCode, errorMsg);
            }
        });
    }
    //用户协议
    public void getInterestYonghu(final IBaseRequestImp<String> iBaseRequestImp) {
        map.clear();
        // Sends an empty GET and returns the agreement content as the raw data string, with no
        // parsing.
        request.sendGet("https://app.backend.example/app/init/page/user_agreement", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack backData) {

                iBaseRequestImp.onRequestSuccess(backData.getData());


            }

            @Override
            public void onFailedCall(int errorCode, String errorMsg) {
                ToastUtil.showShort(context, errorMsg);
                iBaseRequestImp.onRequestError(errorCode, errorMsg);
            }
        });
    }
    //隐私协议
    public void getInterestYinsi(final IBaseRequestImp<String> iBaseRequestImp) {
        map.clear();
        // Same as getInterestYonghu apart from the endpoint: an empty GET whose data string is
        // returned unparsed.
        request.sendGet("https://app.backend.example/app/init/page/privacy_policy", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack backData) {
                iBaseRequestImp.onRequestSuccess(backData.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String errorMsg) {
                ToastUtil.showShort(context, errorMsg);
                iBaseRequestImp.onRequestError(errorCode, errorMsg);
            }
        });
    }

    //提交兴趣
    public void hobby(String json, final IBaseRequestImp<String> iBaseRequestImp) {
        // The caller's json string is the whole body, so the shared map is not used on this path.
        request.sendPostJson("https://app.backend.example/app/init/page/hobby", json, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack backData) {
                iBaseRequestImp.onRequestSuccess(backData.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String errorMsg) {
                ToastUtil.showShort(context, errorMsg);
                iBaseRequestImp.onRequestError(errorCode, errorMsg);
            }
        });
    }

    //视频
    public void homeVideo(String json, final IBaseRequestImp<HomeVideo> iBaseRequestImp) {
        // Posts the caller's json and parses the data field into a single HomeVideo object rather
        // than a list.
        request.sendPostJson("https://app.backend.example/app/home/video/v2/page",json, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack backData) {
                // Passing HomeVideo.class is enough here because the target is not generic, unlike
                // the list parsed in getInterest.
                HomeVideo video = gson.fromJson(backData.getData(),HomeVideo.class);
                iBaseRequestImp.onRequestSuccess(video);
            }

            @Override
            public void onFailedCall(int errorCode, String errorMsg) {
                ToastUtil.showShort(context, errorMsg);
                iBaseRequestImp.onRequestError(errorCode, errorMsg);
            }
        });
    }


    //搜索热门
    public void searchHot(final IBaseRequestImp<SearchBean> iBaseRequestImp) {
        // Sends an empty GET for hot searches.
        map.clear();
        request.sendGet("https://app.backend.example/app/search/global/hots", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack backData) {
                // When data is null the method returns without calling either callback, so the
                // caller gets neither a success nor an error for that response.
                if(backData.getData() == null) return;
                SearchBean searchBean = gson.fromJson(backData.getData(), SearchBean.class);
                iBaseRequestImp.onRequestSuccess(searchBean);
            }

            @Override
            public void onFailedCall(int errorCode, String errorMsg) {
                // Unlike most methods, failures here forward the code and message without a toast,
                // leaving any display to the caller.
                iBaseRequestImp.onRequestError(errorCode, errorMsg);
            }
        });
    }


    // 搜索历史
    public void searchHistory(final IBaseRequestImp<SearchBean> iBaseRequestImp) {
        map.clear();
        // Same shape as searchHot, parsing into SearchBean, but with no null check before parsing
        // and no toast on failure.
        request.sendGet("https://app.backend.example/app/search/global/history", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack backData) {
                SearchBean searchBean = gson.fromJson(backData.getData(), SearchBean.class);
                iBaseRequestImp.onRequestSuccess(searchBean);
            }

            @Override
            public void onFailedCall(int errorCode, String errorMsg) {
                iBaseRequestImp.onRequestError(errorCode, errorMsg);
            }
        });
    }

    // 搜索视频
    public void searchHomeVideo(String json, final IBaseRequestImp<HomeVideo> iBaseRequestImp) {
        // Reuses the HomeVideo bean for search results, so search and home video lists share one
        // parsed shape.
        request.sendPostJson("https://app.backend.example/app/search/global/video",json, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack backData) {
                HomeVideo video = gson.fromJson(backData.getData(),HomeVideo.class);
                iBaseRequestImp.onRequestSuccess(video);
            }

            @Override
            public void onFailedCall(int errorCode, String errorMsg) {
                ToastUtil.showShort(context, errorMsg);
                iBaseRequestImp.onRequestError(errorCode, errorMsg);
            }
        });
    }
    // 搜索资讯
    public void searchHomeZiXun(String json, final IBaseRequestImp<HomeZiXun> iBaseRequestImp) {
        // Posts the caller's json and parses the data field into HomeZiXun, the same bean
        // homeZiXun uses.
        request.sendPostJson("https://app.backend.example/app/search/global/information",json, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack backData) {
                HomeZiXun zixun = gson.fromJson(backData.getData(),HomeZiXun.class);
                iBaseRequestImp.onRequestSuccess(zixun);
            }

            @Override
            public void onFailedCall(int errorCode, String errorMsg) {
                ToastUtil.showShort(context, errorMsg);
                iBaseRequestImp.onRequestError(errorCode, errorMsg);
            }
        });
    }
    //资讯
    public void homeZiXun(String json, final IBaseRequestImp<HomeZiXun> iBaseRequestImp) {
        request.sendPostJson("https://app.backend.example/app/home/information/v2/page ",json, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack backData) {
                // The data field is parsed into one HomeZiXun object and passed to the caller as
                // is.
                HomeZiXun zixun = gson.fromJson(backData.getData(),HomeZiXun.class);
                iBaseRequestImp.onRequestSuccess(zixun);
            }

            @Override
            public void onFailedCall(int errorCode, String errorMsg) {
                ToastUtil.showShort(context, errorMsg);
                iBaseRequestImp.onRequestError(errorCode, errorMsg);
            }
        });
    }

    //首页精华
    public void homeJinghua(String essenceId, final IBaseRequestImp<Jinghua> iBaseRequestImp) {
        // Clears the shared map, then adds the single essenceId parameter before posting it as a
        // form request.
        map.clear();
        map.put("essenceId",essenceId);
        request.sendPost("https://app.backend.example/app/home/essence/page", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack backData) {
                // The parsed Jinghua object goes to the caller as returned, with no check for null
                // data.
                Jinghua jinghua = gson.fromJson(backData.getData(),Jinghua.class);
                iBaseRequestImp.onRequestSuccess(jinghua);
            }

            @Override
            public void onFailedCall(int errorCode, String errorMsg) {
                ToastUtil.showShort(context, errorMsg);
                iBaseRequestImp.onRequestError(errorCode, errorMsg);
            }
        });
    }

    //圈子全部动态
    public void allCommunityPage(String communityId,int dynamicId, final IBaseRequestImp<DongTaiList> iBaseRequestImp) {
        // Both the string communityId and the int dynamicId go into the map. Its values are
        // Objects, so dynamicId is stored boxed as an Integer.
        map.clear();
        map.put("communityId",communityId);
        map.put("dynamicId",dynamicId);
        request.sendGet("https://app.backend.example/app/circle/dynamic/community_all_page", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack backData) {
                // The data field is parsed into one DongTaiList object, the same bean topAllPage
                // uses.
                DongTaiList list = gson.fromJson(backData.getData(),DongTaiList.class);
                iBaseRequestImp.onRequestSuccess(list);
            }

            @Override
            public void onFailedCall(int errorCode, String errorMsg) {
                ToastUtil.showShort(context, errorMsg);
                iBaseRequestImp.onRequestError(errorCode, errorMsg);
            }
        });
    }
    //话题tab
    public void topAllPage(String topicId,int dynamicId,final IBaseRequestImp<DongTaiList> iBaseRequestImp) {
        // Mirrors allCommunityPage with topicId in place of communityId, and parses into the same
        // DongTaiList bean.
        map.clear();
        map.put("topicId",topicId);
        map.put("dynamicId",dynamicId);
        request.sendGet("https://app.backend.example/app/circle/dynamic/topic_all_page", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack backData) {
                DongTaiList list = gson.fromJson(backData.getData(),DongTaiList.class);
                iBaseRequestImp.onRequestSuccess(list);
            }

            @Override
            public void onFailedCall(int errorCode, String errorMsg) {
                ToastUtil.showShort(context, errorMsg);
                iBaseRequestImp.onRequestError(errorCode, errorMsg);
            }
        });
    }
    //我的积分
    public void getJifen(String ii, final IBaseRequestImp<JifenPointBean> iBaseRequestImp) {
        map.clear();
        // Sends an empty GET for the current points balance and parses the data field into
        // JifenPointBean.
        request.sendGet("https://app.backend.example/app/points/points/get_my_points", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack backData) {
                JifenPointBean jifen = gson.fromJson(backData.getData(),JifenPointBean.class);
                iBaseRequestImp.onRequestSuccess(jifen);
            }

            @Override
            public void onFailedCall(int errorCode, String errorMsg) {
                ToastUtil.showShort(context, errorMsg);
                iBaseRequestImp.onRequestError(errorCode, errorMsg);
            }
        });
    }
    //积分列表
    public void getJifenList(int pageId, final IBaseRequestImp<JifenHisBean> iBaseRequestImp) {
        map.clear();
        // pageId goes in boxed as an Integer; it is the only parameter sent for this page of
        // points records.
        map.put("pageId",pageId);
        request.sendGet("https://app.backend.example/app/points/points/my_points_record", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack backData) {
                JifenHisBean jifenList = gson.fromJson(backData.getData(), JifenHisBean.class);
                iBaseRequestImp.onRequestSuccess(jifenList);
            }

            @Override
            public void onFailedCall(int errorCode, String errorMsg) {
                ToastUtil.showShort(context, errorMsg);
                iBaseRequestImp.onRequestError(errorCode, errorMsg);
            }
        });
    }
    //积分任务列表
    public void getJifenLisTask(String ii, final IBaseRequestImp<JifenBean> iBaseRequestImp) {
        map.clear();
        // Sends an empty GET for the points task list and parses the result into a JifenBean
        // object.
        request.sendGet("https://app.backend.example/app/points/task/list", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack backData) {
                JifenBean jifenList = gson.fromJson(backData.getData(), JifenBean.class);
                iBaseRequestImp.onRequestSuccess(jifenList);
            }

            @Override
            public void onFailedCall(int errorCode, String errorMsg) {
                ToastUtil.showShort(context, errorMsg);
                iBaseRequestImp.onRequestError(errorCode, errorMsg);
            }
        });
    }
    //用户签到天数
    public void getUserSign(final IBaseRequestImp<QiandaoDayBean> iBaseRequestImp) {
        map.clear();
        request.sendGet("https://app.backend.example/app/points/sign_in/days", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack backData) {
                // This is the only parse in the class wrapped in try/catch: any exception from
                // gson, or from the success callback itself, becomes an error callback with code
                // -1 and "json error". No toast is shown for it.
                try {
                    QiandaoDayBean qiandaoDayBean = gson.fromJson(backData.getData(),QiandaoDayBean.class);
                    iBaseRequestImp.onRequestSuccess(qiandaoDayBean);
                } catch (Exception e){
                    // Because the catch surrounds onRequestSuccess as well, an exception thrown by
                    // the caller's success handler is also reported through onRequestError.
                    iBaseRequestImp.onRequestError(-1, "json error");
                }
            }

            @Override
            public void onFailedCall(int errorCode, String errorMsg) {
                ToastUtil.showShort(context, errorMsg);
                iBaseRequestImp.onRequestError(errorCode, errorMsg);
            }
        });
    }
    //我的签到
    public void getUserSignMy(final IBaseRequestImp<QiandaoBean> iBaseRequestImp) {
        map.clear();
        // Sends an empty GET and parses the data field into QiandaoBean.
        request.sendGet("https://app.backend.example/app/points/sign_in/sign_in", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack backData) {
                QiandaoBean qiandaoList = gson.fromJson(backData.getData(),QiandaoBean.class);
                iBaseRequestImp.onRequestSuccess(qiandaoList);
            }

            @Override
            public void onFailedCall(int errorCode, String errorMsg) {
                ToastUtil.showShort(context, errorMsg);
                iBaseRequestImp.onRequestError(errorCode, errorMsg);
            }
        });
    }

    //用户签到
    public void getUserSignIn(final IBaseRequestImp<QiandaoResultBean> iBaseRequestImp) {
        map.clear();
        // Issues the same empty GET to the same endpoint as getUserSignMy, but parses the data
        // field into QiandaoResultBean, so the two methods differ only in the bean the caller gets
        // back.
        request.sendGet("https://app.backend.example/app/points/sign_in/sign_in", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack backData) {
                QiandaoResultBean qiandaoList = gson.fromJson(backData.getData(),QiandaoResultBean.class);
                iBaseRequestImp.onRequestSuccess(qiandaoList);
            }

            @Override
            public void onFailedCall(int errorCode, String errorMsg) {
                ToastUtil.showShort(context, errorMsg);
                iBaseRequestImp.onRequestError(errorCode, errorMsg);
            }
        });
    }
    //提现余额
    public void getWeiChatAmount(String ii, final IBaseRequestImp<TixianBean> iBaseRequestImp) {
        map.clear();
        // Sends an empty GET for the transferable amount and parses the data field into
        // TixianBean.
        request.sendGet("https://app.backend.example/app/pay/wechat/my_transfer_amount", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack backData) {
                TixianBean tixianBean = gson.fromJson(backData.getData(),TixianBean.class);
                iBaseRequestImp.onRequestSuccess(tixianBean);
            }

            @Override
            public void onFailedCall(int errorCode, String errorMsg) {
                ToastUtil.showShort(context, errorMsg);
                iBaseRequestImp.onRequestError(errorCode, errorMsg);
            }
        });
    }

    //提现滚动记录
    public void getWeiChatGun(final IBaseRequestImp<JifenTxBean> iBaseRequestImp) {
        map.clear();
        // Sends an empty GET for the scrolling list of transfer records and parses it into
        // JifenTxBean.
        request.sendGet("https://app.backend.example/app/pay/wechat/list_transfer_record", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack backData) {
                JifenTxBean jifenTxBean = gson.fromJson(backData.getData(),JifenTxBean.class);
                iBaseRequestImp.onRequestSuccess(jifenTxBean);
            }

            @Override
            public void onFailedCall(int errorCode, String errorMsg) {
                ToastUtil.showShort(context, errorMsg);
                iBaseRequestImp.onRequestError(errorCode, errorMsg);
            }
        });
    }
    //兑换记录
    public void getWeiChatMy1(int pageId, final IBaseRequestImp<TixianHistoryBean> iBaseRequestImp) {
        // Paged exchange records: pageId is the only parameter. The result is parsed into
        // TixianHistoryBean, the same bean getWeiChatMy uses for transfer records.
        map.clear();
        map.put("pageId",pageId);
        request.sendGet("https://app.backend.example/app/pay/wechat/my_exchange_record", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack backData) {
                TixianHistoryBean txHistoryBean = gson.fromJson(backData.getData(),TixianHistoryBean.class);
                iBaseRequestImp.onRequestSuccess(txHistoryBean);
            }

            @Override
            public void onFailedCall(int errorCode, String errorMsg) {
                ToastUtil.showShort(context, errorMsg);
                iBaseRequestImp.onRequestError(errorCode, errorMsg);
            }
        });
    }
    //提现记录
    public void getWeiChatMy(int pageId, final IBaseRequestImp<TixianHistoryBean> iBaseRequestImp) {
        map.clear();
        map.put("pageId",pageId);
        // Same paging and parsing as getWeiChatMy1, but requests the transfer-record endpoint, so
        // the two share TixianHistoryBean while reading different record lists.
        request.sendGet("https://app.backend.example/app/pay/wechat/my_transfer_record", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack backData) {
                TixianHistoryBean txHistoryBean = gson.fromJson(backData.getData(),TixianHistoryBean.class);
                iBaseRequestImp.onRequestSuccess(txHistoryBean);
            }

            @Override
            public void onFailedCall(int errorCode, String errorMsg) {
                ToastUtil.showShort(context, errorMsg);
                iBaseRequestImp.onRequestError(errorCode, errorMsg);
            }
        });
    }

}
