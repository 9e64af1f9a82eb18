/*
 * Shows a screen for a logout/cancellation request, choosing one of two panels from a stored flag
 * and timestamp. A third panel asks the user to confirm before `AdController` sends the logout
 * request. On success the screen closes and `OperationManager` is told the operation finished with
 * true. The exit buttons clear the pending state, report false and close every activity.
 * `startLogoutHint` launches the screen from any context on the UI thread, after running a
 * configurable hook.
 */
package com.xm.ark.adcore.logout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.controller.AdController;
import com.xm.ark.adcore.core.AdCoreBootstrap;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.logout.LogoutUiStyle;
import com.xm.ark.base.utils.TextViewUtils;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.deviceActivate.DeviceActivator;
import com.xm.ark.deviceActivate.operation.OperationManager;
import com.xmiles.step_xmiles.LogHelper;

import org.json.JSONObject;

import unnamed.TimeFormatter;

public class LogoutHintActivity extends BaseActivity {

    /**
     * The three panels are set in `initView` and then toggled by the click handlers, so `initView`
     * must run before any click arrives.
     */
    private View logoutingView;
    private View logoutedView;
    private View cancelConfirmView;

    private void initView() {
        logoutingView = findViewById(R.id.view_logouting);
        logoutedView = findViewById(R.id.view_logouted);
        cancelConfirmView = findViewById(R.id.view_cancel_confirm);
        TextView tv_logouting_title = findViewById(R.id.tv_logouting_title);
        TextView tv_logouted_title = findViewById(R.id.tv_logouted_title);


        // Under the `InfoClear` style the titles and cancel description are replaced with
        // style-specific text. Other styles keep the layout's own text.
        if (AdCoreBootstrap.getLogoutUiStyle() == LogoutUiStyle.InfoClear) {
            tv_logouting_title.setText(LogHelper.getString(""));
            tv_logouted_title.setText(LogHelper.getString(""));
            TextView tv_desc = findViewById(R.id.tv_cancel_desc);
            tv_desc.setText(LogHelper.getString(""));
            TextViewUtils.setTextMedium(tv_desc);
        }

        // The medium text weight is applied to all three titles whatever the style, including the
        // confirm title, which is never given new text here.
        TextViewUtils.setTextMedium(tv_logouting_title);
        TextViewUtils.setTextMedium(tv_logouted_title);
        TextViewUtils.setTextMedium(findViewById(R.id.tv_cancel_confirm_title));

        findViewById(R.id.btn_logouting_exit).setOnClickListener(v -> {
            onExitClick(v);
        });

        TextView tv_logouting_cancel = findViewById(R.id.btn_logouting_cancel);
        if (AdCoreBootstrap.getLogoutUiStyle() == LogoutUiStyle.InfoClear) {
            tv_logouting_cancel.setText(LogHelper.getString(""));
        }
        tv_logouting_cancel.setOnClickListener(v -> {
            showCancelConfirm(v);
        });
        findViewById(R.id.btn_cancel_cancel).setOnClickListener(v -> {
            hideCancelConfirm(v);
        });
        findViewById(R.id.btn_cancel_ok).setOnClickListener(v -> {
            onConfirmLogoutClick(v);
        });

        findViewById(R.id.btn_logouted_exit).setOnClickListener(v -> {
            onLogoutedExitClick(v);
        });

        // The flag defaults to false, so when no stored entry exists the completed panel is shown
        // rather than the pending one.
        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(AdCoreBootstrap.getAppContext(),
                LogHelper.getString(""));
        boolean logouting = sharePrefenceUtils.getBoolean(LogHelper.getString(""), false);
        long logoutingTime = sharePrefenceUtils.getLong(LogHelper.getString(""));
        // Only the chosen panel is made visible here. The other panel, and the confirm panel, stay
        // as the layout defines them.
        if (logouting) {
            logoutingView.setVisibility(View.VISIBLE);
            StringBuffer logoutingDesc = new StringBuffer();
            // Both descriptions embed the stored timestamp, formatted by `TimeFormatter`, between
            // style-dependent fragments.
            logoutingDesc.append(LogHelper.getString(""))
                    .append(TimeFormatter.getString(logoutingTime,
                            LogHelper.getString("")));
            if (AdCoreBootstrap.getLogoutUiStyle() == LogoutUiStyle.InfoClear) {
                logoutingDesc.append(LogHelper.getString(""))
                        .append("\n").append(LogHelper.getString(""));
            } else {
                logoutingDesc.append(LogHelper.getString(""))
                        .append("\n").append(LogHelper.getString(""));
            }


            TextView tv_logouting_desc = findViewById(R.id.tv_logouting_desc);
            tv_logouting_desc.setText(logoutingDesc);
        } else {
            logoutedView.setVisibility(View.VISIBLE);
            StringBuffer logoutedDesc = new StringBuffer();
            logoutedDesc.append(LogHelper.getString(""))
                    .append(TimeFormatter.getString(logoutingTime,
                            LogHelper.getString("")));

            if (AdCoreBootstrap.getLogoutUiStyle() == LogoutUiStyle.InfoClear) {
                logoutedDesc.append(LogHelper.getString(""));
            } else {
                logoutedDesc.append(LogHelper.getString(""));
            }
            TextView tv_logouted_desc = findViewById(R.id.tv_logouted_desc);
            tv_logouted_desc.setText(logoutedDesc);

        }
    }

    @SensorsDataInstrumented
    private void showCancelConfirm(View v) {
        // `INVISIBLE` rather than `GONE` keeps the hidden panel's layout space, so swapping panels
        // does not shift the rest of the screen.
        logoutingView.setVisibility(View.INVISIBLE);
        cancelConfirmView.setVisibility(View.VISIBLE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void hideCancelConfirm(View v) {
        logoutingView.setVisibility(View.VISIBLE);
        cancelConfirmView.setVisibility(View.INVISIBLE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @SensorsDataInstrumented
    private void onConfirmLogoutClick(View v) {
        // Confirming only starts the request. The confirm panel stays on screen until the success
        // listener finishes the activity.
        requestLogout();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void exitApp() {
        // The pending flag is cleared and the operation reported as finished with false before the
        // activities are closed. This lets `OperationManager` record the outcome while the app is
        // still running.
        OperationManager.getInstance().setLogoutPending(false);
        OperationManager.getInstance().finishOperation(false);

        //直接退出 App
        ActivityUtils.finishAllActivities();
    }

    @SensorsDataInstrumented
    private void onExitClick(View view) {
        exitApp();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onLogoutedExitClick(View view) {
        exitApp();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void requestLogout() {
        // Device activation is refreshed before the logout request is sent.
        DeviceActivator.getInstance().refresh(false, false);


        AdController.getInstance(this).logout(new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                // This cast requires the response object to be a `JSONObject`.
                handleLogoutResponse((JSONObject) response);
            }

            public void handleLogoutResponse(JSONObject response) {
                // On success the cancel state is reset with a zero time and this screen is
                // finished. The pending flag is then cleared and the operation reported as
                // finished with true.
                OperationManager.getInstance().updateCancelState(false, false, 0L);

                finish();


                OperationManager.getInstance().setLogoutPending(false);
                OperationManager.getInstance().finishOperation(true);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only a toast is shown. The confirm panel stays visible, so the user
                // can tap confirm again to retry.
                Toast.makeText(LogoutHintActivity.this, LogHelper.getString(""), Toast.LENGTH_LONG).show();
            }
        });
    }

    public static void startLogoutHint(Context context) {
        // Posting to the UI thread lets callers on any thread start the screen.
        ThreadUtils.runInUIThread(() -> {
            prepareLogout(context);

                try {
                    // The hook class comes from the SDK parameters and is created through its
                    // no-argument constructor. Any exception here, such as a missing class, a
                    // failed cast or an error in `run`, is printed and the screen is still
                    // launched.
                    Class<?> clazz = AdCoreBootstrap.getSceneAdParams().getBeforeLogoutHint();
                    IBeforeLogoutHint beforeLogoutHint = (IBeforeLogoutHint) clazz.newInstance();

                    beforeLogoutHint.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            Intent intent = new Intent(context, LogoutHintActivity.class);
            // `FLAG_ACTIVITY_NEW_TASK` is needed because the given context may not be an
            // `Activity`.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);

        });
    }

    public static void prepareLogout(Context context) {
        // Preparation consists only of turning on debug logging.
        AdCoreBootstrap.setDebugLogEnabled(true);
    }


    /**
     * The empty override swallows the back key, so the screen can be left only through its buttons
     * or the logout success path.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before `initView`, because `initView` looks up every view by id.
        setContentView(R.layout.activity_logout_hint_sceneadsdk);
        initView();
    }

}
