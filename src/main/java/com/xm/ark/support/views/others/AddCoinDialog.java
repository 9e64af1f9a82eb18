/*
 * Starts this dialog Activity in a new task and passes the params JSON in string form; a null
 * context does nothing.
 */
package com.xm.ark.support.views.others;

import android.content.Context;
import android.content.Intent;

import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.utils.device.AppUtils;
import com.xmiles.step_xmiles.LogHelper;

import org.json.JSONObject;

/**
 * 加金币弹窗
 */
public class AddCoinDialog extends BaseActivity {

    public static void open(Context context, JSONObject params) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, AddCoinDialog.class);
        // JSONObject is not Parcelable, so it travels as text; null params give a null extra.
        intent.putExtra(LogHelper.extraKey(""), params != null ? params.toString() : null);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.startActivitySafely(context, intent);
    }
}
