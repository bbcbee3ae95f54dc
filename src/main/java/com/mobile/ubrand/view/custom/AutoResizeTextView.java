package com.mobile.ubrand.view.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Variant of TextViewRegular used for card titles and balances.
 */
public class AutoResizeTextView extends TextViewRegular {

    public AutoResizeTextView(Context context) {
        super(context);
    }

    /**
     * Used by layout inflation; code may pass a null AttributeSet.
     */
    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
