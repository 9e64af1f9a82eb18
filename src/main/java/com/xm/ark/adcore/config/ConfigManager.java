/*
 * Singleton network controller under the "config" function name that fetches SDK config and caches
 * it as a JSON string in the "xm_ark_config" preferences file. fetchConfig writes the response
 * before invoking the callback, so getCachedConfig already sees the new value inside that
 * callback. getCachedConfig parses the stored string afresh on every call.
 */
package com.xm.ark.adcore.config;

import android.content.Context;

import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从服务端拉取 SDK 配置并缓存
 */
public class ConfigManager extends BaseNetController {

    private static final String SP_NAME = "xm_ark_config";
    private static final String KEY_CONFIG = "config";

    private static ConfigManager instance;

    private ConfigManager(Context context) {
        super(context);
    }

    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager(context);
        }
        return instance;
    }

    @Override
    protected String getFunName() {
        return "config";
    }

    public void fetchConfig(Response.Listener<JSONObject> callback) {
        // Both the cache write and the callback sit in the success lambda, so a failed request
        // leaves the cache and the callback untouched.
        requestBuilder().Url(getNewUrl("fetch")).Success(response -> {
            new SharePrefenceUtils(mContext, SP_NAME).putString(KEY_CONFIG, response.toString());
            if (callback != null) {
                callback.onResponse(response);
            }
        }).build().request();
    }

    public JSONObject getCachedConfig() {
        String config = new SharePrefenceUtils(mContext, SP_NAME).getString(KEY_CONFIG);
        try {
            // Returns null both when nothing is stored and when the stored text is not valid JSON.
            return config == null ? null : new JSONObject(config);
        } catch (JSONException e) {
            return null;
        }
    }
}
