/*
 * Wraps the default SharedPreferences in static getters and setters for int, String, boolean,
 * float and long values. Every call goes through getPreference, which caches the object obtained
 * from the first context passed. Each setter writes with commit, which blocks until the value is
 * stored.
 */
package com.seltazo.danque.chatkeyboard.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 结构: 获取SharedPreferences对象
 * ----
 * 存储: 指定存储类型
 * ----
 * 获取: 指定获取类型
 */
public class SharedPreferencedUtils {
    /**
     * Public and static. Once the first getPreference call sets it, later context arguments are
     * not used to look it up again.
     */
    public static SharedPreferences mPreference;

    public static SharedPreferences getPreference(Context context) {
        if (mPreference == null) {
            mPreference = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return mPreference;

    }

    public static void setInteger(Context context, String key, int value) {

        SharedPreferences preference = getPreference(context);
        // commit writes synchronously and returns whether it succeeded; that result is discarded
        // here.
        preference.edit().putInt(key, value).commit();
    }

    public static int getInteger(Context context, String key, int defValue) {
        SharedPreferences preference = getPreference(context);
        return preference.getInt(key, defValue);
    }

    public static void setString(Context context, String key, String value) {

        SharedPreferences preference = getPreference(context);
        preference.edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        SharedPreferences preference = getPreference(context);
        // Returns null when the key is absent.
        return preference.getString(key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        SharedPreferences preference = getPreference(context);
        return preference.getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key,
                                     boolean defValue) {
        SharedPreferences preference = getPreference(context);
        return preference.getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        SharedPreferences preference = getPreference(context);
        preference.edit().putBoolean(key, value).commit();

    }
    public static void setFloat(Context context,String key,Float value){
        SharedPreferences preference=getPreference(context);
        // value is unboxed, so it must not be null.
        preference.edit().putFloat(key,value).commit();
    }
    public static Float getFloat(Context context,String key,Float defvalue){
        SharedPreferences preference=getPreference(context);
        // A null default becomes 0, so a missing key yields 0f rather than null.
        return preference.getFloat(key,defvalue==null?0:defvalue);
    }
    public static void setLong(Context context,String key,Long value){
        SharedPreferences preference=getPreference(context);
        // value is unboxed, so a null Long throws NullPointerException.
        preference.edit().putLong(key,value).commit();
    }
    public static Long getLong(Context context,String key,Long defValue){
        SharedPreferences preference=getPreference(context);
        // defValue must be non-null because it is unboxed; getFloat instead maps a null default to
        // 0.
        return preference.getLong(key,defValue);
    }
}
