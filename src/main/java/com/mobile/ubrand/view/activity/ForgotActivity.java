/*
 * Runs a password-reset screen. The user types an email, and buttonSendClick checks it, fills a
 * ForgotPasswordBody and sends it through WebRequest while a full-screen progress dialog is shown.
 * The reply comes back through updateForgotPassword, which closes that dialog. It then shows
 * either a non-cancelable success alert that closes the screen, or a toast built from the error
 * body. The static instance lets the request side reach the copy of this screen that is in the
 * foreground. MESSAGE is filled at send time and read when the success alert is built, so a send
 * must come before each reply.
 */
package com.mobile.ubrand.view.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerApp_Static;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.country.CountryResponse;
import com.mobile.ubrand.model.forgotpassword.ForgotPasswordBody;
import com.mobile.ubrand.model.forgotpassword.ForgotPasswordException;
import com.mobile.ubrand.model.forgotpassword.ForgotPasswordResponse;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.adapter.CountryAdapter;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.EditTextRegular;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class ForgotActivity extends AppCompatActivity {

    boolean flag = true;
    /**
     * instance is set in onCreate and onResume and set back to null in onPause, so getInstance returns null
     * whenever this screen is not in the foreground. Callers must check for null.
     */
    public static ForgotActivity instance;
    private Dialog progressCountryDialog;

    private CountryAdapter adapter;

    public static ForgotActivity getInstance()
    {
        return instance;
    }

    List<CountryResponse> countryResponseList = new ArrayList<>();


    String[]temCountryList;
    @BindView(R.id.editTextPhoneNumber)EditTextRegular editTextPhoneNumber;
    @BindView(R.id.buttonSend)ButtonRegular buttonSend;
    @BindView(R.id.textViewsubtitle)TextViewRegular textViewsubtitle;
    @BindView(R.id.imageViewHeader)ImageView imageViewHeader;
    private String subTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);
        instance =this;
        // ButterKnife.bind receives instance, so instance is assigned first. bind also needs
        // setContentView to have run, so the ids are looked up in this layout.
        ButterKnife.bind(instance);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Three app names swap the header image for the transparent icon; every other app keeps
        // the image set in the layout.
        if(Merchant.app_name.equalsIgnoreCase("Northwind Motors")||Merchant.app_name.equalsIgnoreCase("Contoso Foods")
                ||Merchant.app_name.equalsIgnoreCase("Fabrikam Garage"))
        {
            imageViewHeader.setImageResource(R.drawable.app_icon_transparent);
        }
    }

    private void requestCountryList() {
        progressCountryDialog = CustomDialogs.startFullProgressScreenDialog(this);
        new WebRequest().requestCountries(instance.getClass().getName());
    }

    public boolean isNumber(String str) {
        try {
            Long.parseLong(str);
            return true;
        } catch (NumberFormatException nfe) {
            return false;
        }
    }
    ForgotPasswordBody forgotPasswordBody = new ForgotPasswordBody();
    String MESSAGE="";
    @OnClick(R.id.buttonSend)
    public void buttonSendClick() {

        // The empty check uses the untrimmed text, so input of spaces alone passes it and reaches
        // the email check as an empty string after trim.
        if(editTextPhoneNumber.getText().toString().length()<=0){
            Toast.makeText(instance, R.string.plesaeEnterEmail, Toast.LENGTH_LONG).show();

        }
        else if(!CustomerApp_Static.isValidEmail(editTextPhoneNumber.getText().toString().trim())){
            Toast.makeText(instance, R.string.validation_valid_email, Toast.LENGTH_LONG).show();
        }

        else{
            MESSAGE=getString(R.string.forgotpasswordMessage);
            // The screen has no country picker, so the body carries only the email, a null contact
            // number and the fixed country code "+1".
            forgotPasswordBody.setContactNumber(null);
            forgotPasswordBody.setEmail(editTextPhoneNumber.getText().toString().trim());
            forgotPasswordBody.setCountryCode("+1");

            forgotPasswordBody.setEncryptedUsername(editTextPhoneNumber.getText().toString().trim()+Merchant.merchant_id );
            // Stored in the shared field so updateForgotPassword can dismiss this dialog when the
            // reply arrives.
            progressCountryDialog = CustomDialogs.startFullProgressScreenDialog(this);

            new WebRequest().requestForgotPassword(Merchant.merchant_id, forgotPasswordBody);

        }
    }

    public void loadCountryList(List<CountryResponse> countryResponseLists) {
    }
    @Override
    protected void onPause() {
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
        // Only the home/up item closes the screen, but true is returned for every item, so no
        // selection falls through to default menu handling.
        if(item.getItemId() == android.R.id.home)
            finish();
        return true;
    }


    //call when receive response from forgot password service
    public void updateForgotPassword(ForgotPasswordResponse forgotPasswordResponse,ResponseBody responseBody) {
        // Dismissed before any branch, so success, error and connection-failure replies all remove
        // the progress screen.
        progressCountryDialog.dismiss();
        if (forgotPasswordResponse != null) {

            // A parsed response whose success value is not 1 only removes the progress dialog and
            // shows nothing else.
            if (forgotPasswordResponse.getSuccess()==1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(instance);
                // The alert cannot be cancelled, so OK is the only way out, and it finishes this
                // screen.
                builder.setMessage(MESSAGE).setCancelable(
                        false)
                        .setPositiveButton(R.string.Ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int id) {

                                        finish();
                                    }
                                });



                builder.create().show();		}

        } else {
            // Without a parsed response, a raw error body means the server answered with an error;
            // no body at all is reported as a connection problem.
            if (responseBody!=null) {

                Gson gson = new Gson();

                try {

                    // OkHttp's string() consumes the body, so it is read once here. It is parsed
                    // as a ForgotPasswordException and the first error is shown; for example,
                    // errors ["Email not found", "x"] toast "Email not found".
                    ForgotPasswordException responseException=gson.fromJson(responseBody.string().toString(), ForgotPasswordException.class);
                    if(responseException.getErrors().size()>0)
                    {
                        String message=responseException.getErrors().get(0);
                        Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        // An empty error list falls back to the generic message.
                        Toast.makeText(getApplicationContext(),getString(R.string.somethingwentwrong),Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),getString(R.string.somethingwentwrong),Toast.LENGTH_SHORT).show();
                }catch (Exception e)
                {

                    // Any other failure while parsing, such as malformed JSON rejected by Gson,
                    // also ends in the generic message.
                    Toast.makeText(getApplicationContext(),getString(R.string.somethingwentwrong),Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                Toast.makeText(getApplicationContext(),getString(R.string.pleasecheckinternetconncetion),Toast.LENGTH_SHORT).show();

            }
        }
    }
}
