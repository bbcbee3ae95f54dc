package com.mobile.ubrand.view.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Black variant of ButtonRegular.
 */
public class ButtonBlack extends ButtonRegular {

    public ButtonBlack(Context context) {
        super(context);
    }

    /**
     * Used by layout inflation; code may pass a null AttributeSet.
     */
    public ButtonBlack(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonBlack(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
