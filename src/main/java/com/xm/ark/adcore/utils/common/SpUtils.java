/*
 * Wraps a private SharedPreferences file, opened by name from the app context, with a string
 * getter and a string setter.
 */
package com.xm.ark.adcore.utils.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.xm.ark.adcore.core.AdCoreBootstrap;

/**
 * 按文件名读写 SharedPreferences
 */
public class SpUtils {

    private final SharedPreferences sp;

    private SpUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    public static SpUtils getSp(String name) {
        return new SpUtils(AdCoreBootstrap.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public String getString(String key, String defValue) {
        try {
            return sp.getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public void putString(String key, String value) {
        // apply updates the in-memory map at once and writes to disk in the background, so a read
        // right after already sees the new value.
        sp.edit().putString(key, value).apply();
    }
}
