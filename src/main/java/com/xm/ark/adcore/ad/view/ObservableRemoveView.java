/*
 * Placeholder view that calls a single registered listener when it is detached from its window.
 * Setting a new listener replaces the old one, and setting null disables the callback.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.view.View;

/**
 * 从窗口中移除时通知监听的占位 view
 */
public class ObservableRemoveView extends View {

    private RemoveListener removeListener;

    public ObservableRemoveView(Context context) {
        super(context);
    }

    public void setRemoveListener(RemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The superclass runs first, so the view has finished detaching before the listener is
        // told.
        super.onDetachedFromWindow();
        if (removeListener != null) {
            removeListener.onRemove();
        }
    }

    public interface RemoveListener {
        void onRemove();
    }
}
