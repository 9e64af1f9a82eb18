/*
 * Wraps a WebView that keeps an ad path for its host, turns on JavaScript only when
 * initWebViewInterface is called, loads URLs with optional history clearing, and consumes back
 * presses while page history remains.
 */
package com.xm.ark.adcore.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.xm.ark.base.common.ad.SceneAdPath;

/**
 * SDK 网页容器
 */
public class SceneSdkWebView extends WebView {

    private SceneAdPath adPath;

    public SceneSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initWebViewInterface() {
        getSettings().setJavaScriptEnabled(true);
    }

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }

    public SceneAdPath getAdPath() {
        return adPath;
    }

    public void loadWebUrl(String url, boolean clearHistory) {
        if (clearHistory) {
            clearHistory();
        }
        loadUrl(url);
    }

    /**
     * Returns true after stepping back one page, so the caller skips its own back handling, and
     * false on the first page.
     */
    public boolean onBackPress() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }
}
