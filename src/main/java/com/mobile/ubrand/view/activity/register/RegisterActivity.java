/*
 * Registration form that collects name, email, phone number and password and validates them in a
 * fixed order. Once the user confirms the email address in a dialog, it copies the values into
 * registerBody and opens BirthdayActivity. The presenter supplies the country list; its first
 * entry sets the country code and name, and the spinner showing it is disabled. The progress and
 * toast helpers share one tracked dialog, and the activity keeps itself in a static instance as
 * ReferAFriend does.
 */
package com.mobile.ubrand.view.activity.register;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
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
import butterknife.OnTextChanged;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.Constants;
import com.mobile.ubrand.app.helper.CustomerApp_Static;
import com.mobile.ubrand.model.country.CountryResponse;
import com.mobile.ubrand.model.register.RegisterBody;
import com.mobile.ubrand.presenter.register.RegisterPresenter;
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

public class RegisterActivity extends AppCompatActivity implements RegisterView {

    /**
     * Static reference set in onCreate; nothing in this class clears it.
     */
    private static RegisterActivity instance;
    @BindView(R.id.activity_signin)
    RelativeLayout activity_signin;
    @BindView(R.id.layoutRegister)
    RelativeLayout layoutRegister;
    @BindView(R.id.editText_username)
    EditTextBold editText_username;
    @BindView(R.id.editTextEmail)
    EditTextBold editTextEmail;
    @BindView(R.id.editTextPhoneNumber)
    EditTextBold editTextPhoneNumber;
    @BindView(R.id.editTextPassword)
    EditTextBold editTextPassword;
    @BindView(R.id.editTextConfirmPassword)
    EditTextBold editTextConfirmPassword;
    @BindView(R.id.textViewTitle)
    TextViewRegular textViewTitle;
    @BindView(R.id.spinnerCountryCode)
    Spinner spinnerCountryCode;

    @BindView(R.id.buttonNext)
    ButtonBold buttonNext;

    @BindView(R.id.imageViewHeader)
    ImageView imageViewHeader;

    /**
     * Replaced as a whole by the list passed to onCountryListReceived.
     */
    List<CountryResponse> countryResponseList = new ArrayList<>();

    private RegisterPresenter presenter;

    /**
     * Public form data. The country fields are set when the country list arrives and the other
     * fields only on Confirm, so until then those keep the values of a new RegisterBody.
     */
    public RegisterBody registerBody = new RegisterBody();

    private Dialog progressDialog;

    public static RegisterActivity getInstance() {
        return instance;
    }

    public static void setInstance(RegisterActivity instance) {
        RegisterActivity.instance = instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // Set before bind, which receives this same object.
        instance = this;
        ButterKnife.bind(instance);
        presenter = new RegisterPresenter(this, this);
        requestCountryList();
        loadUIComponents();
    }

    @Override
    public void showToastMessage(String message) {
        hideProgressBar();
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void showProgressBar() {
        // A still-showing dialog is dismissed before another opens. Back-to-back calls, such as
        // the two country-list requests made while the screen starts, therefore leave only one
        // tracked dialog.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = CustomDialogs.startFullProgressScreenDialog(this);
    }

    @Override
    public void hideProgressBar() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void requestCountryList() {
        showProgressBar();
        presenter.requestCountryList("");
    }

    @Override
    public void loadUIComponents() {
        // Color 0 with CLEAR mode makes the spinner's background drawable draw as transparent.
        spinnerCountryCode.getBackground().setColorFilter(0, PorterDuff.Mode.CLEAR);

        // Needs a theme that provides a support action bar. The empty title and the Up arrow
        // depend on it, and Up is handled in onOptionsItemSelected.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        requestCountryList();

        // A case-insensitive match against three merchant name constants swaps in the transparent
        // app icon as the header; other merchants keep the layout's image.
        if (Merchant.app_name.equalsIgnoreCase(Constants.AB_TRANSMISISSIONS) || Merchant.app_name.equalsIgnoreCase(Constants.BONVITA)|| Merchant.app_name.equalsIgnoreCase(Constants.CARCRAFT)) {
            imageViewHeader.setImageResource(R.drawable.app_icon_transparent);
        }
    }

    @Override
    public void onCountryListReceived(List<CountryResponse> countryResponses) {
        hideProgressBar();
        setCountryFlag(countryResponses);
    }

    private void setCountryFlag(List<CountryResponse> countryResponseList) {
        this.countryResponseList = countryResponseList;
        // Needs a non-empty list, because get(0) on an empty one throws IndexOutOfBoundsException.
        // This first entry also supplies the country code that phone validation uses later.
        registerBody.setCountryCode(countryResponseList.get(0).getCountryCode());
        registerBody.setCountryName(countryResponseList.get(0).getCountryName());
        CountryAdapter countryAdapter = new CountryAdapter(instance, countryResponseList);
        spinnerCountryCode.setAdapter(countryAdapter);
        // Disabled and not clickable, so the user cannot change the country from the first entry.
        spinnerCountryCode.setEnabled(false);
        spinnerCountryCode.setClickable(false);
    }

    @OnTextChanged(R.id.editTextEmail)
    public void onEmailTextChange(CharSequence charSequence) {
        // The title is visible only while the email field is empty. Typing "a" hides it, and
        // deleting back to "" shows it again.
        if (charSequence.length() <= 0) {
            textViewTitle.setVisibility(View.VISIBLE);
        } else {
            textViewTitle.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so none reach the superclass; only Up finishes the screen.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    public void formatPhoneNumber(CharSequence string, int position, AsYouTypeFormatter formatter) {
        // inputDigit is stateful: the formatter remembers every digit it was given and returns the
        // whole number formatted so far, which replaces the field text. The caller must feed each
        // new character once and in order, to the same formatter. The cursor is then moved to the
        // end.
        editTextPhoneNumber.setText(formatter.inputDigit(string.charAt(position)));
        editTextPhoneNumber.setSelection(editTextPhoneNumber.getText().length());
    }

    @OnClick(R.id.buttonNext)
    public void onButtonNextClick() {
        // Checks stop at the first failure, each with its own message; showToastMessage also hides
        // any progress dialog.
        if (editText_username.getText().toString().length() <= 0) {
            showToastMessage(getString(R.string.validatiopn_name));
        } else if (editTextEmail.getText().toString().length() <= 0) {
            showToastMessage(getString(R.string.validation_email));
        } else if (!CustomerApp_Static.isValidEmail(editTextEmail.getText().toString().trim())) {
            showToastMessage(getString(R.string.validation_valid_email));
        } else if (editTextPhoneNumber.getText().toString().trim().length() != 10) {
            showToastMessage(getString(R.string.pleaseenterTenDigitPhoneNumber));
        } else if (editTextPassword.getText().toString().length() <= 0) {
            showToastMessage(getString(R.string.validation_password));
        } else if (editTextPassword.getText().toString().length() < 4) {
            showToastMessage(getString(R.string.password_length_validation));
        } else if (editTextConfirmPassword.getText().toString().length() <= 0) {
            showToastMessage(getString(R.string.confirm_password));
        } else if (!editTextConfirmPassword.getText().toString().equals(editTextPassword.getText().toString())) {
            showToastMessage(getString(R.string.validatoin_notmatch));
        } else if (editTextPhoneNumber.getText().toString().length() > 0) {
            // The phone number is checked against the country code taken from the first country
            // entry.
            if (AppUtils.validatePhoneNumber(registerBody.getCountryCode(), editTextPhoneNumber.getText().toString())) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Not cancelable, so the dialog closes only through Confirm or Edit.
                builder.setCancelable(false);
                builder.setMessage("Confirm this is a valid email address " +
                        editTextEmail.getText().toString() + ".\n\n" +
                        "We send receipts to this email, and all transactions generate an email notification for security reasons.\n\n" +
                        "If you ever have to reset your password, you need a valid email.");
                builder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Name and email are trimmed, but the phone number and password are stored
                        // exactly as typed.
                        registerBody.setName(editText_username.getText().toString().trim());
                        registerBody.setEmail(editTextEmail.getText().toString().trim());
                        registerBody.setContactNumber(editTextPhoneNumber.getText().toString());
                        registerBody.setPassword(editTextPassword.getText().toString());
                        registerBody.setEncryptedUsername(editTextEmail.getText().toString().trim()+ Merchant.merchant_id);

                        Intent intent = new Intent(RegisterActivity.this, BirthdayActivity.class);
                        intent.putExtra("from", "native");
                        // This activity stays open, so back from BirthdayActivity returns to the
                        // filled form.
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    }
                })
                        .setNegativeButton("Edit", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                // Moves focus to the email field and asks for the keyboard, so the
                                // user can correct the address at once.
                                editTextEmail.requestFocus();
                                InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imgr.showSoftInput(editTextEmail, InputMethodManager.SHOW_IMPLICIT);

                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            } else {
                showToastMessage(getString(R.string.phone));
            }

        } else {
            showToastMessage(getString(R.string.phone_enter));
        }
    }


}
