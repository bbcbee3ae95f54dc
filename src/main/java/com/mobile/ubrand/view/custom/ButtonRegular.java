package com.mobile.ubrand.view.custom;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * The app's button. Its variants extend it, so a view that a layout declares as a variant
 * can also be bound as ButtonRegular.
 */
public class ButtonRegular extends AppCompatButton {

    public ButtonRegular(Context context) {
        super(context);
    }

    /**
     * Used by layout inflation; code may pass a null AttributeSet.
     */
    public ButtonRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
