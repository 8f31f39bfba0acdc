/*
 * A plain AppCompatButton subclass whose one constructor takes the layout attributes, so layout
 * XML can inflate it.
 */
package com.daltalia.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button used across the screens.
 */
public class CustomButton extends AppCompatButton {

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
