/*
 * Singleton that turns a device-activation result into a decision to show the stop-operation page,
 * show the logout hint, or let the caller carry on. The notice and cancellation flags are reloaded
 * from preferences at construction, so register can decide before any result arrives. When no
 * result is available yet, callbacks wait in pendingCallbacks until onActivateResult releases
 * them. Callbacks that saw the logout hint while cancellation was allowed go into shownCallbacks.
 * A later finishOperation either activates through the attached activity or sends those callbacks
 * onFallback.
 */
package com.xm.ark.deviceActivate.operation;

import android.app.Activity;

import com.xm.ark.adcore.ad.controller.AdController;
import com.xm.ark.adcore.core.AdCoreBootstrap;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.deviceActivate.DeviceActivateBean;
import com.xm.ark.deviceActivate.DeviceActivateHelper;
import com.xm.ark.deviceActivate.DeviceActivator;
import com.xm.ark.privacyAgreement.PrivacyAgreementListener;
import com.xmiles.step_xmiles.LogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OperationManager {

    private DeviceActivateBean activateBean;
    private Activity activity;
    private PrivacyAgreementListener privacyListener;

    private static final String KEY = LogHelper.decode("");
    private boolean shown = false;// 运营界面是否展示
    private boolean logoutPending = false;// 已跳转过运营或注销提示页面

    private static volatile OperationManager instance;

    /**
     * Callbacks waiting for the first activation result; cleared whenever notifyCallbacks runs.
     */
    private List<OperationCallback> pendingCallbacks;
    /**
     * Callbacks to receive onFallback if finishOperation succeeds with no activity attached.
     */
    private List<OperationCallback> shownCallbacks;

    private boolean isCancelAccount;
    private boolean canCancel;// 是否能注销 isCancel 为true 不一定能注销

    private OperationManager() {
        SharePrefenceUtils sp
                = new SharePrefenceUtils(AdCoreBootstrap.getAppContext(), LogHelper.decode(""));
        shown = sp.getBoolean(LogHelper.decode(""), false);
        sp = new SharePrefenceUtils(AdCoreBootstrap.getAppContext(), LogHelper.decode(""));
        isCancelAccount = sp.getBoolean(LogHelper.decode(""), false);
        canCancel = sp.getBoolean(LogHelper.decode(""), false);
        // Synchronized lists, because register and onActivateResult may run on different threads.
        pendingCallbacks = Collections.synchronizedList(new ArrayList<>());
        shownCallbacks = Collections.synchronizedList(new ArrayList<>());
    }

    private void applyCancelInfo(DeviceActivateBean bean) {
        long applyTime = 0;
        if (bean.applyCancelTime != null) {
            // A missing apply time is passed on as 0.
            applyTime = bean.applyCancelTime;
        }
        updateCancelState(bean.isCancelAccount, bean.isCanCancel, applyTime);
    }



    // region 运营界面管理

    private void saveNoticeState(boolean shown) {
        // Callers must set activateBean first, because the title and content are stored even when
        // shown is false.
        this.shown = shown;
        SharePrefenceUtils sp
                = new SharePrefenceUtils(AdCoreBootstrap.getAppContext(), LogHelper.decode(""));
        sp.putBoolean(LogHelper.decode(""), shown);
        sp.putString(LogHelper.decode(""), activateBean.noticeTitle);
        sp.putString(LogHelper.decode(""), activateBean.noticeContent);
    }

    public static OperationManager getInstance() {
        // Double-checked locking; the volatile field keeps a half-built instance from being seen
        // by other threads.
        if (instance == null) {
            synchronized (OperationManager.class) {
                if (instance == null) {
                    instance = new OperationManager();
                }
            }
        }
        return instance;
    }

    // 跳转到 注销提示页面
    private void showLogoutHint() {
        LogHelper.decode("");
        logoutPending = true;
        LogoutHintActivity.startLogoutHint(AdCoreBootstrap.getAppContext());
    }

    private void notifyCallbacks(boolean shown) {
        List<OperationCallback> callbacks;
        synchronized (pendingCallbacks) {
            // The list is copied and cleared under the lock and the callbacks run outside it. A
            // callback that calls register again therefore lands in an empty list instead of the
            // one being iterated.
            callbacks = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
        }
        for (OperationCallback callback : callbacks) {
            callback.onFinish(shown);
        }
    }

    private void showAppStopOperation() {
        LogHelper.decode("");
        // This stays true until AppStopOperationActivity is destroyed and calls
        // setLogoutPending(false).
        logoutPending = true;
        AppStopOperationActivity.start(AdCoreBootstrap.getAppContext());
    }

    public void setLogoutPending(boolean pending) {
        logoutPending = pending;
    }


    public void onActivateResult(DeviceActivateBean bean) {
        LogHelper.decode("");
        // A failed or missing result releases every waiting callback with false.
        if (bean == null || bean.code != 200) {
            notifyCallbacks(false);
            String msg = LogHelper.decode("") + (bean == null ? null : bean.code);
            return;
        }
        this.activateBean = bean;

        // 1. 保存注销状态
        saveNoticeState(bean.isShowNotice);
        // This must run before the branch below, because the canCancel check there reads the value
        // it has just updated.
        applyCancelInfo(bean);
        // 2. 若有等待回调 处理跳转或执行
        if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
            // 运营界面优先
            if (bean.isShowNotice) {
                // Pages open only when callers are waiting. Otherwise the state is saved for later
                // register calls. The notice page takes priority over the logout hint.
                showAppStopOperation();
            } else if (bean.isCancelAccount) {
                // 能注销时，将 pending 的回调转入 shownCallbacks
                if (canCancel) {
                    synchronized (pendingCallbacks) {
                        for (OperationCallback callback : pendingCallbacks) {
                            // Callbacks are copied here before notifyCallbacks clears the pending
                            // list. For example, with 2 waiting callbacks, a cancelled account and
                            // canCancel true, both go to shownCallbacks, the hint opens and each
                            // gets onFinish(true).
                            shownCallbacks.add(callback);
                        }
                    }
                }
                showLogoutHint();
            }
            notifyCallbacks(bean.isShowNotice || bean.isCancelAccount);
        }
    }


    public void attach(Activity activity, PrivacyAgreementListener privacyListener) {
        // Nothing is attached when the notice was shown or cancellation is not allowed. In that
        // case a successful finishOperation takes the fallback branch.
        if (shown) {
            return;
        }
        // 不能注销时不记录
        if (!canCancel) {
            return;
        }
        this.activity = activity;
        this.privacyListener = privacyListener;
    }

    public void updateCancelState(boolean isCancel, boolean canCancel, long cancelTime) {
        this.isCancelAccount = isCancel;
        this.canCancel = canCancel;
        AdController.getInstance(AdCoreBootstrap.getAppContext()).updateCancelState(isCancel, canCancel, cancelTime);
    }


    public void finishOperation(boolean success) {
        // 成功后 执行 立即激活逻辑
        if (success) {
            if (activity != null) {
                DeviceActivator.getInstance().activate(activity, privacyListener);
            } else {
                // 注销提示页：fallback
                for (OperationCallback callback : shownCallbacks) {
                    callback.onFallback();
                }
            }
        }
        // Both lists and attachments are reset whatever the outcome, so each flow is finished at
        // most once.
        shownCallbacks.clear();
        activity = null;
        privacyListener = null;
    }

    public boolean isLogoutPending() {
        return logoutPending;
    }

    public void register(OperationCallback callback) {
        String msg = LogHelper.decode("") + shown;

        // 1. 运营提示之前已展示过
        if (shown) {
            // The checks run in a fixed order: a saved notice, then the cancelled account, then
            // the disabled flag, then a missing result.
            showAppStopOperation();
            callback.onFinish(true);
            return;
        }

        // 2. 注销状态
        if (isCancelAccount) {
            // 仅当之前已确认为注销态、且能注销时，才视为”已展示“，后续成功后可执行激活
            if (canCancel) {
                shownCallbacks.add(callback);
            }
            showLogoutHint();
            callback.onFinish(true);
            return;
        }

        // 3. 不处理运营
        boolean operationDisabled = DeviceActivateHelper.getInstance().isOperationDisabled();
        if (operationDisabled) {
            LogHelper.decode("");
            callback.onFinish(false);
            return;
        }

        // 4. 仍未激活
        if (activateBean == null && !DeviceActivator.getInstance().isActivated()) {
            // A callback is queued only when there is no result and the device is not activated.
            // An activated device with no result in this process falls through to onFinish(false).
            pendingCallbacks.add(callback);
            LogHelper.decode("");
            return;
        }

        // 5. 非运营
        LogHelper.decode("");
        callback.onFinish(false);
    }


}
