/*
 * Lazy singleton that reads strings from its own preferences file through the app context.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.content.SharedPreferences;

import com.xm.ark.adcore.core.AdCoreBootstrap;

/**
 * 调试设置，存于单独的 SharedPreferences 文件
 */
public class DebugSettings {

    private static final String SP_NAME = "debug_settings";

    private static volatile DebugSettings instance;

    private DebugSettings() {
    }

    /**
     * Double-checked locking on the volatile field creates exactly one instance.
     */
    public static DebugSettings getInstance() {
        if (instance == null) {
            synchronized (DebugSettings.class) {
                if (instance == null) {
                    instance = new DebugSettings();
                }
            }
        }
        return instance;
    }

    /**
     * The file is fetched on each call, and Android caches SharedPreferences by name, so this
     * stays cheap; a value stored with another type returns defValue.
     */
    public String getString(String key, String defValue) {
        SharedPreferences sp = AdCoreBootstrap.getAppContext()
                .getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        try {
            return sp.getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }
}
