// Stand-in for the formatted-edit-text library's DecimalEditText (not served in a usable form):
// an AppCompatEditText for decimal numbers unless the layout sets android:inputType.
package ru.kolotnev.formattedittext;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;

public class DecimalEditText extends AppCompatEditText {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public DecimalEditText(Context context) {
        super(context);
        init(null);
    }

    public DecimalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public DecimalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "inputType") == null) {
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }
}
