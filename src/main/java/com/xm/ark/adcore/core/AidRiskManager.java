/*
 * Gets a device risk id from RiskControlEngine and, when a WeChat-logged-in user exists and the id
 * differs from the cached one, binds it to that user through IUserService. The call order is
 * fixed: initAidRisk initializes the engine and only on code 0 calls runRiskCheck, which requests
 * the id. The engine's callback stores the id in the shared aid field, notifies the listener when
 * something changed, then calls bindUuidToUser. The fields lastAid and lastResultCode persist
 * across callbacks so repeated identical results are not re-reported.
 */
package com.xm.ark.adcore.core;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sdk.engine.AIDCallBack;
import com.sdk.engine.AIDParams;
import com.sdk.engine.IDParams;
import com.sdk.engine.RiskControlEngine;
import com.xm.ark.adcore.utils.common.SpUtils;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xmiles.step_xmiles.LogHelper;

import org.json.JSONObject;

import unnamed.AidListener;

final class AidRiskManager {
    private static final String DEFAULT_KEY = LogHelper.getText("");
    private static final String PREF_KEY_USER = LogHelper.getText("");

    private String aid;
    private int lastResultCode;
    private String lastAid;

    /**
     * Returns true only when aid is non-empty, a user service with WeChat user info exists, and
     * the cached value differs from aid; for example, cached "a1" with aid "a1" gives false, so
     * the bind is skipped.
     */
    private boolean shouldBindUuid(String aid) {
        if (TextUtils.isEmpty(aid)) {
            return false;
        }

        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService != null && userService.getWxUserInfo() != null) {
            // A null cache, meaning nothing stored yet, never equals a non-empty aid, so a first
            // bind is always attempted.
            String cacheAid = SpUtils.getSp(LogHelper.getText("")).getString(PREF_KEY_USER, null);

            if (TextUtils.equals(cacheAid, aid)) {
                return false;
            }

            // 微信登录并且uuid已变更，则执行绑定逻辑
            return true;
        }

        return false;
    }

    private int requestUuid(final SceneAdParams params) {
        int code = RiskControlEngine.getUUID(new AIDCallBack() {
            @Override
            public void onFinish(String aid, int status) {
                AidListener aidListener = (params == null ? null : params.getAidListener());
                if (aidListener != null) {
                    // Fires on the first result, on a changed id or on a changed status; for
                    // example, (0,"x") then (0,"x") notifies once, and a later (1,"x") notifies
                    // again.
                    if (TextUtils.isEmpty(lastAid)
                            || !TextUtils.equals(lastAid, aid)
                            || lastResultCode != status) {
                        lastResultCode = status;
                        lastAid = aid;
                        aidListener.onAidResult(status, aid);
                    }
                }

                // Set before bindUuidToUser so that the bind check and request use the id just
                // received.
                AidRiskManager.this.aid = aid;

                // 绑定uuid到用户
                bindUuidToUser();
            }
        });

        // The synchronous engine code is returned, but runRiskCheck ignores it.
        return code;
    }

    /**
     * 初始化风险引擎
     * @param context context
     * @return 错误码
     */
    private int initRiskEngine(final Context context) {
        // The OAID is read from AdCoreBootstrap each time the engine asks, not captured once here.
        IDParams idParams = new IDParams() {
            @Override
            public String getOaid() {
                return AdCoreBootstrap.getMdidInfo().getOaid();
            }
        };
        AIDParams aidParams = new AIDParams();
        aidParams.setIDParams(idParams);
        int code = RiskControlEngine.init(context, aidParams);
        return code;
    }

    void runRiskCheck(SceneAdParams params) {
        if (params == null || !params.isEnableAidRiskManagement()) {
            return;
        }

        requestUuid(params);
    }

    void initAidRisk(Context context, SceneAdParams params) {
        if (context == null) {
            return;
        }
        if (params == null || !params.isEnableAidRiskManagement()) {
            return;
        }

        // No id is requested unless the engine reports 0, so a failed init leaves aid null and
        // binding never runs.
        int code = initRiskEngine(context);
        // 0 表示初始化成功
        if (code == 0) {
            // 获取uuid并处理后续逻辑
            runRiskCheck(params);
        }
    }

    void bindUuidToUser() {
        if (!shouldBindUuid(aid)) {
            return;
        }

        // Captured so the success callback records the id that was actually sent, even if a later
        // engine callback replaces the field.
        final String currentAid = aid;

        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService == null) {
            return;
        }

        userService.bindUuidFormAid(currentAid, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                parseResponse((JSONObject) response);
            }

            public void parseResponse(JSONObject jsonObject) {
                // Only a successful response is recorded through SpUtils; the error listener
                // writes nothing, and the response is cast to JSONObject.
                SpUtils.getSp(LogHelper.getText("")).putString(LogHelper.getText(""), currentAid);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // 绑定失败时不做处理
            }
        });
    }

}
