package com.xm.ark.debug.check;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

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
        String[] declared = null;
        try {
            PackageInfo info = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_PERMISSIONS);
            declared = info.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        boolean ok = true;
        for (String permission : REQUIRED_PERMISSIONS) {
            if (!contains(declared, permission)) {
                Log.w(TAG, "missing permission in manifest: " + permission);
                ok = false;
            }
        }
        passed = ok;
    }

    public boolean isPassed() {
        return passed;
    }

    private static boolean contains(String[] array, String value) {
        if (array == null) {
            return false;
        }
        for (String item : array) {
            if (value.equals(item)) {
                return true;
            }
        }
        return false;
    }
}
