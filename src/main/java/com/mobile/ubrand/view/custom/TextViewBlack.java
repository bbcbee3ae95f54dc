package com.mobile.ubrand.view.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Black variant of TextViewRegular.
 */
public class TextViewBlack extends TextViewRegular {

    public TextViewBlack(Context context) {
        super(context);
    }

    /**
     * Used by layout inflation; code may pass a null AttributeSet.
     */
    public TextViewBlack(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewBlack(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
