/*
 * Parses a launch string as JSON, takes a nested detail object and its URL field, and opens that
 * URL in SceneWebActivity. start passes its argument straight to launch, so it must be the same
 * kind of JSON text.
 */
package com.xm.ark.adcore.core.launch;

import android.content.Context;
import android.content.Intent;

import com.xm.ark.adcore.web.SceneWebActivity;
import com.xm.ark.base.utils.device.AppUtils;
import com.xmiles.step_xmiles.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按启动参数打开 SDK 的页面
 */
public class LaunchHelper {

    /**
     * @param launchParams 启动参数 JSON：详情对象中带网页地址
     */
    public static void launch(Context context, String launchParams) {
        try {
            // Invalid JSON throws here; the exception is caught below and only printed, so nothing
            // opens.
            JSONObject launcher = new JSONObject(launchParams);
            JSONObject detail = launcher.optJSONObject(StringDecoder.decode(""));
            // A missing detail object means nothing opens; a detail object without the URL field
            // still opens the page, using optString's default as the URL.
            if (detail != null) {
                openUrl(context, detail.optString(StringDecoder.decode("")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void start(Context context, String triggerFrom) {
        launch(context, triggerFrom);
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(context, SceneWebActivity.class);
        intent.putExtra(SceneWebActivity.EXTRA_URL, url);
        // NEW_TASK is required because the context may not be an Activity, such as an application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.startActivitySafely(context, intent);
    }
}
