/*
 * Wraps the app's community, topic, collection and profile endpoints as asynchronous calls that
 * hand typed beans to an IBaseRequestImp callback. Every method follows the same path. It clears
 * the parameter map inherited from LibApi and fills it with its own fields. It then passes the map
 * and a fixed URL to request.sendGet or sendPost and receives a BaseBack in an ARequstCall. On
 * success the BaseBack data string is parsed with the inherited gson, either into one bean, into a
 * bare list, or through a wrapper object whose data field holds the list. On failure most methods
 * show errMsg as a short toast and then forward the code and message to the callback.
 */
package com.seltazo.danque.net;
import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.net.ARequstCall;
import com.qiaotongtianxia.lib_base.net.BaseBack;
import com.qiaotongtianxia.lib_base.net.LibApi;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.seltazo.danque.beans.Art;
import com.seltazo.danque.beans.BannerBean;
import com.seltazo.danque.beans.Comment;
import com.seltazo.danque.beans.GuanZhu_DongTai;
import com.seltazo.danque.beans.HuaTi;
import com.seltazo.danque.beans.Member;
import com.seltazo.danque.beans.MemberBean;
import com.seltazo.danque.beans.MineNum;
import com.seltazo.danque.beans.SheQuDongTai;
import com.seltazo.danque.beans.TuiJianCount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * LibApi supplies the map, request, gson, context and checkList members used below. The map is one
 * instance reused by every method, which is why each method clears it before adding its own keys.
 */
public class Api extends LibApi {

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
}
