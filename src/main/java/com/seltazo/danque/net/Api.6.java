/*
 * Wraps the app's HTTP endpoints so screens can call them. Each public method fills in request
 * parameters, then sends a GET, a form POST or a JSON POST through the inherited request object.
 * The response's data string is returned raw or parsed with the inherited Gson instance, and the
 * result goes to the caller's IBaseRequestImp callback. Query and form parameters all go through
 * the single shared map field, which every method that uses it clears first, so a second call on
 * the same instance overwrites what the first one put there. JSON bodies are built by joining
 * strings, with every value in quotes. On failure, every method shows a short toast with the
 * server message and then passes the code and message to onRequestError.
 */
package com.seltazo.danque.net;
import android.support.v4.app.FragmentManager;
import com.google.gson.reflect.TypeToken;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.net.ARequstCall;
import com.qiaotongtianxia.lib_base.net.BaseBack;
import com.qiaotongtianxia.lib_base.net.LibApi;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.seltazo.danque.beans.HomeZiXun;
import com.seltazo.danque.beans.HospitalBean;
import com.seltazo.danque.beans.InteractionBean;
import com.seltazo.danque.beans.JingHuaData;
import com.seltazo.danque.beans.Jinghua;
import com.seltazo.danque.beans.MinePush;
import com.seltazo.danque.beans.ShequTuijian;
import com.seltazo.danque.beans.ShequWenda;
import com.seltazo.danque.beans.ShequWendaAnswer;
import com.seltazo.danque.beans.ShequWendaDel;
import com.seltazo.danque.beans.ShequWendaPush;
import com.seltazo.danque.beans.Tabs;
import com.seltazo.danque.beans.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * None of request, map, gson, context, checkList and addPoints is declared here, so they come from
 * LibApi. One Api instance therefore shares that state across all of its methods.
 */
public class Api extends LibApi {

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
            url = "";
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


}
