package com.mobile.ubrand.view.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Variant of EditTextRegular used for the recipient phone or email field.
 */
public class AutoResizeEditText extends EditTextRegular {

    public AutoResizeEditText(Context context) {
        super(context);
    }

    /**
     * Used by layout inflation; code may pass a null AttributeSet.
     */
    public AutoResizeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoResizeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
