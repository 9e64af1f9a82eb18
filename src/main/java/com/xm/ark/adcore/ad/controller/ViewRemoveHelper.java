/*
 * Runs a callback when a view is removed from a parent. It either watches the parent's hierarchy
 * changes for the given child or adds an invisible placeholder view that reports its own removal.
 * A null parent does nothing.
 */
package com.xm.ark.adcore.ad.controller;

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
                // A ViewGroup holds one hierarchy-change listener, so this replaces any listener
                // already set on parent.
                parent.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                        if (removeListener != null) {
                            // Compares by reference, so only removal of this exact view instance
                            // triggers the callback.
                            if (view == child) {
                                try {
                                    // Exceptions thrown by the callback are swallowed so they do
                                    // not escape into the parent's removal call.
                                    removeListener.onRemove();
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                });
            } else {
                ObservableRemoveView removeView = new ObservableRemoveView(parent.getContext());
                // The overload taking two ints sets width and height, so the placeholder is added
                // as a 0x0 last child.
                parent.addView(removeView, 0, 0);
                removeView.setRemoveListener(() -> {
                    if (removeListener != null) {
                        try {
                            removeListener.onRemove();
                        } catch (Exception e) {
                        }
                    }
                });
            }
        }
    }


}
