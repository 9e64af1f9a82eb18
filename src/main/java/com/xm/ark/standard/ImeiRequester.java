/*
 * Reads the IMEI through TelephonyManager when this process holds READ_PHONE_STATE. If a non-empty
 * value comes back, it is handed to AdCoreBootstrap as the device id. Otherwise the method returns
 * without changing anything.
 */
package com.xm.ark.standard;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.xm.ark.adcore.core.AdCoreBootstrap;

/**
 * 有 READ_PHONE_STATE 权限时读取 IMEI，作为设备号
 */
public class ImeiRequester {

    private static volatile ImeiRequester instance;

    private ImeiRequester() {
    }

    public static ImeiRequester getInstance() {
        if (instance == null) {
            synchronized (ImeiRequester.class) {
                if (instance == null) {
                    instance = new ImeiRequester();
                }
            }
        }
        return instance;
    }

    public void request(Context context) {
        if (context == null) {
            return;
        }
        // Checks the grant for this process's own pid and uid; without it, no telephony call is
        // made.
        int permission = context.checkPermission(Manifest.permission.READ_PHONE_STATE,
                Process.myPid(), Process.myUid());
        if (permission != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // getImei exists only from API 26; older releases use getDeviceId.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imei = tm.getImei();
                } else {
                    imei = tm.getDeviceId();
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(imei)) {
            AdCoreBootstrap.updateDeviceId(imei);
        }
    }
}
