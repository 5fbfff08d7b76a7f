/*
 * Wraps the backend's REST endpoints as calls that report their results to an IBaseRequestImp
 * listener. Each method clears the shared parameter map inherited from the base class and refills
 * it, then passes it with a fixed URL to the inherited request helper as a GET, a form POST or a
 * JSON POST. An anonymous ARequstCall converts the BaseBack reply using the inherited gson
 * instance. List endpoints pass their result through checkList, and several of them report a parse
 * error as a successful empty list. Nearly every failure path shows the server message as a short
 * toast and then forwards the code and message; registration also saves the returned member and
 * token with SPUtil.
 */
package com.seltazo.danque.net;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.net.ARequstCall;
import com.qiaotongtianxia.lib_base.net.BaseBack;
import com.qiaotongtianxia.lib_base.net.LibApi;
import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.seltazo.danque.beans.Art;
import com.seltazo.danque.beans.BannerBean;
import com.seltazo.danque.beans.Cat;
import com.seltazo.danque.beans.CommentDetail;
import com.seltazo.danque.beans.Member;
import com.seltazo.danque.beans.SheQuArt;
import com.seltazo.danque.beans.SheQuDongTai;
import com.seltazo.danque.beans.ShequDetail;
import com.seltazo.danque.beans.SplashBean;
import com.seltazo.danque.beans.ZixunRecommend;
import com.seltazo.danque.params.AddCommentParams;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on LibApi for the map, request, gson and context fields and for checkList; because map is
 * a single shared field, each method clears it before adding its own keys so that keys from the
 * previous call are not sent again.
 */
public class Api extends LibApi {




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
     * Registers an account, sending the ope argument under the key openid together with reg_type,
     * name and avatar, all as strings.
     */
    public void bindPhone(String username,String code,String password,String password_confirm,String reg_type,String name,String avatar,String ope, IBaseRequestImp<Member> iBaseRequestImp) {

        map.clear();
        map.put("username", username);
        map.put("code", code);
        map.put("password", password);
        map.put("password_confirm", password_confirm);
        map.put("reg_type", reg_type);
        map.put("name", name);
        map.put("avatar", avatar);
        map.put("openid", ope);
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




}
