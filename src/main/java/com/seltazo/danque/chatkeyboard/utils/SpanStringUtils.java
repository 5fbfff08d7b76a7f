/*
 * Turns plain text into a SpannableString in which each emoticon key is drawn as a scaled bitmap.
 * Both methods scan for f0 plus two digits, look each match up through EmotionUtils.getImgByName,
 * decode the drawable and place an ImageSpan over the key's characters. They differ only in image
 * size: the first uses the TextView's text size, and the second scales it by zoomTime tenths.
 */
package com.seltazo.danque.chatkeyboard.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanStringUtils {
    /**
     * tv supplies only the text size. The returned string still contains the key text, which is
     * covered by the images.
     */
    public static SpannableString getEmotionContent(int emotion_map_type,final Context context, final TextView tv, final CharSequence combinText){
        SpannableString spannableString = new SpannableString(combinText);
        Resources res = context.getResources();

        // Matches f000 through f099. Keys without a table entry, such as f085, are skipped by the
        // -1 check below and stay as text.
        String regexEmotion = "f0\\d{2}";
        Pattern patternEmotion = Pattern.compile(regexEmotion);
        Matcher matcherEmotion = patternEmotion.matcher(spannableString);
        while (matcherEmotion.find()) {
            // 获取匹配到的具体字符
            String faceKey = matcherEmotion.group();
            // 匹配字符串的开始位置
            int start = matcherEmotion.start();
            // 获取到对应的资源id
            Integer faceValue=EmotionUtils.getImgByName(emotion_map_type,faceKey);

            if (faceValue==-1){
                continue;
            }
            // 根据字符串创建一个Span对象，Span主要是封装有我们要显示的图片资源
            int size = (int) tv.getTextSize() * 10 / 10;//SpanString大小为TextView字体大小
            Bitmap bitmap = BitmapFactory.decodeResource(res, faceValue);
            // decodeResource returns null if the resource cannot be decoded as a bitmap, and that
            // match is then left as text.
            if (bitmap!=null){
                bitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
                ImageSpan span = new ImageSpan(context, bitmap);
                // 将该图片替换字符串中规定的位置中
                spannableString.setSpan(span, start, start + faceKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
        return spannableString;
    }
    /**
     * zoomTime is in tenths of the text size, so a value of 10 gives the same size as the
     * four-argument method.
     */
    public static SpannableString getEmotionContent(int emotion_map_type,final Context context, final TextView tv, final CharSequence combinText,int zoomTime){
        SpannableString spannableString = new SpannableString(combinText);
        Resources res = context.getResources();

        String regexEmotion = "f0\\d{2}";
        Pattern patternEmotion = Pattern.compile(regexEmotion);
        Matcher matcherEmotion = patternEmotion.matcher(spannableString);
        while (matcherEmotion.find()) {
            // 获取匹配到的具体字符
            String faceKey = matcherEmotion.group();
            // 匹配字符串的开始位置
            int start = matcherEmotion.start();
            // 获取到对应的资源id
            Integer faceValue=EmotionUtils.getImgByName(emotion_map_type,faceKey);

            if (faceValue==-1){
                continue;
            }
            // 根据字符串创建一个Span对象，Span主要是封装有我们要显示的图片资源
            int size = (int) tv.getTextSize() * zoomTime / 10;//SpanString大小为TextView字体大小的zoomTime/10倍
            Bitmap bitmap = BitmapFactory.decodeResource(res, faceValue);
            if (bitmap!=null){
                bitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
                ImageSpan span = new ImageSpan(context, bitmap);
                // 将该图片替换字符串中规定的位置中
                spannableString.setSpan(span, start, start + faceKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
        return spannableString;
    }
}
