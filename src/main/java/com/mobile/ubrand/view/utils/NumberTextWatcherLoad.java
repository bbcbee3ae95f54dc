/*
 * An input filter that accepts an edit only if the resulting text parses as a double within
 * minimum and maximum, inclusive; by default that range is 0.0 to 999999.99.
 */
package com.mobile.ubrand.view.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class NumberTextWatcherLoad implements InputFilter {

    private final double maximum;
    private final double minimum;

    NumberTextWatcherLoad() {
        this(0.0, 999999.99);
    }

    NumberTextWatcherLoad(double minimum, double maximum) {
        this.maximum = maximum;
        this.minimum = minimum;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // The text is built as it would look after the edit: the kept prefix, the inserted
            // source, then the kept suffix. Returning null keeps the edit, and returning "" drops
            // it. An edit is also dropped when the result does not parse, such as an empty field
            // or a lone ".".
            double input = Double.parseDouble(dest.subSequence(0, dstart).toString() + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length()).toString());
            if (input <= maximum && input >= minimum)
                return null;
        } catch (NumberFormatException nfe) {
        }
        return "";
    }
}
