/*
 * Wraps each server endpoint the app calls in one method. The method fills request parameters,
 * sends them through the inherited request object, and turns the reply into a typed result for an
 * IBaseRequestImp callback. Every method writes into one shared parameter map, so it clears that
 * map first and fills it before sending, and the next call reuses the same map. On success the
 * BaseBack payload string is handled in one of three ways: passed through as-is, parsed by Gson
 * into a bean or list, or first opened as a JSON object whose data field holds the list. On
 * failure every method shows the server message as a short toast and then forwards the same code
 * and message to the callback.
 */
package com.seltazo.danque.net;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.net.ARequstCall;
import com.qiaotongtianxia.lib_base.net.BaseBack;
import com.qiaotongtianxia.lib_base.net.LibApi;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.seltazo.danque.beans.AboutUs;
import com.seltazo.danque.beans.AiHao;
import com.seltazo.danque.beans.AreaBean;
import com.seltazo.danque.beans.CityBean;
import com.seltazo.danque.beans.DownLoadBean;
import com.seltazo.danque.beans.FanKui;
import com.seltazo.danque.beans.FoundTypeBean;
import com.seltazo.danque.beans.Help;
import com.seltazo.danque.beans.Hospital;
import com.seltazo.danque.beans.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declares no fields of its own. Every method uses map, request, gson, context and checkList
 * without declaring them, so they come from LibApi and are shared by all calls. The methods differ
 * only in endpoint, HTTP verb, parameter keys and how the payload is parsed.
 */
public class Api extends LibApi {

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


}
