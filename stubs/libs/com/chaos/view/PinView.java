// Stand-in for the PinView widget (served only in androidx builds, which break aapt beside
// support 28): an AppCompatEditText that takes digits unless the layout sets android:inputType.
package com.chaos.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;

public class PinView extends AppCompatEditText {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public PinView(Context context) {
        super(context);
        init(null);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "inputType") == null) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }
}
