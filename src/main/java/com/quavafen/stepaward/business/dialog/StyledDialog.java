package com.quavafen.stepaward.business.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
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


        contentView = LayoutInflater.from(getContext()).inflate(this.layoutResId, null);

    }

    public StyledDialog(Activity activity, int layoutResId) {
        this(activity, R.style.customDialog, layoutResId);

    }


    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {

        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(contentView);

        for (int i = 0; i < 10; i++) {}

    }




    @Override
    protected void onStop() {
        stopped = true;
        super.onStop();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {

        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
