/*
 * Draws its text with fake bold set on the paint once in the constructor, so the effect stays
 * whatever typeface is used.
 */
package com.xm.ark.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 伪粗体 TextView
 */
public class FakeBoldTextView extends TextView {

    public FakeBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFakeBoldText(true);
    }
}
