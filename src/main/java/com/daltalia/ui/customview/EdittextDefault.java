package com.daltalia.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input field of the calculator and profile forms.
 */
public class EdittextDefault extends AppCompatEditText {

    public EdittextDefault(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
