package com.mobile.ubrand.presenter.birthday;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.mobile.ubrand.R;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.view.activity.birthday.BirthdayView;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * It is responsible for for setting birthday spinner dialog and fetching date picker functionality.
 */
public class BirthdayPresenter implements IBirthdayPresenter, DatePickerDialog.OnDateSetListener {

    WebRequest webRequest;
    Context context;
    BirthdayView birthdayView;


    /**
     * It needs the context at the time of instantiating the presenter.
     * @param birthdayView   contains view Object.
     * @param context contains context of Application.
     */
    public BirthdayPresenter(BirthdayView birthdayView, Context context) {
        this.birthdayView = birthdayView;
        this.context = context;
        webRequest = new WebRequest();
    }

    /**
     * This is method OnDateSet the call back method
     * @param view geting date from spinner
     * @param year get year from view
     * @param monthOfYear get month of year from view
     * @param dayOfMonth  get day of month from view
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based, so 0 becomes 1 for January in the text form.
        int month = monthOfYear + 1;
        String birthday = dayOfMonth + "-" + month + "-" + year;

        // Under 13 rejects the date. From 13 to 17 a notice is shown, and the date is set only
        // when the user agrees to it.
        int userAge = getAge(year, monthOfYear, dayOfMonth);
        if (userAge < 13) {
            birthdayView.showAgeAlert(context.getString(R.string.ausermustbeage13));
        } else {

            if (getAge(year, monthOfYear, dayOfMonth) >= 13 && getAge(year, monthOfYear, dayOfMonth) < 18) {
                birthdayView.inbetweenAge(context.getString(R.string.betweenage), birthday);
                return;
            }

            // Parsing then formatting pads day and month to two digits, so "5-3-2010" becomes
            // "05-03-2010".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
            Date newDate = null;
            try {
                newDate = simpleDateFormat.parse(birthday);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String formattedDate = simpleDateFormat.format(newDate);
            birthdayView.setDate(formattedDate);
        }
    }

    /**
     * This method is used calculate age from date picker object.
     * @param year get year from view
     * @param month get month of year from view
     * @param day  get day of month from view
     * @return   age
     */
    public int getAge(int year, int month, int day) {
        GregorianCalendar cal = new GregorianCalendar();
        int y, m, d;
        y = cal.get(Calendar.YEAR);
        m = cal.get(Calendar.MONTH);
        d = cal.get(Calendar.DAY_OF_MONTH);
        // Setting the birth date on the same calendar lets its fields be read back. The month is
        // zero-based, as passed in from onDateSet.
        cal.set(year, month, day);
        int age = y - cal.get(Calendar.YEAR);
        // One year is taken off when this year's birthday has not come yet. Someone born 10 June
        // 2000 is 19 on 1 June 2020.
        if (m < cal.get(Calendar.MONTH) || (m == cal.get(Calendar.MONTH) && d < cal.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        // Every call also reports the age to the view, so onDateSet may trigger this up to three
        // times.
        birthdayView.getAge(age);
        return age;
    }

    /**
     * Spinner adapter that hides the last item, which serves as the hint.
     */
    public static class HintAdapter extends ArrayAdapter<String> {
        /**
         * The layout id is this constructor's third argument but ArrayAdapter's second.
         */
        public HintAdapter(Context context, String[] strings, int simpleSpinnerItem) {
            super(context, simpleSpinnerItem, strings);
        }

        @Override
        public int getCount() {
            int count = super.getCount();
            // The last item stays in the adapter but is not counted, so the dropdown never lists
            // it. An empty array keeps a count of 0.
            return count > 0 ? count - 1 : count;
        }
    }
}
