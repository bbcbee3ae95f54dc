/*
 * Collects name, email, phone, password and country for a new account; once the user confirms the
 * email, it fills registerBody and opens BirthdayActivity. onCreate binds the views and starts a
 * country request behind a full-screen progress dialog. loadCountryList closes that dialog and
 * either fills the country spinner or disables the next button, so it must follow
 * requestCountryList. Spinner selections copy the chosen country into registerBody.
 * onButtonNextClick checks the fields in a fixed order and stops at the first failure with a
 * toast. A static reference to the live activity is reachable through getInstance.
 */
package com.mobile.ubrand.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerApp_Static;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.country.CountryResponse;
import com.mobile.ubrand.model.register.RegisterBody;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.birthday.BirthdayActivity;
import com.mobile.ubrand.view.adapter.CountryAdapter;
import com.mobile.ubrand.view.custom.ButtonBold;
import com.mobile.ubrand.view.custom.EditTextBold;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;
import com.mobile.ubrand.view.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends AppCompatActivity {

    /**
     * Holds the most recently created instance until it is destroyed. getInstance() returns it and
     * is also used inside this class.
     */
    private static RegisterActivity instance;

    @BindView(R.id.textViewTitle)
    TextViewRegular textViewTitle;

    @BindView(R.id.editTextEmail)
    EditTextBold editTextEmail;

    @BindView(R.id.layoutRegister)
    RelativeLayout layoutRegister;

    @BindView(R.id.spinnerCountryCode)
    Spinner spinnerCountryCode;

    @BindView(R.id.editText_username)
    EditTextBold editText_username;

    @BindView(R.id.editTextPhoneNumber)
    EditTextBold editTextPhoneNumber;

    @BindView(R.id.editTextPassword)
    EditTextBold editTextPassword;

    @BindView(R.id.editTextConfirmPassword)
    EditTextBold editTextConfirmPassword;

    @BindView(R.id.buttonNext)
    ButtonBold buttonNext;
    private boolean flag = true;
    String[] temCountryList;
    /**
     * Starts empty and is replaced by setCountryFlag with the same list given to the spinner
     * adapter, so a spinner position is also an index into this list.
     */
    List<CountryResponse> countryResponseList = new ArrayList<>();

    @BindView(R.id.activity_signin)
    RelativeLayout activity_signin;

    @BindView(R.id.imageViewHeader)
    ImageView imageViewHeader;

    /**
     * Filled in steps: the country by setCountryFlag and selectCountry, everything else when the
     * email is confirmed. It is public, so code holding this activity, for example through
     * getInstance, can read it.
     */
    public RegisterBody registerBody = new RegisterBody();
    private String merchant_id;
    /**
     * Set by requestCountryList and dismissed in loadCountryList, which expects it to be set
     * already.
     */
    private Dialog progressCountryDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Assigned before binding and before requestCountryList, because both code paths read the
        // activity through this field or getInstance.
        instance = this;
        // Must come after setContentView, because the views are looked up in the content that call
        // just installed.
        ButterKnife.bind(instance);

        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        requestCountryList();

        // For a few app names, compared without regard to case, the header uses the transparent
        // app icon instead of the layout's image.
        if(Merchant.app_name.equalsIgnoreCase("A &amp; B Transmissions") ||
                Merchant.app_name.equalsIgnoreCase("Bonvita") ||
                Merchant.app_name.equalsIgnoreCase("Car Craft Automotive")){

            imageViewHeader.setImageResource(R.drawable.app_icon_transparent);

        }

    }

    public static RegisterActivity getInstance() {
        return instance;
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points here, so destroying an older instance does not wipe the
        // reference to a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }


    private void requestCountryList(){
        progressCountryDialog = CustomDialogs.startFullProgressScreenDialog(this);
        // Passes this activity's class name to the country request.
        new WebRequest().requestCountries(getInstance().getClass().getName());
    }


    public void loadCountryList(List<CountryResponse> countryList){

        progressCountryDialog.dismiss();
        // A null list and an empty list get the same handling: a toast, and the next button
        // disabled, so registration cannot go on without a country.
        if(countryList != null){
            if (countryList.size() > 0) {
                setCountryFlag(countryList);
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.unabletoloadcountries), Toast.LENGTH_SHORT).show();
                buttonNext.setEnabled(false);
            }
        }else{
            Toast.makeText(getApplicationContext(), getString(R.string.unabletoloadcountries), Toast.LENGTH_SHORT).show();
            buttonNext.setEnabled(false);
        }


    }

    private void setCountryFlag(List<CountryResponse> customerList){
        countryResponseList = customerList;
        // The first country becomes the default, so registerBody has a country even before any
        // spinner selection arrives.
        registerBody.setCountryCode(customerList.get(0).getCountryCode());
        registerBody.setCountryName(customerList.get(0).getCountryName());

        CountryAdapter adapter = new CountryAdapter(RegisterActivity.getInstance(),customerList);
        spinnerCountryCode.setAdapter(adapter);
    }

    @OnTextChanged(R.id.editTextEmail)
    public void onEmailTextChange(CharSequence s){

        // The title shows only while the email field is empty; typing a single character hides it.
        if (s.length() <= 0) {
            textViewTitle.setVisibility(View.VISIBLE);
        } else {
            textViewTitle.setVisibility(View.GONE);
        }
    }
    @OnItemSelected(R.id.spinnerCountryCode)
    public void selectCountry(int position){

        Log.d(getClass().getName(),"Selected Position "+position);
        // The position indexes countryResponseList directly: position 2 stores the third country's
        // code and name.
        registerBody.setCountryCode(countryResponseList.get(position).getCountryCode());
        registerBody.setCountryName(countryResponseList.get(position).getCountryName());
    }

    @OnClick(R.id.buttonNext)
    public void onButtonNextClick(){
        // Checks run top to bottom, and only the first failure shows its toast. For example, a
        // 9-character phone number is rejected before any password is checked.
        if (editText_username.getText().toString().length() <= 0) {
            Toast.makeText(instance, getString(R.string.validatiopn_name),Toast.LENGTH_LONG).show();
        }else  if (editTextEmail.getText().toString().length() <= 0) {
            Toast.makeText(instance, R.string.validation_email, Toast.LENGTH_LONG).show();
        } else if(!CustomerApp_Static.isValidEmail(editTextEmail.getText().toString().trim())){
            Toast.makeText(instance, R.string.validation_valid_email, Toast.LENGTH_LONG).show();
        }else if(editTextPhoneNumber.getText().toString().trim().length() != 10){
            Toast.makeText(instance,R.string.pleaseenterTenDigitPhoneNumber,Toast.LENGTH_SHORT).show();
        }
        else if (editTextPassword.getText().toString().length() <= 0) {

            Toast.makeText(instance, R.string.validation_password, Toast.LENGTH_LONG).show();
        } else if (editTextPassword.getText().toString().length() < 4) {

            Toast.makeText(instance, R.string.password_length_validation, Toast.LENGTH_LONG)
                    .show();
        } else if(editTextConfirmPassword.getText().toString().length() <= 0){
            Toast.makeText(instance,R.string.confirm_password, Toast.LENGTH_LONG).show();
        } else if(!(editTextConfirmPassword.getText().toString().equals(editTextPassword.getText().toString()))){
            Toast.makeText(instance, R.string.validatoin_notmatch, Toast.LENGTH_LONG)
                    .show();
        }else {

            if (editTextPhoneNumber.getText().toString().length() > 0) {

                // Validated against the country code currently in registerBody, which is the
                // spinner's selection or the first country loaded.
                if (!(AppUtils.validatePhoneNumber(registerBody.getCountryCode(), editTextPhoneNumber.getText().toString()))) {
                    Toast.makeText(instance, R.string.phone, Toast.LENGTH_LONG).show();
                } else {

                    // Ask the user to confirm the email before moving on to the birthday step
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // Not cancelable, so the dialog closes only through Confirm or Edit.
                    builder.setCancelable(false);
                    builder.setMessage("Confirm this is a valid email address "+ editTextEmail.getText().toString() +".\n\n" +
                            "We send receipts to this email, and all transactions generate an email notification for security reasons.\n\n" +
                            "If you ever have to reset your password, you need a valid email.")
                            .setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Values are read when Confirm is pressed, not when Next was
                                    // tapped. Name and email are trimmed; phone and password are
                                    // stored as typed.
                                    registerBody.setName(editText_username.getText().toString().trim());
                                    registerBody.setEmail(editTextEmail.getText().toString().trim());
                                    registerBody.setContactNumber(editTextPhoneNumber.getText().toString());
                                    registerBody.setPassword(editTextPassword.getText().toString());
                                    registerBody.setEncryptedUsername(editTextEmail.getText().toString().trim() + Merchant.merchant_id);

                                    Intent mIntent = new Intent(RegisterActivity.this, BirthdayActivity.class);
                                    mIntent.putExtra("from", "native");
                                    startActivity(mIntent);
                                    // Zero animations make the switch instant. finish is not
                                    // called, so this screen stays on the back stack beneath
                                    // BirthdayActivity.
                                    overridePendingTransition(0, 0);
                                }
                            })
                            .setNegativeButton("Edit", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    // Refocuses the email field and opens the soft keyboard so the
                                    // user can correct the address straight away.
                                    editTextEmail.requestFocus();
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.showSoftInput(editTextEmail, InputMethodManager.SHOW_IMPLICIT);
                                }
                            });

                    AlertDialog alert = builder.create();
                    alert.show();

                }
            } else {
                Toast.makeText(instance, R.string.phone_enter, Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button finishes the activity, but true is returned for every item, so no
        // menu item falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;

    }
    /**
     * Only the character at start is fed to the formatter, which keeps the earlier digits in its
     * own state. The caller must therefore reuse one formatter per number. The whole field is
     * replaced with the formatter's output, and the cursor moves to the end.
     */
    public void formatPhoneNumber(CharSequence s, int start, final AsYouTypeFormatter formatter) {
        editTextPhoneNumber.setText(formatter.inputDigit(s.charAt(start)));
        editTextPhoneNumber.setSelection(editTextPhoneNumber.getText().length());
    }

}
