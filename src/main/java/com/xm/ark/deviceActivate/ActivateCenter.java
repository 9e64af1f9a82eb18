/*
 * Singleton hub for privacy consent and activation status: init loads the saved privacy state,
 * notifyPrivacy saves it and pushes it to privacy listeners, and status listeners are grouped by
 * an integer business type and called by notifyStatus. reportEvent posts an event id and an extra
 * string to the device-activation service's event path.
 */
package com.xm.ark.deviceActivate;

import com.xm.ark.adcore.core.AdCoreBootstrap;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 隐私授权与激活结果的分发中心，并上报激活相关事件
 */
public class ActivateCenter {

    /** 设备激活的业务类型 */
    public static final int STATUS_ACTIVATE = 1;

    private static final String SP_NAME = "activate_center";
    private static final String KEY_PRIVACY_KNOWN = "privacy_known";
    private static final String KEY_PRIVACY_AGREED = "privacy_agreed";

    private static volatile ActivateCenter instance;

    /**
     * Copy-on-write lists let a notification loop run while other threads add listeners, without a
     * ConcurrentModificationException.
     */
    private final List<PrivacyStateListener> privacyListeners = new CopyOnWriteArrayList<>();
    private final Map<Integer, List<StatusListener>> statusListeners = new ConcurrentHashMap<>();

    /**
     * privacyKnown separates never-decided from declined; privacyAgreed means nothing while
     * privacyKnown is false.
     */
    private volatile boolean privacyKnown;
    private volatile boolean privacyAgreed;

    private ActivateCenter() {
    }

    public static ActivateCenter getInstance() {
        if (instance == null) {
            synchronized (ActivateCenter.class) {
                if (instance == null) {
                    instance = new ActivateCenter();
                }
            }
        }
        return instance;
    }

    /**
     * 读取上次保存的隐私授权状态
     */
    public void init() {
        // Must run before addPrivacyListener for a saved decision to be replayed, and the app
        // context must already be set.
        SharePrefenceUtils sp = new SharePrefenceUtils(AdCoreBootstrap.getAppContext(), SP_NAME);
        privacyKnown = sp.getBoolean(KEY_PRIVACY_KNOWN, false);
        privacyAgreed = sp.getBoolean(KEY_PRIVACY_AGREED, false);
    }

    /**
     * @param notifyNow 已知授权状态时立即回调一次
     */
    public void addPrivacyListener(PrivacyStateListener listener, boolean notifyNow) {
        if (listener == null) {
            return;
        }
        privacyListeners.add(listener);
        // With no known decision nothing is sent now, and the listener hears the first
        // notifyPrivacy instead.
        if (notifyNow && privacyKnown) {
            listener.onPrivacyStateChanged(privacyAgreed);
        }
    }

    public void addStatusListener(int statusType, StatusListener listener) {
        if (listener == null) {
            return;
        }
        List<StatusListener> listeners = statusListeners.get(statusType);
        // putIfAbsent followed by get makes two threads adding the first listener for a type share
        // one list, rather than one list replacing the other.
        if (listeners == null) {
            statusListeners.putIfAbsent(statusType, new CopyOnWriteArrayList<>());
            listeners = statusListeners.get(statusType);
        }
        listeners.add(listener);
    }

    /**
     * 保存隐私授权结果并通知监听
     */
    public void notifyPrivacy(boolean agreed) {
        // State is set before listeners run, so a listener added during the loop with notifyNow
        // still gets the new value right away.
        privacyKnown = true;
        privacyAgreed = agreed;
        SharePrefenceUtils sp = new SharePrefenceUtils(AdCoreBootstrap.getAppContext(), SP_NAME);
        sp.putBoolean(KEY_PRIVACY_KNOWN, true);
        sp.putBoolean(KEY_PRIVACY_AGREED, agreed);
        for (PrivacyStateListener listener : privacyListeners) {
            listener.onPrivacyStateChanged(agreed);
        }
    }

    /**
     * 通知该业务类型的监听
     */
    public void notifyStatus(int statusType, boolean activated) {
        List<StatusListener> listeners = statusListeners.get(statusType);
        // A type with no listeners yet is ignored, and the result is not kept for listeners added
        // later.
        if (listeners == null) {
            return;
        }
        for (StatusListener listener : listeners) {
            listener.onStatus(statusType, activated);
        }
    }

    /**
     * 上报事件：{eventId, extra}
     */
    public void reportEvent(int eventId, String extra) {
        JSONObject json = new JSONObject();
        try {
            json.put("eventId", eventId);
            json.put("extra", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The URL joins the getHost2 host, DeviceActivator.FUN_NAME and the event path; no success
        // or failure listener is set, so the outcome is not reported back.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHost2(), DeviceActivator.FUN_NAME, "event");
        SecurityNetRequest.requestBuilder(AdCoreBootstrap.getAppContext())
                .Url(url)
                .Json(json)
                .build()
                .request();
    }
}
