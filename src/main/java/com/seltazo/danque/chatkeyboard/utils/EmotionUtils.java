/*
 * Holds a fixed table from emoticon text keys to drawable resources and answers lookups against
 * it. The static block fills the classic table with 72 entries, keys f000 through f071, each
 * mapped to the drawable of the same name, before any method can run. Lookups take a type code,
 * and only EMOTION_CLASSIC_TYPE selects the table. Any other code gives -1 from getImgByName or an
 * empty map from getEmojiMap.
 */
package com.seltazo.danque.chatkeyboard.utils;

import android.support.v4.util.ArrayMap;

import com.apkfuns.logutils.LogUtils;
import com.seltazo.danque.R;

public class EmotionUtils {
    /**
     * 管理每一个表情所对应图片的map
     */
    public static ArrayMap<String, Integer> EMOTION_CLASSIC_MAP;
    /**
     * 获取何种表情的标识
     */
    public static final int EMOTION_CLASSIC_TYPE=1;
    /**
     * Returned by getEmojiMap for any unrecognised type, so callers get an empty map instead of
     * null. It is one shared public instance, so anything put into it is seen by every later
     * caller.
     */
    public static ArrayMap<String, Integer> EMPTY_MAP = new ArrayMap<>();

    static {
        // 初始化默认表情
        EMOTION_CLASSIC_MAP = new ArrayMap<>();
        // Each key is the letter f and three digits, the form SpanStringUtils searches for as f0
        // followed by two digits. A key added outside f000–f099 would never be matched in text.
        EMOTION_CLASSIC_MAP.put("f000", R.drawable.f000);
        EMOTION_CLASSIC_MAP.put("f001", R.drawable.f001);
        EMOTION_CLASSIC_MAP.put("f002", R.drawable.f002);
        EMOTION_CLASSIC_MAP.put("f003", R.drawable.f003);
        EMOTION_CLASSIC_MAP.put("f004", R.drawable.f004);
        EMOTION_CLASSIC_MAP.put("f005", R.drawable.f005);
        EMOTION_CLASSIC_MAP.put("f006", R.drawable.f006);
        EMOTION_CLASSIC_MAP.put("f007", R.drawable.f007);
        EMOTION_CLASSIC_MAP.put("f008", R.drawable.f008);
        EMOTION_CLASSIC_MAP.put("f009", R.drawable.f009);
        EMOTION_CLASSIC_MAP.put("f010", R.drawable.f010);
        EMOTION_CLASSIC_MAP.put("f011", R.drawable.f011);
        EMOTION_CLASSIC_MAP.put("f012", R.drawable.f012);
        EMOTION_CLASSIC_MAP.put("f013", R.drawable.f013);
        EMOTION_CLASSIC_MAP.put("f014", R.drawable.f014);
        EMOTION_CLASSIC_MAP.put("f015", R.drawable.f015);
        EMOTION_CLASSIC_MAP.put("f016", R.drawable.f016);
        EMOTION_CLASSIC_MAP.put("f017", R.drawable.f017);
        EMOTION_CLASSIC_MAP.put("f018", R.drawable.f018);
        EMOTION_CLASSIC_MAP.put("f019", R.drawable.f019);
        EMOTION_CLASSIC_MAP.put("f020", R.drawable.f020);
        EMOTION_CLASSIC_MAP.put("f021", R.drawable.f021);
        EMOTION_CLASSIC_MAP.put("f022", R.drawable.f022);
        EMOTION_CLASSIC_MAP.put("f023", R.drawable.f023);
        EMOTION_CLASSIC_MAP.put("f024", R.drawable.f024);
        EMOTION_CLASSIC_MAP.put("f025", R.drawable.f025);
        EMOTION_CLASSIC_MAP.put("f026", R.drawable.f026);
        EMOTION_CLASSIC_MAP.put("f027", R.drawable.f027);
        EMOTION_CLASSIC_MAP.put("f028", R.drawable.f028);
        EMOTION_CLASSIC_MAP.put("f029", R.drawable.f029);
        EMOTION_CLASSIC_MAP.put("f030", R.drawable.f030);
        EMOTION_CLASSIC_MAP.put("f031", R.drawable.f031);
        EMOTION_CLASSIC_MAP.put("f032", R.drawable.f032);
        EMOTION_CLASSIC_MAP.put("f033", R.drawable.f033);
        EMOTION_CLASSIC_MAP.put("f034", R.drawable.f034);
        EMOTION_CLASSIC_MAP.put("f035", R.drawable.f035);
        EMOTION_CLASSIC_MAP.put("f036", R.drawable.f036);
        EMOTION_CLASSIC_MAP.put("f037", R.drawable.f037);
        EMOTION_CLASSIC_MAP.put("f038", R.drawable.f038);
        EMOTION_CLASSIC_MAP.put("f039", R.drawable.f039);
        EMOTION_CLASSIC_MAP.put("f040", R.drawable.f040);
        EMOTION_CLASSIC_MAP.put("f041", R.drawable.f041);
        EMOTION_CLASSIC_MAP.put("f042", R.drawable.f042);
        EMOTION_CLASSIC_MAP.put("f043", R.drawable.f043);
        EMOTION_CLASSIC_MAP.put("f044", R.drawable.f044);
        EMOTION_CLASSIC_MAP.put("f045", R.drawable.f045);
        EMOTION_CLASSIC_MAP.put("f046", R.drawable.f046);
        EMOTION_CLASSIC_MAP.put("f047", R.drawable.f047);
        EMOTION_CLASSIC_MAP.put("f048", R.drawable.f048);
        EMOTION_CLASSIC_MAP.put("f049", R.drawable.f049);
        EMOTION_CLASSIC_MAP.put("f050", R.drawable.f050);
        EMOTION_CLASSIC_MAP.put("f051", R.drawable.f051);
        EMOTION_CLASSIC_MAP.put("f052", R.drawable.f052);
        EMOTION_CLASSIC_MAP.put("f053", R.drawable.f053);
        EMOTION_CLASSIC_MAP.put("f054", R.drawable.f054);
        EMOTION_CLASSIC_MAP.put("f055", R.drawable.f055);
        EMOTION_CLASSIC_MAP.put("f056", R.drawable.f056);
        EMOTION_CLASSIC_MAP.put("f057", R.drawable.f057);
        EMOTION_CLASSIC_MAP.put("f058", R.drawable.f058);
        EMOTION_CLASSIC_MAP.put("f059", R.drawable.f059);
        EMOTION_CLASSIC_MAP.put("f060", R.drawable.f060);
        EMOTION_CLASSIC_MAP.put("f061", R.drawable.f061);
        EMOTION_CLASSIC_MAP.put("f062", R.drawable.f062);
        EMOTION_CLASSIC_MAP.put("f063", R.drawable.f063);
        EMOTION_CLASSIC_MAP.put("f064", R.drawable.f064);
        EMOTION_CLASSIC_MAP.put("f065", R.drawable.f065);
        EMOTION_CLASSIC_MAP.put("f066", R.drawable.f066);
        EMOTION_CLASSIC_MAP.put("f067", R.drawable.f067);
        EMOTION_CLASSIC_MAP.put("f068", R.drawable.f068);
        EMOTION_CLASSIC_MAP.put("f069", R.drawable.f069);
        EMOTION_CLASSIC_MAP.put("f070", R.drawable.f070);
        EMOTION_CLASSIC_MAP.put("f071", R.drawable.f071);
    }

    /**
     * 通过名字，传递进来表情的类型，找到对应的图片资源
     *
     * @param key 表情的名字
     * @return 图片的Id, 未找到返回-1
     */
    public static int getImgByName(int emotionMapType, String key) {
        // Starts as null so that an unknown type and a missing key both end in the same -1 result.
        Integer integer = null;
        switch (emotionMapType) {
            case EMOTION_CLASSIC_TYPE: {
                // ArrayMap.get returns null for a key not in the table, for example f072 or any
                // other text.
                integer = EMOTION_CLASSIC_MAP.get(key);
                break;
            }
            // An unsupported type only logs an error. integer stays null, so the caller still
            // receives -1 and must check for that value.
            default: {
                LogUtils.e("the emojiMap is null!! Handle Yourself ");
                break;
            }
        }
        // Unboxes the resource id. For example, type 1 with key f005 yields R.drawable.f005, while
        // type 2 with the same key yields -1.
        return integer == null ? -1 : integer;

    }

    /**
     * 依照表情的种类来获取到含有表情的Map
     */
    public static ArrayMap<String, Integer> getEmojiMap(int emotionMapType) {
        ArrayMap<String, Integer> emojiMap = null;
        switch (emotionMapType) {
            case EMOTION_CLASSIC_TYPE:
                emojiMap = EMOTION_CLASSIC_MAP;
                break;
            // Any type other than EMOTION_CLASSIC_TYPE maps to EMPTY_MAP, so the result is never
            // null.
            default:
                emojiMap = EMPTY_MAP;
                break;
        }
        // Returns the static map itself rather than a copy, so changes made by a caller alter the
        // table for all later lookups.
        return emojiMap;
    }
}
