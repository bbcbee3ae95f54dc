/*
 * PIN check shown when entering settings or the home area, returning a validated result to the
 * activity that launched it. The "from" intent extra picks the mode: "settings" gives a plain
 * cancel, and any other value relabels cancel as "Sign Out", which clears saved preferences and
 * restarts at LoginActivity in a fresh task. Keypad presses fill four single-character slots, and
 * on the fourth digit the entry is compared with the stored USR_PIN value. A match is accepted
 * only with a network connection; then RESULT_OK with a VALIDATED extra is set and the screen
 * finishes. On supported devices a fingerprint dialog opens straight away, and its success path
 * has the same network requirement.
 */
package com.mobile.ubrand.view.activity;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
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
import com.mobile.ubrand.view.activity.login.LoginActivity;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.utils.CheckNetwork;
import com.mobile.ubrand.view.utils.FingerprintHandler;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import me.aflak.libraries.callback.FingerprintDialogCallback;
import me.aflak.libraries.dialog.FingerprintDialog;

public class ConfirmPinActivityHOME extends AppCompatActivity implements FingerprintDialogCallback {


    static final String DEFAULT_KEY_NAME = "default_key";
    private final static String KEY_NAME = "yourKey";
    private final static String KEY_NAME_NOT_INVALIDATED = "key_not_invalidated";
    /**
     * Holds the newest instance for getInstance; the sign-out path sets it back to null.
     */
    private static ConfirmPinActivityHOME instance = null;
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
    @BindView(R.id.textViewCancel)
    TextViewRegular textViewCancel;
    String CONFIRM_PIN = "";
    /**
     * Read from the launching intent; "settings", compared without regard to case, selects
     * settings mode, and every other value takes the sign-out path.
     */
    String from = "";
    private KeyStore keyStore;
    private Cipher cipher;
    private FingerprintManager fingerprintManager;
    private KeyguardManager keyguardManager;
    private FingerprintManager.CryptoObject cryptoObject;
    private FingerprintHandler helper;
    private KeyGenerator keyGenerator;
    private TextView textView;
    private View dialogViewFingerPrint;
    private TextViewRegular textViewErrorMessage;
    private Dialog fingerPrintDialog;

    public static ConfirmPinActivityHOME getInstance() {
        return instance;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_pin);
        instance = this;
        ButterKnife.bind(instance);


         // The fingerprint dialog opens automatically here, with no intent extra needed, whenever
         // the device reports it as available.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (FingerprintDialog.isAvailable(this)) {
                imageViewFingerTip.setVisibility(View.VISIBLE);
                showFingerDialog();
            }
        }
        from = getIntent().getStringExtra("from");
        if (from.equalsIgnoreCase("settings")) {
            textViewPinMessage.setText(getString(R.string.enter_your_four_digit_pin_n_tp__settings));
        } else {
            // In home mode, cancelling means leaving the account, so the cancel label is replaced
            // with fixed text.
            textViewCancel.setText("Sign Out");
            textViewPinMessage.setText(getString(R.string.enter_your_four_digit_pin_n_tp__home));
        }
    }

    @OnClick(R.id.textViewCancel)
    public void onCancel() {
        if (from.equalsIgnoreCase("settings")) {
            instance.finish();
            overridePendingTransition(0, 0);
        } else {
            // Clears the shared preferences read through SharePreferenceApp, including the USR_PIN
            // value compared in clickOne.
            SharePreferenceApp.clear(this);
            Intent i = new Intent(instance, LoginActivity.class);
            // CLEAR_TASK combined with NEW_TASK removes the existing activities of the task, so
            // login becomes the root and back cannot return to the protected screens.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            // Cleared so getInstance returns null once the user has signed out.
            instance = null;
            overridePendingTransition(0, 0);
            finish();

        }
    }

    @OnClick(R.id.textViewForgotPin)
    public void navigateToForgotPin() {
        startActivity(new Intent(this, ForgotPinActivity.class));
        // This screen is finished so that leaving the forgot-PIN flow does not return to this
        // check.
        finish();
        overridePendingTransition(0,0);
    }

    @OnClick(R.id.imageViewFingerTip)
    public void onImageViewFingerTipClicked() {
        showFingerDialog();
    }

    @OnClick({R.id.buttonZero, R.id.buttonThree, R.id.buttonTwo, R.id.buttonNine, R.id.buttonEight, R.id.buttonOne, R.id.buttonEnter, R.id.buttonFour,
            R.id.buttonCancel, R.id.buttonFive, R.id.buttonSeven})
    public void clickOne(ButtonRegular buttonEnter) {
        layoutPin.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // The prompt is restored for the current mode, replacing the wrong-PIN message shown after
        // a failed attempt.
        if (CONFIRM_PIN.length() == 0) {
            if (from.equalsIgnoreCase("settings")) {
                textViewPinMessage.setText(getString(R.string.enter_your_four_digit_pin_n_tp__settings));
            } else {
                textViewPinMessage.setText(getString(R.string.enter_your_four_digit_pin_n_tp__home));
            }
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
            // Slots fill from left to right with the button's label; for example, after pressing
            // 5, 0 and 9, the next press fills PIN4 and triggers the check.
            if (PIN1.getText().toString().length() == 0) {
                PIN1.setText(buttonEnter.getText().toString());
            } else if (PIN2.getText().toString().length() == 0) {
                PIN2.setText(buttonEnter.getText().toString());
            } else if (PIN3.getText().toString().length() == 0) {
                PIN3.setText(buttonEnter.getText().toString());
            } else if (PIN4.getText().toString().length() == 0) {
                PIN4.setText(buttonEnter.getText().toString());


                CONFIRM_PIN = PIN1.getText().toString() + PIN2.getText().toString() + PIN3.getText().toString() + PIN4.getText().toString();
                // The four slots joined, such as "5092", are compared with the saved PIN without
                // regard to case.
                if (CONFIRM_PIN.equalsIgnoreCase(SharePreferenceApp.getString(getApplicationContext(), CustomerConstant.USR_PIN))) {
                    // A correct PIN alone is not enough here; the result is returned only while a
                    // network connection is available.
                    if (CheckNetwork.isInternetAvailable(this)) {
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("VALIDATED", true);
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    } else {
                        Toast.makeText(this, getString(R.string.internetOffline), Toast.LENGTH_LONG).show();
                        // The slots are emptied for another try, but CONFIRM_PIN keeps the entered
                        // value, so later presses skip the prompt reset at the top of this method.
                        PIN1.setText("");
                        PIN2.setText("");
                        PIN3.setText("");
                        PIN4.setText("");
                    }
                } else {
                    layoutPin.setBackgroundColor(Color.RED);
                    textViewPinMessage.setText(R.string.wrong_pin);
                    // Both the joined entry and the slots are reset, so the next attempt starts at
                    // PIN1 and its first press restores the prompt.
                    CONFIRM_PIN = "";
                    clearPin();
                }
            }
        }
    }

    private void clearPin() {
        PIN4.setText("");
        PIN3.setText("");
        PIN2.setText("");
        PIN1.setText("");
    }

    /**
     * The dialog calls back into this activity, and pressing back cancels it without changing the
     * PIN pad.
     */
    public void showFingerDialog() {
        FingerprintDialog.initialize(this)
                .title(R.string.touchId)
                .message(R.string.identifyYourself)
                .cancelOnPressBack(true)
                .callback(this)
                .show();
    }

    @Override
    public void onAuthenticationSucceeded() {
        if(CheckNetwork.isInternetAvailable(this)) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("VALIDATED", true);
            setResult(RESULT_OK, returnIntent);
            finish();
        }else{
            // The field is checked for null, and any dialog stored there is dismissed before the
            // offline message is shown.
            if (fingerPrintDialog != null) {
                fingerPrintDialog.dismiss();
            }
            // The screen stays open, so the user can try again once a connection is available.
            Toast.makeText(instance,getString(R.string.internetOffline), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAuthenticationCancel() {

    }
}
