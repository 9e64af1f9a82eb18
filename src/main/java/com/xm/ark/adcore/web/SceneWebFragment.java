/*
 * Hosts a SceneSdkWebView that loads a URL with the current ad path's entrance and source
 * substituted into it. initView looks up the web view, then initData wires its interface and loads
 * the URL with the path delivered earlier through onAdPathChanged, falling back to the adPath
 * field if none arrived. Visible path changes after that reload the page directly. Pause, resume,
 * back and destroy are forwarded to the web view, and resume also depends on the visible hint.
 */
package com.xm.ark.adcore.web;

import android.text.TextUtils;

import com.xm.ark.R;
import com.xm.ark.adcore.base.views.base.BaseFragment;
import com.xm.ark.adcore.utils.common.UrlParamReplacer;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.statistics.support.AdPathListener;
import com.xmiles.step_xmiles.LogHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 通用web的fragment
 * <p>
 * 独立管理WebView的生命周期
 */
public class SceneWebFragment extends BaseFragment implements AdPathListener {

    private SceneSdkWebView webView;
    private String url;

    private SceneAdPath pendingAdPath;

    private SceneAdPath adPath;
    /**
     * Empty or null URLs are returned unchanged. A null path is replaced by an empty SceneAdPath
     * so its getters can still be read, and the substitution itself is left to UrlParamReplacer.
     */
    private String buildWebUrl(String rawUrl, SceneAdPath adPath) {
        if (TextUtils.isEmpty(rawUrl)) {
            return rawUrl;
        }

        if (adPath == null) {
            adPath = new SceneAdPath();
        }
        Map<String, String> replaceParams = new HashMap<>();
        replaceParams.put(LogHelper.log(""), adPath.getActivityEntrance());

        replaceParams.put(LogHelper.log(""), adPath.getActivitySource());

        return UrlParamReplacer.replaceParams(rawUrl, replaceParams);

    }

    public static SceneWebFragment newInstance() {
        return new SceneWebFragment();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sceneadsdk_sign_fuli_fragment;
    }

    @Override
    protected void initData() {
        if (webView != null) {
            webView.initWebViewInterface();

            // A path received before initialisation takes priority over the adPath field.
            SceneAdPath adPath = this.pendingAdPath;
            if (adPath == null) {
                // 未接收到广告位位置信息，加载默认数据
                adPath = this.adPath;
            }
            webView.setAdPath(adPath);
            webView.loadWebUrl(buildWebUrl(url, adPath), true);
        }
    }

    @Override
    protected void initView() {
        webView = (SceneSdkWebView) findViewById(R.id.sign_fuli_webview);

    }

    @Override
    public void onAdPathChanged(SceneAdPath sceneAdPath, boolean isVisible) {
        StringBuilder builder = new StringBuilder();
        builder.append(LogHelper.log(""))
                .append(isVisible)
                .append(LogHelper.log(""))
                .append(sceneAdPath != null ? sceneAdPath.toString() : "");
        builder.toString();

        // Path changes while hidden are dropped, so neither pendingAdPath nor the page changes.
        if (!isVisible) {
            LogHelper.log("");
            return;
        }
        //加载url
        if (!mIsInitData) {
            LogHelper.log("");
            // Before mIsInitData is set, the path is only stored, and initData uses it when it
            // later loads the page.
            pendingAdPath = sceneAdPath;
        } else {
            LogHelper.log("");
            webView.setAdPath(sceneAdPath);
            webView.loadWebUrl(buildWebUrl(url, sceneAdPath), true);
        }
    }

    @Override
    public boolean onBackPressed() {
        if (webView != null) {
            // The web view's result is returned as is, so the base class handler runs only when
            // there is no web view.
            return webView.onBackPress();
        }

        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (webView != null) {
            webView.destroy();
            // Clearing the reference makes the other callbacks skip the destroyed view through
            // their null checks.
            webView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming happens only while the fragment is marked visible to the user.
        if (getUserVisibleHint()) {
            if (webView != null) {
                webView.onResume();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes before data initialisation are not forwarded to the web view.
        if (mIsInitData) {
            if (webView != null) {
                if (isVisibleToUser) {
                    webView.onResume();
                } else {
                    webView.onPause();
                }
            }
        }
    }
}
