/*
 * Builds the common statistics JSON from the request header fields plus a fixed sdk_version number
 * and the activity channel, and returns it as a string.
 */
package com.xm.ark.base.sdk;

import android.content.Context;

import com.xm.ark.adcore.core.AdCoreBootstrap;
import com.xm.ark.base.net.NetSeverUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打点公共参数
 */
public class SceneStatusUtils {

    public static String getCommonStatusJson(Context context) {
        JSONObject json = NetSeverUtils.getPheadJson(context);
        try {
            // A put failure is only printed, so the string may lack the fields after it.
            json.put("sdk_version", 22811);
            json.put("activity_channel", AdCoreBootstrap.getActivityChannel());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
