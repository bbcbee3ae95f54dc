/*
 * Asks the user to confirm an action with a four-digit PIN typed on an on-screen keypad, or with a
 * fingerprint when the launching intent asks for it. Success is reported to the caller as
 * RESULT_OK with a "VALIDATED" extra set to true. Digits fill pin1 to pin4 in order and the cancel
 * key clears them back to front; when the fourth digit lands, the joined PIN is compared with the
 * value stored in SharePreferenceApp under CustomerConstant.USR_PIN. A static instance field
 * points to the live activity and is reset to null on success, cancel and back.
 */
package com.mobile.ubrand.view.activity.confirmpin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.view.activity.ForgotPinActivity;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.utils.CheckNetwork;

import me.aflak.libraries.callback.FingerprintDialogCallback;
import me.aflak.libraries.dialog.FingerprintDialog;

public class ConfirmPinActivity extends AppCompatActivity implements ConfirmPinView, FingerprintDialogCallback {

    @BindView(R.id.layoutPin)
    RelativeLayout layoutPin;
    @BindView(R.id.PIN1)
    TextView pin1;
    @BindView(R.id.PIN2)
    TextView pin2;
    @BindView(R.id.PIN3)
    TextView pin3;
    @BindView(R.id.PIN4)
    TextView pin4;
    @BindView(R.id.textViewPinMessage)
    TextViewBold textViewPinMessage;
    @BindView(R.id.imageViewFingerTip)
    ImageView imageViewFingerTip;

    /**
     * Static pointer to the running activity, set in onCreate and cleared when the screen closes;
     * other code reads it through getInstance.
     */
    private static ConfirmPinActivity instance;

    /**
     * Empty until all four digits are entered, and reset to empty after a wrong PIN.
     */
    private String confirmPin = "";

    public static ConfirmPinActivity getInstance() {
        return instance;
    }

    public static void setInstance(ConfirmPinActivity instance) {
        ConfirmPinActivity.instance = instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_pin);

        // Set before binding because ButterKnife.bind receives this reference.
        instance = ConfirmPinActivity.this;

        ButterKnife.bind(instance);

        loadUI();
    }

    @Override
    public void loadUI() {

        // Fingerprint is offered when the caller put any non-null "showFingerPrint" extra; its
        // value is never read. The SDK check matches the fingerprint API's minimum level, API 23.
        if (getIntent().getStringExtra("showFingerPrint") != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (FingerprintDialog.isAvailable(this)) {
                    // you can check if the device can be authenticated at runtime
                    imageViewFingerTip.setVisibility(View.VISIBLE);
                    showFingerDialog();
                }
            }
        }
    }

    @Override
    public void showToastMessage(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onAuthenticationSucceeded() {
        // Fingerprint success still needs a network connection; offline, the screen stays open
        // with a toast, and a tap on the fingertip icon retries.
        if (CheckNetwork.isInternetAvailable(ConfirmPinActivity.this))
        {
            Intent intent = new Intent();
            intent.putExtra("VALIDATED", true);
            setResult(Activity.RESULT_OK, intent);
            finish();
            setInstance(null);
        } else {
            showToastMessage(getString(R.string.internetOffline));
        }
    }

    /**
     * Does nothing, so dismissing the dialog leaves the keypad in use.
     */
    @Override
    public void onAuthenticationCancel() {

    }

    /**
     * callback(this) sends the outcome to onAuthenticationSucceeded or onAuthenticationCancel, and
     * cancelOnPressBack lets the back key close the dialog.
     */
    public void showFingerDialog() {
        FingerprintDialog.initialize(this)
                .title(R.string.touchId)
                .message(R.string.identifyYourself)
                .cancelOnPressBack(true)
                .callback(this)
                .show();
    }

    @OnClick(R.id.textViewCancel)
    public void onCancel() {
        // No result is set, so the caller receives RESULT_CANCELED; the zero transitions close the
        // screen without animation.
        instance.finish();
        overridePendingTransition(0, 0);
        setInstance(null);
    }

    @OnClick(R.id.textViewForgotPin)
    public void navigateToForgotPin() {
        Intent signUpIntent = new Intent(ConfirmPinActivity.this, ForgotPinActivity.class);
        startActivity(signUpIntent);
    }

    @OnClick(R.id.imageViewFingerTip)
    public void onImageViewFingerTipClicked() {
        showFingerDialog();
    }

    @OnClick({R.id.buttonOne, R.id.buttonTwo, R.id.buttonThree, R.id.buttonFour, R.id.buttonFive, R.id.buttonSix, R.id.buttonSeven, R.id.buttonEight, R.id.buttonNine, R.id.buttonZero, R.id.buttonCancel})
    public void clickOne(ButtonRegular button) {
        // Every key press restores the normal background, undoing the red left by a wrong PIN.
        layoutPin.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // confirmPin is empty after a wrong PIN, so the next press swaps the error text back to
        // the prompt.
        if (confirmPin.length() == 0) {
            textViewPinMessage.setText(getString(R.string.enter_your_four_digit_pin_n_tp_confirm_this_transaction));
        }

        button.playSoundEffect(SoundEffectConstants.CLICK);
        // buttonCancel acts as backspace, emptying the last filled slot: with "1" and "2" in pin1
        // and pin2, one press empties pin2.
        if(button.getId() == R.id.buttonCancel) {
            if (pin4.getText().toString().length() == 1) {
                pin4.setText("");
            } else if (pin3.getText().toString().length() == 1) {
                pin3.setText("");
            } else if (pin2.getText().toString().length() == 1) {
                pin2.setText("");
            } else if (pin1.getText().toString().length() == 1) {
                pin1.setText("");
            }
        } else  {
            // A digit goes into the first empty slot, read from the button's own text; once all
            // four are full the press changes nothing.
            if (pin1.getText().toString().length() == 0) {
                pin1.setText(button.getText().toString());
            } else if (pin2.getText().toString().length() == 0) {
                pin2.setText(button.getText().toString());
            } else if (pin3.getText().toString().length() == 0) {
                pin3.setText(button.getText().toString());
            } else if (pin4.getText().toString().length() == 0) {
                pin4.setText(button.getText().toString());
                // Digits 1, 2, 3, 4 give "1234", which is compared with the stored PIN.
                confirmPin = pin1.getText().toString()+pin2.getText().toString()+pin3.getText().toString()+pin4.getText().toString();
                if(confirmPin.equalsIgnoreCase(SharePreferenceApp.getString(getApplicationContext(), CustomerConstant.USR_PIN))) {
                    Intent intent = new Intent();
                    intent.putExtra("VALIDATED", true);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    setInstance(null);
                } else {
                    // A wrong PIN turns the pad red, shows the error and empties all four slots
                    // for a new try.
                    layoutPin.setBackgroundColor(Color.RED);
                    textViewPinMessage.setText(R.string.wrong_pin);
                    confirmPin = "";
                    clearPin();
                }
            }
        }
    }

    private void clearPin() {
        pin4.setText("");
        pin3.setText("");
        pin2.setText("");
        pin1.setText("");
    }

    @Override
    public void onBackPressed() {
        // Clears the static pointer before the default back handling finishes the screen with no
        // result.
        setInstance(null);
        super.onBackPressed();
    }
}
