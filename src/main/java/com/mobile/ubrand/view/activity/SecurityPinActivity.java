/*
 * Lets the user change a four-digit security PIN in three rounds on an on-screen keypad: the
 * current PIN, then a new PIN, then the new PIN again. The current PIN is checked against the one
 * saved in shared preferences. clickOne fills the four digit slots in order and, once the fourth
 * is filled, acts on the round set by which of ORIGINAL_PIN and NEW_PIN are already filled. A
 * matching confirmation sends the change request and opens a progress dialog that
 * loadChangePinResponse dismisses. On success the new PIN is saved locally and the screen closes.
 */
package com.mobile.ubrand.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.SoundEffectConstants;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.pin.ChangePinBody;
import com.mobile.ubrand.model.pin.ChangePinResponse;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;

/**
 * This class is used for showing and changing Security Pin
 */
public class SecurityPinActivity extends AppCompatActivity {
    /**
     * Static handle to the open screen, read through getInstance and cleared in onDestroy only by
     * the same instance.
     */
    private static SecurityPinActivity instance;

    @BindView(R.id.layoutPin)
    RelativeLayout layoutPin;

    @BindView(R.id.PIN1)
    TextView PIN1;

    @BindView(R.id.PIN2)
    TextView PIN2;

    @BindView(R.id.PIN3)
    TextView PIN3;

    @BindView(R.id.PIN4)
    TextView PIN4;

    /**
     * Empty strings mark the round. An empty ORIGINAL_PIN means the old PIN is being checked, and
     * an empty NEW_PIN means the new one is being entered; otherwise the entry is a confirmation.
     */
    String ORIGINAL_PIN = "";
    String CONFIRM_PIN = "";
    private String NEW_PIN = "";

    @BindView(R.id.textViewPinMessage)
    TextViewRegular textViewPinMessage;

    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_pin);
        instance = this;

        ButterKnife.bind(instance);

        textViewPinMessage.setText(R.string.enteroldpin);
    }

    @OnClick(R.id.textViewCancel)
    public void onCancel(){
        finish();
    }

    @OnClick(R.id.textViewForgotPin)
    public void navigateToForgotPin(){
        Intent intent = new Intent(this,ForgotPinActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.buttonOne, R.id.buttonFour, R.id.buttonFive, R.id.buttonTwo, R.id.buttonThree, R.id.buttonSix, R.id.buttonNine,R.id.buttonSeven,R.id.buttonZero,R.id.buttonEight,R.id.buttonCancel})
    public void clickOne(ButtonRegular button){
        button.playSoundEffect(SoundEffectConstants.CLICK);

        // Each key press first resets the background, removing the red shown after a wrong entry.
        layoutPin.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        // The prompt is restored for the second and third rounds. In the first round a wrong-PIN
        // message stays until the old PIN is entered correctly.
        if(NEW_PIN.length() != 0){
            textViewPinMessage.setText(getString(R.string.confirmNewPin));
        }else if(ORIGINAL_PIN.length() != 0){
            textViewPinMessage.setText(getString(R.string.new_pin));
        }

        // The cancel key empties the last filled slot: with 1, 2 and 3 entered it clears PIN3.
        // With no digits entered it does nothing.
        if(button.getId()== R.id.buttonCancel){
            if(PIN4.getText().toString().length() == 1){
                PIN4.setText("");
            }else if(PIN3.getText().toString().length() == 1){
                PIN3.setText("");
            }else if(PIN2.getText().toString().length() == 1){
                PIN2.setText("");
            }else if(PIN1.getText().toString().length() == 1){
                PIN1.setText("");
            }
        }else if(PIN1.getText().toString().length() == 0){
            PIN1.setText(button.getText().toString());
        }else if(PIN2.getText().toString().length() == 0){
            PIN2.setText(button.getText().toString());
        }else if(PIN3.getText().toString().length() == 0){
            PIN3.setText(button.getText().toString());
        }else if(PIN4.getText().toString().length() == 0){
            PIN4.setText(button.getText().toString());

            // The fourth digit completes the entry, so pressing 1, 2, 3 and 4 gives "1234". A
            // mismatch resets ORIGINAL_PIN, so the next entry is again treated as the old PIN.
            if(ORIGINAL_PIN.length() == 0){
                ORIGINAL_PIN = PIN1.getText().toString() + PIN2.getText().toString() + PIN3.getText().toString() + PIN4.getText().toString();
                if(ORIGINAL_PIN.equalsIgnoreCase(SharePreferenceApp.getString(getApplicationContext(), CustomerConstant.USR_PIN))) {
                    textViewPinMessage.setText(getString(R.string.new_pin));
                }else{
                    layoutPin.setBackgroundColor(Color.RED);
                    textViewPinMessage.setText(R.string.wrong_pin);
                    ORIGINAL_PIN = "";
                }
                clearPin();
            }else if(NEW_PIN.length() == 0){
                NEW_PIN = PIN1.getText().toString() + PIN2.getText().toString() + PIN3.getText().toString() + PIN4.getText().toString();
                textViewPinMessage.setText(getString(R.string.confirmNewPin));
                clearPin();
            }else{
                // On a mismatch only CONFIRM_PIN is reset and NEW_PIN is kept, so the user retypes
                // just the confirmation.
                CONFIRM_PIN = PIN1.getText().toString() + PIN2.getText().toString() + PIN3.getText().toString() + PIN4.getText().toString();
                if(NEW_PIN.equalsIgnoreCase(CONFIRM_PIN)){
                    // This branch leaves the slots filled while the request runs, so further digit
                    // presses add nothing.
                    progressDialog = CustomDialogs.startFullProgressScreenDialog(this);
                    ChangePinBody changePinBody = new ChangePinBody();
                    // The request carries the stored user id and the new PIN and authenticates
                    // with the stored email and password.
                    changePinBody.setUserId(SharePreferenceApp.getInt(getApplicationContext(), CustomerConstant.USER_ID));
                    changePinBody.setPin(NEW_PIN);

                    WebRequest mWebRequest = new WebRequest();
                    mWebRequest.requestChangePIN(SharePreferenceApp.getString(this, CustomerConstant.USER_EMAIL), SharePreferenceApp.getString(this, CustomerConstant.USER_PASSWORD),changePinBody);
                }else{
                    layoutPin.setBackgroundColor(Color.RED);
                    textViewPinMessage.setText(R.string.ConfirmPinNotMatched);
                    CONFIRM_PIN = "";
                    clearPin();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed here so it is not left showing over a destroyed activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void clearPin() {
        PIN4.setText("");
        PIN3.setText("");
        PIN2.setText("");
        PIN1.setText("");
    }

    /**
     * Handles the change-PIN result. It dismisses progressDialog, so it must follow a confirmed
     * entry that opened the dialog. A success value of 1 saves NEW_PIN as the stored PIN and
     * closes the screen. Any other value shows the response's status description and keeps the
     * screen open. A null response shows a generic failure message.
     */
    public void loadChangePinResponse(ChangePinResponse changePinResponse){
        progressDialog.dismiss();
        if(changePinResponse !=null){
            if(changePinResponse.getSuccess() == 1){
                SharePreferenceApp.setString(getApplicationContext(),CustomerConstant.USR_PIN,NEW_PIN);
                Toast.makeText(getApplicationContext(), getString(R.string.PINUpdated),Toast.LENGTH_SHORT).show();
                finish();
            }else{
                Toast.makeText(getApplicationContext(), changePinResponse.getStatusDescription(),Toast.LENGTH_SHORT).show();
            }
        }
        else{
            Toast.makeText(getApplicationContext(), getString(R.string.unabletoupdatePin),Toast.LENGTH_SHORT).show();
        }

    }
    public static SecurityPinActivity getInstance(){
        return instance;
    }
}
