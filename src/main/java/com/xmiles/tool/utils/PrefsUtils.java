/*
 * Reads and writes the default SPUtils preference file. Each getter returns the default when the
 * key holds another type, which SharedPreferences signals with ClassCastException. Example: after
 * putLong("k", 5), getString("k", "x") returns "x".
 */
package com.xmiles.tool.utils;

import com.blankj.utilcode.util.SPUtils;

/**
 * 默认 SharedPreferences 的读写；存放的值类型不同时返回默认值
 */
public class PrefsUtils {

    public static String getString(String key, String defValue) {
        try {
            return SPUtils.getInstance().getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void putString(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    public static long getLong(String key, long defValue) {
        try {
            return SPUtils.getInstance().getLong(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void putLong(String key, long value) {
        SPUtils.getInstance().put(key, value);
    }
}
