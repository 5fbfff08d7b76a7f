/*
 * Wraps the app's HTTP endpoints as one method per call, on top of the inherited request, gson,
 * context and map members. Most methods follow the same sequence. They clear the shared map, put
 * the query parameters, call request.sendGet with an anonymous ARequstCall, and on success decode
 * back.getData() with Gson before passing it to the caller's IBaseRequestImp. On failure they
 * usually show a short toast and then forward the code and message. The points methods also drive
 * UI directly: a points toast and, on level upgrade, a dialog shown through the given
 * FragmentManager.
 */
package com.seltazo.danque.net;

import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import com.google.gson.reflect.TypeToken;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.net.ARequstCall;
import com.qiaotongtianxia.lib_base.net.BaseBack;
import com.qiaotongtianxia.lib_base.net.LibApi;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.seltazo.danque.beans.AccountBind;
import com.seltazo.danque.beans.AddPointsResult;
import com.seltazo.danque.beans.Adv;
import com.seltazo.danque.beans.Art;
import com.seltazo.danque.beans.Cat;
import com.seltazo.danque.beans.Comment;
import com.seltazo.danque.beans.CommentBean;
import com.seltazo.danque.beans.DistanceBean;
import com.seltazo.danque.beans.DongTaiList;
import com.seltazo.danque.beans.FoundHealthGridlBean;
import com.seltazo.danque.beans.FoundHealthListlBean;
import com.seltazo.danque.beans.FoundLevelBean;
import com.seltazo.danque.beans.FoundModelBean;
import com.seltazo.danque.beans.HuaTi;
import com.seltazo.danque.beans.HuaTiNew;
import com.seltazo.danque.beans.JifenBean;
import com.seltazo.danque.beans.JingHuaBean;
import com.seltazo.danque.beans.JingHuaData;
import com.seltazo.danque.beans.Member;
import com.seltazo.danque.beans.RecommentInfo;
import com.seltazo.danque.beans.SheQuBean;
import com.seltazo.danque.beans.ShequCat;
import com.seltazo.danque.beans.ShequList;
import com.seltazo.danque.beans.ShequTuijian;
import com.seltazo.danque.beans.ShequWenda;
import com.seltazo.danque.beans.Shop;
import com.seltazo.danque.beans.VideoUploadBean;
import com.seltazo.danque.beans.ZiXunDetailRecommend;
import com.seltazo.danque.views.ToastCustom;
import com.seltazo.danque.views.UpdateAppDialog;
import java.util.List;
import java.util.TreeMap;

/**
 * Every method returns at once; results arrive later through the callback's onRequestSuccess or
 * onRequestError, or through UI side effects for the points methods. Callers must not expect a
 * value right after the call.
 */
public class Api extends LibApi {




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

    private void login(TreeMap<String, Object> params, IBaseRequestImp<Member> callback) {}

    public void allTopicPageHot(String topicId, int page, IBaseRequestImp<DongTaiList> callback) {}

    public void anwserReply(String content, IBaseRequestImp<String> callback) {}

    public void artDelColl(String id, IBaseRequestImp<String> callback) {}

    public void cancelPraise(String id, IBaseRequestImp<String> callback) {}

    public void commentList(int page, int type, String id, int sort, IBaseRequestImp<List<Comment>> callback) {}

    public void getAdvList(int type, IBaseRequestImp<List<Adv>> callback) {}

    public void getCommuntity(String catId, String page, String searchText, String type, IBaseRequestImp<ShequList> callback) {}

    public void getCommuntityList(IBaseRequestImp<List<ShequCat>> callback) {}

    public void getDistanList(IBaseRequestImp<List<DistanceBean>> callback) {}

    public void getHuaTiList(String page, IBaseRequestImp<HuaTiNew> callback) {}

    public void getLevelList(String type, IBaseRequestImp<List<FoundLevelBean>> callback) {}

    public void getManList(String page, IBaseRequestImp<HuaTiNew> callback) {}

    public void getRecommentInfo(IBaseRequestImp<RecommentInfo> callback) {}

    public void getWendaList(int page, String catId, IBaseRequestImp<ShequWenda> callback) {}

    public void guanZhuHuaTi(int page, int type, IBaseRequestImp<List<HuaTi>> callback) {}

    public void homeZixunCat(IBaseRequestImp<List<Cat>> callback) {}

    public void hotSheQuList(int page, int type, IBaseRequestImp<List<SheQuBean>> callback) {}

    public void mineHis(int page, int type, String date, IBaseRequestImp<List<Art>> callback) {}

    public void mineHisDel(String ids, IBaseRequestImp<String> callback) {}

    public void shequDetail(String id, IBaseRequestImp<SheQuBean> callback) {}

    public void shequList(int page, int type, String catId, IBaseRequestImp<List<SheQuBean>> callback) {}

    public void shequSearch(int page, int type, String catId, String searchText, IBaseRequestImp<List<SheQuBean>> callback) {}

    public void shequTuijian(String page, IBaseRequestImp<ShequTuijian> callback) {}

    public void uploadImg(List<String> paths, IBaseRequestImp<List<String>> callback) {}

    public void uploadVideo(String path, IBaseRequestImp<List<VideoUploadBean>> callback) {}
}
