/*
 * Singleton network controller under the "account" function name that sends a logout request
 * carrying the device id and stores cancellation state in shared preferences. logout builds the
 * JSON body, then the inherited request builder sends it to the URL that getNewUrl derives from
 * "logout", passing the outcome to the caller's two listeners.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.Response;
import com.xm.ark.adcore.core.AdCoreBootstrap;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xmiles.step_xmiles.LogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号注销：请求注销并保存注销状态
 */
public class AdController extends BaseNetController {

    private static AdController instance;

    private AdController(Context context) {
        super(context);
    }

    /**
     * Synchronized lazy creation; the first caller's context is kept for the life of the process,
     * and contexts passed on later calls are ignored.
     */
    public static synchronized AdController getInstance(Context context) {
        if (instance == null) {
            instance = new AdController(context);
        }
        return instance;
    }

    @Override
    protected String getFunName() {
        // Returned to the base controller as this controller's function name.
        return "account";
    }

    public void logout(Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        JSONObject json = new JSONObject();
        try {
            // A JSONException here is only printed, and the request is still sent with whatever
            // the body holds.
            json.put("deviceId", AdCoreBootstrap.getDeviceId(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBuilder().Url(getNewUrl("logout")).Json(json).Success(success).Fail(fail).build().request();
    }

    /**
     * 保存注销状态，注销提示页按同样的键读取
     */
    public void updateCancelState(boolean isCancel, boolean canCancel, long cancelTime) {
        // The two flags and the time go into one preferences file, each under a key that comes
        // from LogHelper.getString.
        SharePrefenceUtils sp = new SharePrefenceUtils(mContext, LogHelper.getString(""));
        sp.putBoolean(LogHelper.getString(""), isCancel);
        sp.putBoolean(LogHelper.getString(""), canCancel);
        sp.putLong(LogHelper.getString(""), cancelTime);
    }
}
