/*
 * Sets the bold default typeface on a TextView and ignores null.
 */
package com.xm.ark.base.utils;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextViewUtils {

    public static void setTextMedium(TextView textView) {
        if (textView != null) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }
}
