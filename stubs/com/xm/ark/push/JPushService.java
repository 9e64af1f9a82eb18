// Stand-in for the JPush module, which can't be had here: initJPush() only records that it ran.
package com.xm.ark.push;

import android.content.Context;

import com.xm.ark.base.services.IJPushService;
import com.xm.ark.base.services.base.BaseModuleService;

public class JPushService extends BaseModuleService implements IJPushService {

    private volatile boolean initialized;

    @Override
    public void initJPush(Context context, boolean debug) {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
