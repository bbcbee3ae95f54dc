/*
 * PIN confirmation screen that returns a validated result to the activity that started it. Four
 * single-character TextViews act as PIN slots: keypad presses fill the first empty slot, and the
 * cancel key clears the last filled one. When the fourth slot is filled, the four characters are
 * joined and compared with the PIN stored under CustomerConstant.USR_PIN. A match sets RESULT_OK
 * with a VALIDATED extra and finishes; a mismatch turns the pad red and clears it. When the
 * launching intent carries a showFingerPrint extra and the device supports it, a fingerprint
 * dialog offers the same result, but only while a network connection is available.
 */
package com.mobile.ubrand.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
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
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.utils.CheckNetwork;

import me.aflak.libraries.callback.FingerprintDialogCallback;
import me.aflak.libraries.dialog.FingerprintDialog;

public class ConfirmPinActivity extends AppCompatActivity implements FingerprintDialogCallback {
    /**
     * Set to the newest created instance in onCreate and exposed through getInstance, so other
     * code can reach the running screen.
     */
    private static ConfirmPinActivity instance = null;
    @BindView(R.id.PIN1)
    TextView PIN1;
    @BindView(R.id.PIN2)
    TextView PIN2;
    @BindView(R.id.PIN3)
    TextView PIN3;
    @BindView(R.id.PIN4)
    TextView PIN4;
    @BindView(R.id.layoutPin)
    RelativeLayout layoutPin;
    @BindView(R.id.textViewPinMessage)
    TextViewBold textViewPinMessage;
    @BindView(R.id.imageViewFingerTip)
    ImageView imageViewFingerTip;
    /**
     * Filled only at the moment four digits are compared; reset to empty on a mismatch, and its
     * emptiness decides whether the prompt text is restored.
     */
    String CONFIRM_PIN = "";

    public static ConfirmPinActivity getInstance() {
        return instance;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_pin);
        instance = this;
        ButterKnife.bind(instance);
        // Only the presence of the extra matters; any non-null value enables the fingerprint
        // option.
        if (getIntent().getStringExtra("showFingerPrint") != null)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (FingerprintDialog.isAvailable(this)) {
                    imageViewFingerTip.setVisibility(View.VISIBLE);
                    showFingerDialog();
                }
            }
    }

    @OnClick(R.id.textViewCancel)
    public void onCancel() {
        instance.finish();
        // Passing 0 and 0 turns off the closing transition animation.
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.textViewForgotPin)
    public void navigateToForgotPin() {
        startActivity(new Intent(this, ForgotPinActivity.class));
    }

    @OnClick(R.id.imageViewFingerTip)
    public void onImageViewFingerTipClicked() {
        showFingerDialog();
    }

    @OnClick({R.id.buttonZero, R.id.buttonThree, R.id.buttonTwo, R.id.buttonNine, R.id.buttonEight, R.id.buttonOne, R.id.buttonEnter, R.id.buttonFour,
            R.id.buttonCancel, R.id.buttonFive, R.id.buttonSeven})
    public void clickOne(ButtonRegular buttonEnter) {
        // Each press restores the normal background, which undoes the red shown after a wrong PIN.
        layoutPin.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // Because a mismatch resets CONFIRM_PIN to empty, the next press replaces the wrong-PIN
        // message with the normal prompt.
        if (CONFIRM_PIN.length() == 0) {
            textViewPinMessage.setText(getString(R.string.enter_your_four_digit_pin_n_tp_confirm_this_transaction));
        }
        buttonEnter.playSoundEffect(SoundEffectConstants.CLICK);
        // buttonCancel removes the last entered digit
        if (buttonEnter.getId() == R.id.buttonCancel) {
            // Slots are scanned from PIN4 back to PIN1, so the most recently entered digit is
            // removed; with all slots empty nothing changes.
            if (PIN4.getText().toString().length() == 1) {
                PIN4.setText("");
            } else if (PIN3.getText().toString().length() == 1) {
                PIN3.setText("");
            } else if (PIN2.getText().toString().length() == 1) {
                PIN2.setText("");
            } else if (PIN1.getText().toString().length() == 1) {
                PIN1.setText("");
            }
        } else {
            // Slots fill from left to right with the button's label; for example, with PIN1
            // holding "3" and PIN2 empty, pressing "7" sets PIN2 to "7".
            if (PIN1.getText().toString().length() == 0) {
                PIN1.setText(buttonEnter.getText().toString());
            } else if (PIN2.getText().toString().length() == 0) {
                PIN2.setText(buttonEnter.getText().toString());
            } else if (PIN3.getText().toString().length() == 0) {
                PIN3.setText(buttonEnter.getText().toString());
            } else if (PIN4.getText().toString().length() == 0) {
                PIN4.setText(buttonEnter.getText().toString());


                // For slots holding 1, 2, 3 and 4 the entry is "1234", which is then checked
                // against the saved value.
                CONFIRM_PIN = PIN1.getText().toString() + PIN2.getText().toString() + PIN3.getText().toString() + PIN4.getText().toString();
                if (CONFIRM_PIN.equalsIgnoreCase(SharePreferenceApp.getString(getApplicationContext(), CustomerConstant.USR_PIN))) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("VALIDATED", true);
                    // The starting activity receives RESULT_OK together with VALIDATED set to true
                    // when this screen closes.
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } else {
                    layoutPin.setBackgroundColor(Color.RED);
                    textViewPinMessage.setText(R.string.wrong_pin);
                    // Both the joined entry and the slots are reset, so the next attempt starts
                    // again at PIN1.
                    CONFIRM_PIN = "";
                    clearPin();
                }
            }
        }
    }

    /**
     * The dialog reports back through this activity's callback methods, and pressing back cancels
     * it.
     */
    public void showFingerDialog() {
        FingerprintDialog.initialize(this)
                .title(R.string.touchId)
                .message(R.string.identifyYourself)
                .cancelOnPressBack(true)
                .callback(this)
                .show();
    }

    private void clearPin() {
        PIN4.setText("");
        PIN3.setText("");
        PIN2.setText("");
        PIN1.setText("");
    }

    @Override
    public void onAuthenticationSucceeded() {
        // Unlike the PIN path in this class, a fingerprint match is accepted only when a network
        // connection is available.
        if(CheckNetwork.isInternetAvailable(this)) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("VALIDATED", true);
        setResult(RESULT_OK, returnIntent);
        finish();
    } else {
        // The screen stays open, so the user can retry with a fingerprint or enter the PIN
        // instead.
        Toast.makeText(getApplicationContext(), getString(R.string.internetOffline), Toast.LENGTH_SHORT).show();
    }
    }

    @Override
    public void onAuthenticationCancel() {

    }
}
