/*
 * Checks the host manifest for the permissions the SDK needs: check reads the requested
 * permissions from the package info, logs one warning for each missing permission and stores
 * whether all were present, which isPassed returns.
 */
package com.xm.ark.debug.check;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 检查接入方清单是否声明了 SDK 需要的权限
 */
public class IntegrationChecker {

    private static final String TAG = "IntegrationChecker";
    private static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE
    };

    private static volatile IntegrationChecker instance;

    /**
     * False until check runs, so isPassed can't tell a failed check from one that has not run.
     */
    private volatile boolean passed;

    private IntegrationChecker() {
    }

    public static IntegrationChecker getInstance() {
        if (instance == null) {
            synchronized (IntegrationChecker.class) {
                if (instance == null) {
                    instance = new IntegrationChecker();
                }
            }
        }
        return instance;
    }

    public void check(Application application) {
        // An empty list stands for no declared permissions, so a missing package info or a null
        // array makes every required permission count as missing.
        List<String> declared = Collections.emptyList();
        try {
            PackageInfo info = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                declared = Arrays.asList(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        boolean ok = true;
        // The loop keeps going after a miss, so each missing permission gets its own warning.
        for (String permission : REQUIRED_PERMISSIONS) {
            if (!declared.contains(permission)) {
                Log.w(TAG, "missing permission in manifest: " + permission);
                ok = false;
            }
        }
        passed = ok;
    }

    public boolean isPassed() {
        return passed;
    }
}
