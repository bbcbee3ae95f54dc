/*
 * Collects sign-up details for a gift-code recipient and passes them on to BirthdayActivity.
 * onCreate reads the recipient and send-gift ids from the intent and requests that recipient's
 * profile while a progress dialog is shown. loadUserProfile receives the result: it fills the
 * form, loads the country list into the spinner and preselects the profile's country. Spinner
 * selections and the Next click write into the public static giftCodeBody, which outlives this
 * activity and is the state the next screen is opened with. On a failed load the screen closes.
 */
package com.mobile.ubrand.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerApp_Static;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.country.CountryResponse;
import com.mobile.ubrand.model.register.GiftCodeBody;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.adapter.CountryAdapter;
import com.mobile.ubrand.view.custom.EditTextRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;
import com.mobile.ubrand.view.utils.ExceptionToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class CodeSignUpActivity extends AppCompatActivity {

    @BindView(R.id.editText_username)
    EditTextRegular editText_username;
    @BindView(R.id.editTextEmail)
    EditTextRegular editTextEmail;
    @BindView(R.id.editTextPhoneNumber)
    EditTextRegular editTextPhoneNumber;
    @BindView(R.id.editTextPassword)
    EditTextRegular editTextPassword;
    @BindView(R.id.editTextConfirmPassword)
    EditTextRegular editTextConfirmPassword;
    /**
     * Set in onCreate and returned by getInstance so that code outside can deliver the profile to
     * the current screen.
     */
    private static CodeSignUpActivity instance;
    @BindView(R.id.spinnerCountryCode)
    Spinner spinnerCountryCode;

    private String merchant_id;

    /**
     * Must be the same list the spinner adapter shows, because selectCountry indexes it with the
     * spinner position.
     */
    private List<CountryResponse> countryResponseList = new ArrayList<>();
    int RECIPIENT_ID;
    int SEND_GIFT_ID;
    private Dialog dialog;
    /**
     * Static and public: it is shared with other classes and keeps its values between screens;
     * loadUserProfile replaces it with the fetched profile.
     */
    public static GiftCodeBody giftCodeBody = new GiftCodeBody();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_signup);
        instance = this;
        ButterKnife.bind(instance);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Missing extras default to 0, which is then sent as the string "0" in the profile
        // request.
        RECIPIENT_ID = getIntent().getIntExtra("recipientId", 0);
        SEND_GIFT_ID = getIntent().getIntExtra("sendGiftCardId", 0);
        getUserProfile();
    }


    public static CodeSignUpActivity getInstance() {
        return instance;
    }

    private void getUserProfile() {
        // The dialog is kept in a field because loadUserProfile has to dismiss it when the result
        // arrives.
        dialog = CustomDialogs.startFullProgressScreenDialog(this);
        new WebRequest().requestProfileByRecipientID(Merchant.merchant_id, RECIPIENT_ID + "", SEND_GIFT_ID + "");
    }

    /**
     * Expects a non-empty list: get(0) throws on an empty one. The first country becomes the
     * default in giftCodeBody until the spinner reports another choice.
     */
    private void setCountryFlag(List<CountryResponse> countryResponseArrayList) {
        countryResponseList = countryResponseArrayList;
        giftCodeBody.setCountryCode(countryResponseArrayList.get(0).getCountryCode());
        giftCodeBody.setCountryName(countryResponseArrayList.get(0).getCountryName());
        CountryAdapter adapter = new CountryAdapter(instance, countryResponseArrayList);
        spinnerCountryCode.setAdapter(adapter);
    }

    @OnItemSelected(R.id.spinnerCountryCode)
    public void selectCountry(int position) {
        Log.d(getClass().getName(), "Selected Position " + position);
        giftCodeBody.setCountryCode(countryResponseList.get(position).getCountryCode());
        giftCodeBody.setCountryName(countryResponseList.get(position).getCountryName());

    }

    @OnClick(R.id.buttonNext)
    public void onButtonNextClick() {
        // Emptiness checks here are not trimmed, so spaces pass; only the email is trimmed, and
        // only for the format check.
        if (editText_username.getText().toString().length() <= 0) {
            Toast.makeText(instance, getString(R.string.validatiopn_name), Toast.LENGTH_LONG).show();
        } else if (editTextEmail.getText().toString().length() <= 0) {
            Toast.makeText(instance, R.string.validation_email, Toast.LENGTH_LONG).show();
        } else if (!CustomerApp_Static.isValidEmail(editTextEmail.getText().toString().trim())) {
            Toast.makeText(instance, R.string.validation_valid_email, Toast.LENGTH_LONG).show();
        } else if (editTextPhoneNumber.getText().toString().length() <= 0) {
            Toast.makeText(instance, R.string.phone, Toast.LENGTH_LONG).show();
        } else if (editTextPassword.getText().toString().length() <= 0) {
            Toast.makeText(instance, R.string.validation_password, Toast.LENGTH_LONG).show();
        } else if (editTextConfirmPassword.getText().toString().length() <= 0) {
            Toast.makeText(instance, R.string.confirm_password, Toast.LENGTH_LONG).show();
        } else if (!editTextConfirmPassword.getText().toString().equals(editTextPassword.getText().toString())) {
            Toast.makeText(instance, R.string.validatoin_notmatch, Toast.LENGTH_LONG).show();
        } else {

            // Only the text fields are copied now; the country already sits in giftCodeBody from
            // the spinner selection.
            giftCodeBody.setEmail(editTextEmail.getText().toString());
            giftCodeBody.setContactNumber(editTextPhoneNumber.getText().toString());
            giftCodeBody.setPassword(editTextPassword.getText().toString());
            giftCodeBody.setName(editText_username.getText().toString());
            Intent intent = new Intent(CodeSignUpActivity.this, BirthdayActivity.class);
            // The "from" extra marks this as the gift path for BirthdayActivity.
            intent.putExtra("from", "gift");
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so all menu events are consumed; only the home item closes
        // the screen.
        return true;
    }

    public void loadUserProfile(GiftCodeBody giftCodeBodyLocal, ResponseBody responseBody) {
        // Dismissed first so the dialog closes on every outcome.
        dialog.dismiss();
        if (giftCodeBodyLocal != null) {

            giftCodeBody = giftCodeBodyLocal;
            // The profile's country code is read before setCountryFlag runs, because that call
            // overwrites giftCodeBody's country with the first list entry.
            String profileCountryCode = giftCodeBody.getCountryCode();
            // Uses the country list held statically by GiftCodeActivity, so that list has to be
            // filled before this profile arrives.
            setCountryFlag(GiftCodeActivity.countryResponseList);
            editText_username.setText(giftCodeBody.getName());
            editTextEmail.setText(giftCodeBody.getEmail());
            editTextPhoneNumber.setText(giftCodeBody.getContactNumber());
            if (profileCountryCode != null && profileCountryCode.length() > 0) {
                // Preselect the last country whose code matches the profile's country code
                int position = 0;
                // For example, with codes [US, IN, us] and a profile code "us", position ends at
                // 2; if nothing matches, it stays 0.
                for (int i = 0; i < countryResponseList.size(); i++) {
                    if (countryResponseList.get(i).getCountryCode().equalsIgnoreCase(profileCountryCode)) {
                        position = i;
                    }
                }
                // Setting the selection fires the item-selected listener, which stores the matched
                // country back into giftCodeBody.
                spinnerCountryCode.setSelection(position);
            }

        } else if (responseBody != null) {
            ExceptionToast.showException(responseBody, this);
            // The screen closes on any failed load, since the form cannot be filled without a
            // profile.
            finish();
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
