/*
 * Runs a PIN-reset screen. The user types an email, and buttonSendClick checks it and sends a
 * ForgotPin request with the email and password saved in shared preferences, while a progress
 * dialog is shown. updateForgotPin closes that dialog. On success it shows an alert whose OK
 * button clears the saved preferences and restarts at LoginActivity on a fresh task; on failure it
 * shows a toast. The static instance tracks the foreground copy of the screen and is cleared on
 * pause.
 */
package com.mobile.ubrand.view.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerApp_Static;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.forgotpin.ForgotPin;
import com.mobile.ubrand.model.forgotpin.ForgotPinResponse;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.login.LoginActivity;
import com.mobile.ubrand.view.adapter.CountryAdapter;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.EditTextRegular;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;
import com.mobile.ubrand.view.utils.AppUtils;

import okhttp3.ResponseBody;

public class ForgotPinActivity extends AppCompatActivity {

    boolean flag = true;
    /**
     * Set in onCreate and onResume and set to null in onPause, so getInstance returns null while the screen is
     * paused.
     */
    public static ForgotPinActivity instance;
    private Dialog progressCountryDialog;

    private CountryAdapter adapter;

    public static ForgotPinActivity getInstance()
    {
        return instance;
    }



    String[]temCountryList;
    @BindView(R.id.editTextPhoneNumber)
    EditTextRegular editTextPhoneNumber;
    @BindView(R.id.buttonSend)ButtonRegular buttonSend;
    @BindView(R.id.textViewsubtitle)TextViewRegular textViewsubtitle;
    @BindView(R.id.imageViewHeader)ImageView imageViewHeader;
    private String subTitle;
    ForgotPin forgotPin = new ForgotPin();
    String MESSAGE="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpin);
        instance =this;
        // bind needs setContentView to have run and is handed instance, so both of those steps
        // come first.
        ButterKnife.bind(instance);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if(Merchant.app_name.equalsIgnoreCase("Northwind Motors")||Merchant.app_name.equalsIgnoreCase("Contoso Foods")
                ||Merchant.app_name.equalsIgnoreCase("Fabrikam Garage"))
        {
            imageViewHeader.setImageResource(R.drawable.app_icon_transparent);
        }
    }



    @OnClick(R.id.buttonSend)
    public void buttonSendClick() {
        // Emptiness is tested on the untrimmed text, so input of spaces alone reaches the email
        // check as an empty string.
        if (editTextPhoneNumber.getText().toString().length() <= 0) {
            Toast.makeText(instance, R.string.pleaseentervalidemail, Toast.LENGTH_LONG).show();
        } else if (!CustomerApp_Static.isValidEmail(editTextPhoneNumber.getText().toString().trim())) {
            Toast.makeText(instance, R.string.validation_valid_email, Toast.LENGTH_LONG).show();
        } else {
            MESSAGE = getString(R.string.forgotpasswordMessage);
            forgotPin.setEmail(editTextPhoneNumber.getText().toString().trim() + Merchant.merchant_id);
            // Kept in the field so updateForgotPin can dismiss it.
            progressCountryDialog = CustomDialogs.startFullProgressScreenDialog(this);

            // The saved login email and password are read from shared preferences at send time and
            // passed with the merchant id.
            new WebRequest().requestForgotPIn(SharePreferenceApp.getString(this, CustomerConstant.USER_EMAIL),
                    SharePreferenceApp.getString(this, CustomerConstant.USER_PASSWORD),
                    Merchant.merchant_id, forgotPin);
        }
    }
    //hide keyboard when the activity is paused
    @Override
    protected void onPause() {
        AppUtils.hideKeyboard(this);
        instance = null;
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        instance = this;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item; only the home/up item finishes the screen.
        if(item.getItemId() == android.R.id.home)
            finish();
        return true;
    }

    //call when receive response from forgot pin service
    public void updateForgotPin(ForgotPinResponse forgotPinResponse, ResponseBody responseBody) {
        // Dismissed before branching, so every kind of reply removes the progress screen.
        progressCountryDialog.dismiss();
        if (forgotPinResponse != null) {

            // A response whose success value is not 1 only removes the progress dialog.
            if (forgotPinResponse.getSuccess()==1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(instance);
                // Not cancelable, so the user must press OK, which runs the steps below.
                builder.setMessage(MESSAGE).setCancelable(
                        false)
                        .setPositiveButton(R.string.Ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int id) {
                                        // SharePreferenceApp.clear runs before LoginActivity is
                                        // started.
                                        SharePreferenceApp.clear(ForgotPinActivity.this);
                                        Intent intent_man = new Intent(
                                                instance, LoginActivity.class);
                                        // CLEAR_TASK together with NEW_TASK empties the task, so
                                        // Back cannot return here or to screens opened earlier.
                                        intent_man.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent_man
                                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent_man);
                                        // Cleared at once because this screen finishes below.
                                        instance = null;
                                        // Zero resources switch off the transition animation into
                                        // LoginActivity.
                                        overridePendingTransition(0, 0);
                                        finish();
                                    }
                                });



                builder.create().show();		}

        } else {
            // Any error body is reported as the email not being associated, without reading its
            // content; a missing body is reported as a connection problem.
            if (responseBody != null) {
                Toast.makeText(getApplicationContext(), getString(R.string.emailNotAssociated), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.pleasecheckinternetconncetion), Toast.LENGTH_SHORT).show();

            }
        }
    }
}
