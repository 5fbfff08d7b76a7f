/*
 * Wraps the app server's HTTP endpoints as one-call methods that report back through an
 * IBaseRequestImp callback. Each method fills the inherited shared map with query or form values,
 * or builds a JSON string, and hands it to the inherited request object with an ARequstCall. In
 * onSuccessCall the BaseBack data is turned into a bean or list with the inherited gson, or passed
 * on raw. Because map is one field reused by every call, methods clear it before filling it. On
 * failure every method toasts the error text and forwards code and message; where parsing is
 * wrapped, a parse exception reaches the caller as code -1 with "json error" and no toast.
 */
package com.seltazo.danque.net;

import com.google.gson.reflect.TypeToken;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.net.ARequstCall;
import com.qiaotongtianxia.lib_base.net.BaseBack;
import com.qiaotongtianxia.lib_base.net.LibApi;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.seltazo.danque.beans.Adv;
import com.seltazo.danque.beans.CommonUserBean;
import com.seltazo.danque.beans.FansBean;
import com.seltazo.danque.beans.FriendBean;
import com.seltazo.danque.beans.InteractionBean;
import com.seltazo.danque.beans.InviteTaskVO;
import com.seltazo.danque.beans.JbList;
import com.seltazo.danque.beans.QiandaoDayBean;
import com.seltazo.danque.beans.Recommend;
import com.seltazo.danque.beans.ReportBean;
import com.seltazo.danque.beans.SingleText;
import com.seltazo.danque.beans.TuijianShequList;
import com.seltazo.danque.beans.VideoDetailRecommend;
import com.seltazo.danque.beans.YaoQBean;
import java.util.List;
import java.util.TreeMap;

/**
 * Sends network requests to the app server, among them the ones for
 * messages, friends, fans, blocking, reports, invitations, sign-in, adverts,
 * recommendations and video or information search.
 */
public class Api extends LibApi {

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
                "\"reportTitleIds \":\""+reportTitleIds+"\"}";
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


}
