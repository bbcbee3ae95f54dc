/*
 * Runs a birthday-entry screen where tapping the birthday text opens a date picker and the chosen
 * date is written back into that text as day.month.year. onCreate assigns the static instance
 * before ButterKnife binds the views, so getInstance returns the latest created screen. It also
 * relabels the Next button with the gift string and turns on the up arrow, which closes the
 * screen.
 */
package com.mobile.ubrand.view.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.TextViewRegular;

import java.util.Calendar;

public class GiftCodeBirthdayActivity extends AppCompatActivity {
    /**
     * Set in onCreate and read through getInstance; it stays null until the first onCreate has
     * run.
     */
    private static GiftCodeBirthdayActivity instance;

    /**
     * These annotated fields are null until ButterKnife.bind runs in onCreate, which fills them
     * through the binding class.
     */
    @BindView(R.id.textViewBirthday)
    TextViewRegular textViewBirthday;
    @BindView(R.id.buttonNext)
    ButtonRegular buttonNext;
    @BindView(R.id.checkboxAccept)
    CheckBox checkboxAccept;
    TextViewRegular textViewGender;
    boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday);
        // The instance is assigned first and then passed to bind, so the static reference and the
        // bound target are the same object.
        instance = this;
        ButterKnife.bind(instance);
        // Assumes the theme supplies an action bar; without one, getSupportActionBar returns null
        // and this call throws.
        getSupportActionBar().setTitle("");
        // Must come after bind, because buttonNext is null before it.
        buttonNext.setText(R.string.gift);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ImageView imageViewBirthday = (ImageView) findViewById(R.id.imageViewBirthday);


    }

    public static GiftCodeBirthdayActivity getInstance() {
        return instance;
    }

    @OnClick(R.id.textViewBirthday)
    public void birthDayClick() {
        // The picker opens on today's date; Calendar months are zero-based, as the dialog expects,
        // so mMonth is passed unchanged.
        Calendar mcurrentDate = Calendar.getInstance();
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        android.app.DatePickerDialog mDatePicker = new android.app.DatePickerDialog(this, new android.app.DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedyear,
                                  int selectedmonth, int selectedday) {

                // the picker's month is zero-based
                textViewBirthday.setText(selectedday + "." + (selectedmonth + 1) + "." + selectedyear);


            }
        }, mYear, mMonth, mDay);

        // Capping the picker at the current time blocks the choice of any future date.
        mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        mDatePicker.show();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the up arrow is acted on, but every item returns true, so every menu selection
        // counts as consumed.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return true;
    }
}
