// Stand-in for the spinner-date-picker library's DatePicker (not served in a usable form):
// Android's own DatePicker, built in spinner mode with no calendar beside it.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;

public class DatePicker extends android.widget.DatePicker {

    public DatePicker(Context context) {
        // Widget.DatePicker asks for spinner mode and hides the calendar view.
        super(context, null, 0, android.R.style.Widget_DatePicker);
    }
}
