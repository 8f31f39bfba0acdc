package com.daltalia.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input field of the request-a-quote form; its layout gives it the border.
 */
public class CustomEditTextBorder extends AppCompatEditText {

    public CustomEditTextBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
