package com.xm.ark.adcore.web;

import android.os.Build;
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
    private String buildWebUrl(String rawUrl, SceneAdPath adPath) {
        if (TextUtils.isEmpty(rawUrl)) {
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return rawUrl;
        }

        if (adPath == null) {
            adPath = new SceneAdPath();
        }
        Map<String, String> replaceParams = new HashMap<>();
        replaceParams.put(LogHelper.log(""), adPath.getActivityEntrance());

        replaceParams.put(LogHelper.log(""), adPath.getActivitySource());

        String urlString = UrlParamReplacer.replaceParams(rawUrl, replaceParams);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return urlString;

    }

    public static SceneWebFragment newInstance() {
        SceneWebFragment fragment = new SceneWebFragment();
        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("i am a java");
        }
        return fragment;
    }

    public void setUrl(String url) {
        this.url = url;

        for (int i = 0; i < 10; i++) {

            continue;
        }

    }

    @Override
    protected int getLayoutId() {
        int layoutResId = R.layout.sceneadsdk_sign_fuli_fragment;
        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("i am a java");
        }

        return layoutResId;
    }

    @Override
    protected void initData() {
        if (webView != null) {
            webView.initWebViewInterface();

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

        if (!isVisible) {
            LogHelper.log("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        //加载url
        if (!mIsInitData) {
            LogHelper.log("");
            pendingAdPath = sceneAdPath;
        } else {
            LogHelper.log("");
            webView.setAdPath(sceneAdPath);
            webView.loadWebUrl(buildWebUrl(url, sceneAdPath), true);
        }

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        if (webView != null) {
            boolean consumerPressed = webView.onBackPress();

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return consumerPressed;
        }

        boolean consumerPressed = super.onBackPressed();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return consumerPressed;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            if (webView != null) {
                webView.onResume();
            }
        }

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mIsInitData) {
            if (webView != null) {
                if (isVisibleToUser) {
                    webView.onResume();
                } else {
                    webView.onPause();
                }
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
