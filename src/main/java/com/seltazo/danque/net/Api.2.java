/*
 * Wraps backend endpoints for payments, follows, communities, search, content details, recipes,
 * health assessments and comments as asynchronous calls. Every method follows one pattern: clear
 * the shared map inherited from LibApi, fill it with query or form parameters (or build a JSON
 * body string), hand it to the inherited request object together with an ARequstCall, and relay
 * the BaseBack outcome to the caller's IBaseRequestImp. On success the data string is passed
 * through raw, replaced by the server message, or parsed into a bean with the inherited gson. On
 * failure every method toasts the server message and then forwards code and message to
 * onRequestError.
 */
package com.seltazo.danque.net;

import android.text.TextUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.net.ARequstCall;
import com.qiaotongtianxia.lib_base.net.BaseBack;
import com.qiaotongtianxia.lib_base.net.LibApi;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.seltazo.danque.beans.CommentDetail;
import com.seltazo.danque.beans.DongTaiList;
import com.seltazo.danque.beans.DongtaiDetail;
import com.seltazo.danque.beans.HuatiDetail;
import com.seltazo.danque.beans.JingHuaData;
import com.seltazo.danque.beans.MyMen;
import com.seltazo.danque.beans.MyShequ;
import com.seltazo.danque.beans.RecommenCookingInfo;
import com.seltazo.danque.beans.RecommentAsHisList;
import com.seltazo.danque.beans.RecommentAsInfo;
import com.seltazo.danque.beans.RecommentAsList;
import com.seltazo.danque.beans.RecommentList;
import com.seltazo.danque.beans.ShequTuijian;
import com.seltazo.danque.beans.ShequWenda;
import com.seltazo.danque.beans.VideoDetail;
import com.seltazo.danque.beans.ZixunDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields of its own; map, request, gson and context all come from LibApi, so every
 * method below writes into the same parameter map instance.
 */
public class Api extends LibApi{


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

}
