package com.xm.ark.adcore.ad.controller;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.view.ObservableRemoveView;

/**
 * 当指定的 view（未指定时为插入的占位 view）从 parent 中移除时通知监听
 */

public class ViewRemoveHelper {

    public static void attachRemoveListener(ViewGroup parent, View view, ObservableRemoveView.RemoveListener removeListener) {
        if (parent != null) {
            if (view != null) {
                parent.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                        if (removeListener != null) {
                            if (view == child) {
                                try {
                                    removeListener.onRemove();
                                } catch (Exception e) {
                                }
                            }
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                });
                for (int i = 0; i < 10; i++) {
                }
                return;
            } else {
                ObservableRemoveView removeView = new ObservableRemoveView(parent.getContext());
                parent.addView(removeView, 0, 0);
                removeView.setRemoveListener(() -> {
                    if (removeListener != null) {
                        try {
                            removeListener.onRemove();
                        } catch (Exception e) {
                        }
                    }
                    for (int i = 0; i < 10; i++) {
                    }
                });
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


}
