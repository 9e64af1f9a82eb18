/*
 * Shows a full-screen notice page with a title and an HTML detail read from shared preferences.
 * The back key is ignored, so the exit button, which finishes every activity, is the only way out.
 * Destroying the page clears the pending flag held by OperationManager.
 */
package com.xm.ark.deviceActivate.operation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.blankj.utilcode.util.ActivityUtils;
import com.xm.ark.R;
import com.xm.ark.adcore.base.views.base.BaseActivity;
import com.xm.ark.adcore.core.AdCoreBootstrap;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.view.FakeBoldTextView;
import com.xmiles.step_xmiles.LogHelper;

public class AppStopOperationActivity extends BaseActivity {

    private String title;
    private String detail;

    /**
     * OperationManager calls this with the application context, so the intent needs
     * FLAG_ACTIVITY_NEW_TASK, and the launch is posted to the UI thread so any thread can call it.
     */
    public static void start(Context context) {
        ThreadUtils.runInUIThread(() -> {
            Intent intent = new Intent(context, AppStopOperationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    /**
     * Left empty so the back key cannot dismiss the page.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenead_app_stop_operation_layout);
        View exitBtn = findViewById(R.id.operation_exit_app);
        exitBtn.setOnClickListener(view -> {
            ActivityUtils.finishAllActivities();
        });
        // Title and detail come from preferences rather than from the intent, so the page can be
        // opened again later without the activation result in hand.
        SharePrefenceUtils sp
                = new SharePrefenceUtils(AdCoreBootstrap.getAppContext(), LogHelper.decode(""));
        title = sp.getString(LogHelper.decode(""));
        detail = sp.getString(LogHelper.decode(""));
        FakeBoldTextView titleView = findViewById(R.id.operation_title);
        titleView.setText(title);
        WebView detailView = findViewById(R.id.operation_detail);
        // The detail is rendered as markup with a null base URL, so relative links in it do not
        // resolve against any site.
        detailView.loadDataWithBaseURL(null, detail, LogHelper.decode(""), LogHelper.decode(""), null);
    }

    @Override
    protected void onDestroy() {
        // Once the page is gone, isLogoutPending reports false again, which undoes the flag that
        // showAppStopOperation set before launching it.
        OperationManager.getInstance().setLogoutPending(false);
        super.onDestroy();
    }
}
