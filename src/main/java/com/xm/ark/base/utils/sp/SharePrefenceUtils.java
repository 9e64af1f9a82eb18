/*
 * Wraps one named private preferences file: getters catch the ClassCastException from a key stored
 * with another type and return null, the given default or 0, and putters write asynchronously with
 * apply.
 */
package com.xm.ark.base.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 的读写；存放的值类型不同时返回默认值
 */
public class SharePrefenceUtils {

    private final SharedPreferences sp;

    public SharePrefenceUtils(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        try {
            // An absent key also gives null, so callers can't tell a missing value from a mistyped
            // one.
            return sp.getString(key, null);
        } catch (ClassCastException e) {
            return null;
        }
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        try {
            return sp.getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key) {
        try {
            // 0 comes back for a stored 0 and also for an absent or mistyped key.
            return sp.getLong(key, 0L);
        } catch (ClassCastException e) {
            return 0L;
        }
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }
}
