/*
 * Builds server URLs and the common request header: the host comes from a system property, empty
 * when unset, and getPheadJson gathers product, device, channel and app version fields into one
 * JSON object.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.xm.ark.adcore.core.AdCoreBootstrap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务端地址与公共请求头；地址取自系统属性 xm.ark.host
 */
public class NetSeverUtils {

    public static final String HOST_PROPERTY = "xm.ark.host";

    public static String getHost2() {
        return System.getProperty(HOST_PROPERTY, "");
    }

    /**
     * Reads the same property as getHost2, so both hosts resolve to the same value.
     */
    public static String getHost3() {
        return getHost2();
    }

    /**
     * Example: host "H", fun "user", path "/info" gives "/user//info", which collapses to
     * "/user/info", so the result is "H/user/info"; the host itself is not collapsed.
     */
    public static String getUrl(String host, String fun, String path) {
        // hidden (empty) names leave no empty segment: the backend can't route "//"
        return host + ("/" + fun + "/" + path).replaceAll("/+", "/");
    }

    /**
     * An exception stops filling at the failing field and the object is returned with the fields
     * set so far, so callers must allow missing keys.
     */
    public static JSONObject getPheadJson(Context context) {
        JSONObject phead = new JSONObject();
        try {
            phead.put("prdid", AdCoreBootstrap.getPrdid());
            phead.put("deviceid", AdCoreBootstrap.getDeviceId(context));
            phead.put("cdid", AdCoreBootstrap.getMdidInfo().getCdid());
            phead.put("oaid", AdCoreBootstrap.getMdidInfo().getOaid());
            phead.put("channel", AdCoreBootstrap.resolveChannel(context));
            phead.put("pversion", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (JSONException | android.content.pm.PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return phead;
    }
}
