package com.mobile.ubrand.view.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

/**
 * A dialog with a month and a year wheel, for card expiry dates. Call build once, then show as
 * often as needed. The month is zero-based (January is 0); the year runs from this year on.
 */
public class MonthYearPicker {

    /**
     * How many years after the current one the year wheel offers.
     */
    private static final int YEARS_AHEAD = 20;

    private Activity activity;
    private AlertDialog pickerDialog;
    private NumberPicker monthNumberPicker;
    private NumberPicker yearNumberPicker;

    public MonthYearPicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Creates the dialog, preset to the current month and year. Either listener may be null; the
     * dialog closes on both buttons.
     */
    public void build(DialogInterface.OnClickListener positiveButtonListener, DialogInterface.OnClickListener negativeButtonListener) {
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);

        monthNumberPicker = new NumberPicker(activity);
        monthNumberPicker.setMinValue(0);
        monthNumberPicker.setMaxValue(11);
        // getShortMonths has a 13th, empty entry for lunar calendars.
        monthNumberPicker.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12));
        monthNumberPicker.setValue(now.get(Calendar.MONTH));

        yearNumberPicker = new NumberPicker(activity);
        yearNumberPicker.setMinValue(currentYear);
        yearNumberPicker.setMaxValue(currentYear + YEARS_AHEAD);
        yearNumberPicker.setValue(currentYear);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(monthNumberPicker);
        layout.addView(yearNumberPicker);

        pickerDialog = new AlertDialog.Builder(activity)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, positiveButtonListener)
                .setNegativeButton(android.R.string.cancel, negativeButtonListener)
                .create();
    }

    public void show() {
        pickerDialog.show();
    }

    public int getSelectedMonth() {
        return monthNumberPicker.getValue();
    }

    public int getSelectedYear() {
        return yearNumberPicker.getValue();
    }
}
