/*
 * Holds the server addresses the app requests, as public string constants: one base address plus
 * one fixed relative path per endpoint, so callers pass a ready-made constant instead of building
 * addresses themselves. Each value is HOST followed by a path with no host part, so HOST must keep
 * its trailing slash. Every field is a compile-time constant, so the compiler copies the finished
 * string into each class that reads it. A changed HOST or path only reaches those callers once
 * they are recompiled too. The class has no methods, no mutable state and no call order.
 */
package com.seltazo.danque.net;

/**
 * Nothing here needs an instance: every member is a static final String, so callers read Urls.NAME
 * directly.
 */
public class Urls {

    /**
     * Base for every endpoint below except OSS_HOST. It ends in a slash and the paths start
     * without one, so joining gives exactly one separator: HOST + "init/page/start" is the base
     * followed directly by init/page/start. Without the trailing slash, the last base segment
     * would run straight into every path.
     */
    public static final String HOST = "https://api.example/app/";

    /**
     * Each constant is a plain string join, fixed at compile time, with no encoding or parameter
     * handling. Query parameters or ids must be added by whoever makes the request.
     */
    public static final String SPLASH = HOST + "init/page/start";

    public static final String HOBBY = HOST + "init/page/hobby";

    /**
     * Differs from HOBBY only by the final path segment; both sit under the same init/page group
     * as SPLASH.
     */
    public static final String HOBBY_LIST = HOST + "init/page/hobby_list";

    /**
     * Both agreement pages share the init/page prefix with the start page, so a change to that
     * server prefix means editing all of these literals.
     */
    public static final String HOBBY_YONGHU = HOST + "init/page/user_agreement";

    public static final String HOBBY_YINSI = HOST + "init/page/privacy_policy";

    public static final String BANNER = HOST + "app/banner/index";

    public static final String ART_LIST = HOST + "app/article/index";

    public static final String ART_CAT = HOST + "app/article_class/index";

    public static final String ART_ADD_COMMENT = HOST + "app/article/comment";

    /**
     * Resolves to the same address as SHEQU_DONTAI_LIST and DONGTAI_DEL. Each is its own literal,
     * so editing one path leaves the other two unchanged.
     */
    public static final String PUBLISH_DONGTAI = HOST + "app/com_dynamic/index";

    /**
     * Uses the home/dynamic group rather than app/com_dynamic like PUBLISH_DONGTAI, so the two
     * publish constants reach different addresses.
     */
    public static final String PUBLISH_DONGTAI_NEW = HOST + "home/dynamic/publish";

    /**
     * Unlike the others, this address already carries a query string. Any further parameter must
     * be joined with "&", e.g. SHARE_DONGTAI + "&id=5"; a second "?" would end up inside the value
     * of type.
     */
    public static final String SHARE_DONGTAI = HOST + "dist?types=hot&type=1";

    public static final String ART_COLL = HOST + "app/article/collect";

    /**
     * Differs from ADV_SINGLE only by the trailing _info in the last segment; the two are easy to
     * swap by mistake.
     */
    public static final String ADV_SINGLE_DEL = HOST + "common/advert/get_advert_info";

    public static final String ADV_SINGLE = HOST + "common/advert/get_advert";

    public static final String DONGTAI_COLL = HOST + "app/com_dynamic/collect";
    public static final String SHEQU_DONTAI_LIST = HOST + "app/com_dynamic/index";
    public static final String SHEQU_COMMUNITY = HOST + "app/community/community";
    public static final String SHEQU_ADD = HOST + "app/comadd_suggestion";

    /**
     * The search constants all share the search/global prefix and differ only in the last segment;
     * SEARCH_HISTORY and SEARCH_HOT further down use the same prefix.
     */
    public static final String SEARCH_FOCUS_PAGE = HOST + "search/global/friends";
    public static final String SEARCH_HOME_ZIXUN = HOST + "search/global/information";
    public static final String SEARCH_HOME_VIDEO = HOST + "search/global/video";
    public static final String SEARCH_SHEQU_TUIJIAN = HOST + "search/global/dynamic";
    public static final String SEARCH_SHEQU_WENDA = HOST + "search/global/faq";

    /**
     * The account constants span two prefixes: these four use app/auth, while the next four use
     * auth/login. Callers must pick the matching constant rather than swap the prefix.
     */
    public static final String BIND_PHONE = HOST + "app/auth/register";
    public static final String FORGOT_PW = HOST + "app/auth/forgetPassword";
    public static final String MODIFY_PW = HOST + "app/auth/resetPassword";
    public static final String SMS_CODE = HOST + "app/auth/sendCode";
    public static final String SMS_CODE_QQ = HOST + "auth/login/qq";
    public static final String SMS_CODE_WX = HOST + "auth/login/weixin_self";
    public static final String SMS_CODE_VERIFY = HOST + "auth/login/verify_msg_code";
    public static final String SMS_CODE_BYCODE = HOST + "auth/login/send_msg_code";

    public static final String MY_FOCUS_PAGE = HOST + "my/setting/my_focus_page";
    public static final String MINE_ABOUT_NEW = HOST + "my/about_us";
    public static final String MINE_INFO_NEW = HOST + "my/my_info";
    public static final String USER_NFO_NEW = HOST + "common/user/user_info";
    public static final String MINE_HELP_NEW = HOST + "my/sys_help";
    public static final String FRIEND_LIST = HOST + "my/my_friend_page";

    /**
     * Second base, independent of HOST and without a trailing slash. A file path joined to it must
     * start with "/", e.g. OSS_HOST + "/a.png"; joining "a.png" directly would merge it into the
     * host name.
     */
    public static final String OSS_HOST = "https://files.example";

    public static final String MINE_FANKUI_SAVE = HOST + "my/feedback";
    public static final String THEY_GUANZHU_PAGE = HOST + "common/user/concerns_page";
    /**
     * Same address as FOLLOW_FOCUS further down; both are separate literals.
     */
    public static final String THEY_GUANZHU_FLOW = HOST + "common/concerns/concerns";
    public static final String THEY_FANS_PAGE = HOST + "common/follow/user_fans_page";
    public static final String THEY_FANS_PAGE_USER = HOST + "common/user/fans_page";
    /**
     * THEY_FANS_PAGE, THEY_FANS_PAGE_USER and THEY_FANS_PAGE_MINE point to three different paths
     * under common/follow, common/user and my.
     */
    public static final String THEY_FANS_PAGE_MINE = HOST + "my/fans_page";
    public static final String THEY_GUANZ_PAGE_MINE = HOST + "my/concerns_page";
    public static final String RECOMMEND_LIST = HOST + "common/user/recommend_list";
    public static final String URL_SHARE = HOST + "common/share/page";
    public static final String GET_DOWNLOAD = HOST + "common/share/getdownload";
    public static final String DO_ADD_SHARE_NUMBER = HOST + "common/share/add_share_num";

    public static final String COMMENT_PAGE = HOST + "common/comment/page";
    public static final String ADD_COMMENT = HOST + "common/comment/add";
    public static final String DEL_COMMUNITY = HOST + "common/comment/delete";

    /**
     * CANCEL_COLLECTION holds the same address, so both names reach one endpoint.
     */
    public static final String DO_COLL_OPERATE = HOST + "common/collect/operate";
    public static final String DO_DZ_OPERATE = HOST + "common/like/operate";
    public static final String DO_GZ_OPERATE = HOST + "common/follow/focus";
    public static final String DO_GZ_OPERATE_CANCEL = HOST + "common/follow/cancel";
    /**
     * HOME_PINGBI on the next line resolves to this same common/shielding/add address.
     */
    public static final String DO_PB_OPERATE = HOST + "common/shielding/add";
    public static final String HOME_PINGBI = HOST + "common/shielding/add";
    public static final String GET_WEBVIEW_SHOP_ = HOST + "home/shop/shop_h5_url";

    public static final String FRIEND_INFO = HOST + "app/user/getfriendinfo";

    public static final String GETAGREEMENT = HOST + "app/auth/getagreement";

    public static final String GUANZHU_DONGTAI = HOST + "app/community/myfocusdynamic";

    public static final String HOT_DONGTAI = HOST + "app/community/hotcomdynamic";
    /**
     * TUIJIAN_COUNT and HOT_DONGTAI both sit under app/community and differ only in the last
     * segment.
     */
    public static final String TUIJIAN_COUNT = HOST + "app/community/hotnum";

    public static final String DONGTAI_SHARE = HOST + "app/com_dynamic/transpond";

    public static final String DONGTAI_ZAN = HOST + "app/com_dynamic/thumb";

    public static final String DONGTAI_DEL = HOST + "app/com_dynamic/index";

    public static final String DONGTAI_INFO = HOST + "circle/dynamic/info";

    public static final String HUATI_COLL = HOST + "app/topics/collect";

    public static final String HUATI_LIST = HOST + "app/topics/index";

    /**
     * HUATI_ZAN ends in focus, not thumb, unlike DONGTAI_ZAN and HUATI_PL_ZAN.
     */
    public static final String HUATI_ZAN =  HOST + "app/topics/focus";

    public static final String HUATI_SHARE =  HOST + "app/topics/transpond";

    public static final String HUATI_PL_ZAN = HOST + "app/comment/thumb";

    public static final String ALREADY_READ = HOST + "common/message/already_read";

    public static final String GET_IS_READ = HOST + "common/message/select_message";

    public static final String DO_DELETE_MESSAGE = HOST + "common/message/delete_message";

    public static final String DO_NOTIVCE_TYPE = HOST + "common/message/priority_type";

    /**
     * The shortest HOST-based path here: just the app/topics prefix that HUATI_LIST and the other
     * topic constants extend.
     */
    public static final String HUATI_HOT_LIST = HOST + "app/topics";

    public static final String HUATI_INFO = HOST + "circle/topic/info";

    /**
     * Same address as MINE_COLL_DONGTAI further down.
     */
    public static final String SHOUCANG_DONGTAI2 = HOST + "app/collection/mycollection";

    public static final String NOTICE_INDEX = HOST + "common/message/notice_page";

    public static final String INTERACTION_INDEX = HOST + "common/message/interaction_page";

    public static final String QUESTION_ASK = HOST + "circle/question/ask";

    public static final String COMMENT_INDEX = HOST + "/app/comment/index";

    public static final String TABS_LIST = HOST + "home/tabs/list";
    public static final String HOME_ZIXUN = HOST + "home/information/page";
    public static final String HOME_JINGHUA = HOST + "home/essence/page";
    /**
     * Carries a v2 segment inside its path, as do several information constants below; that
     * segment is part of the literal and is not added by any code here.
     */
    public static final String HOME_VIDEO = HOST + "home/video/v2/page";

    public static final String ADD_VIDEO_PLAY_NUM = HOST + "home/video/add_record";
    public static final String VIDEO_INFO = HOST + "home/video/info";
    public static final String VIDEO_RECOMMEND = HOST + "home/video/info_recommend";
    public static final String VIDEO_SEARCH = HOST + "home/video/info_texts";

    /**
     * Lowercase names, but still public static final constants built the same way as the rest.
     */
    public static final String essence_page = HOST + "home/dynamic/home_page";

    public static final String dynamic_info = HOST + "home/dynamic/dynamic_info";

    public static final String essence_info = HOST + "home/essence/info";

    public static final String COMMUNITY_ALL_PAGE = HOST + "circle/dynamic/community_all_page";

    public static final String COMMUNITY_ALL_PAGE_HOT = HOST + "circle/dynamic/community_hot_page";

    public static final String TOPIC_ALL_PAGE = HOST + "circle/dynamic/topic_all_page";

    public static final String SEARCH_HISTORY = HOST + "search/global/history";

    public static final String SEARCH_HOT = HOST + "search/global/hots";

    /**
     * ZIXUN_INFO_NEW and HOME_ZIXUN_NEW use the v2 information paths, while HOME_ZIXUN and
     * ZIXUN_SEARCH keep the paths without v2.
     */
    public static final String ZIXUN_INFO_NEW = HOST + "home/information/v2/info";
    public static final String HOME_ZIXUN_NEW = HOST + "home/information/v2/page";

    public static final String ART_DETAIL_AD = HOST + "app/ad_banner/index";

    public static final String ART_DETAIL_AD_DETAIL = HOST + "app/ad_article/index";

    public static final String ZIXUN_RECOMMEND = HOST + "home/information/v2/info_recommend";

    public static final String ZIXUN_SEARCH = HOST + "home/information/info_texts";

    public static final String HOME_ZIXUN_CAT = HOST + "home/information/class_list";

    public static final String HOME_ZIXUN_RECOMMEDN = HOST + "home/information/v2/recommend_list";

    /**
     * FOUND_HOS_NEW holds the same hospitals/nearby address; FOUND_HOS_LIST is the bare hospitals
     * prefix that both extend.
     */
    public static final String FOUND_HOS = HOST + "hospitals/nearby";

    public static final String FOUND_HOS_LIST = HOST + "hospitals";

    public static final String FOUND_HOS_NEW = HOST + "hospitals/nearby";

    public static final String FOUND_HOS_LIST_NEW = HOST + "find/hospital/hospital_info";

    public static final String GET_INVITE_QRCODE = HOST + "points/task/get_invite_qrcode";

    public static final String USER_JIFEN = HOST + "points/points/get_my_points";

    public static final String USER_JIFEN_LIST = HOST + "points/task/list";

    public static final String USER_JIFEN_RULE = HOST + "points/points/get_rule";

    public static final String DO_ADD_POINTS = HOST + "points/points/add_points";

    public static final String DO_TOOLTIP_ALERT = HOST + "points/sign_in/tooltip";

    public static final String USER_JIFEN_MINGXI = HOST + "points/points/my_points_record";

    /**
     * These six constants share the pay/wechat prefix and differ only by the final segment;
     * WEI_CHAT_AMOUNT_TRANS is the one whose path ends in transfer.
     */
    public static final String WEI_CHAT_AMOUNT_MY = HOST + "pay/wechat/my_transfer_record";

    public static final String WEI_CHAT_AMOUNT = HOST + "pay/wechat/my_transfer_amount";

    public static final String WEI_CHAT_AMOUNT_DESC = HOST + "pay/wechat/transfer_desc";

    public static final String WEI_CHAT_AMOUNT_RECORD = HOST + "pay/wechat/list_transfer_record";

    public static final String WEI_CHAT_AMOUNT_TRANS = HOST + "pay/wechat/transfer";

    public static final String WEI_CHAT_EXCHANGE_RECORD = HOST + "pay/wechat/my_exchange_record";

    /**
     * FOUND_HOSPITAL_LIST resolves to the same find/hospital/hospital_list address.
     */
    public static final String FOUND_HOS_NEWS = HOST + "find/hospital/hospital_list";

    public static final String FOUND_HOSPITAL_LIST = HOST + "find/hospital/hospital_list";

    public static final String QUERY_HOSPITAL_LIST = HOST + "find/hospital/content_query";

    /**
     * The type, province, city and county lists share the find/hospital prefix with
     * QUERY_BY_FITTER_HOSPITAL_LIST, which ends in query_hospital.
     */
    public static final String HOSPITAL_TYPE_LIST = HOST + "find/hospital/type_list";

    public static final String HOSPITAL_PROVINCE_LIST = HOST + "find/hospital/province_list";

    public static final String HOSPITAL_CITY_LIST = HOST + "find/hospital/city_list";

    public static final String HOSPITAL_COUNTY_LIST = HOST + "find/hospital/county_list";

    public static final String QUERY_BY_FITTER_HOSPITAL_LIST = HOST + "find/hospital/query_hospital";

    public static final String MINE_NUM = HOST + "app/user/getnum";

    public static final String MINE_INFO = HOST + "app/user/getinfo";

    public static final String MINE_MODIFY_PHOTO = HOST + "app/user/profilephoto";

    public static final String MINE_AUTH = HOST + "app/user/setinfo";

    public static final String MINE_IDENTITY = HOST + "app/user/identity";

    public static final String MINE_DONGTAI = HOST + "app/com_dynamic/mydynamic";

    /**
     * Same address as SHOUCANG_DONGTAI2.
     */
    public static final String MINE_COLL_DONGTAI = HOST + "app/collection/mycollection";

    public static final String MINE_COLL_ART = HOST + "app/collection/myarticle";

    public static final String ART_SHARE_REPORT = HOST + "app/article/transpond";

    public static final String REPORT_RECORD = HOST +  "common/report/report";

    public static final String REPORT_RECORD_TITLE = HOST +  "common/report/report_title_list";

    public static final String SHEQU_CAT = HOST + "app/community_class/index";

    public static final String SHEQU_JOIN = HOST + "app/community/addcommunity";

    public static final String SHEQU_TUI = HOST + "app/community/cancelcommunity";

    /**
     * JOIN_SHEQU below holds this same circle/community_user/join address; SHEQU_JOIN uses the
     * separate app/community/addcommunity path.
     */
    public static final String JOIN_COMMUNITY = HOST + "circle/community_user/join";

    public static final String BACK_COMMUNITY = HOST + "circle/community_user/leave";
    public static final String SHEQU_DETAIL = HOST + "circle/community/info";

    /**
     * MINE_FANKUI_DEL resolves to the same app/feedback/index address, while MINE_FANKUI_SAVE uses
     * my/feedback.
     */
    public static final String MINE_FANKUI_LIST = HOST + "app/feedback/index";

    public static final String MINE_FANKUI_DEL = HOST + "app/feedback/index";

    public static final String SHEQU_ART_LIST = HOST + "app/com_article/index";

    /**
     * PL_DEL holds the same app/comment/index address.
     */
    public static final String PL = HOST + "app/comment/index";

    public static final String PL_DEL = HOST + "app/comment/index";

    public static final String MY_COMMENT = HOST + "app/comment/mycomment";

    public static final String MINE_HELP_CANCEL = HOST + "/my/setting/cancel";

    public static final String FOLLOW_FOCUS = HOST + "common/concerns/concerns";

    public static final String CANCEL_COLLECTION = HOST + "common/collect/operate";

    public static final String MINE_ZAN = HOST + "app/thumbup/mythumb";

    public static final String JOIN_SHEQU = HOST + "circle/community_user/join";

    /**
     * The annotation makes the compiler warn wherever GET_TOKEN is read. Its value is still built
     * like every other constant and stays usable.
     */
    @Deprecated
    public static final String GET_TOKEN = HOST + "login/getToken";

    public static final String LOADING = HOST + "common/advert/getLaunchPage";

    /**
     * SHEQU_GUANZHU uses circle/dynamic/follow_page, a different path from GUANZHU_DONGTAI under
     * app/community.
     */
    public static final String SHEQU_GUANZHU = HOST + "circle/dynamic/follow_page";

    public static final String INVITE_ANSWER = HOST + "circle/question/recommend_user";

    public static final String INVITE_ANSWER_USER = HOST + "circle/question/invite_answer";

    /**
     * CANCLE_FOLLOW_FOCUS two lines down holds the same common/concerns/cancel address.
     */
    public static final String BACK_FOCUS = HOST + "common/concerns/cancel";

    public static final String CANCLE_FOLLOW_FOCUS = HOST + "common/concerns/cancel";

    public static final String GET_PINGBI_PAGE = HOST + "common/shielding/select_shielding";

    public static final String POST_DELETE_SHIELDING = HOST + "common/shielding/delete_shielding";

    /**
     * ADD_PLAY_NUM, ADD_PLAY_WENDA_NUM and ADD_VIDEO_PLAY_NUM are three different paths, so each
     * content kind needs its own constant.
     */
    public static final String ADD_PLAY_NUM = HOST + "home/dynamic/add_watch_num";

    public static final String ADD_PLAY_WENDA_NUM = HOST + "circle/question/addplayNum";

    public static final String GET_QIANDAO_SWITCH = HOST + "points/sign_in/tip_switch";

    public static final String GET_HIS_ZIXUN_LIST = HOST + "my/setting/history_information_page";

    public static final String GET_HIS_WENDAO_LIST = HOST + "my/setting/history_question_page";

    /**
     * GET_HIS_VIDEO_LIST sits directly under my, while the two history constants above it sit
     * under my/setting.
     */
    public static final String GET_HIS_VIDEO_LIST = HOST + "my/history_dynamic_page";

    public static final String GET_PUBLISH_ZIXUN_LIST = HOST + "my/setting/publish_article_page";

    public static final String GET_PUBLISH_WENDA_LIST = HOST + "my/setting/publish_question_page";

    public static final String GET_PUBLISH_VIDEO_LIST = HOST + "home/dynamic/user_page";

    public static final String GET_COLL_ZIXUN_LIST = HOST + "my/setting/collect_information_page";

    public static final String GET_COLL_WENDA_LIST = HOST + "my/setting/collect_faq_page";

    public static final String GET_COLL_DONGTAI_LIST = HOST + "my/setting/collect_dynamic_page";

    /**
     * GET_COLL_VIDEO_LIST also sits directly under my, not my/setting like the other collect
     * lists.
     */
    public static final String GET_COLL_VIDEO_LIST = HOST + "my/like_dynamic_page";

    public static final String GET_PRAISE_VIDEO_LIST = HOST + "my/setting/praise_video_page";

    public static final String GET_PRAISE_WENDA_LIST = HOST + "my/setting/praise_faq_page";

    public static final String USER_SIGN_IN = HOST + "points/sign_in/sign_in";

    public static final String USER_SIGN = HOST + "points/sign_in/days";

    public static final String USER_SIGN_RULE = HOST + "points/sign_in/get_rule";

    /**
     * This path is the bare my/setting prefix that many other constants extend. Appending to it
     * needs a "/" first, e.g. GET_ACCOUNT_BIND + "/x".
     */
    public static final String GET_ACCOUNT_BIND = HOST + "my/setting";

    public static final String DO_IM_LOGIN = HOST + "common/im/get";

    public static final String DO_IM_SEND_MSG = HOST + "common/im/is_send_message";

    public static final String DO_JB_LIST = HOST + "common/report_title/list";

    public static final String DO_JB_REPORT = HOST + "common/report_record/report";

    /**
     * DO_REFRESH_TOKEN sits under init/page like SPLASH, not under the login group.
     */
    public static final String DO_REFRESH_TOKEN = HOST + "init/page/refreshToken";

    /**
     * The three my/... delete constants and the two my/setting/... delete constants use different
     * prefixes, so the right one depends on what is being deleted.
     */
    public static final String DO_DELETE_HIS_LIST = HOST + "my/delete_history";

    public static final String DO_DELETE_LIKE_LIST = HOST + "my/delete_like";

    public static final String DO_DELETE_DYNAMIC = HOST + "my/delete_dynamic";

    public static final String DO_DELETE_QUES = HOST + "my/setting/delete_question_answer";

    public static final String DO_DELETE_VIDEO = HOST + "my/setting/delete_video";

    public static final String DO_UPDATE_USER = HOST + "my/update_user";

    public static final String GET_SIMPLE_POINTS_TASK = HOST + "points/task/get_task";

    public static final String GET_HEALTH_FOOD_LIST = HOST + "find/recipes/recipes_page";

    public static final String GET_HEALTH_FOOD_GRID = HOST + "find/recipes/class_list";

    public static final String GET_MY_SHEQU_LIST = HOST + "circle/community/my_page";

    public static final String GET_SHEQU_WENDA_LIST = HOST + "circle/question/page";

    public static final String GET_WENDA_DETAIL = HOST + "circle/question/info";

    public static final String GET_WENDA_ANSWER_LIST = HOST + "circle/answer/page";

    /**
     * GET_MODULE_LIST carries a v2 segment in its path, like the v2 information and video
     * constants above.
     */
    public static final String GET_MODULE_LIST = HOST + "find/module/v2/module_list";

    public static final String GET_RECOMMENT_LIST = HOST + "home/recipes/cooking_page";

    public static final String GET_RECOMMENT_COOKING_INFO = HOST + "home/recipes/cooking_info";

    /**
     * The assessment constants share the home/assessment prefix; only the last segment, such as
     * page, info, add or history_page, tells them apart.
     */
    public static final String GET_RECOMMENT_ASSESSMENT = HOST + "home/assessment/recommend";

    public static final String GET_RECOMMENT_ASSESSMENT_LIST = HOST + "home/assessment/page";

    public static final String GET_RECOMMENT_ASSESSMENT_INFO = HOST + "home/assessment/info";

    public static final String GET_RECOMMENT_ASSESSMENT_ADD = HOST + "home/assessment/add";

    public static final String GET_RECOMMENT_ASSESSMENT_HIS_LIST = HOST + "home/assessment/history_page";

    public static final String GET_RECOMMENT_ASSESSMENT_HIS_INFO = HOST + "home/assessment/history_info";

    /**
     * AIHAO_LIST uses app/interest/index, a different path from the init/page hobby constants near
     * the top.
     */
    public static final String AIHAO_LIST = HOST + "app/interest/index";
}
