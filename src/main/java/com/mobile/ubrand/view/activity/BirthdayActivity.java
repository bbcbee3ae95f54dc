/*
 * Collects gender, date of birth and terms acceptance during sign-up. A spinner whose adapter
 * hides the last array entry shows that entry as a hint. A picked date passes an age check: under
 * 13 is refused, 13 to 17 needs an agreement dialog, and 18 or older is written to
 * textViewBirthday as dd-MM-yyyy. After Next is confirmed, the uppercased gender in a one-element
 * list and the birth date in milliseconds go to RegisterActivity's registerBody when "from" is
 * "native", and to CodeSignUpActivity.giftCodeBody otherwise. SetPinActivity then opens with the
 * same extra. A static instance lets the static dialog helpers reach the activity.
 */
package com.mobile.ubrand.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class BirthdayActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {
    private static BirthdayActivity instance;
    /**
     * Holds the spinner's current item text; it starts empty, so Next is refused until a selection
     * event fills it.
     */
    String SELECTED_GENDER="";
    @BindView(R.id.spinnerGender)
    Spinner spinnerGender;
    String[] genderArray;
    /**
     * "native" marks the registration flow; any other non-null value relabels Next as gift
     * redemption and sends the data to CodeSignUpActivity.
     */
    String FROM="";
    @BindView(R.id.imageViewHeader)
    ImageView imageViewHeader;

    @BindView(R.id.buttonNext)
    ButtonRegular buttonNext;
    @BindView(R.id.checkboxAccept)
    CheckBox checkboxAccept;
    @BindView(R.id.textViewBirthday)
    TextViewRegular textViewBirthday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday);
        instance = this;
        ButterKnife.bind(instance);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        FROM = getIntent().getStringExtra("from");
        if (FROM != null && !FROM.equalsIgnoreCase("native")) {
            buttonNext.setText(getString(R.string.RedeemGift));
        }
        // For three specific app names, the header uses the transparent icon instead of the
        // layout's image.
        if (Merchant.app_name.equalsIgnoreCase("A &amp; B Transmissions") || Merchant.app_name.equalsIgnoreCase("Bonvita") || Merchant.app_name.equalsIgnoreCase("Car Craft Automotive"))
        {
            imageViewHeader.setImageResource(R.drawable.app_icon_transparent);
        }
        setGenderSpinner();
    }

    @Override
    protected void onDestroy() {
        // This clears only while the handle still points here, so destroying an older screen does
        // not wipe a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void setGenderSpinner()
    {
        genderArray= getResources().getStringArray(R.array.gender);
        final HintAdapter adapter = new HintAdapter(this, genderArray,android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGender.setAdapter(adapter);
        // The adapter count is one less than the array length, so this index is the hidden last
        // entry. For example, a three-entry array gives a count of 2, and selecting 2 shows the
        // hint.
        spinnerGender.setSelection(adapter.getCount());
        spinnerGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                // Setting the hint selection also fires this callback, so SELECTED_GENDER can hold
                // the hint text; buttonNextClick separately rejects a value equal to the gender
                // string resource.
                SELECTED_GENDER = adapter.getItem(arg2);

                String element = SELECTED_GENDER;

            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    @OnClick(R.id.textViewTermOfUse)
    public void showTerms(){
        startActivity(new Intent(this,WebViewActivity.class).
                putExtra("TITLE",getString(R.string.term_of_use)).
                putExtra("URL","https://goo.gl/M1SzFb") );
    }


    public static BirthdayActivity getInstance() {
        return instance;
    }

    @OnClick(R.id.buttonNext)
    public void buttonNextClick()
    {
        // Checks run in order and only the first failure is toasted: empty gender, empty birthday,
        // gender equal to the hint string, then an unchecked terms box.
        if(SELECTED_GENDER.trim().equalsIgnoreCase("")){
            Toast.makeText(getApplicationContext(),getString(R.string.validatio_gender),Toast.LENGTH_SHORT).show();
        }else if (textViewBirthday.getText().toString().trim().length() == 0) {
            Toast.makeText(getApplicationContext(),getString(R.string.validation_birth),Toast.LENGTH_SHORT).show();
        } else if (SELECTED_GENDER.equalsIgnoreCase(getString(R.string.gender))) {
            Toast.makeText(getApplicationContext(),getString(R.string.pleasesenlectGender),Toast.LENGTH_SHORT).show();
        } else if (!checkboxAccept.isChecked()) {
            Toast.makeText(getApplicationContext(),getString(R.string.accepttermofuse),Toast.LENGTH_SHORT).show();
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.oncegendernadbirhtdayset)
                    .setCancelable(false)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            List<String > list = new ArrayList<>();
                            list.add(SELECTED_GENDER.toUpperCase());
                            // FROM is compared here without a null check, so this path requires
                            // the "from" extra.
                            if (FROM.equalsIgnoreCase("native")) {
                                RegisterActivity.getInstance().registerBody.setGender(list);
                            } else {
                                CodeSignUpActivity.getInstance();
                                CodeSignUpActivity.giftCodeBody.setGender(list);
                            }
                            // The displayed text is parsed with the same pattern that onDateSet
                            // wrote, which gives midnight in the device's default time zone;
                            // getTime then converts it to milliseconds since the epoch.
                            DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            Date strDate = null;
                            try {
                                strDate = sdf.parse(textViewBirthday.getText().toString());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            System.out.println("Today is " +strDate.getTime());
                            if (FROM.equalsIgnoreCase("native")) {
                                RegisterActivity.getInstance().registerBody.setDob(strDate.getTime());
                            } else {
                                CodeSignUpActivity.getInstance();
                                CodeSignUpActivity.giftCodeBody.setDob(strDate.getTime());
                            }
                            Intent intent=new Intent(BirthdayActivity.this,SetPinActivity.class);
                            intent.putExtra("from",FROM);
                            startActivity(intent);
                            overridePendingTransition(0, 0);
                        }
                    }).setNegativeButton(R.string.edit, new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int id) {
                    dialog.cancel();
                }
            });
            final AlertDialog alert = builder.create();
            alert.show();
    }}
    @OnClick(R.id.ll_calendar)
    public void birthDayClick()
    {
        // The default shows 1985 with today's month and day. maxDate is today, so future dates
        // cannot be chosen, and minDate is the first day of 1900 because months are zero-based.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        new SpinnerDatePickerDialogBuilder()
                .context(this)
                .callback(this)
                .spinnerTheme(R.style.DatePickerSpinner)
                .showTitle(true)
                .showDaySpinner(true)
                .defaultDate(1985, month, day)
                .maxDate(year,month,day)
                .minDate(1900,0, 1)
                .build()
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The picker gives a zero-based month, so 1 is added for the display string and removed
        // again for getAge. For example, day 5 with monthOfYear 2 becomes "5-3-" followed by the
        // year.
        monthOfYear = monthOfYear + 1;
        final String str = dayOfMonth + "-" +  monthOfYear + "-" + year;

        // getAge expects a zero-based month, as used by Calendar
        if (getAge(year,monthOfYear - 1,dayOfMonth) < 13)
        {
            showAgeAlert(getString(R.string.ausermustbeage13));
        } else {
            // Ages 13 through 17 go to the agreement dialog, which carries the unpadded date
            // string and writes it only if the user agrees.
            if (getAge(year,monthOfYear - 1,dayOfMonth) >= 13 && getAge(year,monthOfYear - 1,dayOfMonth) < 18) {
                inbetweenAge(getString(R.string.betweenage), str);
            } else {


            // Parsing and formatting with the same pattern zero-pads the fields, so "5-3-" plus
            // the year is shown as "05-03-" plus the year.
            SimpleDateFormat input = new SimpleDateFormat("dd-MM-yyyy");
            SimpleDateFormat output = new SimpleDateFormat("dd-MM-yyyy");
            Date oneWayTripDate = null;
            try {
                oneWayTripDate = input.parse(str);                 // parse input
            } catch (ParseException e) {
                e.printStackTrace();
            }

            String dateString = output.format(oneWayTripDate);

            // The field is written through the static handle and not through this, so it targets
            // whichever screen getInstance currently returns.
            BirthdayActivity.getInstance().textViewBirthday.setText(dateString);
            }
        }
    }


    /**
     * This is static and builds on instance, so it needs a live activity. OK just closes the
     * dialog and the birthday stays unset.
     */
    private static void showAgeAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(instance);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.Ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Only AGREE writes the date after the same parse-and-format padding; cancel leaves any
     * earlier birthday in place.
     */
    private static void inbetweenAge(String message, final String dt) {
        AlertDialog.Builder builder = new AlertDialog.Builder(instance);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.AGREE, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        SimpleDateFormat input = new SimpleDateFormat("dd-MM-yyyy");
                        SimpleDateFormat output = new SimpleDateFormat("dd-MM-yyyy");
                        Date oneWayTripDate = null;
                        try {
                            oneWayTripDate = input.parse(dt);                 // parse input
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        String dateString = output.format(oneWayTripDate);
                        BirthdayActivity.getInstance().textViewBirthday.setText(dateString);

                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The age in whole years is the difference in years, minus one if this year's birthday hasn't
     * come yet. For example, a birth year 14 years back with the birthday on day 15 of the current
     * month, seen on day 10, gives 13.
     */
    public static int getAge(int year, int month, int day) {

        GregorianCalendar cal = new GregorianCalendar();
        int y, m, d;

        y = cal.get(Calendar.YEAR);
        m = cal.get(Calendar.MONTH);
        d = cal.get(Calendar.DAY_OF_MONTH);
        // The current month and day are read before set overwrites the calendar with the birth
        // date, so this order matters.
        cal.set(year, month, day);
        int age = y - cal.get(Calendar.YEAR);

        if (m < cal.get(Calendar.MONTH)) {
            age--;
        } else if (m == cal.get(Calendar.MONTH) && d < cal.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }

        return age;
    }

    /**
     * ArrayAdapter that does not show the last item in the array.
     * It is used to add the hint in the spinner.
     */
    public class HintAdapter extends ArrayAdapter<String> {

        public HintAdapter(Context context, String[] array_ctom,int simple_spinner) {
            // The layout resource goes first to the superclass and the array becomes the items, in
            // reverse order from this constructor's parameters.
            super(context, simple_spinner, array_ctom);
        }

        @Override
        public int getCount() {
            int count = super.getCount();
            // The last array entry is hidden from the list, and an empty array stays at 0 instead
            // of becoming -1.
            return count > 0 ? count - 1 : count;
        }
    }
}
