package com.xm.ark.base.services;

import android.content.Context;

/**
 * Initializes push for a context, with a debug flag.
 */
public interface IJPushService {

    void initJPush(Context context, boolean debug);
}
