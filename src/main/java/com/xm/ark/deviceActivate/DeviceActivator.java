/*
 * Sends device authorization and activation requests to the host2 "device" endpoints with the
 * common phead JSON, then passes the reply on. Authorization reports its code-200 result to
 * ActivateCenter and then to the caller. Activation parses the reply into a DeviceActivateBean and
 * stores the activated flag. It then hands the bean to OperationManager, the ActivateCenter status
 * listeners and the caller, in that order. OperationManager is attached before each activation
 * request, so it is ready when the result arrives. A null Activity falls back to the application
 * context.
 */
package com.xm.ark.deviceActivate;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.core.AdCoreBootstrap;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.deviceActivate.operation.OperationManager;
import com.xm.ark.privacyAgreement.AuthorizeCallback;
import com.xm.ark.privacyAgreement.PrivacyAgreementListener;

import org.json.JSONObject;

/**
 * 设备授权与激活：请求服务端，把结果交给 OperationManager 与 ActivateCenter
 */
public class DeviceActivator {

    /**
     * Middle path segment shared by both endpoints, as in getUrl(host2, "device", "authorize").
     */
    static final String FUN_NAME = "device";

    private static volatile DeviceActivator instance;

    private boolean adVideoControlPackageName;
    private boolean mainProcess;
    /**
     * Written from request callbacks and from refresh and read from other threads, hence volatile.
     * It stays false until a code 200 reply arrives or refresh sets it.
     */
    private volatile boolean activated;
    private volatile boolean androidIdDisabled;

    private DeviceActivator() {
    }

    public static DeviceActivator getInstance() {
        if (instance == null) {
            synchronized (DeviceActivator.class) {
                if (instance == null) {
                    instance = new DeviceActivator();
                }
            }
        }
        return instance;
    }

    public void init(boolean adVideoControlPackageName, boolean isMainProcess) {
        this.adVideoControlPackageName = adVideoControlPackageName;
        this.mainProcess = isMainProcess;
    }

    /**
     * 请求授权：服务端返回 code 200 即为已授权
     */
    public void requestAuthorization(Activity activity, AuthorizeCallback callback) {
        Context context = contextOf(activity);
        SecurityNetRequest.requestBuilder(context)
                .Url(NetSeverUtils.getUrl(NetSeverUtils.getHost2(), FUN_NAME, "authorize"))
                .Json(NetSeverUtils.getPheadJson(context))
                .Success(response -> {
                    // Any other code counts as not authorized, including a missing one, which
                    // optInt reads as 0.
                    boolean authorized = response.optInt("code") == 200;
                    ActivateCenter.getInstance().notifyPrivacy(authorized);
                    if (callback != null) {
                        callback.onResult(authorized);
                    }
                })
                .Fail(error -> {
                    if (callback != null) {
                        callback.onResult(false);
                    }
                })
                .build()
                .request();
    }

    public void activate(Activity activity) {
        activate(activity, null);
    }

    /**
     * 激活设备：结果交给 OperationManager，并通知激活状态监听与 listener
     */
    public void activate(Activity activity, PrivacyAgreementListener listener) {
        // Attached before the request so OperationManager already holds the activity and listener
        // when onActivateResult runs.
        OperationManager.getInstance().attach(activity, listener);
        Context context = contextOf(activity);
        SecurityNetRequest.requestBuilder(context)
                .Url(NetSeverUtils.getUrl(NetSeverUtils.getHost2(), FUN_NAME, "activate"))
                .Json(NetSeverUtils.getPheadJson(context))
                .Success(response -> onActivateResult(toBean(response), listener))
                .Fail(error -> onActivateResult(null, listener))
                .build()
                .request();
    }

    /**
     * bean is null after a network failure, so activated becomes false and OperationManager
     * receives null as well.
     */
    private void onActivateResult(DeviceActivateBean bean, PrivacyAgreementListener listener) {
        activated = bean != null && bean.code == 200;
        OperationManager.getInstance().onActivateResult(bean);
        ActivateCenter.getInstance().notifyStatus(ActivateCenter.STATUS_ACTIVATE, activated);
        if (listener != null) {
            listener.onResult(activated);
        }
    }

    private static DeviceActivateBean toBean(JSONObject response) {
        DeviceActivateBean bean = new DeviceActivateBean();
        bean.code = response.optInt("code");
        bean.isShowNotice = response.optBoolean("isShowNotice");
        // isNull is true for both a missing key and JSON null, so either case gives Java null
        // instead of the text optString would return.
        bean.noticeTitle = response.isNull("noticeTitle") ? null : response.optString("noticeTitle");
        bean.noticeContent = response.isNull("noticeContent") ? null : response.optString("noticeContent");
        bean.isCancelAccount = response.optBoolean("isCancelAccount");
        bean.isCanCancel = response.optBoolean("isCanCancel");
        // Left null when the key is absent; a present but non-numeric value becomes 0.
        if (response.has("applyCancelTime")) {
            bean.applyCancelTime = response.optLong("applyCancelTime");
        }
        return bean;
    }

    private static Context contextOf(Activity activity) {
        return activity != null ? activity : AdCoreBootstrap.getAppContext();
    }

    public boolean isActivated() {
        return activated;
    }

    /**
     * 预判是否自然量
     */
    public boolean prejudgeNature(PrejudgeNatureBean bean) {
        return bean != null && bean.isNatural;
    }

    /**
     * Overwrites both flags directly; a later activation reply replaces activated again.
     */
    public void refresh(boolean activated, boolean androidIdDisabled) {
        this.activated = activated;
        this.androidIdDisabled = androidIdDisabled;
    }

    public boolean isAndroidIdDisabled() {
        return androidIdDisabled;
    }
}
