// Stand-in for the spinner-date-picker library's dialog (not served in a usable form): an
// AlertDialog holding the spinner DatePicker. OK hands the picked date to the OnDateSetListener
// (month zero-based); Cancel closes it. With the title shown, the title is the picked date.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import java.text.DateFormat;
import java.util.Calendar;

public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private final DatePicker picker;
    private final OnDateSetListener callback;
    private final boolean showTitle;

    DatePickerDialog(Context context, int theme, OnDateSetListener callback, boolean showTitle,
                     boolean showDaySpinner, Calendar defaultDate, Calendar minDate, Calendar maxDate) {
        super(context, theme);
        this.callback = callback;
        this.showTitle = showTitle;
        picker = new DatePicker(getContext());
        if (minDate != null) {
            picker.setMinDate(minDate.getTimeInMillis());
        }
        if (maxDate != null) {
            picker.setMaxDate(maxDate.getTimeInMillis());
        }
        Calendar start = defaultDate != null ? defaultDate : Calendar.getInstance();
        picker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH),
                start.get(Calendar.DAY_OF_MONTH), new android.widget.DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(android.widget.DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                        updateTitle(year, monthOfYear, dayOfMonth);
                    }
                });
        // The library's own picker hides its day spinner for showDaySpinner(false). This stub
        // instead looks up an id named day in the platform's spinner layout, so on a device whose
        // layout has no such id the day spinner stays visible.
        if (!showDaySpinner) {
            View day = picker.findViewById(
                    getContext().getResources().getIdentifier("day", "id", "android"));
            if (day != null) {
                day.setVisibility(View.GONE);
            }
        }
        setView(picker);
        setButton(BUTTON_POSITIVE, getContext().getString(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, getContext().getString(android.R.string.cancel),
                (DialogInterface.OnClickListener) null);
        updateTitle(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
    }

    private void updateTitle(int year, int monthOfYear, int dayOfMonth) {
        if (!showTitle) {
            return;
        }
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(year, monthOfYear, dayOfMonth);
        setTitle(DateFormat.getDateInstance(DateFormat.LONG).format(date.getTime()));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE && callback != null) {
            // Takes in a value still being typed into a spinner.
            picker.clearFocus();
            callback.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        }
    }
}
