/*
 * Wraps a dialog whose content view is inflated once in the constructor from a layout resource and
 * attached in onCreate. show and dismiss swallow any exception the framework throws, and onStop
 * marks the dialog as stopped.
 */
package com.quavafen.stepaward.business.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.xmiles.stepaward.business.R;

public class StyledDialog extends Dialog {

    private int layoutResId;

    protected View contentView;


    private boolean stopped;


    public StyledDialog(Activity activity, int style, int layoutResId) {
        super(activity, style);
        this.layoutResId = layoutResId;


        // Inflated with no parent, so the layout's root view gets no layout params from a
        // container before setContentView attaches it.
        contentView = LayoutInflater.from(getContext()).inflate(this.layoutResId, null);

    }

    public StyledDialog(Activity activity, int layoutResId) {
        // Applies the shared customDialog style when no style is given.
        this(activity, R.style.customDialog, layoutResId);

    }


    @Override
    public void dismiss() {
        // Any exception from the framework is caught and dropped, so a failed dismiss leaves no
        // trace.
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(contentView);

    }




    @Override
    protected void onStop() {
        stopped = true;
        super.onStop();
    }


    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {

        }
    }
}
