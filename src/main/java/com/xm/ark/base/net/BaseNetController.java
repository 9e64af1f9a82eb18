/*
 * Base for request controllers: a subclass names its service through getFunName, and the helpers
 * build URLs from a host, that name and a path, or return a request builder bound to the
 * application context.
 */
package com.xm.ark.base.net;

import android.content.Context;

/**
 * 接口控制器基类：按接口名拼出地址并发起请求
 */
public abstract class BaseNetController {

    protected Context mContext;

    public BaseNetController(Context context) {
        // Keeping the application context means a controller built from an activity does not hold
        // that activity.
        mContext = context.getApplicationContext();
    }

    protected abstract String getFunName();

    protected String getNewUrl(String path) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHost2(), getFunName(), path);
    }

    protected String getHostXmsensors(String path) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHost3(), getFunName(), path);
    }

    protected SecurityNetRequest.Builder requestBuilder() {
        return SecurityNetRequest.requestBuilder(mContext);
    }
}
