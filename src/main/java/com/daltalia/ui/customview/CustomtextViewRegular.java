/*
 * Adds nothing to AppCompatTextView; its two-argument constructor lets layouts inflate it and
 * keeps the inherited typeface.
 */
package com.daltalia.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for regular-weight text.
 */
public class CustomtextViewRegular extends AppCompatTextView {

    public CustomtextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
