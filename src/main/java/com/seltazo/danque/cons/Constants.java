/*
 * Gathers the app's shared string and int constants so that the sender and the receiver of a value
 * both refer to one definition instead of repeating literals. Nested holders group them by use:
 * app identifiers, broadcast action names, Intent extra keys, report and block source codes, and a
 * pair of mutable process-wide values in Var. Nothing here runs logic or depends on initialisation
 * order. Apart from the Var fields, every field is a compile-time constant that javac copies into
 * the classes that use it, so a changed value takes effect only in classes recompiled against it.
 */
package com.seltazo.danque.cons;

/**
 * Every field is static, so callers read them as Constants.NAME or Constants.Holder.NAME without
 * creating an instance.
 */
public class Constants {
    /**
     * Equals the key under which the support-library FragmentActivity stores its fragment state in
     * the saved-instance Bundle, so it must match that string exactly to address that entry.
     */
    public static final String BUNDLE_FRAGMENTS_KEY = "android:support:fragments";
    public static final class APPID {
        public static final String WX_APPSECRET = "YOUR_WX_APPSECRET";
        public static final String QQ_APPID = "YOUR_QQ_APPID";
        public static final String AMAP_APPID = "YOUR_AMAP_APPID";
        public static final String WX_APPID = "YOUR_WX_APPID";
    }

    /**
     * Eleven codes from 3000 to 3100 in steps of 10, each named after its own value, so the name
     * alone gives the number a switch or comparison will see.
     */
    public static final int TYPE_3000 = 3000;
    public static final int TYPE_3010 = 3010;
    public static final int TYPE_3020 = 3020;
    public static final int TYPE_3030 = 3030;
    public static final int TYPE_3040 = 3040;
    public static final int TYPE_3050 = 3050;
    public static final int TYPE_3060 = 3060;
    public static final int TYPE_3070 = 3070;
    public static final int TYPE_3080 = 3080;
    public static final int TYPE_3090 = 3090;
    public static final int TYPE_3100 = 3100;


    //举报或屏蔽的独特REPORTSOURCE
    public static final int REPORTSOURCE_0 = 0;
    /**
     * REPORTSOURCE_1 to REPORTSOURCE_5 hold the same ints as ShieldingSource.VIDEO to
     * ShieldingSource.ZIXUN_LIST_AD and match the 1 to 5 listed beside IntentKey.REPORTSOURCE, so
     * either set compares equal to a value read from that extra; 0 has no ShieldingSource
     * counterpart.
     */
    public static final int REPORTSOURCE_1 = 1;
    public static final int REPORTSOURCE_2 = 2;
    public static final int REPORTSOURCE_3 = 3;
    public static final int REPORTSOURCE_4 = 4;
    public static final int REPORTSOURCE_5 = 5;

    //阿里云参数定义
    public static final String OSS_END_POINT = "oss-cn-beijing.aliyuncs.com";
    /**
     * The endpoint above is the OSS host for the Beijing region, so the bucket named below must be
     * in that region for requests through this endpoint to reach it.
     */
    public static final String OSS_ACCESSS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID";
    public static final String OSS_SECRET_KEY_ID = "YOUR_OSS_SECRET_KEY";
    public static final String OSS_BUCKET_NAME = "danque";

    /**
     * Unlike the other holders, these fields are not final, so they are process-wide mutable
     * state: any class can reassign them, and every later reader sees the new value until the
     * process ends, when they return to these initial values.
     */
    public static final class Var {
        /**
         * Starts false on each process launch; nothing here sets it, so it becomes true only after
         * other code assigns it.
         */
        public static boolean ISOPENDE_LOGIN = false;
        /**
         * Holds the same text as IntentKey.CHAT_TYPE_P2P, but because it is not final it is not
         * inlined and can be reassigned, after which the two no longer agree.
         */
        public static String CHAT_TYPE_P2P = "CHAT_TYPE_P2P";
    }

    /**
     * Declared as an inner class rather than a static nested one, yet its fields are compile-time
     * constants, so Constants.ShieldingSource.VIDEO is reachable with no enclosing instance.
     */
    public class ShieldingSource {

        //用户举报类型对应的source
        public static final int VIDEO = 1;
        /**
         * Values run from 1 through 13 without gaps or repeats, so a new source needs 14 to stay
         * distinct; PERSON_DEL (13) is declared before VIDEO_DEL (12), so declaration order does
         * not follow numeric order.
         */
        public static final int VIDEO_LIST_AD = 2;
        public static final int JINGHUA = 3;
        public static final int ZIXUN = 4;
        public static final int ZIXUN_LIST_AD = 5;
        public static final int SHEQU_DONGTAI = 6;
        public static final int HUATI_DONGTAI = 7;
        public static final int WENDA_DONGTAI = 8;
        public static final int EMPTY_DONGTAI = 9;
        public static final int LAIYUAN = 10;
        public static final int PERSON = 11;
        public static final int PERSON_DEL = 13;
        public static final int VIDEO_DEL = 12;

    }

    /**
     * Each action's value equals its field name, and no two values repeat, so a receiver filtering
     * on the literal still matches a sender that uses the constant.
     */
    public static final class Actions {
        public static final String ACTION_MAIN_GANZHU_REFRASH = "ACTION_MAIN_GANZHU_REFRASH";
        public static final String ACTION_MAIN_TABS = "ACTION_MAIN_TABS";
        public static final String ACTION_HEAD_MINE = "ACTION_HEAD_MINE";
        public static final String LOGOUT = "LOGOUT";  //用户退出登录广播
        public static final String MESSAGE_RECEIVED_ACTION_NEW = "MESSAGE_RECEIVED_ACTION_NEW";  //接受到新消息后的广播地址
        public static final String ACTION_UPLOAD_QUES_OR_DATA = "ACTION_UPLOAD_QUES_OR_DATA";
        public static final String ACTION_REFRUSH_WENDA = "ACTION_REFRUSH_WENDA";
        public static final String ACTION_MESSAGE_REFRASH = "ACTION_MESSAGE_REFRASH";
        public static final String ACTION_FONT_REFRASH = "ACTION_FONT_REFRASH";
        public static final String ACTION_MINE_COLL_REFRASH = "ACTION_MINE_COLL_REFRASH";
        public static final String ACTION_RELEVANT_REFRASH = "ACTION_RELEVANT_REFRASH";
        public static final String ACTION_RELEVANT_REFRASH_NOTIFY = "ACTION_RELEVANT_REFRASH_NOTIFY";
        public static final String ACTION_RELEVANT_REFRASH_NOTIFY_H = "ACTION_RELEVANT_REFRASH_NOTIFY_H";
        public static final String ACTION_FRIEND_REFRASH = "ACTION_FRIEND_REFRASH";
        public static final String ACTION_LONGIN_SUCCEE = "ACTION_LONGIN_SUCCEE";
        public static final String ACTION_WX_SHARE = "ACTION_WX_SHARE";
        public static final String ACTION_WX_LOGIN = "ACTION_WX_LOGIN";
        public static final String ACTION_PUBLISH_DONGTAI = "ACTION_PUBLISH_DONGTAI";

        public static final String ACTION_KAOSHI_DONE = "ACTION_KAOSHI_DONE";


        public static final String ACTION_LUNTAN_REFRASH = "ACTION_LUNTAN_REFRASH";
        public static final String ACTION_ALERT_POINT = "ACTION_ALERT_POINT";

        public static final String ACTION_QUIT_GROUP = "ACTION_QUIT_GROUP";

        public static final String ACTION_POP_REFRASH = "ACTION_POP_REFRASH";
        /**
         * Payment failure and success are two separate actions rather than one action with a
         * result extra, so a receiver must register for both to hear every outcome.
         */
        public static final String PAY_FAIL = "PAY_FAIL";
        public static final String PAY_SUC = "PAY_SUC";
        public static final String ACTION_COLL_ADD_REFRASH = "ACTION_COLL_ADD_REFRASH";

        public static final String ACTION_QUES_COLL_ITEM_REFRASH = "ACTION_QUES_COLL_ITEM_REFRASH";
        public static final String ACTION_XUEXI_ITEM_REFRASH = "ACTION_XUEXI_ITEM_REFRASH";


        public static final String ACTION_SHEQU_REFRASH = "ACTION_SHEQU_REFRASH";


        public static final String ACTION_LUNTAN_ITEM_REFRASH = "ACTION_LUNTAN_ITEM_REFRASH";
        public static final String ACTION_HUATI_COLL_TUIJIAN_REFRASH = "ACTION_HUATI_COLL_TUIJIAN_REFRASH";
        public static final String ACTION_HUATI_COLL_GZ_REFRASH = "ACTION_HUATI_COLL_GZ_REFRASH";
        public static final String ACTION_HUATI_PL_ADD = "ACTION_HUATI_PL_ADD";
        public static final String ACTION_HUATI_DONGTAI_PL_REFRASH = "ACTION_HUATI_DONGTAI_PL_REFRASH";
        public static final String ACTION_HUATI_DONGTAI_ZAN_REFRASH = "ACTION_HUATI_DONGTAI_ZAN_REFRASH";
        public static final String ACTION_HUATI_DONGTAI_LIST_REFRASH = "ACTION_HUATI_DONGTAI_LIST_REFRASH";
        public static final String ACTION_ZHUANFA = "ACTION_ZHUANFA";

        public static final String ACTION_HUATI_ZAN_TUIJIAN_REFRASH = "ACTION_HUATI_ZAN_TUIJIAN_REFRASH";
        public static final String ACTION_HUATI_ZAN_GZ_REFRASH = "ACTION_HUATI_ZAN_GZ_REFRASH";

        public static final String ACTION_HUATI_GZ_SHARE_REFRASH = "ACTION_HUATI_GZ_SHARE_REFRASH";


    }

    /**
     * A lower-case value, unlike the upper-case IntentKey entries; Bundle keys are case-sensitive,
     * so it cannot collide with any of them.
     */
    public static final String SEARCH_TAB_POSITION = "search_tab_position";

    /**
     * Intent 传参key
     */
    public static final class IntentKey {

        /**
         * A sender's put call and the receiver's get call must use the same key, and keys are
         * matched as exact, case-sensitive strings.
         */
        public static final String REPORTINFOID = "REPORTINFOID";
        public static final String REPORTSOURCE = "REPORTSOURCE"; //1:视频，2：视频——广告 3:精华 4：资讯，5：资讯——广告

        public static final String SHEQU = "SHEQU";
        public static final String SOURCE = "SOURCE";

        public static final String WEB_URL = "WEB_URL";
        public static final String ISTOP = "ISTOP";
        public static final String BANNER_PATH = "BANNER_PATH";
        public static final String WEB_TITLE = "WEB_TITLE";
        public static final String LAT = "LAT";
        public static final String LONG = "LONG";
        public static final String IS_SEARCH = "IS_SEARCH";
        /**
         * Same text as Var.CHAT_TYPE_P2P; this copy is final and inlined, while the Var copy can
         * be reassigned at runtime.
         */
        public static final String CHAT_TYPE_P2P = "CHAT_TYPE_P2P";
        public static final String CHAT_TYPE_P2G = "CHAT_TYPE_P2G";

        public static final String ID = "ID";
        public static final String TAB_ID = "TAB_ID";
        /**
         * "SEARCH_KEY" here and "search_key" in the outer Constants.SEARCH_KEY are different
         * Bundle keys, so a value stored under one cannot be read back with the other.
         */
        public static final String SEARCH_KEY = "SEARCH_KEY";

        public static final String IS_FOLLOW = "IS_FOLLOW";
        public static final String COMMUNITY_ID = "COMMUNITY_ID";
        public static final String CHAT_INFO = "CHAT_INFO";
        public static final String CHAT_TYPE = "CHAT_TYPE";
        public static final String JUMP_TYPE = "JUMP_TYPE";
        public static final String POS = "POS";

        public static final String VIDEO_PATH = "VIDEO_PATH";
        public static final String MEMBER = "MEMBER";
        /**
         * One of the few keys whose value differs from its field name, so code that writes the
         * literal by hand must use this exact spelling.
         */
        public static final String JING_HUA_BEAN = "JingHuaBean";
        /**
         * Both request codes equal 0x65, which is 101 in decimal, so in onActivityResult the
         * request code alone does not tell these two requests apart.
         */
        public static final int GO_COLL_VIDEO = 0X65;
        public static final int GO_USERDELACTIVITY = 0X65;
        public static final String COLLECTION_TYPE = "COLLECTION_TYPE";
        public static final String PRAISE_TYPE = "PRAISE_TYPE";
        public static final String IS_LOAD = "IS_LOAD";
        public static final String IMGROUP = "IMGROUP";
        public static final String WEB_TYPE = "WEB_TYPE";
        public static final String PAGE_ID = "PAGE_ID";
        public static final String AV_ID = "AV_ID";
        public static final String PAGEAV_ID = "PAGEAV_ID";
        public static final String USER_ID = "USER_ID";
        public static final String USER_NAME = "USER_NAME";
        public static final String PHONE = "PHONE";
        public static final String CAPTURE_PATH = "CAPTURE_PATH";
        public static final String QUES = "QUES";
        public static final String ME_MDODIFY_TYPE = "ME_MDODIFY_TYPE";
        public static final String ME_MDODIFY_OBJ = "ME_MDODIFY_OBJ";
        public static final String VIDEO_CURRENT_POSITION = "VIDEO_CURRENT_POSITION";
        public static final String VIDEO_IS_PAUSE = "VIDEO_IS_PAUSE";
        public static final String PLAY_FORM_LIST = "PLAY_FORM_LIST";
        /**
         * COMMENT_ID_6, COMMENT_ID_2 and COMMENT_ID_4 hold the digit strings "6", "2" and "4"
         * rather than names matching their fields; comparing them with a received string needs
         * equals, because == tests identity.
         */
        public static final String COMMENT_ID_6 = "6";

        public static final String JF_SIGN_DAY = "JF_SIGN_DAY";
        public static final String BIND_INFOS = "BIND_INFOS";
        public static final String INFO_URL = "INFO_URL";
        public static final String TITLE = "TITLE";
        public static final String INFO_TYPE = "INFO_TYPE";
        public static final String MSG_ID = "MSG_ID";
        public static final String VIDEO_FRAM = "VIDEO_FRAM";
        public static final String URL = "URL";
        public static final String URL_TYPE = "URL_TYPE";
        public static final String CODE = "CODE";
        /**
         * Unlike the string key CODE, this is an int, so reading it back from an extra needs
         * getIntExtra rather than getStringExtra.
         */
        public static final int CODE_110 = 110;
        public static final String HATI_ID = "HATI_ID";
        public static final String COMMENT_ID = "COMMENT_ID";
        public static final String COMMENT_ID_2 = "2";
        public static final String COMMENT_ID_4 = "4";
        public static final String COMMENT_TYPE = "COMMENT_TYPE";
        public static final String QUESTION_ID = "QUESTION_ID";
        public static final String JUMP_TYPE_COLL = "JUMP_TYPE_COLL";
        public static final String CLASS_ID = "CLASS_ID";
        public static final String CLASS_NAME = "CLASS_NAME";
        public static final String CLASS_TITLE = "CLASS_TITLE";
        public static final String TYPE = "TYPE";
        public static final String DEL_ID = "DEL_ID";
        public static final String ZHUANFA = "ZHUANFA";
        public static final String INFORMATION_TYPE = "INFORMATION_TYPE";
        public static final String GUANZHU_REFRASH = "GUANZHU_REFRASH";
        public static final String HEALTH_ID = "HEALTH_ID";
        public static final String HEALTH_POSITION = "HEALTH_POSITION";
        public static final String HEALTH_JOINNUM = "HEALTH_JOINNUM";
        public static final String HEALTH_TOTALNUM = "HEALTH_TOTALNUM";
        public static final String CONTENT = "CONTENT";
        public static final String BEAN_WENDA = "BEAN_WENDA";
        public static final String HAVEREWARD = "HAVEREWARD";
        /**
         * The value drops the underscore in the field name, so a hand-written "JSON_STR" would
         * look up a different, empty key.
         */
        public static final String  JSON_STR= "JSONSTR";
        public static final String HEALTH_OBJ = "HEALTH_OBJ";
        public static final String HEALTH_IS_HISTORY = "HEALTH_IS_HISTORY";
        public static final String INRO_URL = "INRO_URL";
        public static final String HEALTH_CHOOSE_RECORD = "HEALTH_CHOOSE_RECORD";
        public static final String HEALTH_RECORD_ID = "HEALTH_RECORD_ID";
        public static final String LOANS_RECORD = "LOANS_RECORD";

        public static final String HOME_MENU = "HOME_MENU";
        public static final String MAIN_TABS = "MAIN_TABS";
    }

    /**
     * A lower-case twin of IntentKey.SEARCH_KEY; the two keys are not interchangeable.
     */
    public static  final String SEARCH_KEY ="search_key";

}
