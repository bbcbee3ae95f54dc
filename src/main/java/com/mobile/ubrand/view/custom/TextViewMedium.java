package com.mobile.ubrand.view.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Medium variant of TextViewRegular.
 */
public class TextViewMedium extends TextViewRegular {

    public TextViewMedium(Context context) {
        super(context);
    }

    /**
     * Used by layout inflation; code may pass a null AttributeSet.
     */
    public TextViewMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewMedium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
