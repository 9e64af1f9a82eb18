/*
 * Sends POST requests for ad position configuration to the host3 server and hands the JSON reply
 * to caller-supplied Volley listeners. Each fetch method builds a URL from host3, the service name
 * from getFunName and a function segment, and fills an optional JSON body. It then sends the
 * request through SecurityNetRequest with the same retry policy. Most variants choose their
 * function segment by branching on the group-packages setting in AdCoreBootstrap's scene
 * parameters. Variants differ in body content and in whether build errors reach the fail listener
 * or propagate to the caller.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.ad.loader.AdSourceVersionHelper;
import com.xm.ark.adcore.core.AdCoreBootstrap;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xmiles.step_xmiles.LogHelper;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PositionRequestHelper;
import unnamed.UserInfoProvider;

/**
 * 接口名称：应用获取广告配置
 */
public class PositionConfigNetController extends BaseNetController {

    private static final String POSITION_CONFIG_KEY = LogHelper.getText("");

    public PositionConfigNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        // Service name that getNewUrl places between the host and the function segment.
        return LogHelper.getText("");
    }

    @Override
    protected String getNewUrl(String fun) {
        // Every variant that builds its URL through getNewUrl goes through here, so changing the
        // host or service name affects all of them together.
        return NetSeverUtils.getUrl(NetSeverUtils.getHost3(), getFunName(), fun);
    }

    /**
     * 拉取广告配置
     *
     * @param positionName 广告位名称
     */
    public void postPositionConfig(
            String positionName,
            Response.Listener<JSONObject> success,
            Response.ErrorListener fail) {
        String newUrl;
        if (AdCoreBootstrap.getSceneAdParams().isSupportGroupPackages()) {
            newUrl = getNewUrl(LogHelper.getText(""));
        } else {
            newUrl = getNewUrl(LogHelper.getText(""));
        }
        // Any exception while filling the body or sending is turned into a VolleyError and given
        // to fail, so the caller sees a single error path.
        try {
            JSONObject json = new JSONObject();
            json.put(LogHelper.getText(""), positionName);
            json.put(LogHelper.getText(""), UserInfoProvider.getInstance().getUserId());
            // The request mark is looked up per position name, so different positions can carry
            // different marks.
            json.put(LogHelper.getText(""), PositionRequestHelper.getRequestMark(positionName));

            // 版本号不低于 220 时才附加此标记
            AdSourceVersionHelper.VersionInfo info = AdSourceVersionHelper.getVersionInfo(LogHelper.getText(""));
            // A missing version record (null) skips the flag, just as a version below 220 does.
            if (info != null && info.versionCode >= 220) {
                json.put(LogHelper.getText(""), true);
            }
            // DefaultRetryPolicy(30000, 3, 1.0f) sets a 30 s timeout and allows up to 3 retries.
            // The backoff multiplier of 1.0 keeps every attempt at 30 s, so there are at most four
            // tries.
            SecurityNetRequest.requestBuilder(AdCoreBootstrap.getAppContext())
                    .Url(newUrl)
                    .Json(json)
                    .Success(success)
                    .Fail(fail)
                    .Method(Request.Method.POST)
                    .retryPolicy(new DefaultRetryPolicy(30 * 1000, 3, 1.0f))
                    .build()
                    .request();
        } catch (Exception e) {
            fail.onErrorResponse(new VolleyError(e));
        }
    }

    /**
     * 拉取广告配置
     */
    public void fetchPositionConfig(Response.Listener<JSONObject> success,
                                    Response.ErrorListener fail) {
        // Sends an empty JSON object. Nothing here is wrapped in try, so an exception thrown while
        // sending reaches the caller instead of fail.
        String newUrl;
        if (AdCoreBootstrap.getSceneAdParams().isSupportGroupPackages()) {
            newUrl = getNewUrl(LogHelper.getText(""));
        } else {
            newUrl = getNewUrl(LogHelper.getText(""));
        }
        JSONObject json = new JSONObject();
        SecurityNetRequest.requestBuilder(AdCoreBootstrap.getAppContext())
                .Url(newUrl)
                .Json(json)
                .Success(success)
                .Fail(fail)
                .Method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(30 * 1000, 3, 1.0f))
                .build()
                .request();
    }

    /**
     * Same request shape as fetchPositionConfig: an empty body with the function segment chosen by
     * the group-packages setting.
     */
    public void fetchPositionConfigBrandAware(Response.Listener<JSONObject> success,
                                              Response.ErrorListener fail) {
        String newUrl;
        if (AdCoreBootstrap.getSceneAdParams().isSupportGroupPackages()) {
            newUrl = getNewUrl(LogHelper.getText(""));
        } else {
            newUrl = getNewUrl(LogHelper.getText(""));
        }
        JSONObject json = new JSONObject();
        SecurityNetRequest.requestBuilder(AdCoreBootstrap.getAppContext())
                .Url(newUrl)
                .Json(json)
                .Success(success)
                .Fail(fail)
                .Method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(30 * 1000, 3, 1.0f))
                .build()
                .request();
    }


    /**
     * 拉取广告配置
     */
    public void fetchPositionConfigWithUser(Response.Listener<JSONObject> success,
                                            Response.ErrorListener fail) {
        String newUrl;
        if (AdCoreBootstrap.getSceneAdParams().isSupportGroupPackages()) {
            newUrl = getNewUrl(LogHelper.getText(""));
        } else {
            newUrl = getNewUrl(LogHelper.getText(""));
        }
        JSONObject json = new JSONObject();
        // Only the user id goes in the body. Failures are reported through fail, as in
        // postPositionConfig.
        try {
            json.put(LogHelper.getText(""), UserInfoProvider.getInstance().getUserId());
            SecurityNetRequest.requestBuilder(AdCoreBootstrap.getAppContext())
                    .Url(newUrl)
                    .Json(json)
                    .Success(success)
                    .Fail(fail)
                    .Method(Request.Method.POST)
                    .retryPolicy(new DefaultRetryPolicy(30 * 1000, 3, 1.0f))
                    .build()
                    .request();
        } catch (Exception e) {
            fail.onErrorResponse(new VolleyError(e));
        }
    }

    /**
     * 拉取广告配置
     */
    public void fetchPositionConfigPlain(Response.Listener<JSONObject> success,
                                         Response.ErrorListener fail) {
        // No group-packages branch here. The body is set to null instead of an empty object.
        String newUrl = getNewUrl(LogHelper.getText(""));
        SecurityNetRequest.requestBuilder(AdCoreBootstrap.getAppContext())
                .Url(newUrl)
                .Json(null)
                .Success(success)
                .Fail(fail)
                .Method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(30 * 1000, 3, 1.0f))
                .build()
                .request();
    }

    /**
     * 获取广告配置信息
     */
    public void fetchPositionConfigByName(Response.Listener<JSONObject> success,
                                          Response.ErrorListener fail) {
        // Builds the URL directly instead of through getNewUrl, so getFunName is not used, and no
        // Json call is made.
        String newUrl = NetSeverUtils.getUrl(NetSeverUtils.getHost3(), LogHelper.getText(""), LogHelper.getText(""));
        SecurityNetRequest.requestBuilder(AdCoreBootstrap.getAppContext())
                .Url(newUrl)
                .Success(success)
                .Fail(fail)
                .Method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(30 * 1000, 3, 1.0f))
                .build()
                .request();
    }

    /**
     * 获取广告配置信息
     */
    public void fetchPositionConfigWithFlag(Response.Listener<JSONObject> success,
                                            Response.ErrorListener fail) {
        String newUrl = NetSeverUtils.getUrl(NetSeverUtils.getHost3(), LogHelper.getText(""), LogHelper.getText(""));
        // If put throws a JSONException, the request still goes out with whatever keys were added
        // before it.
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put(LogHelper.getText(""), AdCoreBootstrap.getSceneAdParams().isSupportGroupPackages());
            json.put(LogHelper.getText(""), UserInfoProvider.getInstance().getUserId());
        } catch (JSONException e) {
        }
        SecurityNetRequest.requestBuilder(AdCoreBootstrap.getAppContext())
                .Url(newUrl)
                .Json(json)
                .Success(success)
                .Fail(fail)
                .Method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(30 * 1000, 3, 1.0f))
                .build()
                .request();
    }
}
