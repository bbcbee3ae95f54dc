/*
 * Collects a gender and a birth date, plus acceptance of the terms, as one sign-up step. The date
 * picker reports to BirthdayPresenter, which calls back setDate, showAgeAlert or inbetweenAge. The
 * "from" intent extra decides where the results go: "native" writes them to
 * RegisterActivity.registerBody, and any other value writes them to
 * CodeSignUpActivity.giftCodeBody. After the user confirms, the flow continues to SetPinActivity
 * with the same extra.
 */
package com.mobile.ubrand.view.activity.birthday;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.Constants;
import com.mobile.ubrand.presenter.birthday.BirthdayPresenter;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.CodeSignUpActivity;
import com.mobile.ubrand.view.activity.WebViewActivity;
import com.mobile.ubrand.view.activity.register.RegisterActivity;
import com.mobile.ubrand.view.activity.setpin.SetPinActivity;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.dialogs.CustomDialogs;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BirthdayActivity extends AppCompatActivity implements BirthdayView {

    @BindView(R.id.textViewBirthday)
    TextViewBold textViewBirthday;
    @BindView(R.id.spinnerGender)
    Spinner spinnerGender;
    @BindView(R.id.checkboxAccept)
    CheckBox checkboxAccept;
    @BindView(R.id.buttonNext)
    ButtonRegular buttonNext;
    @BindView(R.id.imageViewHeader)
    ImageView imageViewHeader;

    private BirthdayPresenter presenter;
    private String[] genderArray;
    /**
     * Holds the text of the last spinner item chosen. It stays empty until the listener fires.
     */
    private String selected_gender = "";
    private static BirthdayActivity instance;
    private Dialog progressDialog;
    /**
     * Either "native" or another value, read from the intent in loadUIComponents. It picks the
     * target body and the button label.
     */
    private String from = "";

    public static BirthdayActivity getInstance() {
        return instance;
    }

    public static void setInstance(BirthdayActivity instance) {
        BirthdayActivity.instance = instance;
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_birthday);
        instance = this;
        ButterKnife.bind(instance);
        presenter = new BirthdayPresenter(this, this);
        loadUIComponents();
    }


    @Override
    public void loadUIComponents() {
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        from = getIntent().getStringExtra("from");

        // Any value other than "native" relabels the button to redeem a gift.
        if(!from.equalsIgnoreCase("native"))
        {
            buttonNext.setText(getString(R.string.RedeemGift));
        }
        // Three merchant builds swap the header for the transparent app icon. Every other build
        // keeps the layout's image.
        if (Merchant.app_name.equalsIgnoreCase(Constants.AB_TRANSMISISSIONS)
                ||Merchant.app_name.equalsIgnoreCase(Constants.BONVITA)
                ||Merchant.app_name.equalsIgnoreCase(Constants.CARCRAFT)
                )
            imageViewHeader.setImageResource(R.drawable.app_icon_transparent);

        setGenderSpinner();
    }

    @Override
    public void showToast(String message) {
        hideProgressBar();
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgressBar() {
        if (progressDialog != null)
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        progressDialog = CustomDialogs.startFullProgressScreenDialog(this);
    }

    @Override
    public void hideProgressBar() {
        // Only a showing dialog is dismissed. The field keeps its reference, and showProgressBar
        // replaces it.
        if (progressDialog != null)
            if (progressDialog.isShowing())
                progressDialog.dismiss();
    }

    @Override
    public void showAgeAlert(String message) {
        // The only button just closes the alert. The birthday text is not changed.
        final AlertDialog.Builder builder = new AlertDialog.Builder(instance);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.Ok, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }


    @Override
    public void inbetweenAge(final String message, final String date) {
        // This is the case where the user must agree before the date is accepted.
        final AlertDialog.Builder builder = new AlertDialog.Builder(instance);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.AGREE, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // On AGREE the date is parsed and reformatted as dd-MM-yyyy, which
                        // normalises it. For example, "5-3-1990" becomes "05-03-1990". Cancel
                        // leaves the birthday text unchanged.
                        final SimpleDateFormat spf = new SimpleDateFormat("dd-MM-yyyy");
                        Date datei = null;
                        try {
                            datei = spf.parse(date);
                        } catch (final ParseException e) {
                            e.printStackTrace();
                        }
                        final String strAge = spf.format(datei);
                        // Writes through the static instance, which is the current activity as
                        // long as onCreate has run.
                        getInstance().textViewBirthday.setText(strAge);

                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void setDate(String date) {
        textViewBirthday.setText(date);
    }


    @Override
    public void getAge(int year) {
    }


    @OnClick(R.id.textViewBirthday)
    public void birthDayClick() {
        // Only today's month and day are used for the default. The default year is always 1985.
        final Calendar calendar = Calendar.getInstance();
        final int YEAR = calendar.get(Calendar.YEAR);
        final int MONTH = calendar.get(Calendar.MONTH);
        final int DATE = calendar.get(Calendar.DAY_OF_MONTH);
        new SpinnerDatePickerDialogBuilder()
                .context(BirthdayActivity.this)
                .callback(presenter)
                .spinnerTheme(R.style.DatePickerSpinner)
                .showTitle(true)
                .showDaySpinner(true)
                .defaultDate(1985, MONTH, DATE)
                .maxDate(YEAR, MONTH, DATE)
                .minDate(1900, 0, 1)
                .build()
                .show();

    }

    private void setGenderSpinner() {
        genderArray = getResources().getStringArray(R.array.gender);
        final BirthdayPresenter.HintAdapter adapter = new BirthdayPresenter.HintAdapter(this, genderArray, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGender.setAdapter(adapter);
        spinnerGender.setSelection(adapter.getCount());  // display hint
        spinnerGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {
                // Stores whatever item text is at pos. This can be the gender hint, which
                // buttonNextClick rejects by comparing against R.string.gender.
                selected_gender = (String) adapter.getItem(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @OnClick(R.id.termLink)
    public void showTerms() {
        startActivity(new Intent(this, WebViewActivity.class)
                .putExtra("TITLE", getString(R.string.term_of_use))
                .putExtra("URL", "https://terms.example/use"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            setInstance(null);
        }
        return true;
    }

    @OnClick(R.id.buttonNext)
    public void buttonNextClick() {
        // Checks run in order, and only the first failure is shown: no gender, empty birthday,
        // gender still the hint text, then terms not accepted.
        if (selected_gender.trim().equalsIgnoreCase("")) {
            showToast(getString(R.string.validatio_gender));
        } else if (textViewBirthday.getText().toString().trim().length() == 0) {
            showToast(getString(R.string.validation_birth));
        } else if (selected_gender.equalsIgnoreCase(getString(R.string.gender))) {
            showToast(getString(R.string.pleasesenlectGender));

        } else if (!checkboxAccept.isChecked()) {
            showToast(getString(R.string.accepttermofuse));
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.oncegendernadbirhtdayset)
                    .setCancelable(false)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            List<String> genderList = new ArrayList<>();
                            // The gender goes out as a single-item list in upper case, for example
                            // "Female" becomes "FEMALE".
                            genderList.add(selected_gender.toUpperCase());

                            if (from.equalsIgnoreCase("native")) {

                                RegisterActivity.getInstance().registerBody.setGender(genderList);
                            } else
                                CodeSignUpActivity.getInstance().giftCodeBody.setGender(genderList);

                            // Parsed in the default time zone, so "05-03-1990" becomes midnight on
                            // 5 March 1990 local time, and getTime gives the epoch milliseconds.
                            DateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                            Date date = null;
                            try {
                                date = format.parse(textViewBirthday.getText().toString());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if (from.equalsIgnoreCase("native")) {
                                RegisterActivity.getInstance().registerBody.setDob(date.getTime());
                            } else
                                CodeSignUpActivity.getInstance().giftCodeBody.setDob(date.getTime());


                            // This activity is not finished, so pressing back from the PIN screen
                            // returns here.
                            Intent intent = new Intent(BirthdayActivity.this, SetPinActivity.class);
                            intent.putExtra("from", from);
                            startActivity(intent);
                            overridePendingTransition(0, 0);
                        }
                    })
                    .setNegativeButton(R.string.edit, new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            dialog.cancel();
                        }
                    });
            final AlertDialog alert = builder.create();
            alert.show();
        }
    }
}
