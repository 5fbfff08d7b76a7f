/*
 * Turns Chinese text into pinyin with pinyin4j. getPingYin writes each Han character as lowercase,
 * toneless pinyin, and converterToFirstSpell keeps only the uppercase first letter of each
 * character; other characters are copied unchanged. Where a character has several readings, both
 * take the first one.
 */
package com.seltazo.danque.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PingYinUtil {
    /**
     * 获取汉语拼音
     * @param src：需要解析的源字符串
     */
    public static String getPingYin(String src) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

        //输出设置，大小写，音标方式等
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE); //不带声调
        // WITH_V writes ü as v, so 绿 gives "lv".
        format.setVCharType(HanyuPinyinVCharType.WITH_V);

        String py = "";
        Pattern pattern = Pattern.compile("^[\u4e00-\u9fa5A-Za-z_]+$");
        // src must be non-empty: an empty string makes substring throw, and null throws as well.
        String firstChar = src.substring(0,1);
        Matcher matcher = pattern.matcher(firstChar);
        // If the first character is not a Han character, a Latin letter or an underscore, the
        // result is "", so "1张" gives "".
        if(matcher.find()) {
            // The check above used the untrimmed string, so leading spaces also give "".
            char[] t1 = src.trim().toCharArray();
            try {
                for (int i = 0; i < t1.length; i++) {
                    if (Character.toString(t1[i]).matches("[\\u4E00-\\u9FA5]+")) {
                        String[] temp = PinyinHelper.toHanyuPinyinStringArray(t1[i], format);
                        // The first reading is taken, so "张a" gives "zhanga".
                        py += temp[0];
                    } else {
                        py += Character.toString(t1[i]);
                    }
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // On a format error the pinyin built so far is returned.
                e.printStackTrace();
            }
        }

        return py;
    }

    /**
     * 提取每个汉字的首字母
     */
    public static String converterToFirstSpell(String str) {
        // Each char above 128 that has a reading becomes the uppercase first letter of its first
        // reading, and other chars are copied as is. "张三abc" gives "ZSabc".
        String pinyinName = "";
        char[] nameChar = str.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < nameChar.length; i++) {
            // Any char above 128 is looked up, and one with no readings is copied as is.
            if (nameChar[i] > 128) {
                try {
                    String[] readings = PinyinHelper.toHanyuPinyinStringArray(nameChar[i], defaultFormat);
                    if (readings != null && readings.length > 0) {
                        pinyinName += readings[0].charAt(0);
                    } else {
                        pinyinName += nameChar[i];
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    // A char whose lookup throws adds nothing to the result.
                    e.printStackTrace();
                }
            } else {
                pinyinName += nameChar[i];
            }
        }
        return pinyinName;
    }

}
