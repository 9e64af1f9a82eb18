/*
 * Remembers, for each reward dialog type, when that dialog last popped up automatically, using the
 * "extra_reward" preferences. Another automatic popup is allowed only after a full day has passed.
 * Callers get the instance through getIns, which also refreshes the stored context. Both methods
 * return early if no context was ever supplied.
 */
package com.xm.ark.support.functions.extra_reward.controller;

import android.content.Context;

import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

/**
 * 额外奖励弹窗：记录各类型弹窗上次自动弹出的时间
 */
public class ExtraRewardController {

    private static final String SP_NAME = "extra_reward";
    private static final String KEY_LAST_AUTO_SHOW_TIME = "last_auto_show_time_";
    private static final long ONE_DAY = 24 * 60 * 60 * 1000L;

    private static volatile ExtraRewardController sIns;

    private Context context;

    private ExtraRewardController() {
    }

    public static ExtraRewardController getIns(Context context) {
        if (sIns == null) {
            synchronized (ExtraRewardController.class) {
                if (sIns == null) {
                    sIns = new ExtraRewardController();
                }
            }
        }
        // Each non-null context replaces the stored one with its application context; a null
        // argument keeps the previous context.
        if (context != null) {
            Context appContext = context.getApplicationContext();
            sIns.context = appContext != null ? appContext : context;
        }
        return sIns;
    }

    /**
     * 记录该类型弹窗本次自动弹出的时间
     */
    public void recordLastAutoShowRewardDialogTime(String rewardDialogType) {
        if (context == null) {
            return;
        }
        new SharePrefenceUtils(context, SP_NAME)
                .putLong(KEY_LAST_AUTO_SHOW_TIME + rewardDialogType, System.currentTimeMillis());
    }

    /**
     * 该类型弹窗 24 小时内没有自动弹出过时才需要弹
     */
    public boolean needShowPlayEndDialog(AdModuleExcitationBean bean) {
        if (bean == null || context == null) {
            return false;
        }
        long lastTime = new SharePrefenceUtils(context, SP_NAME)
                .getLong(KEY_LAST_AUTO_SHOW_TIME + bean.getRewardDialogType());
        // A non-positive stored time counts as never shown. Example: after a popup at 10:00, at
        // 09:59 the next day the gap is under 86,400,000 ms, so the result is false; at 10:00 it
        // is true.
        return lastTime <= 0 || System.currentTimeMillis() - lastTime >= ONE_DAY;
    }
}
