/*
 * Shows the signed-in user's profile for editing and sends changes back through WebRequest. On
 * create it requests the profile. setProfileData fills the fields and the gender spinner and only
 * then requests the country list, because setCountryFlag matches the loaded countries against the
 * profile's country name. onUpdate validates the form, copies the fields into the shared
 * bodyResponse and sends it, and responseUpdateProfile reports the result; when the email has
 * changed, it clears stored preferences and restarts at login. Each request opens the progress
 * dialog held in progressCountryDialog and each result method dismisses it.
 */
package com.mobile.ubrand.view.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.country.CountryResponse;
import com.mobile.ubrand.model.editprofile.EditProfileResponseBody;
import com.mobile.ubrand.model.editprofile.UpdateProfileResponse;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.login.LoginActivity;
import com.mobile.ubrand.view.adapter.CountryAdapter;
import com.mobile.ubrand.view.custom.EditTextBold;
import com.mobile.ubrand.view.custom.EditTextRegular;
import com.mobile.ubrand.view.custom.TextViewBlack;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;
import com.mobile.ubrand.view.utils.AppUtils;
import com.mobile.ubrand.view.utils.ExceptionToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

public class EditProfileActivity extends AppCompatActivity {
    /**
     * Set in onCreate and onResume and cleared in onPause and after an email change, so
     * getInstance returns null while the activity is paused or gone.
     */
    private static EditProfileActivity instance;

    public static EditProfileActivity getInstance() {
        return instance;
    }

    @BindView(R.id.editText_username)
    EditTextBold editText_username;

    @BindView(R.id.editTextPhoneNumber)
    EditTextRegular editTextPhoneNumber;

    @BindView(R.id.editTextEmail)
    EditTextBold editTextEmail;

    @BindView(R.id.textViewBirthday)
    TextViewRegular textViewBirthday;

    @BindView(R.id.spinnerCountryCode)
    Spinner spinnerCountryCode;

    @BindView(R.id.spinnerGender)
    Spinner spinnerGender;

    @BindView(R.id.textViewUpdate)
    TextViewBlack textViewUpdate;

    /**
     * Holds whichever progress dialog was opened last; every request overwrites it and every
     * result method dismisses it.
     */
    private Dialog progressCountryDialog;
    private CountryAdapter adapter;
    /**
     * Replaced by the loaded list in setCountryFlag; selectCountry indexes into it by spinner
     * position, so it must be the same list the adapter shows.
     */
    List<CountryResponse> countryResponseList = new ArrayList<>();

    String[] genderArray;
    /**
     * Filled by the gender spinner's listener; if the spinner never reports a selection it stays
     * empty and the update sends an empty gender.
     */
    private String SELECTED_GENDER = "";

    /**
     * Starts empty and is replaced by the loaded profile; the country methods and onUpdate write
     * into it, and onUpdate sends it as the request body.
     */
    EditProfileResponseBody bodyResponse = new EditProfileResponseBody();
    private String merchant_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        instance = this;
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(instance);

        requestUserProfile();
        // Gender and birthday are shown read-only; with the birthday view disabled, its click
        // handler cannot open the date picker.
        spinnerGender.setEnabled(false);
        textViewBirthday.setEnabled(false);
        // Drawing the background with colour 0 in CLEAR mode makes its pixels transparent, hiding
        // the spinner's default background.
        spinnerGender.getBackground().setColorFilter(0, PorterDuff.Mode.CLEAR);
        spinnerCountryCode.getBackground().setColorFilter(0, PorterDuff.Mode.CLEAR);

    }

    /**
     * Builds a spinner whose adapter holds the gender names plus a trailing hint entry. It then
     * preselects the entry that matches the given gender, ignoring case.
     */
    private void setGenderSpinner(String gender) {

        genderArray = getResources().getStringArray(R.array.gender);

        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                if (position == getCount()) {
                    ((TextView) v.findViewById(android.R.id.text1)).setText("");
                    ((TextView) v.findViewById(android.R.id.text1)).setHint(getItem(getCount())); //"Hint to be displayed"
                }

                return v;
            }

            @Override
            public int getCount() {
                // Hiding the last item keeps the hint out of the list: with two gender names plus
                // the hint, three items are stored but getCount reports two.
                return super.getCount() - 1; // you dont display last item. It is used as hint.
            }

        };

        // Drop down layout style - list view with radio button
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        for (int i = 0; i < genderArray.length; i++) {
            adapter.add(genderArray[i]);
        }
        adapter.add(getString(R.string.gender));//This is the text that will be displayed as hint.
        // Falls back to index 0 when nothing matches, for example when the profile's gender is
        // null or unknown; a later match overrides an earlier one.
        int indexOfGender = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).equalsIgnoreCase(gender))
                indexOfGender = i;
        }
        // attaching data adapter to spinner
        spinnerGender.setAdapter(adapter);

        // The listener is attached before setSelection so that the preselected entry is recorded
        // in SELECTED_GENDER when the spinner reports it.
        spinnerGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                SELECTED_GENDER = adapter.getItem(position);
                System.out.println("GEND " + SELECTED_GENDER);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerGender.setSelection(indexOfGender);

    }

    private void requestCountryList() {
        progressCountryDialog = CustomDialogs.startFullProgressScreenDialog(this);
        WebRequest requester = new WebRequest();
        // The activity's class name is passed to the request, so instance must be non-null when
        // this runs.
        requester.requestCountries(instance.getClass().getName());
    }

    private void requestUserProfile() {
        progressCountryDialog = CustomDialogs.startFullProgressScreenDialog(this);
        WebRequest requester = new WebRequest();
        // Sends the stored email and password as credentials along with the merchant id; the
        // result arrives in setProfileData.
        requester.requestGetProfile(SharePreferenceApp.getString(this, CustomerConstant.USER_EMAIL), SharePreferenceApp.getString(this, CustomerConstant.USER_PASSWORD), Merchant.merchant_id);
    }

    /**
     * Checks run in order and stop at the first failure with a toast: a non-empty name, then a
     * trimmed phone number of exactly ten characters, then a non-empty birthday.
     */
    @OnClick(R.id.textViewUpdate)
    public void onUpdate() {


        if (editText_username.getText().toString().trim().length() <= 0) {
            Toast.makeText(instance, R.string.validation_username, Toast.LENGTH_SHORT).show();
        } else if (editTextPhoneNumber.getText().toString().trim().length() != 10) {
            Toast.makeText(instance, R.string.pleaseenterTenDigitPhoneNumber, Toast.LENGTH_SHORT).show();
        } else if (textViewBirthday.getText().toString().trim().length() <= 0) {
            Toast.makeText(instance, R.string.validation_birth, Toast.LENGTH_SHORT).show();
        } else {


            boolean validPhone = true;

            if (editTextPhoneNumber.getText().toString().length() == 0) {
                bodyResponse.setContactNumber("");
            } else {
                // The number must parse as a long and pass the check for the country code held in
                // bodyResponse. On failure a toast shows, but the fields are still copied into
                // bodyResponse and only the request is withheld.
                if (isNumber(editTextPhoneNumber.getText().toString())) {
                    if (!AppUtils.validatePhoneNumber(bodyResponse.getCountryCode(), editTextPhoneNumber.getText().toString())) {
                        validPhone = false;
                        Toast.makeText(instance, R.string.phone, Toast.LENGTH_LONG).show();
                    }
                } else {
                    validPhone = false;
                    Toast.makeText(instance, R.string.phone, Toast.LENGTH_LONG).show();
                }
                bodyResponse.setContactNumber(editTextPhoneNumber.getText().toString());
            }

            // The gender is sent upper-cased, so a spinner entry of "Female" goes as "FEMALE".
            bodyResponse.setGender(SELECTED_GENDER.toUpperCase());

            bodyResponse.setEmail(editTextEmail.getText().toString());
            // The email and the merchant id are concatenated as given, with no separator.
            bodyResponse.setEncryptedUsername(editTextEmail.getText().toString()+Merchant.merchant_id);
            bodyResponse.setName(editText_username.getText().toString());
            bodyResponse.setDob(textViewBirthday.getText().toString());

            if (validPhone) {
                progressCountryDialog = CustomDialogs.startFullProgressScreenDialog(this);
                WebRequest requester = new WebRequest();
                requester.requestUpdateProfile(SharePreferenceApp.getString(this, CustomerConstant.USER_EMAIL), SharePreferenceApp.getString(this, CustomerConstant.USER_PASSWORD), Merchant.merchant_id, bodyResponse);
            }

        }


    }

    /**
     * True when the whole string parses as a signed long: "0123456789" passes, while "012 345 678"
     * or an empty string fails.
     */
    public boolean isNumber(String str) {
        try {
            Long.parseLong(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared while paused so getInstance does not hand out a paused activity.
        instance = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        instance = this;
    }

    @OnClick(R.id.textViewCancel)
    public void onCancel() {
        instance.finish();
        // Zero animations close the screen without a transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Opens a date picker at today's date and writes the chosen date as year-month-day without
     * zero padding: picking 5 March 2000 reports month 2 and is written as "2000-3-5".
     */
    @OnClick(R.id.textViewBirthday)
    public void birthDayClick() {

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(instance, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // the picker's month is zero-based
                textViewBirthday.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
            }
        }, year, month, day);
        // The maximum date is the current moment, so a future birthday cannot be picked.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();

    }

    /**
     * A null list and an empty list both show the same toast and disable the update button, so the
     * profile cannot be saved without countries.
     */
    public void loadCountryList(List<CountryResponse> body) {
        progressCountryDialog.dismiss();
        if (body != null) {
            if (body.size() > 0)
                setCountryFlag(body);
            else {
                Toast.makeText(getApplicationContext(), getString(R.string.unabletoloadcountries), Toast.LENGTH_SHORT).show();
                textViewUpdate.setEnabled(false);
            }

        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.unabletoloadcountries), Toast.LENGTH_SHORT).show();
            textViewUpdate.setEnabled(false);
        }
    }

    /**
     * Selects the country whose name matches the profile's, ignoring case, and writes its name and
     * code into bodyResponse. If the match is at index 3, index 3 is selected and its code is the
     * one onUpdate validates the phone against; with no match, the first country is used.
     */
    private void setCountryFlag(List<CountryResponse> body) {
        countryResponseList = body;
        CountryAdapter adapter = new CountryAdapter(instance, body);
        spinnerCountryCode.setAdapter(adapter);

        int selectedCountryKey = 0;
        for (int i = 0; i < body.size(); i++) {
            if (body.get(i).getCountryName().equalsIgnoreCase(bodyResponse.getCountryName())) {
                selectedCountryKey = i;
            }
        }

        spinnerCountryCode.setSelection(selectedCountryKey);

        bodyResponse.setCountryName(countryResponseList.get(selectedCountryKey).getCountryName());
        bodyResponse.setCountryCode(countryResponseList.get(selectedCountryKey).getCountryCode());

        // The country is fixed once loaded; the spinner is disabled so the user cannot change it.
        spinnerCountryCode.setEnabled(false);
        spinnerCountryCode.setClickable(false);
    }

    /**
     * Copies the chosen entry's name and code into bodyResponse; the position indexes
     * countryResponseList, which setCountryFlag sets to the list the adapter shows.
     */
    @OnItemSelected(R.id.spinnerCountryCode)
    public void selectCountry(int position) {
        Log.d(getClass().getName(), "Selected Position " + position);
        bodyResponse.setCountryName(countryResponseList.get(position).getCountryName());
        bodyResponse.setCountryCode(countryResponseList.get(position).getCountryCode());

    }

    /**
     * A null profile shows a toast and closes the screen. Otherwise the loaded body replaces
     * bodyResponse, so later edits are written into it and it is what onUpdate sends.
     */
    public void setProfileData(EditProfileResponseBody body) {
        progressCountryDialog.dismiss();
        if (body != null) {
            bodyResponse = body;
            editText_username.setText(bodyResponse.getName());
            editTextPhoneNumber.setText(bodyResponse.getContactNumber());
            textViewBirthday.setText(bodyResponse.getDob());
            editTextEmail.setText(bodyResponse.getEmail());

            setGenderSpinner(bodyResponse.getGender());

            // Countries are requested only after bodyResponse holds the profile, since
            // setCountryFlag matches against its country name.
            requestCountryList();

        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.unabletoloadProfile), Toast.LENGTH_SHORT).show();
            finish();
        }


    }

    /**
     * body holds the parsed result. When it is null, a non-null raw response is shown through
     * ExceptionToast; when both are null, a generic failure toast appears.
     */
    public void responseUpdateProfile(UpdateProfileResponse body, ResponseBody response) {
        progressCountryDialog.dismiss();
        if (body != null) {

            // Only a success value of 1 counts as saved; any other value shows the server's status
            // description.
            if (body.getSuccess() == 1) {
                //Compare old email with new email. if both are not same, it will logout from the app.
                if (!SharePreferenceApp.getString(this, CustomerConstant.USER_EMAIL).equalsIgnoreCase(editTextEmail.getText().toString())) {
                    Toast.makeText(getApplicationContext(), getString(R.string.youremailisupdated), Toast.LENGTH_LONG).show();
                    // The stored email no longer matches the profile, so preferences are cleared
                    // and login starts in a fresh task; CLEAR_TASK together with NEW_TASK removes
                    // the existing activities.
                    SharePreferenceApp.clear(this);
                    Intent intent = new Intent(instance, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    // Cleared before finishing, as onPause would do, so getInstance stops
                    // returning this activity.
                    instance = null;
                    overridePendingTransition(0, 0);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.profileupdated), Toast.LENGTH_SHORT).show();
                }


            } else {
                Toast.makeText(getApplicationContext(), body.getStatusDescription(), Toast.LENGTH_SHORT).show();
            }

        } else if (response != null) {
            ExceptionToast.showException(response, this);
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.unabletoupdateProfile), Toast.LENGTH_SHORT).show();
        }
    }
}
