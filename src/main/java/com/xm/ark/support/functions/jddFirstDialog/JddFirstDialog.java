/*
 * Starts this dialog Activity with the ad source, red packet count and ad path as extras; a null
 * context does nothing.
 */
package com.xm.ark.support.functions.jddFirstDialog;

import android.content.Context;
import android.content.Intent;

import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.utils.device.AppUtils;
import com.xmiles.step_xmiles.LogHelper;

/**
 * 红包弹窗
 */
public class JddFirstDialog extends BaseActivity {

    public static void open(Context context, int adFrom, long countOfRedPacket, SceneAdPath adPath) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, JddFirstDialog.class);
        intent.putExtra(LogHelper.extraKey(""), adFrom);
        intent.putExtra(LogHelper.extraKey(""), countOfRedPacket);
        intent.putExtra(LogHelper.extraKey(""), adPath);
        // NEW_TASK lets the launch work from a non-Activity context, such as the application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.startActivitySafely(context, intent);
    }
}
