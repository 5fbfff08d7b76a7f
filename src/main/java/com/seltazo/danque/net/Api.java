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
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.net.ARequstCall;
import com.qiaotongtianxia.lib_base.net.BaseBack;
import com.qiaotongtianxia.lib_base.net.LibApi;
import com.qiaotongtianxia.lib_base.net.Request;
import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.seltazo.danque.activitys.LoginActivity;
import com.seltazo.danque.beans.AboutUs;
import com.seltazo.danque.beans.AccountBind;
import com.seltazo.danque.beans.AddPointsResult;
import com.seltazo.danque.beans.Adv;
import com.seltazo.danque.beans.AiHao;
import com.seltazo.danque.beans.AreaBean;
import com.seltazo.danque.beans.Art;
import com.seltazo.danque.beans.BannerBean;
import com.seltazo.danque.beans.Cat;
import com.seltazo.danque.beans.CityBean;
import com.seltazo.danque.beans.Comment;
import com.seltazo.danque.beans.CommentBean;
import com.seltazo.danque.beans.CommentDetail;
import com.seltazo.danque.beans.CommonUserBean;
import com.seltazo.danque.beans.DistanceBean;
import com.seltazo.danque.beans.DongTaiList;
import com.seltazo.danque.beans.DongtaiDetail;
import com.seltazo.danque.beans.DownLoadBean;
import com.seltazo.danque.beans.FanKui;
import com.seltazo.danque.beans.FansBean;
import com.seltazo.danque.beans.FoundHealthGridlBean;
import com.seltazo.danque.beans.FoundHealthListlBean;
import com.seltazo.danque.beans.FoundLevelBean;
import com.seltazo.danque.beans.FoundModelBean;
import com.seltazo.danque.beans.FoundTypeBean;
import com.seltazo.danque.beans.FriendBean;
import com.seltazo.danque.beans.GuanZhu_DongTai;
import com.seltazo.danque.beans.Help;
import com.seltazo.danque.beans.HomeVideo;
import com.seltazo.danque.beans.HomeZiXun;
import com.seltazo.danque.beans.Hospital;
import com.seltazo.danque.beans.HospitalBean;
import com.seltazo.danque.beans.HuaTi;
import com.seltazo.danque.beans.HuaTiNew;
import com.seltazo.danque.beans.HuatiDetail;
import com.seltazo.danque.beans.InteractionBean;
import com.seltazo.danque.beans.Interest;
import com.seltazo.danque.beans.InviteTaskVO;
import com.seltazo.danque.beans.JbList;
import com.seltazo.danque.beans.JifenBean;
import com.seltazo.danque.beans.JifenHisBean;
import com.seltazo.danque.beans.JifenPointBean;
import com.seltazo.danque.beans.JifenTxBean;
import com.seltazo.danque.beans.JingHuaBean;
import com.seltazo.danque.beans.JingHuaData;
import com.seltazo.danque.beans.Jinghua;
import com.seltazo.danque.beans.Member;
import com.seltazo.danque.beans.MemberBean;
import com.seltazo.danque.beans.MineNum;
import com.seltazo.danque.beans.MinePush;
import com.seltazo.danque.beans.MyMen;
import com.seltazo.danque.beans.MyShequ;
import com.seltazo.danque.beans.ProvinceBean;
import com.seltazo.danque.beans.QiandaoBean;
import com.seltazo.danque.beans.QiandaoDayBean;
import com.seltazo.danque.beans.QiandaoResultBean;
import com.seltazo.danque.beans.RecommenCookingInfo;
import com.seltazo.danque.beans.Recommend;
import com.seltazo.danque.beans.RecommentAsHisList;
import com.seltazo.danque.beans.RecommentAsInfo;
import com.seltazo.danque.beans.RecommentAsList;
import com.seltazo.danque.beans.RecommentInfo;
import com.seltazo.danque.beans.RecommentList;
import com.seltazo.danque.beans.ReportBean;
import com.seltazo.danque.beans.SearchBean;
import com.seltazo.danque.beans.SheQuArt;
import com.seltazo.danque.beans.SheQuBean;
import com.seltazo.danque.beans.SheQuDongTai;
import com.seltazo.danque.beans.ShequCat;
import com.seltazo.danque.beans.ShequDetail;
import com.seltazo.danque.beans.ShequList;
import com.seltazo.danque.beans.ShequTuijian;
import com.seltazo.danque.beans.ShequWenda;
import com.seltazo.danque.beans.ShequWendaAnswer;
import com.seltazo.danque.beans.ShequWendaDel;
import com.seltazo.danque.beans.ShequWendaPush;
import com.seltazo.danque.beans.Shop;
import com.seltazo.danque.beans.SingleText;
import com.seltazo.danque.beans.SplashBean;
import com.seltazo.danque.beans.Tabs;
import com.seltazo.danque.beans.TixianBean;
import com.seltazo.danque.beans.TixianHistoryBean;
import com.seltazo.danque.beans.TuiJianCount;
import com.seltazo.danque.beans.TuijianShequList;
import com.seltazo.danque.beans.UserBean;
import com.seltazo.danque.beans.VideoDetail;
import com.seltazo.danque.beans.VideoDetailRecommend;
import com.seltazo.danque.beans.VideoUploadBean;
import com.seltazo.danque.beans.YaoQBean;
import com.seltazo.danque.beans.ZiXunDetailRecommend;
import com.seltazo.danque.beans.ZixunDetail;
import com.seltazo.danque.beans.ZixunRecommend;
import com.seltazo.danque.managers.AppStatusManager;
import com.seltazo.danque.params.AddCommentParams;
import com.seltazo.danque.views.ToastCustom;
import com.seltazo.danque.views.UpdateAppDialog;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.json.JSONException;
import org.json.JSONObject;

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
        request.sendPostJson("https://app.backend.example/app/home/information/v2/page",json, new ARequstCall<BaseBack>() {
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

    //微信转账
    public void getWeiChatTrans(double paymentAmount, final IBaseRequestImp<String> iBaseRequestImp) {
        // The map is shared by all methods, so it is emptied first; otherwise keys left by an
        // earlier call, such as pageNo or communityId, would go out with this transfer request.
        map.clear();
        // Stored as a boxed Double; how it is written into the query string is decided by
        // request.sendGet, not here.
        map.put("paymentAmount", paymentAmount);
        request.sendGet("https://app.backend.example/app/pay/wechat/transfer", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                // Hands back the raw data string without parsing, so the caller must interpret its
                // contents itself.
                iBaseRequestImp.onRequestSuccess(baseBack.getData());
            }

            @Override
            public void onFailedCall(int code, String msg) {
                // Every failure path in this class shows the server message as a short toast
                // before reporting it, so callers already have visible feedback when
                // onRequestError runs.
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }

    //关注
    public void followFocus(String byUserId, final IBaseRequestImp<String> iBaseRequestImp) {
        map.clear();
        map.put("byUserId", byUserId);
        // Sent as a form POST rather than a GET, with byUserId as the only field.
        request.sendPost("https://app.backend.example/app/common/concerns/concerns", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                // Unlike most methods here, the API layer shows its own success toast, and the
                // listener receives the server message rather than the data field.
                ToastUtil.showShort(context, "关注成功");
                iBaseRequestImp.onRequestSuccess(baseBack.getMsg());
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }
    /**
     * Uses the same cancel endpoint and key as backFocus; the only difference is that this one
     * toasts a confirmation on success, so pick it when the screen shows no feedback of its own.
     */
    public void cancleFollowFocus(String byUserId, final IBaseRequestImp<String> iBaseRequestImp) {
        map.clear();
        map.put("byUserId", byUserId);
        request.sendPost("https://app.backend.example/app/common/concerns/cancel", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                // Toast comes first, then the listener gets the server message, the same order as
                // in followFocus.
                ToastUtil.showShort(context, "取消关注成功");
                iBaseRequestImp.onRequestSuccess(baseBack.getMsg());
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }

    //发布动态
    public void publishDongtai(String body, final IBaseRequestImp<String> iBaseRequestImp) {
        map.clear();
        // The caller supplies a complete JSON string, which is sent as is; the cleared map is not
        // passed to this call.
        request.sendPostJson("https://app.backend.example/app/home/dynamic/publish", body, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                // Success reports only the server message; nothing from the data field is
                // returned.
                iBaseRequestImp.onRequestSuccess(baseBack.getMsg());
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }

    //进入某个社区
    public void getMyShequList(String communityId, final IBaseRequestImp<MyShequ> iBaseRequestImp) {
        map.clear();
        map.put("communityId", communityId);
        request.sendGet("https://app.backend.example/app/circle/community/my_page", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                // No empty check is made, so an empty data string reaches the listener as null
                // from Gson rather than skipping the callback.
                MyShequ info = gson.fromJson(baseBack.getData(), MyShequ.class);
                iBaseRequestImp.onRequestSuccess(info);
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }

    //我的关注
    public void getMyMenList(String userFollowId, final IBaseRequestImp<MyMen> iBaseRequestImp) {
        map.clear();
        // The single key userFollowId is sent as a GET query parameter.
        map.put("userFollowId", userFollowId);
        request.sendGet("https://app.backend.example/app/my/setting/my_focus_page", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                MyMen info = gson.fromJson(baseBack.getData(), MyMen.class);
                iBaseRequestImp.onRequestSuccess(info);
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }

    //关注页面的搜索
    public void getSearchMenList(String body, final IBaseRequestImp<MyMen> iBaseRequestImp) {
        map.clear();
        // The search body comes ready-made from the caller, and the result is parsed into the same
        // MyMen type as getMyMenList, so both responses have one shape.
        request.sendPostJson("https://app.backend.example/app/search/global/friends", body, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                MyMen info = gson.fromJson(baseBack.getData(), MyMen.class);
                iBaseRequestImp.onRequestSuccess(info);
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }

    //所有社区页面的精华
    public void allCommunityPageHot(String communityId, int pageNo, final IBaseRequestImp<DongTaiList> iBaseRequestImp) {
        map.clear();
        map.put("communityId", communityId);
        // This endpoint pages with the key pageNo, while the recipe and assessment history methods
        // send page.
        map.put("pageNo", pageNo);
        request.sendGet("https://app.backend.example/app/circle/dynamic/community_hot_page", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                // The whole data string becomes one DongTaiList; any paging fields it holds are
                // read by the caller from that bean.
                DongTaiList info = gson.fromJson(baseBack.getData(), DongTaiList.class);
                iBaseRequestImp.onRequestSuccess(info);
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }


    /**
     * Join and leave are both GETs carrying only communityId, and both return the server message
     * with no success toast, so the caller decides on any feedback.
     */
    public void joinCommunity(String communityId, final IBaseRequestImp<String> iBaseRequestImp) {
        map.clear();
        map.put("communityId", communityId);
        request.sendGet("https://app.backend.example/app/circle/community_user/join", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                iBaseRequestImp.onRequestSuccess(baseBack.getMsg());
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }

    /**
     * Sends its argument under the key communityId, the same key joinCommunity uses.
     */
    public void backCommunity(String commmunityId, final IBaseRequestImp<String> iBaseRequestImp) {
        map.clear();
        map.put("communityId", commmunityId);
        request.sendGet("https://app.backend.example/app/circle/community_user/leave", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                iBaseRequestImp.onRequestSuccess(baseBack.getMsg());
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }

    //取消关注
    public void backFocus(String userId, final IBaseRequestImp<String> iBaseRequestImp) {
        // Posts to the same cancel endpoint as cancleFollowFocus with the same byUserId key, but
        // stays silent on success.
        map.clear();
        map.put("byUserId", userId);
        request.sendPost("https://app.backend.example/app/common/concerns/cancel", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                iBaseRequestImp.onRequestSuccess(baseBack.getMsg());
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }



    //搜索精华
    public void searchEssencen(String body, final IBaseRequestImp<JingHuaData> iBaseRequestImp) {
        // There is no map.clear() here; this call passes only the body string to sendPostJson. It
        // shares its endpoint with searchShequTuijian and differs only in reading the data as
        // JingHuaData.
        request.sendPostJson("https://app.backend.example/app/search/global/dynamic", body, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                JingHuaData info = gson.fromJson(baseBack.getData(), JingHuaData.class);
                iBaseRequestImp.onRequestSuccess(info);
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }


    //搜索社区里面的推荐
    public void searchShequTuijian(String body, final IBaseRequestImp<ShequTuijian> iBaseRequestImp) {
        map.clear();
        // Same dynamic search endpoint as searchEssencen; here the data is read as ShequTuijian.
        request.sendPostJson("https://app.backend.example/app/search/global/dynamic", body, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                ShequTuijian info = gson.fromJson(baseBack.getData(), ShequTuijian.class);
                iBaseRequestImp.onRequestSuccess(info);
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }

    //搜索问答
    public void searchWenda(String body, final IBaseRequestImp<ShequWenda> iBaseRequestImp) {
        map.clear();
        // Question-and-answer search uses its own endpoint, with the result parsed into
        // ShequWenda.
        request.sendPostJson("https://app.backend.example/app/search/global/faq", body, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                ShequWenda info = gson.fromJson(baseBack.getData(), ShequWenda.class);
                iBaseRequestImp.onRequestSuccess(info);
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }


    /**
     * Returns the same ShequTuijian bean as searchShequTuijian, but is a GET keyed by dynamicId
     * rather than a JSON search body.
     */
    public void shequGuanzhu(String dynamicId, final IBaseRequestImp<ShequTuijian> iBaseRequestImp) {
        map.clear();
        map.put("dynamicId", dynamicId);
        request.sendGet("https://app.backend.example/app/circle/dynamic/follow_page", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                ShequTuijian info = gson.fromJson(baseBack.getData(), ShequTuijian.class);
                iBaseRequestImp.onRequestSuccess(info);
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }

    //视频详情
    public void videoInfo(String id, final IBaseRequestImp<VideoDetail> iBaseRequestImp) {
        map.clear();
        // The id is sent as a string query value under the key id.
        map.put("id", id);
        request.sendGet("https://app.backend.example/app/home/video/info", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                // TextUtils.isEmpty treats both null and "" as empty; in that case neither
                // callback runs, so the listener hears nothing and any loading state the caller
                // set stays as it is.
                if (!TextUtils.isEmpty(baseBack.getData())) {
                    VideoDetail info = gson.fromJson(baseBack.getData(), VideoDetail.class);
                    iBaseRequestImp.onRequestSuccess(info);
                }
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }

    //资讯详情
    public void zixunInfo(String id, String classificationId, final IBaseRequestImp<ZixunDetail> iBaseRequestImp) {
        map.clear();
        map.put("id", id);
        // Both keys are required by this call and are sent as given, including null values.
        map.put("classificationId", classificationId);
        request.sendGet("https://app.backend.example/app/home/information/v2/info", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                // Same empty-data guard as videoInfo: with no data, neither success nor error is
                // reported.
                if (!TextUtils.isEmpty(baseBack.getData())) {
                    ZixunDetail info = gson.fromJson(baseBack.getData(), ZixunDetail.class);
                    iBaseRequestImp.onRequestSuccess(info);
                }
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }


    //私厨菜系分页
    public void getRecommentList(int ingredientsId, int page ,final IBaseRequestImp<RecommentList> iBaseRequestImp) {
        map.clear();
        // Both values are ints; page, not pageNo, is the paging key for this endpoint.
        map.put("ingredientsId", ingredientsId);
        map.put("page", page);
        request.sendGet("https://app.backend.example/app/home/recipes/cooking_page", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                // An empty page response produces no callback, so a caller loading more pages must
                // not wait on this call to end a list.
                if (!TextUtils.isEmpty(baseBack.getData())) {
                    RecommentList info = gson.fromJson(baseBack.getData(), RecommentList.class);
                    iBaseRequestImp.onRequestSuccess(info);
                }
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }



    //私厨菜谱信息
    public void getRecommentCookingInfo(int id, final IBaseRequestImp<RecommenCookingInfo> iBaseRequestImp) {
        map.clear();
        // The argument is named id but is sent under the key cookingId.
        map.put("cookingId", id);
        request.sendGet("https://app.backend.example/app/home/recipes/cooking_info", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                if (!TextUtils.isEmpty(baseBack.getData())) {
                    RecommenCookingInfo info = gson.fromJson(baseBack.getData(), RecommenCookingInfo.class);
                    iBaseRequestImp.onRequestSuccess(info);
                }
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }

    //推荐测评
    public void getRecommentAss(final IBaseRequestImp<RecommentAsInfo> iBaseRequestImp) {
        map.clear();
        // Takes no parameters: the map is cleared and sent empty, so the request carries no query
        // values.
        request.sendGet("https://app.backend.example/app/home/assessment/recommend", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                if (!TextUtils.isEmpty(baseBack.getData())) {
                    RecommentAsInfo info = gson.fromJson(baseBack.getData(), RecommentAsInfo.class);
                    // The recommendation parses into RecommentAsInfo, the same type the detail,
                    // history detail and submit calls return.
                    iBaseRequestImp.onRequestSuccess(info);
                }
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }

    //测评历史分页
    public void getRecommentAsHisList(int page, final IBaseRequestImp<RecommentAsHisList> iBaseRequestImp) {
        map.clear();
        // Only the page number is sent; this history list is not filtered by any assessment id.
        map.put("page", page);
        request.sendGet("https://app.backend.example/app/home/assessment/history_page", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                if (!TextUtils.isEmpty(baseBack.getData())) {
                    RecommentAsHisList info = gson.fromJson(baseBack.getData(), RecommentAsHisList.class);
                    iBaseRequestImp.onRequestSuccess(info);
                }
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }

    //测评题目分页
    public void getRecommentAsList(int healthAssessmentId, final IBaseRequestImp<RecommentAsList> iBaseRequestImp) {
        map.clear();
        // Questions are requested by healthAssessmentId alone, with no page value, so one call
        // yields the whole RecommentAsList the server sends.
        map.put("healthAssessmentId", healthAssessmentId);
        request.sendGet("https://app.backend.example/app/home/assessment/page", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                if (!TextUtils.isEmpty(baseBack.getData())) {
                    RecommentAsList info = gson.fromJson(baseBack.getData(), RecommentAsList.class);
                    iBaseRequestImp.onRequestSuccess(info);
                }
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }

    //测评详情
    public void getRecommentAsInfo(int id, final IBaseRequestImp<RecommentAsInfo> iBaseRequestImp) {
        map.clear();
        // Keyed by id, the same integer a caller would pass as healthAssessmentId to the question
        // call.
        map.put("id", id);
        request.sendGet("https://app.backend.example/app/home/assessment/info", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                if (!TextUtils.isEmpty(baseBack.getData())) {
                    RecommentAsInfo info = gson.fromJson(baseBack.getData(), RecommentAsInfo.class);
                    iBaseRequestImp.onRequestSuccess(info);
                }
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }

    //测评历史详情
    public void getRecommentAsHisAdd(int recordId, final IBaseRequestImp<RecommentAsInfo> iBaseRequestImp) {
        map.clear();
        // Keyed by recordId, and its result uses the same RecommentAsInfo bean as the live detail
        // and the submit call, so history and fresh results share one shape.
        map.put("recordId", recordId);
        request.sendGet("https://app.backend.example/app/home/assessment/history_info", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                if (!TextUtils.isEmpty(baseBack.getData())) {
                    RecommentAsInfo info = gson.fromJson(baseBack.getData(), RecommentAsInfo.class);
                    iBaseRequestImp.onRequestSuccess(info);
                }
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }

    //提交测评
    public void getRecommentAsAdd(String chooseRecord, int healthAssessmentId, int type, final IBaseRequestImp<RecommentAsInfo> iBaseRequestImp) {
        map.clear();
        // Builds the JSON body here with Gson's JsonObject. Both values are added as strings, so
        // chooseRecord "x" with healthAssessmentId 12 gives
        // {"chooseRecord":"x","healthAssessmentId":"12"}.
        JsonObject json = new JsonObject();
        // String.valueOf on a null chooseRecord yields the text "null", which is then sent as that
        // string value.
        json.addProperty("chooseRecord", String.valueOf(chooseRecord));
        json.addProperty("healthAssessmentId", String.valueOf(healthAssessmentId));
        // toString produces the compact JSON text that sendPostJson sends as the request body.
        String body = json.toString();
        request.sendPostJson("https://app.backend.example/app/home/assessment/add", body, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                if (!TextUtils.isEmpty(baseBack.getData())) {
                    // The submitted result parses into RecommentAsInfo, the same type as the
                    // detail calls.
                    RecommentAsInfo info = gson.fromJson(baseBack.getData(), RecommentAsInfo.class);
                    iBaseRequestImp.onRequestSuccess(info);
                }
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }

    //动态详情
    public void dongtaiInfo(String dynamicId, final IBaseRequestImp<DongtaiDetail> iBaseRequestImp) {
        map.clear();
        map.put("dynamicId", dynamicId);
        request.sendGet("https://app.backend.example/app/circle/dynamic/info", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                // No empty check here, unlike the recipe and assessment calls, so empty data
                // arrives at the listener as null.
                DongtaiDetail info = gson.fromJson(baseBack.getData(), DongtaiDetail.class);
                iBaseRequestImp.onRequestSuccess(info);
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }

    //话题详情
    public void huatiInfo(String topicId, final IBaseRequestImp<HuatiDetail> iBaseRequestImp) {
        map.clear();
        // topicId is the only parameter of this GET.
        map.put("topicId", topicId);
        request.sendGet("https://app.backend.example/app/circle/topic/info", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                // Parsed straight into HuatiDetail; empty data reaches the listener as null.
                HuatiDetail info = gson.fromJson(baseBack.getData(), HuatiDetail.class);
                iBaseRequestImp.onRequestSuccess(info);
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }

    //评论分页，空的id、评论id和位置按 "0" 发送
    public void getVZCommentPage(String infoId, String type, String id, String location,
            final IBaseRequestImp<List<CommentDetail>> iBaseRequestImp) {
        // For example, infoId null, id "" and location "3" become "0", "0" and "3"; after the
        // parsing below they are sent as "0", 0 and 3.
        String infoIdValue = TextUtils.isEmpty(infoId) ? "0" : infoId;
        String idValue = TextUtils.isEmpty(id) ? "0" : id;
        String locationValue = TextUtils.isEmpty(location) ? "0" : location;
        map.clear();
        // infoId stays a string, while the other three values are parsed to Integer before being
        // stored.
        map.put("infoId", infoIdValue);
        // type gets no default: a null, empty or non-numeric value makes Integer.parseInt throw
        // NumberFormatException here, before any request is sent, and the exception reaches the
        // caller. A non-numeric id or location fails the same way.
        map.put("type", Integer.parseInt(type));
        map.put("id", Integer.parseInt(idValue));
        map.put("location", Integer.parseInt(locationValue));
        // Sent as a form POST even though it reads a page of data, unlike the GET detail calls
        // above.
        request.sendPost("https://app.backend.example/app/common/comment/page", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                // Any parse failure, such as data that is not a JSON array, is caught and turned
                // into a successful empty list, so malformed content never reaches onRequestError.
                try {
                    // The anonymous TypeToken subclass keeps the generic element type at runtime,
                    // which List.class alone cannot, so Gson builds CommentDetail objects rather
                    // than generic maps.
                    List<CommentDetail> list = gson.fromJson(baseBack.getData(),
                            new TypeToken<List<CommentDetail>>() {}.getType());
                    // The parsed list goes through checkList, inherited from LibApi, before
                    // delivery.
                    iBaseRequestImp.onRequestSuccess(checkList(list));
                } catch (Exception e) {
                    e.printStackTrace();
                    // The empty list is a new ArrayList, so the listener always gets a mutable
                    // list on this path.
                    iBaseRequestImp.onRequestSuccess(new ArrayList<>());
                }
            }

            @Override
            public void onFailedCall(int code, String msg) {
                // Transport and server failures still reach onRequestError after the toast, unlike
                // the parse failures caught above.
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }

    /**
     * Requests one page of comments for infoId. A null or empty id or location becomes "0", and
     * the client type is translated to the server's numeric code. Type, id and location are then
     * parsed as ints, so a value that is not a plain integer makes Integer.parseInt throw
     * NumberFormatException out of this method before any request is made.
     */
    public void getCommentPage(String infoId, String type, String id,String location, IBaseRequestImp<List<CommentDetail>> iBaseRequestImp) {
        if (TextUtils.isEmpty(id)){
            id = "0";
        }
        if (TextUtils.isEmpty(id)) {
            id = "0";
        }
        if (TextUtils.isEmpty(location)) {
            location = "0";
        }
        // The map is cleared here, after the defaults are applied, so it ends up holding only
        // infoId, type, id and location.
        map.clear();
        map.put("infoId", infoId);


        // map the client-side type to the server-side comment type
        if ("0".equals(type)){
            type = "7";
        }else if ("1".equals(type)){
            type = "4";
        }else if ("2".equals(type)){
            type = "5";
        }else if ("3".equals(type)||"4".equals(type)||"5".equals(type)){
            type = "1";
        }


        // This check runs after the mapping. A null type matches none of the branches above,
        // because equals with a null argument returns false, so null and "" both end up here and
        // are sent as 0.
        if (TextUtils.isEmpty(type)){
            type = "0";
        }
        // Type, id and location are put into the map as Integer values, while infoId stays a
        // String.
        map.put("type", Integer.parseInt(type));

        map.put("id", Integer.parseInt(id));

        map.put("location", Integer.parseInt(location));

        // On success, data is read directly as a JSON array of CommentDetail, with no wrapper
        // object around it.
        request.sendPost("https://backend.example/app/common/comment/page", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                // Every exception during parsing is caught, including a Gson syntax error, and
                // reported as a successful empty list. The listener therefore sees the same result
                // as an empty page, and onRequestError is used only when the request itself fails.
                try{
                    List<CommentDetail> s = gson.fromJson(back.getData(), new TypeToken<List<CommentDetail>>() {
                    }.getType());
                    iBaseRequestImp.onRequestSuccess(checkList(s));
                }catch (Exception e){
                    e.printStackTrace();
                    iBaseRequestImp.onRequestSuccess(new ArrayList<>());
                }
            }

            @Override
            public void onFailedCall(int code, String msg) {
                // The server message is shown as a toast before the listener hears of the failure,
                // so callers of methods that follow this pattern need not show their own toast.
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }

    /**
     * Posts a shielding entry for shieldInfoId, sending shieldingSource as an int.
     */
    public void pingbi(String shieldInfoId, int shieldingSource, IBaseRequestImp<String> iBaseRequestImp) {

        map.clear();
        map.put("shieldInfoId", shieldInfoId);
        map.put("shieldingSource", shieldingSource);




        request.sendPost("https://backend.example/app/common/shielding/add", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                // Returns the reply's message, not its data, unlike the other simple POST methods
                // in this class.
                iBaseRequestImp.onRequestSuccess(back.getMsg());

            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });

    }


    /**
     * Builds a new local TreeMap that hides the shared map field. The request therefore carries an
     * empty parameter set, and the shared map keeps whatever the last call left in it.
     */
    public void getagreement( IBaseRequestImp<String> iBaseRequestImp) {

        TreeMap<String, Object> map = new TreeMap<>();

        request.sendGet("https://backend.example/app/app/auth/getagreement", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                // On success the server message is also shown as a toast, and then the raw data
                // string is returned for the caller to parse.
                ToastUtil.showShort(context, back.getMsg());
                iBaseRequestImp.onRequestSuccess(back.getData());

            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });

    }

    /**
     * Returns the start-page data as an unparsed string, so the caller is responsible for parsing
     * it.
     */
    public void getSplash(IBaseRequestImp<String> iBaseRequestImp) {

        map.clear();

        request.sendGet("https://backend.example/app/init/page/start", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                iBaseRequestImp.onRequestSuccess(back.getData());

            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });

    }

    /**
     * Parses the launch-page data directly into a SplashBean. No exception is caught here, so
     * malformed data throws from inside the success callback instead of reaching onRequestError.
     */
    public void getLoading(IBaseRequestImp<SplashBean> iBaseRequestImp) {

        map.clear();

        request.sendGet("https://backend.example/app/common/advert/getLaunchPage", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                SplashBean splashBean = gson.fromJson(back.getData(), SplashBean.class);
                iBaseRequestImp.onRequestSuccess(splashBean);

            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });

    }

    /**
     * Posts the same fields as forgotPw plus a token, but to the reset-password endpoint, and
     * returns the reply data as a raw string.
     */
    public void modifyPw(String phone, String code, String password, String password_confirm, String token, IBaseRequestImp<String> iBaseRequestImp) {

        map.clear();
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", password);
        map.put("password_confirm", password_confirm);
        map.put("token", token);

        request.sendPost("https://backend.example/app/app/auth/resetPassword", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {

                iBaseRequestImp.onRequestSuccess(back.getData());
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });

    }

    /**
     * Sends the phone, the code and the new password twice; this method does not check that the
     * two passwords match, and leaves any such check to the server.
     */
    public void forgotPw(String phone, String code, String password, String password_confirm, IBaseRequestImp<String> iBaseRequestImp) {

        map.clear();
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", password);
        map.put("password_confirm", password_confirm);

        request.sendPost("https://backend.example/app/app/auth/forgetPassword", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                iBaseRequestImp.onRequestSuccess(back.getData());
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });

    }

    /**
     * Registers an account, sending openid together with reg_type,
     * name and avatar, all as strings.
     */
    public void bindPhone(String username,String code,String password,String password_confirm,String reg_type,String name,String avatar,String openid, IBaseRequestImp<Member> iBaseRequestImp) {

        map.clear();
        map.put("username", username);
        map.put("code", code);
        map.put("password", password);
        map.put("password_confirm", password_confirm);
        map.put("reg_type", reg_type);
        map.put("name", name);
        map.put("avatar", avatar);
        map.put("openid", openid);
        request.sendPost("https://backend.example/app/app/auth/register", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                // The Member is parsed from data and then written out again with a new Gson, so
                // the stored JSON reflects Member's fields rather than the raw server text.
                Member s = gson.fromJson(back.getData(), Member.class);
                // Both saves finish before the listener is called. By the time onRequestSuccess
                // runs, the member JSON is stored under MEMBER/MEMBER_KEY and its token under
                // apptoken/apptoken_key.
                SPUtil.save(context, "MEMBER", "MEMBER_KEY", new Gson().toJson(s));
                SPUtil.save(context, "apptoken", "apptoken_key",s.getToken() );
                iBaseRequestImp.onRequestSuccess(s);
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });

    }

    /**
     * Fetches one page of articles for class_id. searchArtList and artDetail use the same URL;
     * only the query keys differ.
     */
    public void homeArtList(int page, int pageSize, String class_id, IBaseRequestImp<List<Art>> iBaseRequestImp) {

        map.clear();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("class_id", class_id);

        request.sendGet("https://backend.example/app/app/article/index", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                try {


                    // Here data is an object, and the list sits in its own "data" field. optString
                    // returns an empty string when that field is missing, and Gson returns null
                    // for empty input, so in that case checkList receives null.
                    JSONObject js = new JSONObject(back.getData());




                    List<Art> s = gson.fromJson(js.optString("data"), new TypeToken<List<Art>>() {
                    }.getType());

                    iBaseRequestImp.onRequestSuccess(checkList(s));

                } catch (JSONException e) {
                    // Only JSONException is caught. A Gson parse failure on the inner list is
                    // therefore not turned into an empty list, which differs from getCommentPage,
                    // where every exception is caught.
                    e.printStackTrace();
                    iBaseRequestImp.onRequestSuccess(new ArrayList<Art>());
                }
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });

    }

    /**
     * Uses the same endpoint and reply shape as homeArtList, but filters by name instead of
     * class_id; page and pageSize are sent as ints.
     */
    public void searchArtList(int page, int pageSize, String name, IBaseRequestImp<List<Art>> iBaseRequestImp) {

        map.clear();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("name", name);

        request.sendGet("https://backend.example/app/app/article/index", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                try {


                    JSONObject js = new JSONObject(back.getData());
                    List<Art> s = gson.fromJson(js.optString("data"), new TypeToken<List<Art>>() {
                    }.getType());

                    iBaseRequestImp.onRequestSuccess(checkList(s));

                } catch (JSONException e) {
                    e.printStackTrace();
                    iBaseRequestImp.onRequestSuccess(new ArrayList<Art>());
                }
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });

    }

    /**
     * Sends only id to the article endpoint and reads data directly as a single Art, without the
     * nested "data" layer that the list calls unwrap. A parse error is not caught here.
     */
    public void artDetail(String id, IBaseRequestImp<Art> iBaseRequestImp) {

        map.clear();
        map.put("id", id);

        request.sendGet("https://backend.example/app/app/article/index", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {

                Art s = gson.fromJson(back.getData(), Art.class);
                iBaseRequestImp.onRequestSuccess(s);

            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });

    }

    /**
     * Loads article categories. The reply is unwrapped from data.data as in homeArtList, and a
     * JSONException gives an empty list reported as success.
     */
    public void homeArtCat(IBaseRequestImp<List<Cat>> iBaseRequestImp) {

        map.clear();



        request.sendGet("https://backend.example/app/app/article_class/index", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                try {

                    JSONObject js = new JSONObject(back.getData());
                    List<Cat> s = gson.fromJson(js.optString("data"), new TypeToken<List<Cat>>() {
                    }.getType());

                    iBaseRequestImp.onRequestSuccess(checkList(s));
                } catch (JSONException e) {
                    e.printStackTrace();
                    iBaseRequestImp.onRequestSuccess(new ArrayList<Cat>());
                }

            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }

    /**
     * Loads the banner list, unwrapped from data.data in the same way as the category list.
     */
    public void homeBanner(IBaseRequestImp<List<BannerBean>> iBaseRequestImp) {

        map.clear();



        request.sendGet("https://backend.example/app/app/banner/index", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                try {
                    JSONObject js = new JSONObject(back.getData());
                    List<BannerBean> s = gson.fromJson(js.optString("data"), new TypeToken<List<BannerBean>>() {
                    }.getType());

                    iBaseRequestImp.onRequestSuccess(checkList(s));
                } catch (JSONException e) {
                    e.printStackTrace();
                    iBaseRequestImp.onRequestSuccess(new ArrayList<BannerBean>());
                }

            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }

    /**
     * Unlike the other list calls, data here is the list itself with no wrapper object. Every
     * exception is caught and reported as an empty list, as in getCommentPage.
     */
    public void getRecommendList(IBaseRequestImp<List<ZixunRecommend>> iBaseRequestImp) {

        map.clear();

        request.sendGet("https://backend.example/app/home/information/v2/recommend_list", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                try {

                    List<ZixunRecommend> s = gson.fromJson(back.getData(), new TypeToken<List<ZixunRecommend>>() {
                    }.getType());

                    iBaseRequestImp.onRequestSuccess(checkList(s));
                } catch (Exception e) {
                    e.printStackTrace();
                    iBaseRequestImp.onRequestSuccess(new ArrayList<>());
                }

            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }

    /**
     * Sends body unchanged as a JSON request body through sendPostJson instead of as form
     * parameters. The shared map is cleared but is not passed to this request. The reply data is
     * parsed into an AddCommentParams and handed to the listener.
     */
    public void addComment(FragmentManager fm, String body,IBaseRequestImp<AddCommentParams> iBaseRequestImp){
        map.clear();

        request.sendPostJson("https://backend.example/app/common/comment/add", body, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                AddCommentParams s = gson.fromJson(back.getData(), AddCommentParams.class);
                iBaseRequestImp.onRequestSuccess(s);
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }

    /**
     * Sends the four values as form strings to the article comment endpoint and returns the raw
     * reply data.
     */
    public void addArtcomment(String relation_id, String comment_user_id, String reply_user_id, String content, IBaseRequestImp<String> iBaseRequestImp) {

        map.clear();
        map.put("relation_id", relation_id);
        map.put("comment_user_id", comment_user_id);
        map.put("reply_user_id", reply_user_id);
        map.put("content", content);
        request.sendPost("https://backend.example/app/app/article/comment", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                iBaseRequestImp.onRequestSuccess(back.getData());

            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });

    }

    /**
     * Posts a comment with a type supplied by the caller. It uses a different endpoint from
     * addArtcomment, and type is sent as a string rather than being parsed.
     */
    public void addcomment(FragmentManager fm, String type, String relation_id, String comment_user_id, String content, IBaseRequestImp<String> iBaseRequestImp) {

        map.clear();

        map.put("type", type);
        map.put("relation_id", relation_id);
        map.put("comment_user_id", comment_user_id);
        map.put("content", content);
        request.sendPost("https://backend.example/app/app/comment/index", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                iBaseRequestImp.onRequestSuccess(back.getData());

            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });

    }







    /**
     * Posts the article id to the collect endpoint and returns the raw reply data.
     */
    public void artColl(String id, IBaseRequestImp<String> iBaseRequestImp) {

        map.clear();
        map.put("id", id);

        request.sendPost("https://backend.example/app/app/article/collect", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                iBaseRequestImp.onRequestSuccess(back.getData());
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });

    }

    /**
     * Posts the article id to the transpond endpoint; only id is sent, and the raw reply data is
     * returned.
     */
    public void artReport(String id, IBaseRequestImp<String> iBaseRequestImp) {
        map.clear();
        map.put("id", id);

        request.sendPost("https://backend.example/app/app/article/transpond", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                iBaseRequestImp.onRequestSuccess(back.getData());
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });

    }

    /**
     * Loads community categories, unwrapped from data.data exactly as homeArtCat does for article
     * categories.
     */
    public void shequCat(IBaseRequestImp<List<Cat>> iBaseRequestImp) {

        map.clear();



        request.sendGet("https://backend.example/app/app/community_class/index", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                try {
                    JSONObject js = new JSONObject(back.getData());
                    List<Cat> s = gson.fromJson(js.optString("data"), new TypeToken<List<Cat>>() {
                    }.getType());

                    iBaseRequestImp.onRequestSuccess(checkList(s));
                } catch (JSONException e) {
                    e.printStackTrace();
                    iBaseRequestImp.onRequestSuccess(new ArrayList<Cat>());
                }

            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }

    /**
     * Sends com_id under the key communityId as a form POST and parses data directly into a
     * ShequDetail, with no exception handling.
     */
    public void shequDetailNew(String com_id, IBaseRequestImp<ShequDetail> iBaseRequestImp) {



        map.clear();
        map.put("communityId", com_id);


        request.sendPost("https://backend.example/app/circle/community/info", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {

                ShequDetail s = gson.fromJson(back.getData(), ShequDetail.class);
                iBaseRequestImp.onRequestSuccess(s);
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });
    }

    /**
     * Sends is_hot and com_id as strings alongside the int page and pageSize. The list is
     * unwrapped from data.data, and a JSONException gives an empty list.
     */
    public void shequArtList(int page, int pageSize, String is_hot, String com_id, IBaseRequestImp<List<SheQuArt>> iBaseRequestImp) {

        map.clear();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("is_hot", is_hot);
        map.put("com_id", com_id);


        request.sendGet("https://backend.example/app/app/com_article/index", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                try {


                    JSONObject js = new JSONObject(back.getData());
                    List<SheQuArt> s = gson.fromJson(js.optString("data"), new TypeToken<List<SheQuArt>>() {
                    }.getType());

                    iBaseRequestImp.onRequestSuccess(checkList(s));

                } catch (JSONException e) {
                    e.printStackTrace();
                    iBaseRequestImp.onRequestSuccess(new ArrayList<SheQuArt>());
                }
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });

    }

    /**
     * Uses the same paging and unwrapping as shequArtList, but without is_hot.
     */
    public void shequDongTaiList(int page, int pageSize, String com_id, IBaseRequestImp<List<SheQuDongTai>> iBaseRequestImp) {

        map.clear();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("com_id", com_id);


        request.sendGet("https://backend.example/app/app/com_dynamic/index", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                try {


                    JSONObject js = new JSONObject(back.getData());
                    List<SheQuDongTai> s = gson.fromJson(js.optString("data"), new TypeToken<List<SheQuDongTai>>() {
                    }.getType());

                    iBaseRequestImp.onRequestSuccess(checkList(s));

                } catch (JSONException e) {
                    e.printStackTrace();
                    iBaseRequestImp.onRequestSuccess(new ArrayList<SheQuDongTai>());
                }
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });

    }

    /**
     * Fetches a single entry from the list endpoint by id and parses data directly as one
     * SheQuDongTai.
     */
    public void shequDongTaiDetail(String id, IBaseRequestImp<SheQuDongTai> iBaseRequestImp) {

        map.clear();
        map.put("id", id);

        request.sendGet("https://backend.example/app/app/com_dynamic/index", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                SheQuDongTai s = gson.fromJson(back.getData(), SheQuDongTai.class);
                iBaseRequestImp.onRequestSuccess(s);
            }

            @Override
            public void onFailedCall(int code, String msg) {
                // This failure path forwards the code and message without showing a toast, so the
                // caller must show any message itself.
                iBaseRequestImp.onRequestError(code, msg);
            }
        });

    }

    /**
     * Joins the community given by com_id and returns the raw reply data.
     */
    public void shequJoin(String com_id, IBaseRequestImp<String> iBaseRequestImp) {

        map.clear();
        map.put("com_id", com_id);

        request.sendPost("https://backend.example/app/app/community/addcommunity", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                iBaseRequestImp.onRequestSuccess(back.getData());
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });

    }

    /**
     * Leaves the community by posting the same com_id key that shequJoin sends, but to the cancel
     * endpoint.
     */
    public void shequTui(String com_id, IBaseRequestImp<String> iBaseRequestImp) {

        map.clear();
        map.put("com_id", com_id);

        request.sendPost("https://backend.example/app/app/community/cancelcommunity", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                iBaseRequestImp.onRequestSuccess(back.getData());
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                iBaseRequestImp.onRequestError(code, msg);
            }
        });

    }

    /**
     * 动太点赞
     * @param id
     * @param callback
     */
    public void dongTaiZan(String id, IBaseRequestImp<SheQuDongTai> callback) {
        // Clearing first drops keys left by the previous call, such as page and pageSize from a
        // list request, which this endpoint would otherwise also receive.
        map.clear();
        map.put("id", id);
        // The dynamic's id is posted, and the reply data is read as a single JSON object that maps
        // onto SheQuDongTai.
        request.sendPost("https://app.example/app/app/com_dynamic/thumb", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack response) {
                // Gson parses the data string directly with no try block, so a parse exception
                // here is not turned into an error callback.
                SheQuDongTai data = gson.fromJson(response.getData(), SheQuDongTai.class);
                callback.onRequestSuccess(data);
            }

            @Override
            public void onFailedCall(int errorCode, String errMsg) {
                // The toast is shown before the callback runs, so the user sees the server message
                // even if the caller ignores the error. The caller still gets the raw code and
                // message to react on its own.
                ToastUtil.showShort(context, errMsg);
                callback.onRequestError(errorCode, errMsg);
            }
        });
    }

    /**
     * 朋友信息
     * @param phone
     * @param callback
     */
    public void friendInfo(String phone, IBaseRequestImp<Member> callback) {
        map.clear();
        // The friend is looked up by phone number, sent with a GET, and the whole data object maps
        // onto one Member.
        map.put("phone", phone);
        request.sendGet("https://app.example/app/app/user/getfriendinfo", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack response) {
                Member data = gson.fromJson(response.getData(), Member.class);
                callback.onRequestSuccess(data);
            }

            @Override
            public void onFailedCall(int errorCode, String errMsg) {
                ToastUtil.showShort(context, errMsg);
                callback.onRequestError(errorCode, errMsg);
            }
        });
    }

    /**
     * 社区信息
     * @param callback
     */
    public void getCommunityInfo(IBaseRequestImp<Map<String, String>> callback) {
        // No parameters are needed, but the map is still cleared so that stale keys from an
        // earlier call are not sent.
        map.clear();
        request.sendGet("https://app.example/app/app/community/community", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack response) {
                try {
                    // Passing the runtime class of a HashMap gives Gson no key or value types. The
                    // declared String values are therefore not enforced: a JSON number, for
                    // example, arrives as a Double.
                    Map<String, String> maps = gson.fromJson(response.getData(), new HashMap<String, String>().getClass());
                    callback.onRequestSuccess(maps);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onRequestSuccess(null);
                }

            }

            @Override
            public void onFailedCall(int errorCode, String errMsg) {
                ToastUtil.showShort(context, errMsg);
                callback.onRequestError(errorCode, errMsg);
            }
        });
    }

    /**
     * 轮播图
     * @param callback
     */
    public void artDetailAds(IBaseRequestImp<List<BannerBean>> callback) {
        map.clear();
        // The banner list sits in an outer object under the data key, so the reply is opened with
        // JSONObject before Gson reads that field.
        request.sendGet("https://app.example/app/app/ad_banner/index", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack response) {
                try {
                    JSONObject dataObj = new JSONObject(response.getData());
                    // The anonymous TypeToken subclass keeps the List<BannerBean> element type,
                    // which a plain class literal would lose to erasure.
                    List<BannerBean> datas = gson.fromJson(dataObj.optString("data"), new TypeToken<List<BannerBean>>() {}.getType());
                    // The list goes through checkList from LibApi before delivery, as every list
                    // result in this class does.
                    callback.onRequestSuccess(checkList(datas));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onRequestSuccess(new ArrayList<BannerBean>());
                }
            }

            @Override
            public void onFailedCall(int errorCode, String errMsg) {
                ToastUtil.showShort(context, errMsg);
                callback.onRequestError(errorCode, errMsg);
            }
        });
    }

    /**
     * 广告详情
     * @param id
     * @param callback
     */
    public void artDetailAdDetail(String id, IBaseRequestImp<Art> callback) {
        map.clear();
        // The article is fetched by id, and the whole data object maps onto one Art.
        map.put("id", id);
        request.sendGet("https://app.example/app/app/ad_article/index", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack response) {
                Art data = gson.fromJson(response.getData(), Art.class);
                callback.onRequestSuccess(data);
            }

            @Override
            public void onFailedCall(int errorCode, String errMsg) {
                ToastUtil.showShort(context, errMsg);
                callback.onRequestError(errorCode, errMsg);
            }
        });
    }

    /**
     * 发布动太
     * @param comId
     * @param content
     * @param imgs
     * @param video
     * @param type
     * @param callback
     */
    public void dongTaiPublish(String comId, String content, String imgs, String video, String type, IBaseRequestImp<String> callback){
        map.clear();
        // com_id, content and type are always put, whatever their values.
        map.put("com_id", comId);
        map.put("content", content);
        // imgs and video are sent only when they are non-empty, because TextUtils.isEmpty treats
        // null as empty. For example, a text-only post with imgs "" and video null sends just
        // com_id, content and type.
        if(!TextUtils.isEmpty(imgs))
            map.put("imgs", imgs);
        if(!TextUtils.isEmpty(video))
            map.put("video", video);
        map.put("type", type);
        request.sendPost("https://app.example/app/app/com_dynamic/index", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack response) {
                // The data string is handed back unparsed, and the caller decides what it means.
                callback.onRequestSuccess(response.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String errMsg) {
                ToastUtil.showShort(context, errMsg);
                callback.onRequestError(errorCode, errMsg);
            }
        });
    }


    /**
     * 添加建议
     * @param name
     * @param phone
     * @param profession
     * @param location
     * @param suggestion
     * @param callback
     */
    public void sheQuAdd(String name, String phone, String profession, String location, String suggestion, IBaseRequestImp<String> callback){
        map.clear();
        // All five suggestion fields are always put. None is checked for emptiness here, so any
        // validation has to happen before this call.
        map.put("name", name);
        map.put("phone", phone);
        map.put("profession", profession);
        map.put("location", location);
        map.put("suggestion", suggestion);
        request.sendPost("https://app.example/app/app/comadd_suggestion", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack response) {
                // As in the other write-only calls, the reply data is returned as a raw string.
                callback.onRequestSuccess(response.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String errMsg) {
                ToastUtil.showShort(context, errMsg);
                callback.onRequestError(errorCode, errMsg);
            }
        });
    }

    /**
     * 话题列表
     * @param page
     * @param pageSize
     * @param callback
     */
    public void huaTiList(int page, int pageSize,IBaseRequestImp<List<HuaTi>> callback){
        map.clear();
        // page and pageSize are put as ints. How they are turned into query text is left to the
        // request object.
        map.put("page", page);
        map.put("pageSize", pageSize);
        // This list call shares the topics/index URL with huaTiDetail. The two calls differ in
        // their parameters, page and pageSize here against id there, and the replies are parsed
        // differently.
        request.sendGet("https://app.example/app/app/topics/index", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack response) {
                try {
                    // Paged replies wrap the rows in an object whose data field holds the array,
                    // so the rows are read from that field.
                    JSONObject dataObj = new JSONObject(response.getData());
                    List<HuaTi> datas = gson.fromJson(dataObj.optString("data"), new TypeToken<List<HuaTi>>() {}.getType());
                    callback.onRequestSuccess(checkList(datas));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onRequestSuccess(new ArrayList<HuaTi>());
                }
            }

            @Override
            public void onFailedCall(int errorCode, String errMsg) {
                ToastUtil.showShort(context, errMsg);
                callback.onRequestError(errorCode, errMsg);
            }
        });
    }

    /**
     * 热门话题列表
     * @param page
     * @param pageSize
     * @param callback
     */
    public void huaTiHotList(int page, int pageSize,IBaseRequestImp<List<HuaTi>> callback){
        map.clear();
        map.put("page", page);
        map.put("pageSize", pageSize);
        // Hot topics use the bare topics URL, but with the same paging parameters and the same
        // wrapped reply shape as huaTiList.
        request.sendGet("https://app.example/app/app/topics", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack response) {
                try {
                    JSONObject dataObj = new JSONObject(response.getData());
                    List<HuaTi> datas = gson.fromJson(dataObj.optString("data"), new TypeToken<List<HuaTi>>() {}.getType());
                    callback.onRequestSuccess(checkList(datas));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onRequestSuccess(new ArrayList<HuaTi>());
                }
            }

            @Override
            public void onFailedCall(int errorCode, String errMsg) {
                ToastUtil.showShort(context, errMsg);
                callback.onRequestError(errorCode, errMsg);
            }
        });
    }

    /**
     * 话题详情
     * @param id
     * @param callback
     */
    public void huaTiDetail(String id, IBaseRequestImp<HuaTi> callback){
        map.clear();
        map.put("id", id);
        // This is the same URL as huaTiList. With only id in the map, the data is parsed as one
        // HuaTi object rather than as a wrapper with a data array.
        request.sendGet("https://app.example/app/app/topics/index", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack response) {
                HuaTi data = gson.fromJson(response.getData(), HuaTi.class);
                callback.onRequestSuccess(data);
            }

            @Override
            public void onFailedCall(int errorCode, String errMsg) {
                ToastUtil.showShort(context, errMsg);
                callback.onRequestError(errorCode, errMsg);
            }
        });
    }

    /**
     * 话题点赞
     * @param id
     * @param callback
     */
    public void huaTiZan(String id, IBaseRequestImp<HuaTi> callback){
        map.clear();
        map.put("id", id);
        // The topic id is posted to topics/focus, and the reply data is parsed into one HuaTi.
        request.sendPost("https://app.example/app/app/topics/focus", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack response) {
                HuaTi data = gson.fromJson(response.getData(), HuaTi.class);
                callback.onRequestSuccess(data);
            }

            @Override
            public void onFailedCall(int errorCode, String errMsg) {
                ToastUtil.showShort(context, errMsg);
                callback.onRequestError(errorCode, errMsg);
            }
        });
    }

    /**
     * 话题收藏
     * @param id
     * @param callback
     */
    public void huaTiColl(String id, IBaseRequestImp<HuaTi> callback){
        map.clear();
        map.put("id", id);
        // This works like huaTiZan but posts to topics/collect. Both return a single HuaTi built
        // from the data object.
        request.sendPost("https://app.example/app/app/topics/collect", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack response) {
                HuaTi data = gson.fromJson(response.getData(), HuaTi.class);
                callback.onRequestSuccess(data);
            }

            @Override
            public void onFailedCall(int errorCode, String errMsg) {
                ToastUtil.showShort(context, errMsg);
                callback.onRequestError(errorCode, errMsg);
            }
        });
    }

    /**
     * 话题分享
     * @param id
     * @param callback
     */
    public void huaTiShare(String id, IBaseRequestImp<String> callback){
        map.clear();
        map.put("id", id);
        request.sendPost("https://app.example/app/app/topics/transpond", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack response) {
                // Sharing only reports the raw data string back, with no parsing.
                callback.onRequestSuccess(response.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String errMsg) {
                ToastUtil.showShort(context, errMsg);
                callback.onRequestError(errorCode, errMsg);
            }
        });
    }

    /**
     * Posts a comment id to comment/thumb and returns the reply data unparsed. Failures are
     * toasted and forwarded like in most calls here.
     */
    public void huaTiPLZan(String id, IBaseRequestImp<String> callback){
        map.clear();
        map.put("id", id);
        request.sendPost("https://app.example/app/app/comment/thumb", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack response) {
                callback.onRequestSuccess(response.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String errMsg) {
                ToastUtil.showShort(context, errMsg);
                callback.onRequestError(errorCode, errMsg);
            }
        });
    }

    /**
     * 关注动太
     * @param page
     * @param pageSize
     * @param callback
     */
    public void guanZhuDongTai(int page, int pageSize, IBaseRequestImp<List<GuanZhu_DongTai>> callback) {
        map.clear();
        map.put("page", page);
        map.put("pageSize", pageSize);
        // Dynamics from followed users come wrapped under a data key, like the topic lists.
        request.sendGet("https://app.example/app/app/community/myfocusdynamic", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack response) {
                try {
                    JSONObject dataObj = new JSONObject(response.getData());
                    // The array is taken out as a string so that Gson can parse it with the full
                    // generic type below.
                    String data = dataObj.optString("data");
                    List<GuanZhu_DongTai> datas = gson.fromJson(data, new TypeToken<List<GuanZhu_DongTai>>(){}.getType());
                    callback.onRequestSuccess(checkList(datas));
                } catch (Exception e) {
                    callback.onRequestSuccess(new ArrayList<GuanZhu_DongTai>());
                }
            }

            @Override
            public void onFailedCall(int errorCode, String errMsg) {
                ToastUtil.showShort(context, errMsg);
                callback.onRequestError(errorCode, errMsg);
            }
        });
    }

    /**
     * 我的收藏动太
     * @param page
     * @param pageSize
     * @param callback
     */
    public void guanShouCangDongTai(int page, int pageSize, IBaseRequestImp<List<GuanZhu_DongTai>> callback) {
        map.clear();
        map.put("page", page);
        map.put("pageSize", pageSize);
        // This endpoint returns the list directly as the data value. Gson parses the data string
        // itself, with no JSONObject step and no try block.
        request.sendGet("https://app.example/app/app/collection/mycollection", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack response) {
                List<GuanZhu_DongTai> datas = gson.fromJson(response.getData(), new TypeToken<List<GuanZhu_DongTai>>(){}.getType());
                callback.onRequestSuccess(checkList(datas));
            }

            @Override
            public void onFailedCall(int errorCode, String errMsg) {
                ToastUtil.showShort(context, errMsg);
                callback.onRequestError(errorCode, errMsg);
            }
        });
    }

    /**
     * 关注动太收藏
     * @param id
     * @param callback
     */
    public void guanDongtaiColl(String id, IBaseRequestImp<GuanZhu_DongTai> callback) {
        map.clear();
        map.put("id", id);
        // Collecting a dynamic returns a single GuanZhu_DongTai built from the data object.
        request.sendPost("https://app.example/app/app/com_dynamic/collect", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack response) {
                GuanZhu_DongTai data = gson.fromJson(response.getData(), GuanZhu_DongTai.class);
                callback.onRequestSuccess(data);
            }

            @Override
            public void onFailedCall(int errorCode, String errMsg) {
                ToastUtil.showShort(context, errMsg);
                callback.onRequestError(errorCode, errMsg);
            }
        });
    }

    /**
     * 关注动太分享
     * @param id
     * @param callback
     */
    public void dongtaiShare(String id, IBaseRequestImp<String> callback) {
        map.clear();
        map.put("id", id);
        request.sendPost("https://app.example/app/app/com_dynamic/transpond", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack response) {
                // The data string is passed back unparsed.
                callback.onRequestSuccess(response.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String errMsg) {
                // Unlike the other methods, a failure here shows no toast. The error only reaches
                // the callback, so any message to the user is up to the caller.
                callback.onRequestError(errorCode, errMsg);
            }
        });
    }

    /**
     * 推荐计数
     * @param callback
     */
    public void tuiJianCount(IBaseRequestImp<TuiJianCount> callback) {
        map.clear();
        // No parameters are sent, and the data object maps onto one TuiJianCount.
        request.sendGet("https://app.example/app/app/community/hotnum", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack response) {
                TuiJianCount data = gson.fromJson(response.getData(), TuiJianCount.class);
                callback.onRequestSuccess(data);
            }

            @Override
            public void onFailedCall(int errorCode, String errMsg) {
                ToastUtil.showShort(context, errMsg);
                callback.onRequestError(errorCode, errMsg);
            }
        });
    }

    /**
     * 热门动太
     * @param page
     * @param pageSize
     * @param callback
     */
    public void hotDongTaoList(int page, int pageSize, IBaseRequestImp<List<SheQuDongTai>> callback) {
        map.clear();
        map.put("page", page);
        map.put("pageSize", pageSize);
        // Hot dynamics arrive as a bare array in data and are parsed like guanShouCangDongTai,
        // without a wrapper object.
        request.sendGet("https://app.example/app/app/community/hotcomdynamic", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack response) {
                List<SheQuDongTai> datas = gson.fromJson(response.getData(), new TypeToken<List<SheQuDongTai>>(){}.getType());
                callback.onRequestSuccess(checkList(datas));
            }

            @Override
            public void onFailedCall(int errorCode, String errMsg) {
                ToastUtil.showShort(context, errMsg);
                callback.onRequestError(errorCode, errMsg);
            }
        });
    }

    /**
     * 我的动太收藏
     * @param page
     * @param pageSize
     * @param callback
     */
    public void mineCollDongTaoList(int page, int pageSize, IBaseRequestImp<List<GuanZhu_DongTai>> callback) {
        map.clear();
        map.put("page", page);
        map.put("pageSize", pageSize);
        // The URL, parameters and parsing are the same as in guanShouCangDongTai, so both methods
        // produce the same list for the same page.
        request.sendGet("https://app.example/app/app/collection/mycollection", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack response) {
                List<GuanZhu_DongTai> datas = gson.fromJson(response.getData(), new TypeToken<List<GuanZhu_DongTai>>(){}.getType());
                callback.onRequestSuccess(checkList(datas));
            }

            @Override
            public void onFailedCall(int errorCode, String errMsg) {
                ToastUtil.showShort(context, errMsg);
                callback.onRequestError(errorCode, errMsg);
            }
        });
    }

    /**
     * 我的文章收藏
     * @param page
     * @param pageSize
     * @param type
     * @param callback
     */
    public void mineCollArt(int page, int pageSize, String type, IBaseRequestImp<List<Art>> callback) {
        map.clear();
        map.put("page", page);
        map.put("pageSize", pageSize);
        // type is passed through unchanged alongside the paging fields, and this method does not
        // check its value.
        map.put("type", type);
        request.sendGet("https://app.example/app/app/collection/myarticle", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack response) {
                // Collected articles come back as a bare array in data, so no wrapper is opened.
                List<Art> datas = gson.fromJson(response.getData(), new TypeToken<List<Art>>(){}.getType());
                callback.onRequestSuccess(checkList(datas));
            }

            @Override
            public void onFailedCall(int errorCode, String errMsg) {
                ToastUtil.showShort(context, errMsg);
                callback.onRequestError(errorCode, errMsg);
            }
        });
    }

    /**
     * 点赞
     * @param page
     * @param pageSize
     * @param isHot
     * @param callback
     */
    public void mineZan(int page, int pageSize, String isHot, IBaseRequestImp<List<GuanZhu_DongTai>> callback) {
        map.clear();
        map.put("page", page);
        map.put("pageSize", pageSize);
        // is_hot is sent only when isHot is exactly "1", and any other value, including null,
        // leaves the key out. Comparing from the literal side keeps a null isHot from throwing.
        if("1".equals(isHot)){
            map.put("is_hot", isHot);
        }
        request.sendGet("https://app.example/app/app/thumbup/mythumb", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack response) {
                try {
                    JSONObject dataObj = new JSONObject(response.getData());
                    // Liked items use the wrapped shape, with rows under the data key.
                    List<GuanZhu_DongTai> datas = gson.fromJson(dataObj.optString("data"), new TypeToken<List<GuanZhu_DongTai>>() {}.getType());
                    callback.onRequestSuccess(checkList(datas));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onRequestSuccess(new ArrayList<GuanZhu_DongTai>());
                }
            }

            @Override
            public void onFailedCall(int errorCode, String errMsg) {
                ToastUtil.showShort(context, errMsg);
                callback.onRequestError(errorCode, errMsg);
            }
        });
    }

    /**
     * 我的动太
     * @param page
     * @param pageSize
     * @param callback
     */
    public void mineDongTai(int page, int pageSize, IBaseRequestImp<List<SheQuDongTai>> callback) {
        map.clear();
        map.put("page", page);
        map.put("pageSize", pageSize);
        request.sendGet("https://app.example/app/app/com_dynamic/mydynamic", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack response) {
                try {
                    JSONObject dataObj = new JSONObject(response.getData());
                    List<SheQuDongTai> datas = gson.fromJson(dataObj.optString("data"), new TypeToken<List<SheQuDongTai>>() {}.getType());
                    // The wrapper's total count has no field in the list, so it is stored on the
                    // first element only, and only when the list is non-empty. Callers read the
                    // total from element 0. For example, data with 3 rows and total 25 gives a
                    // list whose first item carries 25, while an empty page carries no total.
                    if(datas!=null&&datas.size()>0){
                        datas.get(0).setTotal(dataObj.optString("total"));
                    }
                    callback.onRequestSuccess(checkList(datas));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onRequestSuccess(new ArrayList<SheQuDongTai>());
                }
            }

            @Override
            public void onFailedCall(int errorCode, String errMsg) {
                ToastUtil.showShort(context, errMsg);
                callback.onRequestError(errorCode, errMsg);
            }
        });
    }

    /**
     * 我的评论
     * @param page
     * @param pageSize
     * @param callback
     */
    public void mineComment(int page, int pageSize, IBaseRequestImp<List<Comment>> callback) {
        map.clear();
        map.put("page", page);
        map.put("pageSize", pageSize);
        request.sendGet("https://app.example/app/app/comment/mycomment", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack response) {
                try {
                    JSONObject dataObj = new JSONObject(response.getData());
                    List<Comment> datas = gson.fromJson(dataObj.optString("data"), new TypeToken<List<Comment>>() {}.getType());
                    // Comments use the same scheme as mineDongTai: the total is copied onto the
                    // first Comment, and an empty page carries none.
                    if(datas!=null&&datas.size()>0){
                        datas.get(0).setTotal(dataObj.optString("total"));
                    }
                    callback.onRequestSuccess(checkList(datas));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onRequestSuccess(new ArrayList<Comment>());
                }
            }

            @Override
            public void onFailedCall(int errorCode, String errMsg) {
                ToastUtil.showShort(context, errMsg);
                callback.onRequestError(errorCode, errMsg);
            }
        });
    }

    /**
     * 我的数量
     * @param callback
     */
    public void mineNum(IBaseRequestImp<MineNum> callback) {
        map.clear();
        // No parameters are sent, and the data object maps onto one MineNum.
        request.sendGet("https://app.example/app/app/user/getnum", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack response) {
                MineNum data = gson.fromJson(response.getData(), MineNum.class);
                callback.onRequestSuccess(data);
            }

            @Override
            public void onFailedCall(int errorCode, String errMsg) {
                ToastUtil.showShort(context, errMsg);
                callback.onRequestError(errorCode, errMsg);
            }
        });
    }

    /**
     * 获取我的信息【新】
     * @param callback
     */
    public void mineInfoNew(IBaseRequestImp<MemberBean> callback) {
        map.clear();
        // This endpoint sits under app/my rather than app/app. Its data object maps onto
        // MemberBean, not onto the Member type that friendInfo uses.
        request.sendGet("https://app.example/app/my/my_info", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack response) {
                MemberBean data = gson.fromJson(response.getData(), MemberBean.class);
                callback.onRequestSuccess(data);
            }

            @Override
            public void onFailedCall(int errorCode, String errMsg) {
                ToastUtil.showShort(context, errMsg);
                callback.onRequestError(errorCode, errMsg);
            }
        });
    }

    /**
     * Sends a delete request with the item id under the key id. The raw payload string from
     * BaseBack goes to the callback unparsed, so the caller gets whatever data text the server
     * returns.
     */
    public void delPL(final String id, final IBaseRequestImp<String> callback) {
        // Clearing first drops keys left by whichever method ran before, so only id is sent here.
        map.clear();
        map.put("id", id);
        // sendDel takes the URL, the shared map and an ARequstCall. The call's two methods are the
        // only way a result comes back, since nothing is returned to the caller of delPL.
        request.sendDel("https://app.service.example/app/app/comment/index", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack data) {
                callback.onRequestSuccess(data.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String message) {
                // The toast is shown before the callback runs, so the user sees the server message
                // even if the callback ignores it.
                ToastUtil.showShort(context, message);
                callback.onRequestError(errorCode, message);
            }
        });
    }

    /**
     * Same shape as delPL: the id goes out with a delete request and the payload is passed through
     * unchanged. The two differ only in the endpoint string.
     */
    public void delComment(final String id, final IBaseRequestImp<String> callback) {
        map.clear();
        map.put("id", id);
        request.sendDel("https://app.service.example/app//app/comment/index", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack data) {
                callback.onRequestSuccess(data.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String message) {
                ToastUtil.showShort(context, message);
                callback.onRequestError(errorCode, message);
            }
        });
    }

    /**
     * Deletes through a form POST rather than a delete request. The id key and the pass-through of
     * the payload match delComment.
     */
    public void delCommentNew(final String id, final IBaseRequestImp<String> callback) {
        map.clear();
        map.put("id", id);
        request.sendPost("https://app.service.example/app/common/comment/delete", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack data) {
                callback.onRequestSuccess(data.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String message) {
                ToastUtil.showShort(context, message);
                callback.onRequestError(errorCode, message);
            }
        });
    }

    /**
     * Uses GET with the id under the key communityId rather than id, so the value passed here is
     * matched by the server as a community id.
     */
    public void joinShequ(String id, final IBaseRequestImp<String> callback) {
        map.clear();
        map.put("communityId", id);
        request.sendGet("https://app.service.example/app/circle/community_user/join", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack data) {
                callback.onRequestSuccess(data.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String message) {
                ToastUtil.showShort(context, message);
                callback.onRequestError(errorCode, message);
            }
        });
    }

    /**
     * Delete request keyed id against its own endpoint, with the raw payload string as the result.
     */
    public void delDongTai(final String id, final IBaseRequestImp<String> callback) {
        map.clear();
        map.put("id", id);
        request.sendDel("https://app.service.example/app/app/com_dynamic/index", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack data) {
                callback.onRequestSuccess(data.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String message) {
                ToastUtil.showShort(context, message);
                callback.onRequestError(errorCode, message);
            }
        });
    }

    /**
     * Sends collectId itself as the JSON body, so the caller must pass an already serialized JSON
     * string rather than a bare id. The map is cleared but is not part of this request, because
     * sendPostJson takes the body directly.
     */
    public void cancelCollection(String collectId, final IBaseRequestImp<String> callback) {
        map.clear();
        request.sendPostJson("https://app.service.example/app/common/collect/operate", collectId, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack data) {
                callback.onRequestSuccess(data.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String message) {
                ToastUtil.showShort(context, message);
                callback.onRequestError(errorCode, message);
            }
        });
    }

    /**
     * Posts the caller's JSON string as the body without touching the shared map. It and
     * changeUserInfo send to the same endpoint with identical handling.
     */
    public void changeUserInfoNew(String json, final IBaseRequestImp<String> callback) {
        request.sendPostJson("https://app.service.example/app/my/update_user", json, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack data) {
                callback.onRequestSuccess(data.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String message) {
                ToastUtil.showShort(context, message);
                callback.onRequestError(errorCode, message);
            }
        });
    }

    /**
     * Identical request and handling to changeUserInfoNew, so either accepts the same serialized
     * user JSON.
     */
    public void changeUserInfo(String json, final IBaseRequestImp<String> callback) {
        request.sendPostJson("https://app.service.example/app/my/update_user", json, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack data) {
                callback.onRequestSuccess(data.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String message) {
                ToastUtil.showShort(context, message);
                callback.onRequestError(errorCode, message);
            }
        });
    }

    /**
     * Posts the photo value as a form field under the key avatar. The payload string from the
     * reply is handed back unparsed.
     */
    public void mineModifyPhoto(String photo, final IBaseRequestImp<String> callback) {
        map.clear();
        map.put("avatar", photo);
        request.sendPost("https://app.service.example/app/app/user/profilephoto", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack data) {
                callback.onRequestSuccess(data.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String message) {
                ToastUtil.showShort(context, message);
                callback.onRequestError(errorCode, message);
            }
        });
    }

    /**
     * Fetches the interest list with no parameters. The payload is a JSON object rather than a
     * bare array, so it is opened with org.json and its data field is handed to Gson. The
     * TypeToken subclass keeps List<AiHao> at runtime so Gson builds AiHao elements despite
     * erasure.
     */
    public void aiHaoList(final IBaseRequestImp<List<AiHao>> callback) {
        map.clear();
        request.sendGet("https://app.service.example/app/app/interest/index", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack data) {
                try {
                    JSONObject jsonObject = new JSONObject(data.getData());
                    // optString does not throw for a missing key, so a reply without data reaches
                    // Gson rather than the catch. The parsed list then goes through checkList
                    // before delivery.
                    List<AiHao> list = gson.fromJson(jsonObject.optString("data"), new TypeToken<List<AiHao>>() {
                    }.getType());
                    callback.onRequestSuccess(checkList(list));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onRequestSuccess(new ArrayList<AiHao>());
                }
            }

            @Override
            public void onFailedCall(int errorCode, String message) {
                ToastUtil.showShort(context, message);
                callback.onRequestError(errorCode, message);
            }
        });
    }

    /**
     * Posts the chosen and the rejected interests to setinfo in one form. The same endpoint also
     * serves mineAuthNickName and mineAuthSex, and because the map is cleared each time, each of
     * those sends only its own field.
     */
    public void mineAuthAiHao(final String interests, String un_interests, final IBaseRequestImp<String> callback) {
        map.clear();
        map.put("interests", interests);
        map.put("un_interests", un_interests);
        request.sendPost("https://app.service.example/app/app/user/setinfo", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack data) {
                callback.onRequestSuccess(data.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String message) {
                ToastUtil.showShort(context, message);
                callback.onRequestError(errorCode, message);
            }
        });
    }

    /**
     * Sends only name to setinfo. Any interests or sex values written by an earlier call were
     * cleared away first.
     */
    public void mineAuthNickName(final String name, final IBaseRequestImp<String> callback) {
        map.clear();
        map.put("name", name);
        request.sendPost("https://app.service.example/app/app/user/setinfo", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack data) {
                callback.onRequestSuccess(data.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String message) {
                ToastUtil.showShort(context, message);
                callback.onRequestError(errorCode, message);
            }
        });
    }

    /**
     * Sends only sex to setinfo, as whatever string the caller supplies.
     */
    public void mineAuthSex(String sex, final IBaseRequestImp<String> callback) {
        map.clear();
        map.put("sex", sex);
        request.sendPost("https://app.service.example/app/app/user/setinfo", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack data) {
                callback.onRequestSuccess(data.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String message) {
                ToastUtil.showShort(context, message);
                callback.onRequestError(errorCode, message);
            }
        });
    }

    /**
     * Requests one page of feedback with page and pageSize stored as ints; for example
     * mineFanKuiList(2, 20) sends page=2 and pageSize=20. The reply is unwrapped through its data
     * field the same way as in aiHaoList.
     */
    public void mineFanKuiList(int page, int pageSize, final IBaseRequestImp<List<FanKui>> callback) {
        map.clear();
        map.put("page", page);
        map.put("pageSize", pageSize);

        request.sendGet("https://app.service.example/app/app/feedback/index", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack data) {
                try {
                    JSONObject jsonObject = new JSONObject(data.getData());
                    List<FanKui> list = gson.fromJson(jsonObject.optString("data"), new TypeToken<List<FanKui>>() {
                    }.getType());
                    callback.onRequestSuccess(checkList(list));
                } catch (JSONException e) {
                    // An org.json parse failure yields an empty FanKui list delivered as a
                    // success, so a list screen shows no rows rather than an error.
                    e.printStackTrace();
                    callback.onRequestSuccess(new ArrayList<FanKui>());
                }
            }

            @Override
            public void onFailedCall(int errorCode, String message) {
                ToastUtil.showShort(context, message);
                callback.onRequestError(errorCode, message);
            }
        });
    }

    /**
     * Unlike the paged lists, this payload is parsed directly as a JSON array of Help, with no
     * outer data field to unwrap. The result then goes through checkList.
     */
    public void mineHelpListNew(final IBaseRequestImp<List<Help>> callback) {
        map.clear();
        request.sendGet("https://app.service.example/app/my/sys_help", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack data) {
                List<Help> list = gson.fromJson(data.getData(), new TypeToken<List<Help>>() {
                }.getType());
                callback.onRequestSuccess(checkList(list));
            }

            @Override
            public void onFailedCall(int errorCode, String message) {
                ToastUtil.showShort(context, message);
                callback.onRequestError(errorCode, message);
            }
        });
    }

    /**
     * Parses the payload straight into one AboutUs object. The callback receives whatever Gson
     * builds, without passing through checkList.
     */
    public void mineAboutNew(final IBaseRequestImp<AboutUs> callback) {
        map.clear();
        request.sendGet("https://app.service.example/app/my/about_us", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack data) {
                AboutUs bean = gson.fromJson(data.getData(), AboutUs.class);
                callback.onRequestSuccess(bean);
            }

            @Override
            public void onFailedCall(int errorCode, String message) {
                ToastUtil.showShort(context, message);
                callback.onRequestError(errorCode, message);
            }
        });
    }

    /**
     * Submits feedback as a JSON body built by the caller. The cleared map is not part of this
     * request.
     */
    public void mineFanKuiAdd(String json, final IBaseRequestImp<String> callback) {
        map.clear();

        request.sendPostJson("https://app.service.example/app/my/feedback", json, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack data) {
                callback.onRequestSuccess(data.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String message) {
                ToastUtil.showShort(context, message);
                callback.onRequestError(errorCode, message);
            }
        });
    }

    /**
     * Delete request keyed id against the same path that mineFanKuiList reads from, so the HTTP
     * verb alone separates listing from deleting.
     */
    public void mineFanKuiDel(String id, final IBaseRequestImp<String> callback) {
        map.clear();
        map.put("id", id);
        request.sendDel("https://app.service.example/app/app/feedback/index", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack data) {
                callback.onRequestSuccess(data.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String message) {
                ToastUtil.showShort(context, message);
                callback.onRequestError(errorCode, message);
            }
        });
    }

    /**
     * Looks up nearby hospitals from a longitude and latitude pair sent as strings, plus a scope
     * fixed at the string 10. The payload is parsed directly as a list.
     */
    public void foundHos(String longitude, String latitude, final IBaseRequestImp<List<Hospital>> callback) {
        map.clear();
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("scope", "10");
        request.sendGet("https://app.service.example/app/hospitals/nearby", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack data) {
                try {
                    List<Hospital> list = gson.fromJson(data.getData(), new TypeToken<List<Hospital>>() {
                    }.getType());
                    callback.onRequestSuccess(checkList(list));
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onRequestSuccess(new ArrayList<Hospital>());
                }
            }

            @Override
            public void onFailedCall(int errorCode, String message) {
                ToastUtil.showShort(context, message);
                callback.onRequestError(errorCode, message);
            }
        });
    }

    /**
     * Same flow as foundHos against a different endpoint, with scope fixed at the string 2. Both
     * coordinates are written to the info log before the request goes out.
     */
    public void foundHosNew(String longitude, String latitude, final IBaseRequestImp<List<Hospital>> callback) {
        map.clear();
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("scope", "2");
        Log.i("zzzzzz",longitude+","+latitude);
        request.sendGet("https://app.service.example/app/find/hospital/hospital_list", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack data) {
                try {
                    // The TypeToken keeps List<Hospital> at runtime so each element is built as a
                    // Hospital. Any parse exception falls through to the empty-list success below.
                    List<Hospital> list = gson.fromJson(data.getData(), new TypeToken<List<Hospital>>() {
                    }.getType());
                    callback.onRequestSuccess(checkList(list));
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onRequestSuccess(new ArrayList<Hospital>());
                }
            }

            @Override
            public void onFailedCall(int errorCode, String message) {
                ToastUtil.showShort(context, message);
                callback.onRequestError(errorCode, message);
            }
        });
    }


    /**
     * Paged hospital list that sends page, pageSize and both coordinates, then unwraps the data
     * field as mineFanKuiList does. For example, page 1 with pageSize 10 sends those two ints
     * alongside the longitude and latitude strings.
     */
    public void foundHosList(final int page, final int pageSize, String longitude, String latitude, final IBaseRequestImp<List<Hospital>> callback) {
        map.clear();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        request.sendGet("https://app.service.example/app/hospitals", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack data) {
                try {
                    JSONObject jsonObject = new JSONObject(data.getData());
                    List<Hospital> list = gson.fromJson(jsonObject.optString("data"), new TypeToken<List<Hospital>>() {
                    }.getType());
                    callback.onRequestSuccess(checkList(list));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onRequestSuccess(new ArrayList<Hospital>());
                }
            }

            @Override
            public void onFailedCall(int errorCode, String message) {
                ToastUtil.showShort(context, message);
                callback.onRequestError(errorCode, message);
            }
        });
    }

    /**
     * Hits the same path as foundHosList but sends an id and no paging keys, then parses the
     * payload as a single Hospital rather than a wrapped list. The parameters alone decide which
     * kind of reply comes back.
     */
    public void foundHosDetail(String id, String longitude, String latitude, final IBaseRequestImp<Hospital> callback) {
        map.clear();
        map.put("id", id);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        request.sendGet("https://app.service.example/app/hospitals", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack data) {
                // This parse has no try block, so the callback receives the bean only if Gson
                // returns normally.
                Hospital bean = gson.fromJson(data.getData(), Hospital.class);
                callback.onRequestSuccess(bean);
            }

            @Override
            public void onFailedCall(int errorCode, String message) {
                ToastUtil.showShort(context, message);
                callback.onRequestError(errorCode, message);
            }
        });
    }

    /**
     * Detail lookup on the newer hospital path: the caller's hosId goes under the key id together
     * with both coordinates. The payload is parsed as one Hospital.
     */
    public void foundHosDetailNew(String hosId, String longitude, String latitude, final IBaseRequestImp<Hospital> callback) {
        map.clear();
        map.put("id", hosId);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        request.sendGet("https://app.service.example/app/find/hospital/hospital_info", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack data) {
                Hospital bean = gson.fromJson(data.getData(), Hospital.class);
                callback.onRequestSuccess(bean);
            }

            @Override
            public void onFailedCall(int errorCode, String message) {
                ToastUtil.showShort(context, message);
                callback.onRequestError(errorCode, message);
            }
        });
    }

    /**
     * Posts four identity fields in one form: the card number under idcard, plus phone, code and
     * name. The payload string comes back unparsed.
     */
    public void auth(String idCard, String phone, String code, String name, final IBaseRequestImp<String> callback) {
        map.clear();
        map.put("idcard", idCard);
        map.put("phone", phone);
        map.put("code", code);
        map.put("name", name);
        request.sendPost("https://app.service.example/app/app/user/identity", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack data) {
                callback.onRequestSuccess(data.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String message) {
                ToastUtil.showShort(context, message);
                callback.onRequestError(errorCode, message);
            }
        });
    }

    /**
     * Sends the running version under currentVersion and parses the reply into one DownLoadBean,
     * which the callback receives on success.
     */
    public void getdownload(String version, final IBaseRequestImp<DownLoadBean> callback) {
        map.clear();
        map.put("currentVersion", version);
        request.sendGet("https://app.service.example/app/common/share/getdownload", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack data) {
                try {
                    DownLoadBean bean = gson.fromJson(data.getData(), DownLoadBean.class);
                    callback.onRequestSuccess(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedCall(int errorCode, String message) {
                ToastUtil.showShort(context, message);
                callback.onRequestError(errorCode, message);
            }
        });
    }


    /**
     * Loads all provinces with no parameters. The payload is a bare array, and any exception while
     * parsing yields an empty list as a success.
     */
    public void getProvinList(final IBaseRequestImp<List<ProvinceBean>> callback) {
        map.clear();
        request.sendGet("https://app.service.example/app/find/hospital/province_list", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack data) {
                try {
                    List<ProvinceBean> list = gson.fromJson(data.getData(), new TypeToken<List<ProvinceBean>>() {
                    }.getType());
                    callback.onRequestSuccess(checkList(list));
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onRequestSuccess(new ArrayList<ProvinceBean>());
                }
            }

            @Override
            public void onFailedCall(int errorCode, String message) {
                ToastUtil.showShort(context, message);
                callback.onRequestError(errorCode, message);
            }
        });
    }

    /**
     * Loads the cities for the id sent under provinceId. Parsing and the empty-list fallback match
     * getProvinList.
     */
    public void getCityList(String provinceId, final IBaseRequestImp<List<CityBean>> callback) {
        map.clear();
        map.put("provinceId", provinceId);
        request.sendGet("https://app.service.example/app/find/hospital/city_list", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack data) {
                try {
                    List<CityBean> list = gson.fromJson(data.getData(), new TypeToken<List<CityBean>>() {
                    }.getType());
                    callback.onRequestSuccess(checkList(list));
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onRequestSuccess(new ArrayList<CityBean>());
                }
            }

            @Override
            public void onFailedCall(int errorCode, String message) {
                ToastUtil.showShort(context, message);
                callback.onRequestError(errorCode, message);
            }
        });
    }

    /**
     * Loads AreaBean entries for the id sent under cityId. Parsing and the empty-list fallback
     * again match getProvinList.
     */
    public void getCountyList(String cityId, final IBaseRequestImp<List<AreaBean>> callback) {
        map.clear();
        map.put("cityId", cityId);
        request.sendGet("https://app.service.example/app/find/hospital/county_list", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack data) {
                try {
                    List<AreaBean> list = gson.fromJson(data.getData(), new TypeToken<List<AreaBean>>() {
                    }.getType());
                    callback.onRequestSuccess(checkList(list));
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onRequestSuccess(new ArrayList<AreaBean>());
                }
            }

            @Override
            public void onFailedCall(int errorCode, String message) {
                ToastUtil.showShort(context, message);
                callback.onRequestError(errorCode, message);
            }
        });
    }

    /**
     * Loads the type list with no parameters. Parsing goes straight to List<FoundTypeBean>, and
     * any exception gives an empty list as a success.
     */
    public void getTypeList(final IBaseRequestImp<List<FoundTypeBean>> callback) {
        map.clear();
        request.sendGet("https://app.service.example/app/find/hospital/type_list", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack data) {
                try {
                    List<FoundTypeBean> list = gson.fromJson(data.getData(), new TypeToken<List<FoundTypeBean>>() {
                    }.getType());
                    callback.onRequestSuccess(checkList(list));
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onRequestSuccess(new ArrayList<FoundTypeBean>());
                }
            }

            @Override
            public void onFailedCall(int errorCode, String message) {
                ToastUtil.showShort(context, message);
                callback.onRequestError(errorCode, message);
            }
        });
    }

    /**
     * 搜索医院
     *
     * @param json
     * @param callback
     */
    public void searchHospitalList(String json, IBaseRequestImp<List<HospitalBean>> callback) {
        // The caller supplies the whole JSON body, so the shared map is neither cleared nor used.
        // The hospital list arrives in the response's data string.
        request.sendPostJson("https://api.app.example/app/find/hospital/query_hospital", json, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                try {
                    // The anonymous TypeToken subclass keeps the generic type List<HospitalBean>
                    // at runtime, so Gson builds HospitalBean elements and not generic maps.
                    List<HospitalBean> data = gson.fromJson(baseBack.getData(), new TypeToken<List<HospitalBean>>() {
                    }.getType());
                    // The parsed list goes through the inherited checkList before the caller gets
                    // it.
                    callback.onRequestSuccess(checkList(data));
                } catch (Exception e) {
                    // A parse failure is only logged. The caller still receives a success with an
                    // empty list, so onRequestError is reached here only through onFailedCall,
                    // never for malformed data.
                    e.printStackTrace();
                    callback.onRequestSuccess(new ArrayList<>());
                }
            }

            @Override
            public void onFailedCall(int errorCode, String errorMessage) {
                // The toast appears before the callback runs, so the user has already seen the
                // message when onRequestError is called.
                ToastUtil.showShort(context, errorMessage);
                callback.onRequestError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 发现界面医院列表
     *
     * @param longitude 经度
     * @param latitude  纬度
     * @param callback
     */
    public void foundHospitalList(String longitude, String latitude, IBaseRequestImp<List<HospitalBean>> callback) {
        // Clearing first removes keys left by any earlier call, because the map field is shared by
        // every method of this object.
        map.clear();
        // Longitude and latitude are passed on as the caller's strings, with no parsing or range
        // check.
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        // The two map entries become GET parameters. The success path parses and falls back to an
        // empty list exactly as searchHospitalList does.
        request.sendGet("https://api.app.example/app/find/hospital/hospital_list", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                try {
                    List<HospitalBean> data = gson.fromJson(baseBack.getData(), new TypeToken<List<HospitalBean>>() {
                    }.getType());
                    callback.onRequestSuccess(checkList(data));
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onRequestSuccess(new ArrayList<>());
                }
            }

            @Override
            public void onFailedCall(int errorCode, String errorMessage) {
                ToastUtil.showShort(context, errorMessage);
                callback.onRequestError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 查询医院
     *
     * @param json
     * @param callback
     */
    public void queryHos(String json, IBaseRequestImp<List<HospitalBean>> callback) {
        // Same JSON body handling and parsing as searchHospitalList, but sent to the content-query
        // endpoint. Only the destination differs.
        request.sendPostJson("https://api.app.example/app/find/hospital/content_query", json, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                try {
                    List<HospitalBean> data = gson.fromJson(baseBack.getData(), new TypeToken<List<HospitalBean>>() {
                    }.getType());
                    callback.onRequestSuccess(checkList(data));
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onRequestSuccess(new ArrayList<>());
                }
            }

            @Override
            public void onFailedCall(int errorCode, String errorMessage) {
                ToastUtil.showShort(context, errorMessage);
                callback.onRequestError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 我欲关注
     *
     * @param byUserId
     * @param callback
     */
    public void doGZItem(int byUserId, IBaseRequestImp<String> callback) {
        // No entries are added to the map, because byUserId travels in the query string. The map
        // is cleared only so stale keys from another call are not posted.
        map.clear();
        // This changes a setting on the shared request object. Nothing in this class sets it back,
        // so later calls through the same object keep whatever value was last set.
        request.setRedirect(false);
        // For byUserId 42, the target is the follow endpoint with "?byUserId=42" appended, and the
        // form body is empty.
        request.sendPost("https://api.app.example/app/common/follow/focus" + "?" + "byUserId=" + byUserId, map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                // The data string goes back unparsed, so whatever the server put in data,
                // including null, reaches the caller unchanged.
                callback.onRequestSuccess(baseBack.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String errorMessage) {
                ToastUtil.showShort(context, errorMessage);
                callback.onRequestError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 取消关注
     *
     * @param byUserId
     * @param callback
     */
    public void doGZItemCancel(int byUserId, IBaseRequestImp<String> callback) {
        map.clear();
        request.setRedirect(false);
        // Mirrors doGZItem against the cancel endpoint, with the same query-string id, empty form
        // map and redirect setting.
        request.sendPost("https://api.app.example/app/common/follow/cancel" + "?byUserId=" + byUserId, map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                callback.onRequestSuccess(baseBack.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String errorMessage) {
                ToastUtil.showShort(context, errorMessage);
                callback.onRequestError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 点赞不赞
     *
     * @param infoId
     * @param action
     * @param callback
     */
    public void doDZItem(FragmentManager fragmentManager, int infoId, String action, int likeType, IBaseRequestImp<String> callback) {
        // With infoId 12, action "1" and likeType 2, the body is
        // {"infoId":"12","action":"1","likeType":"2"}. Both ints are sent as quoted strings, and
        // action is copied in exactly as given.
        String json = "{\"infoId\":" + "\"" + infoId + "\"," + "\"action\":" + "\"" + action + "\"," + "\"likeType\":" + "\"" + likeType + "\"" + "}";
        request.setRedirect(false);
        // The JSON body replaces the map here, which is why the map is not cleared in this method.
        request.sendPostJson("https://api.app.example/app/common/like/operate", json, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                // Success only forwards the data string. Unlike doCollItem, no follow-up call runs
                // after it.
                callback.onRequestSuccess(baseBack.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String errorMessage) {
                ToastUtil.showShort(context, errorMessage);
                callback.onRequestError(errorCode, errorMessage);
            }
        });
    }


    /**
     * 获取社区问答列表
     *
     * @param pageNo
     * @param callback
     */
    public void getSheWendaList(String pageNo, IBaseRequestImp<ShequWenda> callback) {
        map.clear();
        // pageNo is the only GET parameter, sent as the caller's string.
        map.put("pageNo", pageNo);
        request.sendGet("https://api.app.example/app/circle/question/page", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                try {
                    // The whole data string maps onto one ShequWenda object, not a list.
                    ShequWenda shequWenda = gson.fromJson(baseBack.getData(), ShequWenda.class);
                    callback.onRequestSuccess(shequWenda);
                } catch (Exception e) {
                    // A Gson failure is reported as onRequestError(-1, "json error") with no
                    // toast. The hospital lists instead fall back to an empty success.
                    callback.onRequestError(-1, "json error");
                }
            }

            @Override
            public void onFailedCall(int errorCode, String errorMessage) {
                ToastUtil.showShort(context, errorMessage);
                callback.onRequestError(errorCode, errorMessage);
            }
        });
    }

    public void getShequWendaDetail(String questionId, IBaseRequestImp<ShequWendaDel> callback) {
        map.clear();
        map.put("questionId", questionId);
        request.sendGet("https://api.app.example/app/circle/question/info", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                try {
                    ShequWendaDel shequWendaDel = gson.fromJson(baseBack.getData(), ShequWendaDel.class);
                    callback.onRequestSuccess(shequWendaDel);
                } catch (Exception e) {
                    callback.onRequestError(-1, "json error");
                }
            }

            @Override
            public void onFailedCall(int errorCode, String errorMessage) {
                ToastUtil.showShort(context, errorMessage);
                callback.onRequestError(errorCode, errorMessage);
            }
        });
    }


    /**
     * 社区问题对应回复列表
     *
     * @param questionId
     * @param pageNo
     * @param sortType
     * @param answerRecordId
     * @param callback
     */
    public void getShequWendaAns(String questionId, String pageNo, String sortType, String answerRecordId, IBaseRequestImp<ShequWendaAnswer> callback) {
        map.clear();
        // All four keys are rewritten on every call after the clear, so one page request never
        // carries values from the previous one.
        map.put("questionId", questionId);
        map.put("pageNo", pageNo);
        map.put("sortType", sortType);
        map.put("answerRecordId", answerRecordId);
        request.sendGet("https://api.app.example/app/circle/answer/page", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                // There is no try block here. An exception from Gson is not caught in this method,
                // so what happens next depends on whoever invokes onSuccessCall.
                ShequWendaAnswer shequWendaAnswer = gson.fromJson(baseBack.getData(), ShequWendaAnswer.class);
                callback.onRequestSuccess(shequWendaAnswer);
            }

            @Override
            public void onFailedCall(int errorCode, String errorMessage) {
                ToastUtil.showShort(context, errorMessage);
                callback.onRequestError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 收藏取消
     *
     * @param collectionType
     * @param infoId
     * @param type
     * @param callback
     */
    public void doCollItem(FragmentManager fragmentManager, int collectionType, int infoId, int type, IBaseRequestImp<String> callback) {
        // With collectionType 1, infoId 5 and type 1, the body is
        // {"collectionType":"1","infoId":"5","type":"1"}. Every int is quoted.
        String json = "{\"collectionType\":" + "\"" + collectionType + "\"" + "," + "\"infoId\":" + "\"" + infoId + "\"," +
                "\"type\":" + "\"" + type + "\"" + "}";
        request.setRedirect(false);
        request.sendPostJson("https://api.app.example/app/common/collect/operate", json, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                // The caller is notified first. Only after that, and only when type is 1, does
                // addPoints run with the fragmentManager passed in; any other type value skips it.
                callback.onRequestSuccess(baseBack.getData());
                if (type == 1) {
                    addPoints(fragmentManager, 4);
                }
            }

            @Override
            public void onFailedCall(int errorCode, String errorMessage) {
                ToastUtil.showShort(context, errorMessage);
                callback.onRequestError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 获取用户信息
     *
     * @param userid
     * @param callback
     */
    public void doUserInfo(int userid, IBaseRequestImp<UserBean> callback) {
        map.clear();
        // userId is boxed into the map and sent as the only field of a form POST, not as a query
        // parameter.
        map.put("userId", userid);
        request.sendPost("https://api.app.example/app/common/user/user_info", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                try {
                    // The data string is parsed into a single UserBean. Any Gson exception below
                    // turns into the -1 "json error" callback.
                    UserBean userBean = gson.fromJson(baseBack.getData(), UserBean.class);
                    callback.onRequestSuccess(userBean);
                } catch (Exception e) {
                    callback.onRequestError(-1, "json error");
                }

            }

            @Override
            public void onFailedCall(int errorCode, String errorMessage) {
                ToastUtil.showShort(context, errorMessage);
                callback.onRequestError(errorCode, errorMessage);
            }
        });
    }


    /**
     * 获取自己要都动态
     *
     * @param userId
     * @param pageId
     * @param callback
     */
    public void getDongtaiList(int userId, int pageId, int type, IBaseRequestImp<JingHuaData> callback) {
        map.clear();
        // userId, pageId and type go as GET parameters. getCollVideoList with source 3 sends the
        // same three keys to the same endpoint.
        map.put("userId", userId);
        map.put("pageId", pageId);
        map.put("type", type);
        request.sendGet("https://api.app.example/app/home/dynamic/user_page", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                try {
                    // Parse errors are handled as in getSheWendaList, with a -1 "json error" and
                    // no toast.
                    JingHuaData data = gson.fromJson(baseBack.getData(), JingHuaData.class);
                    callback.onRequestSuccess(data);
                } catch (Exception e) {
                    callback.onRequestError(-1, "json error");
                }

            }

            @Override
            public void onFailedCall(int errorCode, String errorMessage) {
                ToastUtil.showShort(context, errorMessage);
                callback.onRequestError(errorCode, errorMessage);
            }
        });
    }


    /**
     * 获取历史浏览记录
     *
     * @param page
     * @param callback
     */
    public void getCollZixunList(int page, IBaseRequestImp<HomeZiXun> callback) {
        map.clear();
        // This overload takes only a page number and always targets the browsing-history endpoint.
        // The overload with a type argument chooses the endpoint from type.
        map.put("page", page);
        request.sendGet("https://api.app.example/app/my/setting/history_information_page", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                // No try block, so a malformed payload throws out of onSuccessCall instead of
                // reaching the callback.
                HomeZiXun homeZiXun = gson.fromJson(baseBack.getData(), HomeZiXun.class);
                callback.onRequestSuccess(homeZiXun);
            }

            @Override
            public void onFailedCall(int errorCode, String errorMessage) {
                ToastUtil.showShort(context, errorMessage);
                callback.onRequestError(errorCode, errorMessage);
            }
        });
    }


    /**
     * 获取tab
     *
     * @param callback
     */
    public void getTabsList(IBaseRequestImp<List<Tabs>> callback) {
        map.clear();
        // A POST with an empty form. The tab list comes back in data.
        request.sendPost("https://api.app.example/app/home/tabs/list", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                // The TypeToken keeps the element type, so the callback gets Tabs objects. Gson
                // returns null for a null data string, and that null is passed on as it is.
                List<Tabs> tabsList = gson.fromJson(baseBack.getData(), new TypeToken<List<Tabs>>() {
                }.getType());
                callback.onRequestSuccess(tabsList);
            }

            @Override
            public void onFailedCall(int errorCode, String errorMessage) {
                ToastUtil.showShort(context, errorMessage);
                callback.onRequestError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 获取资注收藏(资注列表)
     *
     * @param type
     * @param page
     * @param callback
     */
    public void getCollZixunList(int type, String page, IBaseRequestImp<HomeZiXun> callback) {
        map.clear();
        // Starting from the history endpoint means a type outside the branches below still sends a
        // request, using the history endpoint with an empty map.
        String url = "https://api.app.example/app/my/setting/history_information_page";
        // Each branch decides which key the page cursor travels under: recordId for collections,
        // dynamicId for published articles and informationId for history.
        if (type == 1) {
            map.put("recordId", page);
            url = "https://api.app.example/app/my/setting/collect_information_page";
        } else if (type == 2) {
            map.put("recordId", page);
            url = "";
        } else if (type == 3) {
            map.put("dynamicId", page);
            // For example, type 3 with page "88" sends dynamicId=88 to the published-article
            // endpoint. getPushArtList makes the same request but parses the reply as
            // ShequTuijian, not HomeZiXun.
            url = "https://api.app.example/app/my/setting/publish_article_page";
        } else if (type == 4) {
            map.put("informationId", page);
            // This reassigns the same endpoint as the default, but it adds informationId, which
            // the default path leaves out.
            url = "https://api.app.example/app/my/setting/history_information_page";
        }
        request.sendGet(url, map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                // Parsed without a try block, like the one-argument overload.
                HomeZiXun homeZiXun = gson.fromJson(baseBack.getData(), HomeZiXun.class);
                callback.onRequestSuccess(homeZiXun);
            }

            @Override
            public void onFailedCall(int errorCode, String errorMessage) {
                ToastUtil.showShort(context, errorMessage);
                callback.onRequestError(errorCode, errorMessage);
            }
        });
    }


    /**
     * 获取精华（社区精华列表）
     *
     * @param pageId
     * @param userId
     * @param callback
     */
    public void getCollVideoList(int source, int pageId, int userId, int type, IBaseRequestImp<JingHuaData> callback) {
        map.clear();
        String url = "";
        // type is added before the branches, so every source sends it alongside any keys its
        // branch adds.
        map.put("type", type);
        if (source == 1) {
            // Source 1 pages through liked dynamics by pageId only, with no userId.
            url = "https://api.app.example/app/my/like_dynamic_page";
            map.put("pageId", pageId);
        } else if (source == 2) {
            // Source 2 pages through praised videos (Urls.GET_PRAISE_VIDEO_LIST) by pageId.
            url = "https://api.app.example/app/my/setting/praise_video_page";
            map.put("pageId", pageId);
        } else if (source == 3) {
            // Source 3 needs both userId and pageId, which gives exactly the request
            // getDongtaiList sends.
            url = "https://api.app.example/app/home/dynamic/user_page";
            map.put("userId", userId);
            map.put("pageId", pageId);
        } else if (source == 4) {
            // Source 4 pages through browsing history by pageId, like source 1 but against the
            // history endpoint.
            url = "https://api.app.example/app/my/history_dynamic_page";
            map.put("pageId", pageId);
        }
        request.sendGet(url, map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                // All sources parse into the same JingHuaData bean, with no try block around Gson.
                JingHuaData data = gson.fromJson(baseBack.getData(), JingHuaData.class);
                callback.onRequestSuccess(data);
            }

            @Override
            public void onFailedCall(int errorCode, String errorMessage) {
                ToastUtil.showShort(context, errorMessage);
                callback.onRequestError(errorCode, errorMessage);
            }
        });
    }


    /**
     * 获取社区收藏的精华
     *
     * @param type
     * @param recordId
     * @param callback
     */
    public void getCollDongtaiList(int type, String recordId, int page, IBaseRequestImp<Jinghua> callback) {
        map.clear();
        String url = "";
        // Type 1 sends recordId to the collected-dynamics endpoint. page is read only in the type
        // 4 branch, and recordId goes under dynamicId for type 3.
        if (type == 1) {
            url = "https://api.app.example/app/my/setting/collect_dynamic_page";
            map.put("recordId", recordId);
        } else if (type == 2) {
            map.put("recordId", recordId);
            url = "";
        } else if (type == 3) {
            map.put("dynamicId", recordId);
            url = "";
        } else if (type == 4) {
            map.put("page", page);
            url = "";
        }
        request.sendGet(url, map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {

                // The reply is parsed as Jinghua, a different bean from the JingHuaData used by
                // getCollVideoList.
                Jinghua jinghua = gson.fromJson(baseBack.getData(), Jinghua.class);
                callback.onRequestSuccess(jinghua);
            }

            @Override
            public void onFailedCall(int errorCode, String errorMessage) {
                ToastUtil.showShort(context, errorMessage);
                callback.onRequestError(errorCode, errorMessage);
            }
        });
    }


    /**
     * 获取问答点赞收藏历史列表
     *
     * @param type
     * @param page
     * @param recordId
     * @param callback
     */
    public void getCollWendaList(int type, int page, String recordId, IBaseRequestImp<ShequWenda> callback) {
        map.clear();
        String url = "";
        // Type 1 sends recordId through the map. Types 2 and 4 build the page into the URL and
        // leave the map empty, so recordId is ignored for them.
        if (type == 1) {
            map.put("recordId", recordId);
            url = "https://api.app.example/app/my/setting/collect_faq_page";
        } else if (type == 2) {
            // For example, type 2 with page 3 requests the praised-questions endpoint with
            // "?page=3" appended.
            url = "https://api.app.example/app/my/setting/praise_faq_page" + "?page=" + page;
        } else if (type == 4) {
            url = "https://api.app.example/app/my/setting/history_question_page" + "?page=" + page;
        }
        request.sendGet(url, map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                // The reply is parsed into the same ShequWenda bean that getSheWendaList uses,
                // whatever the type.
                ShequWenda homeZiXun = gson.fromJson(baseBack.getData(), ShequWenda.class);
                callback.onRequestSuccess(homeZiXun);
            }

            @Override
            public void onFailedCall(int errorCode, String errorMessage) {
                ToastUtil.showShort(context, errorMessage);
                callback.onRequestError(errorCode, errorMessage);
            }
        });
    }


    /**
     * 获取收藏的视频(我发布的视频)
     *
     * @param pageNo
     * @param callback
     */
    public void getPushVideoList(int pageNo, IBaseRequestImp<MinePush> callback) {
        map.clear();
        // Same endpoint as getDongtaiList, but only pageNo is sent, without userId, pageId or
        // type. The reply is parsed as MinePush.
        map.put("pageNo", pageNo);
        request.sendGet("https://api.app.example/app/home/dynamic/user_page", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                MinePush minePush = gson.fromJson(baseBack.getData(), MinePush.class);
                callback.onRequestSuccess(minePush);
            }

            @Override
            public void onFailedCall(int errorCode, String errorMessage) {
                ToastUtil.showShort(context, errorMessage);
                callback.onRequestError(errorCode, errorMessage);
            }
        });
    }


    /**
     * 获取我发布的问答列表
     *
     * @param page
     * @param callback
     */
    public void getPushWendaList(int page, IBaseRequestImp<ShequWendaPush> callback) {
        map.clear();
        // page is the only GET parameter. The reply below is parsed as ShequWendaPush, with no try
        // block.
        map.put("page", page);
        request.sendGet("https://api.app.example/app/my/setting/publish_question_page", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                ShequWendaPush minePush = gson.fromJson(baseBack.getData(), ShequWendaPush.class);
                callback.onRequestSuccess(minePush);
            }

            @Override
            public void onFailedCall(int errorCode, String errorMessage) {
                ToastUtil.showShort(context, errorMessage);
                callback.onRequestError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 获取我发布的文章(推荐列表)
     *
     * @param type
     * @param dynamicId
     * @param callback
     */
    public void getPushArtList(int type, String dynamicId, IBaseRequestImp<ShequTuijian> callback) {
        map.clear();
        // dynamicId is the only parameter sent. The reply is parsed as ShequTuijian.
        map.put("dynamicId", dynamicId);
        request.sendGet("https://api.app.example/app/my/setting/publish_article_page", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                ShequTuijian shequTuijian = gson.fromJson(baseBack.getData(), ShequTuijian.class);
                callback.onRequestSuccess(shequTuijian);
            }

            @Override
            public void onFailedCall(int errorCode, String errorMessage) {
                ToastUtil.showShort(context, errorMessage);
                callback.onRequestError(errorCode, errorMessage);
            }
        });
    }


    /**
     * 删除消息
     *
     * @param messageId
     * @param callback
     */
    public void doDelMessage(int messageId, IBaseRequestImp<String> callback) {
        map.clear();
        // A deletion sent as a GET carrying messageId. On success, the raw data string is handed
        // back.
        map.put("messageId", messageId);
        request.sendGet("https://api.app.example/app/common/message/delete_message", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                callback.onRequestSuccess(baseBack.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String errorMessage) {
                ToastUtil.showShort(context, errorMessage);
                callback.onRequestError(errorCode, errorMessage);
            }
        });
    }


    /**
     * 删除历史记录
     *
     * @param type
     * @param infoId
     * @param callback
     */
    public void doDelHis(int type, int infoId, IBaseRequestImp<String> callback) {
        map.clear();
        // Both type and infoId are sent. doDelDynamic with type 4 reaches the same endpoint but
        // sends only infoId.
        map.put("type", type);
        map.put("infoId", infoId);
        request.sendGet("https://api.app.example/app/my/delete_history", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                callback.onRequestSuccess(baseBack.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String errorMessage) {
                ToastUtil.showShort(context, errorMessage);
                callback.onRequestError(errorCode, errorMessage);
            }
        });
    }


    /**
     * 删除动态
     *
     * @param type
     * @param targetId
     * @param callback
     */
    public void doDelDynamic(int type, int targetId, IBaseRequestImp<String> callback) {
        map.clear();
        // This uses the same shared redirect setting as doGZItem, applied before the request is
        // built.
        request.setRedirect(false);
        String url = "";
        // type selects both the endpoint and the key. Type 1 deletes a like by infoId, type 3 a
        // dynamic by dynamicId and type 4 a history entry by infoId; for example, type 3 with
        // targetId 9 sends dynamicId=9.
        if (type == 1) {
            url = "https://api.app.example/app/my/delete_like";
            map.put("infoId", targetId);
        } else if (type == 3) {
            url = "https://api.app.example/app/my/delete_dynamic";
            map.put("dynamicId", targetId);
        } else if (type == 4) {
            url = "https://api.app.example/app/my/delete_history";
            map.put("infoId", targetId);
        }
        request.sendGet(url, map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                callback.onRequestSuccess(baseBack.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String errorMessage) {
                ToastUtil.showShort(context, errorMessage);
                callback.onRequestError(errorCode, errorMessage);
            }
        });
    }


    /**
     * 删除视频
     *
     * @param infoId
     * @param videoSource
     * @param callback
     */
    public void doDelVideo(int infoId, int videoSource, IBaseRequestImp<String> callback) {
        map.clear();
        request.setRedirect(false);
        // infoId and videoSource both go as GET parameters after the map is cleared and the
        // redirect setting applied.
        map.put("infoId", infoId);
        map.put("videoSource", videoSource);
        request.sendGet("https://api.app.example/app/my/setting/delete_video", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                callback.onRequestSuccess(baseBack.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String errorMessage) {
                ToastUtil.showShort(context, errorMessage);
                callback.onRequestError(errorCode, errorMessage);
            }
        });
    }


    /**
     * 删除回答
     *
     * @param answerId
     * @param answerUserId
     * @param questionId
     * @param userId
     * @param callback
     */
    public void doDelQues(int answerId, int answerUserId, int questionId, int userId, IBaseRequestImp<String> callback) {
        // With answerId 1, answerUserId 2, questionId 3 and userId 4, the body is
        // {"answerId":"1","answerUserId":"2","questionId":"3","userId":"4"}.
        String json = "{\"answerId\":" + "\"" + answerId + "\"" + "," + "\"answerUserId\":" + "\"" + answerUserId + "\"" + "," +
                "\"questionId\":" + "\"" + questionId + "\"" + "," + "\"userId\":" + "\"" + userId + "\"" + "}";
        // No setRedirect call is made here, so the request runs with whatever value earlier calls
        // on the shared request object left.
        request.sendPostJson("https://api.app.example/app/my/setting/delete_question_answer", json, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                callback.onRequestSuccess(baseBack.getData());
            }

            @Override
            public void onFailedCall(int errorCode, String errorMessage) {
                ToastUtil.showShort(context, errorMessage);
                callback.onRequestError(errorCode, errorMessage);
            }
        });
    }


    /**
     * 获取其他消息列表
     *
     * @param token
     * @param pageid
     * @param callback
     */
    public void interactionPage(String token, int pageid, IBaseRequestImp<InteractionBean> callback) {
        map.clear();
        // token is sent as an ordinary GET parameter next to pageId. Note that the map key is
        // pageId, spelled differently from the pageid argument.
        map.put("token", token);
        map.put("pageId", pageid);
        request.sendGet("https://api.app.example/app/common/message/interaction_page", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                try {
                    // The data string is parsed into one InteractionBean. A Gson failure becomes
                    // onRequestError(-1, "json error") with no toast.
                    InteractionBean interactionBean = gson.fromJson(baseBack.getData(), InteractionBean.class);
                    callback.onRequestSuccess(interactionBean);
                } catch (Exception e) {
                    callback.onRequestError(-1, "json error");
                }

            }

            @Override
            public void onFailedCall(int errorCode, String errorMessage) {
                ToastUtil.showShort(context, errorMessage);
                callback.onRequestError(errorCode, errorMessage);
            }
        });
    }

    /**
     * Fetches one page of the current user's friends, filtered by name, as a FriendBean.
     * searchUserName is put even when null or empty, unlike getMineFansList, which leaves it out
     * in those cases.
     */
    public void sessionPage(int pageId, String searchUserName, IBaseRequestImp<FriendBean> callback) {
        // Clearing first removes keys left in the shared map by whichever method used it last,
        // such as userId from a fans lookup, which would otherwise be sent along with this
        // request.
        map.clear();
        map.put("pageId", pageId);
        map.put("searchUserName", searchUserName);

        request.sendGet("https://app.server.example/app/my/my_friend_page", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                // A malformed or mismatched data payload makes gson throw. The catch turns that
                // into error code -1, so the caller's error path runs instead of an exception
                // escaping the network callback.
                try {
                    FriendBean friendBean = gson.fromJson(baseBack.getData(), FriendBean.class);
                    callback.onRequestSuccess(friendBean);
                } catch (Exception e) {
                    callback.onRequestError(-1, "json error");
                }
            }

            @Override
            public void onFailedCall(int code, String err) {
                // The error text is shown to the user here, so callers need not toast it again.
                // The code and message are then passed on unchanged, and every method in this
                // class handles failure the same way.
                ToastUtil.showShort(context, err);
                callback.onRequestError(code, err);
            }
        });
    }

    /**
     * Asks the server for message read state. The cleared map means the GET carries no query
     * values, and the data string goes to the caller unparsed, so interpreting it is left to the
     * caller.
     */
    public void getIsReadMsg(IBaseRequestImp<String> callback) {
        map.clear();

        request.sendGet("https://app.server.example/app/common/message/select_message", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                callback.onRequestSuccess(baseBack.getData());
            }

            @Override
            public void onFailedCall(int code, String err) {
                ToastUtil.showShort(context, err);
                callback.onRequestError(code, err);
            }
        });
    }

    /**
     * Marks messages as read. Each argument uses -1 to mean "leave out", and only values other
     * than -1 become form fields. For example, getIsRead(5, -1, 1, cb) posts messageId=5 and
     * isLook=1 with no type field, and all three at -1 posts an empty form.
     */
    public void getIsRead(int messageId, int type, int isLook, IBaseRequestImp<String> callback) {
        map.clear();
        if (messageId!= -1) {
            map.put("messageId", messageId);
        }
        if (type!= -1) {
            map.put("type", type);
        }
        if (isLook!= -1) {
            map.put("isLook", isLook);
        }

        request.sendPost("https://app.server.example/app/common/message/already_read", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                // The raw data string is delivered as-is, with no parsing and so no json error
                // path.
                callback.onRequestSuccess(baseBack.getData());
            }

            @Override
            public void onFailedCall(int code, String err) {
                ToastUtil.showShort(context, err);
                callback.onRequestError(code, err);
            }
        });
    }

    /**
     * Fetches one page of notices and parses the data into an InteractionBean, with the same -1
     * "json error" handling as the other wrapped parses.
     */
    public void noticePage(int pageId, IBaseRequestImp<InteractionBean> callback) {
        map.clear();
        map.put("pageId", pageId);

        request.sendGet("https://app.server.example/app/common/message/notice_page", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                try {
                    InteractionBean bean = gson.fromJson(baseBack.getData(), InteractionBean.class);
                    callback.onRequestSuccess(bean);
                } catch (Exception e) {
                    callback.onRequestError(-1, "json error");
                }
            }

            @Override
            public void onFailedCall(int code, String err) {
                ToastUtil.showShort(context, err);
                callback.onRequestError(code, err);
            }
        });
    }

    /**
     * Calls the setting cancel endpoint with no parameters and reports success with the response
     * code rather than the data. The caller therefore receives the code value, not a payload.
     */
    public void desAbout( IBaseRequestImp<String> callback) {
        map.clear();

        request.sendGet("https://app.server.example/app//my/setting/cancel", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                callback.onRequestSuccess(baseBack.getCode());
            }

            @Override
            public void onFailedCall(int code, String err) {
                ToastUtil.showShort(context, err);
                callback.onRequestError(code, err);
            }
        });
    }

    /**
     * Posts a JSON string the caller has already built and sends it as-is. The shared map is
     * neither cleared nor used. On success the server's msg is delivered, not its data.
     */
    public void questionAsk(String pram, IBaseRequestImp<String> callback) {
        request.sendPostJson("https://app.server.example/app/circle/question/ask", pram, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                // A null BaseBack is answered with an empty string, so the caller always gets a
                // success value and never a null-pointer failure from getMsg.
                if (baseBack == null) {
                    callback.onRequestSuccess("");
                } else {
                    callback.onRequestSuccess(baseBack.getMsg());
                }
            }

            @Override
            public void onFailedCall(int code, String err) {
                ToastUtil.showShort(context, err);
                callback.onRequestError(code, err);
            }
        });
    }

    /**
     * Loads the list of report titles with a POST of an empty form and parses the data into a list
     * of ReportBean.
     */
    public void reportAskList(IBaseRequestImp<List<ReportBean>> callback) {
        map.clear();

        request.sendPost("https://app.server.example/app/common/report/report_title_list", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                try {
                    // The anonymous TypeToken subclass keeps the generic element type at runtime.
                    // Passing List.class alone would make gson fill the list with generic maps
                    // instead of ReportBean objects.
                    List<ReportBean> list = gson.fromJson(baseBack.getData(), new TypeToken<List<ReportBean>>() {}.getType());
                    callback.onRequestSuccess(list);
                } catch (Exception e) {
                    callback.onRequestError(-1, "json error");
                }
            }

            @Override
            public void onFailedCall(int code, String err) {
                ToastUtil.showShort(context, err);
                callback.onRequestError(code, err);
            }
        });
    }

    /**
     * Submits a report body the caller built as JSON. Unlike questionAsk, success delivers the
     * response data, not msg, and an empty string when BaseBack is null.
     */
    public void reportAsk(String pram, IBaseRequestImp<String> callback) {
        request.sendPostJson("https://app.server.example/app/common/report/report", pram, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                if (baseBack == null) {
                    callback.onRequestSuccess("");
                } else {
                    callback.onRequestSuccess(baseBack.getData());
                }
            }

            @Override
            public void onFailedCall(int code, String err) {
                ToastUtil.showShort(context, err);
                callback.onRequestError(code, err);
            }
        });
    }

    /**
     * Fetches one page of a given user's fans as a FansBean. pageId and userId are put as strings,
     * and they are put even when null.
     */
    public void getMineFansList(String searchUserName, String pageId, String userId, IBaseRequestImp<FansBean> callback) {
        map.clear();
        // The filter is sent only when it has text. For example, null or "" adds no searchUserName
        // key at all, so the server sees no filter rather than an empty one.
        if(searchUserName != null && !"".equals(searchUserName)){
            map.put("searchUserName", searchUserName);
        }
        map.put("pageId", pageId);
        map.put("userId", userId);

        request.sendGet("https://app.server.example/app/common/user/fans_page", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                try {
                    FansBean fansBean = gson.fromJson(baseBack.getData(),FansBean.class);
                    callback.onRequestSuccess(fansBean);
                } catch (Exception e) {
                    callback.onRequestError(-1, "json error");
                }
            }

            @Override
            public void onFailedCall(int code, String err) {
                ToastUtil.showShort(context,err);
                callback.onRequestError(code, err);
            }
        });
    }

    /**
     * Fetches one page of the current user's fans from the my/ path. The result is parsed as a
     * FriendBean, the same shape sessionPage uses, while getMineFansList parses another user's
     * fans into FansBean.
     */
    public void getUserFansList(int pageId, String searchUserName, IBaseRequestImp<FriendBean> callback) {
        map.clear();
        map.put("pageId", pageId);
        map.put("searchUserName", searchUserName);

        request.sendGet("https://app.server.example/app/my/fans_page", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                try {
                    FriendBean fansBean = gson.fromJson(baseBack.getData(),FriendBean.class);
                    callback.onRequestSuccess(fansBean);
                } catch (Exception e) {
                    callback.onRequestError(-1, "json error");
                }
            }

            @Override
            public void onFailedCall(int code, String err) {
                ToastUtil.showShort(context,err);
                callback.onRequestError(code, err);
            }
        });
    }

    /**
     * Fetches one page of the accounts the current user follows, as a FriendBean. The overload
     * that also takes a userId queries another user's follows under the common/user path and
     * yields a FansBean; Java picks between them by argument count.
     */
    public void getUserGuanzhusList(int pageId, String searchUserName, IBaseRequestImp<FriendBean> callback) {
        map.clear();
        map.put("pageId", pageId);
        map.put("searchUserName", searchUserName);

        request.sendGet("https://app.server.example/app/my/concerns_page", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                try {
                    FriendBean fansBean = gson.fromJson(baseBack.getData(),FriendBean.class);
                    callback.onRequestSuccess(fansBean);
                } catch (Exception e) {
                    callback.onRequestError(-1, "json error");
                }
            }

            @Override
            public void onFailedCall(int code, String err) {
                ToastUtil.showShort(context,err);
                callback.onRequestError(code, err);
            }
        });
    }

    /**
     * The parameter named map shadows the inherited field, so this request sends the caller's
     * TreeMap, and the shared map is neither cleared nor read. The caller must therefore put every
     * field the blocked-list query needs.
     */
    public void getPingbiList( TreeMap map, IBaseRequestImp<CommonUserBean> callback) {

        request.sendPost("https://app.server.example/app/common/shielding/select_shielding", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                try {
                    CommonUserBean fansBean = gson.fromJson(baseBack.getData(), CommonUserBean.class);
                    callback.onRequestSuccess(fansBean);
                } catch (Exception e) {
                    callback.onRequestError(-1, "json error");
                }
            }

            @Override
            public void onFailedCall(int code, String err) {
                ToastUtil.showShort(context,err);
                callback.onRequestError(code, err);
            }
        });
    }

    /**
     * Removes one entry from the blocked list, identified by shieldInfoId together with
     * shieldingSource.
     */
    public void getDeletePingbiList(int shieldInfoId, int shieldingSource, IBaseRequestImp<String> callback) {
        map.clear();
        map.put("shieldInfoId", shieldInfoId);
        map.put("shieldingSource", shieldingSource);

        request.sendPost("https://app.server.example/app/common/shielding/delete_shielding", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                // Success delivers the response code to the caller and then toasts the server's
                // msg. The user sees a toast on both success and failure of this call.
                callback.onRequestSuccess(baseBack.getCode());
                ToastUtil.showShort(context, baseBack.getMsg());
            }

            @Override
            public void onFailedCall(int code, String err) {
                ToastUtil.showShort(context,err);
                callback.onRequestError(code, err);
            }
        });
    }

    /**
     * Fetches the invitation QR code data and parses it into an InviteTaskVO.
     */
    public void getInviteQrcode(IBaseRequestImp<InviteTaskVO> callback) {
        map.clear();

        request.sendGet("https://app.server.example/app/points/task/get_invite_qrcode", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                try {
                    InviteTaskVO inviteTaskVO = gson.fromJson(baseBack.getData(), InviteTaskVO.class);
                    callback.onRequestSuccess(inviteTaskVO);
                } catch (Exception e) {
                    callback.onRequestError(-1, "json error");
                }
            }

            @Override
            public void onFailedCall(int code, String err) {
                ToastUtil.showShort(context, err);
                callback.onRequestError(code, err);
            }
        });
    }

    /**
     * Fetches the sign-in tooltip and parses it into a QiandaoDayBean.
     */
    public void getToolTip(IBaseRequestImp<QiandaoDayBean> callback) {
        map.clear();

        request.sendGet("https://app.server.example/app/points/sign_in/tooltip", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                try {
                    QiandaoDayBean qiandaoDayBean = gson.fromJson(baseBack.getData(), QiandaoDayBean.class);
                    callback.onRequestSuccess(qiandaoDayBean);
                } catch (Exception e) {
                    callback.onRequestError(-1, "json error");
                }
            }

            @Override
            public void onFailedCall(int code, String err) {
                ToastUtil.showShort(context,err);
                callback.onRequestError(code, err);
            }
        });
    }

    /**
     * Another user's follow list: userId, pageId and searchUserName are all put, with
     * searchUserName included even when null.
     */
    public void getUserGuanzhusList(int userId, int pageId, String searchUserName, IBaseRequestImp<FansBean> callback) {
        map.clear();
        map.put("userId", userId);
        map.put("pageId", pageId);
        map.put("searchUserName", searchUserName);

        request.sendGet("https://app.server.example/app/common/user/concerns_page", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                try {
                    FansBean fansBean = gson.fromJson(baseBack.getData(),FansBean.class);
                    callback.onRequestSuccess(fansBean);
                } catch (Exception e) {
                    callback.onRequestError(-1, "json error");
                }
            }

            @Override
            public void onFailedCall(int code, String err) {
                ToastUtil.showShort(context,err);
                callback.onRequestError(code, err);
            }
        });
    }

    /**
     * Follows the user given by byUserId with a single form field.
     */
    public void setUserGuanzhu(String byUserId, IBaseRequestImp<String> callback) {
        map.clear();
        map.put("byUserId", byUserId);

        request.sendPost("https://app.server.example/app/common/concerns/concerns", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                // The fixed success toast is shown before the null check, so it appears on every
                // successful call, even when BaseBack is null. The server's msg reaches only the
                // callback.
                ToastUtil.showShort(context,"关注成功");
                if (baseBack == null) {
                    callback.onRequestSuccess("");
                } else{
                    callback.onRequestSuccess(baseBack.getMsg());
                }
            }

            @Override
            public void onFailedCall(int code, String err) {
                ToastUtil.showShort(context,err);
                callback.onRequestError(code, err);
            }
        });
    }

    /**
     * Loads the users suggested for inviting to answer the question given by questionId, as a list
     * of YaoQBean.
     */
    public void getYaoQingList(String questionId, IBaseRequestImp<List<YaoQBean>> callback) {
        map.clear();
        map.put("questionId", questionId);

        request.sendGet("https://app.server.example/app/circle/question/recommend_user", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                try {
                    List<YaoQBean> list = gson.fromJson(baseBack.getData(), new TypeToken<List<YaoQBean>>() {}.getType());
                    callback.onRequestSuccess(list);
                } catch (Exception e) {
                    callback.onRequestError(-1, "json error");
                }
            }

            @Override
            public void onFailedCall(int code, String err) {
                ToastUtil.showShort(context, err);
                callback.onRequestError(code, err);
            }
        });
    }

    /**
     * Invites byUserId to answer questionId through a GET. Success delivers the server's msg, or
     * an empty string when BaseBack is null.
     */
    public void getYaoQing(String questionId, String byUserId, IBaseRequestImp<String> callback) {
        map.clear();
        map.put("questionId", questionId);
        map.put("byUserId", byUserId);

        request.sendGet("https://app.server.example/app/circle/question/invite_answer", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                if (baseBack == null) {
                    callback.onRequestSuccess("");
                } else{
                    callback.onRequestSuccess(baseBack.getMsg());
                }
            }

            @Override
            public void onFailedCall(int code, String err) {
                ToastUtil.showShort(context,err);
                callback.onRequestError(code, err);
            }
        });
    }

    /**
     * Loads report titles with a JSON POST whose body is null. The data is parsed into a list of
     * JbList.
     */
    public void doJbList(IBaseRequestImp<List<JbList>> callback) {
        // The flag is set on the shared request object before sending, and nothing here sets it
        // back. It therefore stays in effect for later calls made through the same request.
        request.setRedirect(false);
        request.sendPostJson("https://app.server.example/app/common/report_title/list", null, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                List<JbList> list = gson.fromJson(baseBack.getData(), new TypeToken<List<JbList>>() {}.getType());
                callback.onRequestSuccess(list);
            }

            @Override
            public void onFailedCall(int code, String err) {
                ToastUtil.showShort(context, err);
                callback.onRequestError(code, err);
            }
        });
    }

    /**
     * Submits a report with a hand-built JSON body. reportInfoId and reportSource are written as
     * quoted strings, and the id list as its toString text in quotes. For example, 12, 2 and [3,
     * 7] become "12", "2" and "[3, 7]".
     */
    public void doJbSubmit(String additionalExplanation, int reportInfoId, int reportSource, List<Integer> reportTitleIds, IBaseRequestImp<Object> callback) {
        // the free text is written as an escaped JSON string
        String pram = "{\"additionalExplanation\":"+gson.toJson(additionalExplanation)+",\"reportInfoId\":\""+reportInfoId+"\",\"reportSource\":\""+reportSource+"\"," +
                "\"reportTitleIds\":\""+reportTitleIds+"\"}";
        // Applied to the shared request object before sending, as in doJbList, and left in place
        // afterwards.
        request.setRedirect(false);
        request.sendPostJson("https://app.server.example/app/common/report_record/report", pram, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                // The response data is passed through unparsed as an Object, so the caller decides
                // how to read it.
                callback.onRequestSuccess(baseBack.getData());
            }

            @Override
            public void onFailedCall(int code, String err) {
                ToastUtil.showShort(context, err);
                callback.onRequestError(code, err);
            }
        });
    }

    /**
     * Fetches one advert by advertId for a tab and device. The data is parsed straight into an
     * Adv.
     */
    public void getAdvSingleDel(int advertId, int tabId, String dqDeviceId, IBaseRequestImp<Adv> callback) {
        map.clear();
        map.put("advertId", advertId);
        map.put("tabId", tabId);
        map.put("dqDeviceId", dqDeviceId);
        request.sendGet("https://app.server.example/app/common/advert/get_advert_info", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                Adv adv = gson.fromJson(baseBack.getData(), Adv.class);
                callback.onRequestSuccess(adv);
            }

            @Override
            public void onFailedCall(int code, String err) {
                ToastUtil.showShort(context, err);
                callback.onRequestError(code, err);
            }
        });
    }

    /**
     * Fetches the advert chosen for a page, tab, advert type and device, parsed into an Adv.
     */
    public void getAdvSingle(int pageId, int tabId, int advertType, String dqDeviceId, IBaseRequestImp<Adv> callback) {
        map.clear();
        map.put("pageId", pageId);
        map.put("tabId", tabId);
        map.put("advertType", advertType);
        map.put("dqDeviceId", dqDeviceId);

        request.sendGet("https://app.server.example/app/common/advert/get_advert", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                Adv adv = gson.fromJson(baseBack.getData(), Adv.class);
                callback.onRequestSuccess(adv);
            }

            @Override
            public void onFailedCall(int code, String err) {
                ToastUtil.showShort(context, err);
                callback.onRequestError(code, err);
            }
        });
    }

    /**
     * Loads recommended users for the given type, parsed into a list of TuijianShequList.
     */
    public void getRecommendList(int type, IBaseRequestImp<List<TuijianShequList>> callback) {
        map.clear();
        map.put("type", type);

        request.sendGet("https://app.server.example/app/common/user/recommend_list", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                List<TuijianShequList> list = gson.fromJson(baseBack.getData(), new TypeToken<List<TuijianShequList>>() {}.getType());
                callback.onRequestSuccess(list);
            }

            @Override
            public void onFailedCall(int code, String err) {
                ToastUtil.showShort(context, err);
                callback.onRequestError(code, err);
            }
        });
    }

    /**
     * This overload uses the same recommend_list endpoint as the one above. Its response data is
     * parsed into a list of Recommend instead of TuijianShequList, and Java chooses the overload
     * by argument count.
     */
    public void getRecommendList(int circleId, int pageId, int pageSize, IBaseRequestImp<List<Recommend>> callback) {
        map.clear();
        map.put("circleId", circleId);
        map.put("pageId", pageId);
        map.put("pageSize", pageSize);

        request.sendGet("https://app.server.example/app/common/user/recommend_list", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                List<Recommend> list = gson.fromJson(baseBack.getData(), new TypeToken<List<Recommend>>() {}.getType());
                callback.onRequestSuccess(list);
            }

            @Override
            public void onFailedCall(int code, String err) {
                ToastUtil.showShort(context, err);
                callback.onRequestError(code, err);
            }
        });
    }

    /**
     * Loads the text entries of the video given by id as a list of SingleText.
     */
    public void getVideoSearchPage(String id, IBaseRequestImp<List<SingleText>> callback) {
        map.clear();
        map.put("id", id);

        request.sendGet("https://app.server.example/app/home/video/info_texts", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                List<SingleText> list = gson.fromJson(baseBack.getData(), new TypeToken<List<SingleText>>() {}.getType());
                // The parsed list goes through the inherited checkList before the caller sees it.
                // The video recommend and information text methods do the same, while the other
                // list methods here deliver gson's result directly.
                callback.onRequestSuccess(checkList(list));
            }

            @Override
            public void onFailedCall(int code, String err) {
                ToastUtil.showShort(context, err);
                callback.onRequestError(code, err);
            }
        });
    }

    /**
     * Loads recommended videos. The tabId argument is sent under the query key "page", so the
     * server receives the value under that name.
     */
    public void getVideoRecommendPage(int tabId, IBaseRequestImp<List<VideoDetailRecommend>> callback) {
        map.clear();
        map.put("page", tabId);

        request.sendGet("https://app.server.example/app/home/video/info_recommend", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                List<VideoDetailRecommend> list = gson.fromJson(baseBack.getData(), new TypeToken<List<VideoDetailRecommend>>() {}.getType());
                callback.onRequestSuccess(checkList(list));
            }

            @Override
            public void onFailedCall(int code, String err) {
                ToastUtil.showShort(context, err);
                callback.onRequestError(code, err);
            }
        });
    }

    /**
     * Loads the text entries of the information item given by id. It mirrors getVideoSearchPage
     * but queries the information path, and it also passes its list through checkList.
     */
    public void getZiXunSearchPage(String id, IBaseRequestImp<List<SingleText>> callback) {
        map.clear();
        map.put("id", id);

        request.sendGet("https://app.server.example/app/home/information/info_texts", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack baseBack) {
                List<SingleText> list = gson.fromJson(baseBack.getData(), new TypeToken<List<SingleText>>() {}.getType());
                callback.onRequestSuccess(checkList(list));
            }

            @Override
            public void onFailedCall(int code, String err) {
                ToastUtil.showShort(context, err);
                callback.onRequestError(code, err);
            }
        });
    }

    /**
     * 获取推荐资讯
     */
    public void getZiXunRecommendPage(int page, int isLimit, IBaseRequestImp<List<ZiXunDetailRecommend>> callback) {
        // The map is reused by every method, so clearing it first stops keys from an earlier call,
        // such as searchText or infoId, from being sent with this request.
        map.clear();
        map.put("page", page);
        // The isLimit argument goes to the server under the key "type", not under its own name.
        map.put("type", isLimit);
        request.sendGet("https://app.service.example/app/home/information/v2/info_recommend", map, new ARequstCall<BaseBack>() {

            @Override
            public void onSuccessCall(BaseBack back) {
                // The anonymous TypeToken subclass keeps the full generic type
                // List<ZiXunDetailRecommend> at runtime. A plain List.class would lose the element
                // type.
                List<ZiXunDetailRecommend> adv = gson.fromJson(back.getData(), new TypeToken<List<ZiXunDetailRecommend>>(){}.getType());
                // The decoded list goes through the inherited checkList before reaching the
                // caller, so the caller receives that method's result rather than Gson's raw
                // output.
                callback.onRequestSuccess(checkList(adv));
            }

            @Override
            public void onFailedCall(int code, String msg) {
                // The toast is shown before the error is forwarded, so callers that also show the
                // message in onRequestError will display it twice.
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }



    /**
     * 获取IM登陆信息
     */
    public void doIMLogin(IBaseRequestImp<String> callback) {
        // No parameters are added, but the clear is still needed so leftovers from a previous call
        // are not sent with this one.
        map.clear();
        request.sendGet("https://app.service.example/app/common/im/get", map, new ARequstCall<BaseBack>() {

            @Override
            public void onSuccessCall(BaseBack back) {
                // The data string is handed over undecoded; the caller is responsible for parsing
                // the IM login payload.
                callback.onRequestSuccess(back.getData());
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }

    /**
     * Sends a JSON body through sendPostJson instead of query parameters, so the shared map is
     * neither read nor changed here.
     */
    public void doRefleshToken(String access_token,IBaseRequestImp<String> callback){
        // the token is written as an escaped JSON string value
        String json = "{\"token\":" + gson.toJson(access_token) + "}";
        // Worked example: a token of ab"c produces the body {"token":"ab\"c"}. A null token
        // produces {"token":null}, because Gson serializes a null reference as the literal null.
        request.sendPostJson("https://app.service.example/app/init/page/refreshToken",
                json, new ARequstCall<BaseBack>() {
                    @Override
                    public void onSuccessCall(BaseBack back) {

                        callback.onRequestSuccess(back.getData());
                    }

                    @Override
                    public void onFailedCall(int code, String msg) {
                        // Unlike most methods here, no toast is shown on failure; only the
                        // callback learns about the error.
                        callback.onRequestError(code, msg);
                    }
                });

    }

    /**
     * 获取是否可以就发送消息
     */
    public void doIMSendMsg(String byUserId,IBaseRequestImp<String> callback) {
        map.clear();
        // The user id is passed as a string under the key byUserId, and the server's answer string
        // is forwarded unchanged.
        map.put("byUserId",byUserId);
        request.sendGet("https://app.service.example/app/common/im/is_send_message", map, new ARequstCall<BaseBack>() {

            @Override
            public void onSuccessCall(BaseBack back) {
                callback.onRequestSuccess(back.getData());
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }

    /**
     * 增加分享数量
     */
    public void addShareNum(int type,int infoId,IBaseRequestImp<String> callback) {
        map.clear();
        // type and infoId together identify the shared item; both ints go into the query as they
        // are given.
        map.put("type",type);
        map.put("infoId",infoId);
        request.sendGet("https://app.service.example/app/common/share/add_share_num", map, new ARequstCall<BaseBack>() {

            @Override
            public void onSuccessCall(BaseBack back) {
                callback.onRequestSuccess(back.getData());
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }


    /**
     * 点击增加播放量
     * @param dynamicId 资讯id
     */
    public void addVideoNum(int dynamicId, IBaseRequestImp<String> callback) {
        map.clear();
        // This endpoint takes the id under the key "id", while the other play-count calls use
        // "infoId" or "dynamicId". The key must match the endpoint.
        map.put("id", dynamicId);
        request.sendGet("https://app.service.example/app/home/video/add_record", map, new ARequstCall<BaseBack>() {

            @Override
            public void onSuccessCall(BaseBack back) {
                callback.onRequestSuccess(back.getData());
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }

    /**
     * 社区问答 点击详情统计播放量
     * @param dynamicId 资讯id
     */
    public void addPlayVideoNum(int dynamicId,int type, IBaseRequestImp<String> callback) {
        map.clear();
        // The argument named dynamicId is sent as infoId, paired with type, to the question-module
        // counter.
        map.put("infoId", dynamicId);
        map.put("type", type);
        request.sendGet("https://app.service.example/app/circle/question/addplayNum", map, new ARequstCall<BaseBack>() {

            @Override
            public void onSuccessCall(BaseBack back) {
                callback.onRequestSuccess(back.getData());
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }

    /**
     * 点击增加播放量
     * @param dynamicId 资讯id
     */
    public void addPlayNum(int dynamicId, IBaseRequestImp<String> callback) {
        map.clear();

        // Here the same kind of id is sent under the key dynamicId, matching the dynamic-module
        // counter.
        map.put("dynamicId", dynamicId);

        request.sendGet("https://app.service.example/app/home/dynamic/add_watch_num", map, new ARequstCall<BaseBack>() {

            @Override
            public void onSuccessCall(BaseBack back) {
                callback.onRequestSuccess(back.getData());
            }

            @Override
            public void onFailedCall(int code, String msg) {
                // There is no toast on failure, so a failed count update is silent unless the
                // caller reports it.
                callback.onRequestError(code, msg);
            }
        });
    }

    /*
    获取通知
     */
    public void doNoticeType(IBaseRequestImp<String> callback) {
        map.clear();
        // Fetches the notice priority type with no parameters; the raw data string is returned to
        // the caller.
        request.sendGet("https://app.service.example/app/common/message/priority_type", map, new ARequstCall<BaseBack>() {

            @Override
            public void onSuccessCall(BaseBack back) {
                callback.onRequestSuccess(back.getData());
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }

    /**
     * The parameter named BaseBack holds the full address to call. Inside the body, BaseBack in
     * type positions such as ARequstCall<BaseBack> still resolves to the class, because Java looks
     * up type names separately from variable names there.
     */
    public void doAction(String BaseBack,IBaseRequestImp<String> callback) {
        // For a null or empty address the method returns before any request is made, and neither
        // callback method is ever invoked, so a caller waiting on the callback gets nothing.
        if(TextUtils.isEmpty(BaseBack)){
            return;
        }
        map.clear();
        // No parameters are put in the map, so any query the caller needs must already be part of
        // the address string.
        request.sendGet(BaseBack, map, new ARequstCall<BaseBack>() {

            @Override
            public void onSuccessCall(BaseBack back) {
                callback.onRequestSuccess(back.getData());
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }


    /**
     * 获取商店链接
     */
    public void getShopUrl(IBaseRequestImp<Shop> callback) {
        map.clear();
        request.sendGet("https://app.service.example/app/home/shop/shop_h5_url", map, new ARequstCall<BaseBack>() {

            @Override
            public void onSuccessCall(BaseBack back) {
                // The data payload is decoded into a single Shop object holding the shop page
                // link.
                Shop shop = gson.fromJson(back.getData(), Shop.class);
                callback.onRequestSuccess(shop);
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }



    /**
     * 获取动态详情
     */
    public void dynamic_info(int dynamicId,IBaseRequestImp<JingHuaBean> callback) {
        map.clear();
        // Asks for one dynamic by its numeric id and decodes the response as a single JingHuaBean.
        map.put("dynamicId",dynamicId);
        request.sendGet("https://app.service.example/app/home/dynamic/dynamic_info", map, new ARequstCall<BaseBack>() {

            @Override
            public void onSuccessCall(BaseBack back) {
                JingHuaBean homeSlider = gson.fromJson(back.getData(), JingHuaBean.class);
                callback.onRequestSuccess(homeSlider);

            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }





    /**
     * 精华分页列表
     */
    public void essence_page(int id,int tabId, String searchText,int type,IBaseRequestImp<JingHuaData> callback) {
        map.clear();
        // The id argument is sent as pageId, along with tabId, searchText and type, to the
        // home_page endpoint. All four keys are sent together in every call.
        map.put("pageId",id);
        map.put("tabId",tabId);
        map.put("searchText",searchText);
        map.put("type",type);
        request.sendGet("https://app.service.example/app/home/dynamic/home_page", map, new ARequstCall<BaseBack>() {

            @Override
            public void onSuccessCall(BaseBack back) {

                // The whole data payload becomes one JingHuaData page object, not a list.
                JingHuaData jingHuaData = gson.fromJson(back.getData(), JingHuaData.class);
                callback.onRequestSuccess(jingHuaData);
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }


    /**
     * 根据评论id获取评论
     */
    public void essence_info(String dynamicId,IBaseRequestImp<CommentBean> callback) {
        map.clear();
        // The string argument is sent under the key essenceId, and the reply is decoded as one
        // CommentBean.
        map.put("essenceId",dynamicId);
        request.sendGet("https://app.service.example/app/home/essence/info", map, new ARequstCall<BaseBack>() {

            @Override
            public void onSuccessCall(BaseBack back) {
                CommentBean comment = gson.fromJson(back.getData(), CommentBean.class);
                callback.onRequestSuccess(comment);
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }


    /**
     * Sets the sign-in reminder switch using the given type. On success the data string is
     * forwarded. On failure only a toast is shown and the callback receives no call.
     */
    public void openQiandao(int type,IBaseRequestImp<String> callback) {
        map.clear();
        map.put("type", type);
        request.sendGet("https://app.service.example/app/points/sign_in/tip_switch", map, new ARequstCall<BaseBack>() {

            @Override
            public void onSuccessCall(BaseBack back) {
                callback.onRequestSuccess(back.getData());
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
            }
        });
    }


    /**
     * Reports a points-earning action with its item id and information type, then handles the
     * reward UI itself instead of returning a result.
     */
    public void addPointsParam(FragmentManager fragmentManager, int paramType, int paramId, int intType) {
        map.clear();
        map.put("type", paramType);
        map.put("informationType", intType);
        map.put("infoId", paramId);
        // Logs the three values actually sent, so the query can be compared with the server's
        // reply.
        Log.i("zzx", ">>>type==" + paramType + ">>>>=informationType=" + intType + ">>>>=infoId=" + paramId);
        request.sendGet("https://app.service.example/app/points/points/add_points", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {

                // Decodes the reward result. The result is used directly by the following toString
                // call and condition checks, so this path relies on the data decoding to an
                // object.
                AddPointsResult result = gson.fromJson(back.getData(), AddPointsResult.class);

                Log.i("zzx---result", ">>>result==" + result.toString());

                // Worked example: isSuccess true with getPoints 5 and a non-null manager shows a
                // toast reading "5". getPoints 0, a failed result, or a null manager shows
                // nothing.
                if (result.isSuccess() && result.getPoints() > 0 && fragmentManager != null) {
                    ToastCustom.showToast(context, result.getPoints() + "");
                    // The upgrade dialog appears only after the points toast, and only when the
                    // grade result reports an upgrade. It is shown through the same
                    // FragmentManager that was checked for null above.
                    if (result.getGradeResultVO().isUpgrade()) {
                        UpdateAppDialog.show(fragmentManager).updateUI(result);
                    }
                }


            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
            }
        });
    }

    /**
     * Only the type is sent, and the decoded AddPointsResult is passed to the caller without any
     * toast or dialog. On failure only a toast appears and the callback receives no call.
     */
    public void addPointsRt(FragmentManager fragmentManager, int paramType, IBaseRequestImp<AddPointsResult> callback) {
        map.clear();
        map.put("type", paramType);
        request.sendGet("https://app.service.example/app/points/points/add_points", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {

                AddPointsResult result = gson.fromJson(back.getData(), AddPointsResult.class);

                callback.onRequestSuccess(result);
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
            }
        });
    }

    /**
     * Fire-and-forget variant: the caller gets no callback. The only visible outcome is the points
     * toast, the upgrade dialog, or a failure toast.
     */
    public void addPoints(FragmentManager fragmentManager, int paramType) {
        map.clear();
        map.put("type", paramType);
        request.sendGet("https://app.service.example/app/points/points/add_points", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {

                AddPointsResult result = gson.fromJson(back.getData(), AddPointsResult.class);

                // Uses the same gate as the four-argument variant: success, a positive point
                // count, and a non-null FragmentManager must all hold before any UI appears.
                if (result.isSuccess() && result.getPoints() > 0 && fragmentManager != null) {
                    ToastCustom.showToast(context, result.getPoints() + "");
                    if (result.getGradeResultVO().isUpgrade()) {
                        UpdateAppDialog.show(fragmentManager).updateUI(result);
                    }
                }

            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
            }
        });
    }

    /**
     * Same reward handling as addPoints, but the caller is also notified: the raw data string on
     * success, and the error code and message on failure.
     */
    public void addPointsParam(FragmentManager fragmentManager, int paramType, IBaseRequestImp<String> callback) {
        map.clear();
        map.put("type", paramType);
        request.sendGet("https://app.service.example/app/points/points/add_points", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {

                AddPointsResult result = gson.fromJson(back.getData(), AddPointsResult.class);

                if (result.isSuccess() && result.getPoints() > 0 && fragmentManager != null) {
                    ToastCustom.showToast(context, result.getPoints() + "");
                    if (result.getGradeResultVO().isUpgrade()) {
                        UpdateAppDialog.show(fragmentManager).updateUI(result);
                    }
                }

                // The caller is notified after the toast and dialog logic has run. It receives the
                // undecoded data string, not the AddPointsResult built above.
                callback.onRequestSuccess(back.getData());
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }


    /**
     * 获取发现模块列表
     */
    public void getFoundModelList(IBaseRequestImp<List<FoundModelBean>> callback) {

        // Takes no parameters; the map is cleared only so earlier keys are not sent.
        map.clear();
        request.sendGet("https://app.service.example/app/find/module/v2/module_list", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                // The TypeToken is needed because the payload is a JSON array of FoundModelBean.
                List<FoundModelBean> bean = gson.fromJson(back.getData(),
                        new TypeToken<List<FoundModelBean>>() {
                        }.getType());
                callback.onRequestSuccess(bean);
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });

    }


    /**
     * 发现-健康处方
     * <p>
     * 获取类别宫格
     */
    public void getFoundHealthGrid(IBaseRequestImp<FoundHealthGridlBean> callback) {
        map.clear();
        // Loads the category grid for the health recipe section as a single FoundHealthGridlBean.
        request.sendGet("https://app.service.example/app/find/recipes/class_list", map, new ARequstCall<BaseBack>() {

            @Override
            public void onSuccessCall(BaseBack back) {
                FoundHealthGridlBean foundHealthBean = gson.fromJson(back.getData(), FoundHealthGridlBean.class);
                callback.onRequestSuccess(foundHealthBean);
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }

    /**
     * 发现-健康处方
     * <p>
     * 健康处方列表
     *
     * @param effectId 分类id
     */
    public void getFoundHealthList(int effectId, int page, IBaseRequestImp<FoundHealthListlBean> callback) {
        map.clear();
        // Both the category id and the page number go into every request, so paging restarts
        // whenever the category changes.
        map.put("effectId", effectId);
        map.put("page", page);
        request.sendGet("https://app.service.example/app/find/recipes/recipes_page", map, new ARequstCall<BaseBack>() {

            @Override
            public void onSuccessCall(BaseBack back) {
                FoundHealthListlBean foundHealthBean = gson.fromJson(back.getData(), FoundHealthListlBean.class);
                callback.onRequestSuccess(foundHealthBean);
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }


    /**
     * 获取单个每日任务
     */
    public void getSinglePointTask(int code, IBaseRequestImp<JifenBean.ListBean> callback) {

        map.clear();
        // The argument named code is the task type and is sent as "type". The failure handler
        // names its first parameter errorCode, so the two values stay separate inside the
        // anonymous class.
        map.put("type", code);
        request.sendGet("https://app.service.example/app/points/task/get_task", map, new ARequstCall<BaseBack>() {

            @Override
            public void onSuccessCall(BaseBack back) {
                // The data is decoded as one JifenBean.ListBean, a single task entry rather than a
                // whole task list.
                JifenBean.ListBean listBean = gson.fromJson(back.getData(), JifenBean.ListBean.class);
                callback.onRequestSuccess(listBean);
            }

            @Override
            public void onFailedCall(int errorCode, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(errorCode, msg);
            }
        });
    }


    public void getAccoutBindInfo(IBaseRequestImp<AccountBind> callback) {
        map.clear();

        // Reads the account binding details from the settings endpoint with no parameters. The
        // reply is decoded into AccountBind.
        request.sendGet("https://app.service.example/app/my/setting", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                AccountBind accountBind = gson.fromJson(back.getData(),
                        AccountBind.class);
                callback.onRequestSuccess(accountBind);
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }

    /**
     * Posts the credentials the public login methods put in the map (type 1 password, 2 code, 3 open
     * id) and hands on the Member from data, saved like bindPhone saves it.
     */
    private void login(TreeMap<String, Object> params, IBaseRequestImp<Member> callback) {
        request.sendPost("https://app.service.example/app/auth/login/verify_msg_code", params, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                Member member = gson.fromJson(back.getData(), Member.class);
                SPUtil.save(context, "MEMBER", "MEMBER_KEY", gson.toJson(member));
                SPUtil.save(context, "apptoken", "apptoken_key", member.getToken());
                callback.onRequestSuccess(member);
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }

    /**
     * Hot posts of a topic, paged like allCommunityPageHot.
     */
    public void allTopicPageHot(String topicId, int page, IBaseRequestImp<DongTaiList> callback) {
        map.clear();
        map.put("topicId", topicId);
        map.put("pageNo", page);
        request.sendGet("https://app.service.example/app/circle/dynamic/topic_all_page", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                DongTaiList list = gson.fromJson(back.getData(), DongTaiList.class);
                callback.onRequestSuccess(list);
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }

    /**
     * Posts an answer (circle/question/ask with questionId); content is the caller's JSON body.
     */
    public void anwserReply(String content, IBaseRequestImp<String> callback) {
        request.sendPostJson("https://app.service.example/app/circle/question/ask", content, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                callback.onRequestSuccess(back.getData());
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }

    /**
     * Removes a collected article: a delete on the list path mineCollArt reads.
     */
    public void artDelColl(String id, IBaseRequestImp<String> callback) {
        map.clear();
        map.put("id", id);
        request.sendDel("https://app.service.example/app/app/collection/myarticle", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                callback.onRequestSuccess(back.getData());
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }

    /**
     * Removes a like: a delete on the list path mineZan reads.
     */
    public void cancelPraise(String id, IBaseRequestImp<String> callback) {
        map.clear();
        map.put("id", id);
        request.sendDel("https://app.service.example/app/app/thumbup/mythumb", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                callback.onRequestSuccess(back.getData());
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }

    /**
     * Comments of one item (id is the relation_id addcomment posts to), unwrapped from data.data
     * with the total copied onto the first row, as mineComment does.
     */
    public void commentList(int page, int type, String id, int sort, IBaseRequestImp<List<Comment>> callback) {
        map.clear();
        map.put("page", page);
        map.put("type", type);
        map.put("relation_id", id);
        map.put("sort", sort);
        request.sendGet("https://app.service.example/app/app/comment/index", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                try {
                    JSONObject dataObj = new JSONObject(back.getData());
                    List<Comment> datas = gson.fromJson(dataObj.optString("data"), new TypeToken<List<Comment>>() {}.getType());
                    if (datas != null && datas.size() > 0) {
                        datas.get(0).setTotal(dataObj.optString("total"));
                    }
                    callback.onRequestSuccess(checkList(datas));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onRequestSuccess(new ArrayList<Comment>());
                }
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }

    /**
     * Adverts of one advert type.
     */
    public void getAdvList(int type, IBaseRequestImp<List<Adv>> callback) {
        map.clear();
        map.put("advertType", type);
        request.sendGet("https://app.service.example/app/common/advert/get_advert", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                List<Adv> list = gson.fromJson(back.getData(), new TypeToken<List<Adv>>() {}.getType());
                callback.onRequestSuccess(checkList(list));
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }

    /**
     * One page of communities of a category, filtered by a search text; data is the page object.
     */
    public void getCommuntity(String catId, String page, String searchText, String type, IBaseRequestImp<ShequList> callback) {
        map.clear();
        map.put("class_id", catId);
        map.put("page", page);
        map.put("name", searchText);
        map.put("type", type);
        request.sendGet("https://app.service.example/app/app/community/community", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                ShequList shequList = gson.fromJson(back.getData(), ShequList.class);
                callback.onRequestSuccess(shequList);
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }

    /**
     * Community categories, unwrapped from data.data like shequCat.
     */
    public void getCommuntityList(IBaseRequestImp<List<ShequCat>> callback) {
        map.clear();
        request.sendGet("https://app.service.example/app/app/community_class/index", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                try {
                    JSONObject js = new JSONObject(back.getData());
                    List<ShequCat> list = gson.fromJson(js.optString("data"), new TypeToken<List<ShequCat>>() {}.getType());
                    callback.onRequestSuccess(checkList(list));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onRequestSuccess(new ArrayList<ShequCat>());
                }
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }

    /**
     * Distance ranges of the hospital filter: the filter list of type "distance" (see getLevelList).
     */
    public void getDistanList(IBaseRequestImp<List<DistanceBean>> callback) {
        map.clear();
        map.put("type", "distance");
        request.sendGet("https://app.service.example/app/find/hospital/type_list", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                List<DistanceBean> list = gson.fromJson(back.getData(), new TypeToken<List<DistanceBean>>() {}.getType());
                callback.onRequestSuccess(checkList(list));
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }

    /**
     * One page of topics as the page object of app/topics/index.
     */
    public void getHuaTiList(String page, IBaseRequestImp<HuaTiNew> callback) {
        map.clear();
        map.put("page", page);
        request.sendGet("https://app.service.example/app/app/topics/index", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                HuaTiNew huaTiNew = gson.fromJson(back.getData(), HuaTiNew.class);
                callback.onRequestSuccess(huaTiNew);
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }

    /**
     * Hospital levels: the filter list of the given type.
     */
    public void getLevelList(String type, IBaseRequestImp<List<FoundLevelBean>> callback) {
        map.clear();
        map.put("type", type);
        request.sendGet("https://app.service.example/app/find/hospital/type_list", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                List<FoundLevelBean> list = gson.fromJson(back.getData(), new TypeToken<List<FoundLevelBean>>() {}.getType());
                callback.onRequestSuccess(checkList(list));
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }

    /**
     * One page of people, read from my/my_friend_page like sessionPage.
     */
    public void getManList(String page, IBaseRequestImp<HuaTiNew> callback) {
        map.clear();
        map.put("pageId", page);
        request.sendGet("https://app.service.example/app/my/my_friend_page", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                HuaTiNew huaTiNew = gson.fromJson(back.getData(), HuaTiNew.class);
                callback.onRequestSuccess(huaTiNew);
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }

    /**
     * The recommended item of the information tab: the first row of the recommend list.
     */
    public void getRecommentInfo(IBaseRequestImp<RecommentInfo> callback) {
        map.clear();
        request.sendGet("https://app.service.example/app/home/information/v2/recommend_list", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                List<RecommentInfo> list = gson.fromJson(back.getData(), new TypeToken<List<RecommentInfo>>() {}.getType());
                if (list == null || list.isEmpty()) {
                    callback.onRequestError(-1, "no recommendation");
                    return;
                }
                callback.onRequestSuccess(list.get(0));
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }

    /**
     * One page of questions of a category, as getSheWendaList reads them.
     */
    public void getWendaList(int page, String catId, IBaseRequestImp<ShequWenda> callback) {
        map.clear();
        map.put("pageNo", page);
        map.put("catId", catId);
        request.sendGet("https://app.service.example/app/circle/question/page", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                ShequWenda shequWenda = gson.fromJson(back.getData(), ShequWenda.class);
                callback.onRequestSuccess(shequWenda);
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }

    /**
     * Topics of the given type, unwrapped from data.data like huaTiList.
     */
    public void guanZhuHuaTi(int page, int type, IBaseRequestImp<List<HuaTi>> callback) {
        map.clear();
        map.put("page", page);
        map.put("type", type);
        request.sendGet("https://app.service.example/app/app/topics/index", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                try {
                    JSONObject dataObj = new JSONObject(back.getData());
                    List<HuaTi> datas = gson.fromJson(dataObj.optString("data"), new TypeToken<List<HuaTi>>() {}.getType());
                    callback.onRequestSuccess(checkList(datas));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onRequestSuccess(new ArrayList<HuaTi>());
                }
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }

    /**
     * Categories of the information tab; data is the list itself.
     */
    public void homeZixunCat(IBaseRequestImp<List<Cat>> callback) {
        map.clear();
        request.sendGet("https://app.service.example/app/home/information/class_list", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                List<Cat> list = gson.fromJson(back.getData(), new TypeToken<List<Cat>>() {}.getType());
                callback.onRequestSuccess(checkList(list));
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }

    /**
     * Hot communities. The caller passes the page size as the second argument.
     */
    public void hotSheQuList(int page, int type, IBaseRequestImp<List<SheQuBean>> callback) {
        map.clear();
        map.put("page", page);
        map.put("pageSize", type);
        map.put("is_hot", "1");
        request.sendGet("https://app.service.example/app/app/community/community", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                try {
                    JSONObject dataObj = new JSONObject(back.getData());
                    List<SheQuBean> datas = gson.fromJson(dataObj.optString("data"), new TypeToken<List<SheQuBean>>() {}.getType());
                    callback.onRequestSuccess(checkList(datas));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onRequestSuccess(new ArrayList<SheQuBean>());
                }
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }

    /**
     * Browsing history. The caller passes (page, page size, history type), so type is the page
     * size and date the history type; the rows are in data.list.
     */
    public void mineHis(int page, int type, String date, IBaseRequestImp<List<Art>> callback) {
        map.clear();
        map.put("page", page);
        map.put("pageSize", type);
        map.put("type", date);
        request.sendGet("https://app.service.example/app/my/setting/history_information_page", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                try {
                    JSONObject dataObj = new JSONObject(back.getData());
                    List<Art> datas = gson.fromJson(dataObj.optString("list"), new TypeToken<List<Art>>() {}.getType());
                    callback.onRequestSuccess(checkList(datas));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onRequestSuccess(new ArrayList<Art>());
                }
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }

    /**
     * Deletes one browsing-history row of mineHis. type 1 (information) tells it from the post
     * history that doDelDynamic deletes on the same path with infoId alone.
     */
    public void mineHisDel(String ids, IBaseRequestImp<String> callback) {
        map.clear();
        map.put("type", 1);
        map.put("infoId", ids);
        request.sendGet("https://app.service.example/app/my/delete_history", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                callback.onRequestSuccess(back.getData());
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }

    /**
     * One community of the app/community list, looked up by id.
     */
    public void shequDetail(String id, IBaseRequestImp<SheQuBean> callback) {
        map.clear();
        map.put("id", id);
        request.sendGet("https://app.service.example/app/app/community/community", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                SheQuBean sheQuBean = gson.fromJson(back.getData(), SheQuBean.class);
                callback.onRequestSuccess(sheQuBean);
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }

    /**
     * Communities of a category, unwrapped from data.data.
     */
    public void shequList(int page, int type, String catId, IBaseRequestImp<List<SheQuBean>> callback) {
        map.clear();
        map.put("page", page);
        map.put("type", type);
        map.put("class_id", catId);
        request.sendGet("https://app.service.example/app/app/community/community", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                try {
                    JSONObject dataObj = new JSONObject(back.getData());
                    List<SheQuBean> datas = gson.fromJson(dataObj.optString("data"), new TypeToken<List<SheQuBean>>() {}.getType());
                    callback.onRequestSuccess(checkList(datas));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onRequestSuccess(new ArrayList<SheQuBean>());
                }
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }

    /**
     * shequList with a search text.
     */
    public void shequSearch(int page, int type, String catId, String searchText, IBaseRequestImp<List<SheQuBean>> callback) {
        map.clear();
        map.put("page", page);
        map.put("type", type);
        map.put("class_id", catId);
        map.put("name", searchText);
        request.sendGet("https://app.service.example/app/app/community/community", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                try {
                    JSONObject dataObj = new JSONObject(back.getData());
                    List<SheQuBean> datas = gson.fromJson(dataObj.optString("data"), new TypeToken<List<SheQuBean>>() {}.getType());
                    callback.onRequestSuccess(checkList(datas));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onRequestSuccess(new ArrayList<SheQuBean>());
                }
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }

    /**
     * Recommended posts of all communities, one page.
     */
    public void shequTuijian(String page, IBaseRequestImp<ShequTuijian> callback) {
        map.clear();
        map.put("pageNo", page);
        request.sendGet("https://app.service.example/app/circle/dynamic/community_all_page", map, new ARequstCall<BaseBack>() {
            @Override
            public void onSuccessCall(BaseBack back) {
                ShequTuijian shequTuijian = gson.fromJson(back.getData(), ShequTuijian.class);
                callback.onRequestSuccess(shequTuijian);
            }

            @Override
            public void onFailedCall(int code, String msg) {
                ToastUtil.showShort(context, msg);
                callback.onRequestError(code, msg);
            }
        });
    }

    /**
     * Uploads the images to OSS one after another off the main thread and hands back their public
     * URLs, in order, on the main thread.
     */
    public void uploadImg(List<String> paths, IBaseRequestImp<List<String>> callback) {
        new Thread(() -> {
            List<String> urls = new ArrayList<>();
            try {
                for (String path : paths) {
                    urls.add(ossPut("dynamic/png/", ".png", path));
                }
                new Handler(Looper.getMainLooper()).post(() -> callback.onRequestSuccess(urls));
            } catch (Exception e) {
                ossFailed(e, callback);
            }
        }).start();
    }

    /**
     * Uploads the video to OSS off the main thread and hands back its public URL on the main thread.
     */
    public void uploadVideo(String path, IBaseRequestImp<List<VideoUploadBean>> callback) {
        new Thread(() -> {
            try {
                VideoUploadBean bean = new VideoUploadBean();
                bean.setUrl(ossPut("dynamic/mp4/", ".mp4", path));
                List<VideoUploadBean> list = new ArrayList<>();
                list.add(bean);
                new Handler(Looper.getMainLooper()).post(() -> callback.onRequestSuccess(list));
            } catch (Exception e) {
                ossFailed(e, callback);
            }
        }).start();
    }

    /**
     * Puts one local file into the "danque" bucket under dir/yyyyMMdd/, as PersionnalInfoActivity
     * does, at danque.api when set, else at OSS_HOST. Returns the object's public URL.
     */
    private String ossPut(String dir, String ext, String path) throws Exception {
        String endpoint = System.getProperty("danque.api", "https://files.example");
        ClientConfiguration conf = new ClientConfiguration();
        // An IP endpoint is sent this Host header; without one the SDK fails.
        conf.setIpWithHeader(Uri.parse(endpoint).getAuthority());
        OSS oss = new OSSClient(context, endpoint, new OSSStsTokenCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET", ""), conf);
        String key = dir + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.nanoTime() + ext;
        oss.putObject(new PutObjectRequest("danque", key, path));
        return endpoint + "/" + key;
    }

    /**
     * Reports a failed upload on the main thread, with the OSS status code when the server answered.
     */
    private void ossFailed(Exception e, IBaseRequestImp<?> callback) {
        e.printStackTrace();
        int code = e instanceof ServiceException ? ((ServiceException) e).getStatusCode() : -1;
        new Handler(Looper.getMainLooper()).post(() -> {
            ToastUtil.showShort(context, "上传失败");
            callback.onRequestError(code, "上传失败");
        });
    }
}
