package com.daltalia.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input field drawn with a line under it, the theme's default edit text look.
 */
public class EditTextBottomLine extends AppCompatEditText {

    public EditTextBottomLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
