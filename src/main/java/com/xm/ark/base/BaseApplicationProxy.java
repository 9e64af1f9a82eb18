/*
 * Holds the host Application in a static field set by init; getApplication returns null until init
 * runs.
 */
package com.xm.ark.base;

import android.app.Application;

/**
 * 持有宿主 Application
 */
public class BaseApplicationProxy {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
