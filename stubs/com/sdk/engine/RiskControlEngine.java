// Stand-in for the risk-control engine SDK, which can't be had here: after init() it answers an aid
// computed from the OAID the app gives (if any) or else the device's ANDROID_ID.
package com.sdk.engine;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class RiskControlEngine {

    public static final int OK = 0;
    public static final int ERROR_NOT_INITIALIZED = -1;
    public static final int ERROR_BAD_ARGUMENT = -2;

    private static Context appContext;
    private static AIDParams params;

    private RiskControlEngine() {
    }

    public static synchronized int init(Context context, AIDParams aidParams) {
        if (context == null) {
            return ERROR_BAD_ARGUMENT;
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        params = aidParams;
        return OK;
    }

    public static int getUUID(AIDCallBack callback) {
        Context context;
        AIDParams aidParams;
        synchronized (RiskControlEngine.class) {
            context = appContext;
            aidParams = params;
        }
        if (context == null) {
            return ERROR_NOT_INITIALIZED;
        }
        if (callback == null) {
            return ERROR_BAD_ARGUMENT;
        }
        String source = null;
        IDParams idParams = aidParams == null ? null : aidParams.getIDParams();
        if (idParams != null) {
            String oaid = idParams.getOaid();
            if (!TextUtils.isEmpty(oaid)) {
                source = "oaid:" + oaid;
            }
        }
        if (source == null) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            source = "androidid:" + (androidId == null ? "" : androidId);
        }
        callback.onFinish(UUID.nameUUIDFromBytes(source.getBytes(StandardCharsets.UTF_8)).toString(), OK);
        return OK;
    }
}
