/*
 * Checks the user's saved four-digit PIN, or a fingerprint, before letting them go on. onCreate
 * binds the views and calls loadUI. loadUI reads the "from" extra to pick the prompt text and the
 * cancel behaviour. On API 23 or later, when a fingerprint sensor is available, it also opens the
 * fingerprint dialog straight away. Keypad taps go through clickOne, which fills the four digit
 * boxes in order; once the fourth is filled, it compares the joined digits with the PIN kept in
 * shared preferences. A matching PIN or a fingerprint success closes the screen with RESULT_OK and
 * a VALIDATED extra, but only when the network is reachable.
 */
package com.mobile.ubrand.view.activity.confirmpinhome;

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
import com.mobile.ubrand.view.activity.login.LoginActivity;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.utils.CheckNetwork;

import me.aflak.libraries.callback.FingerprintDialogCallback;
import me.aflak.libraries.dialog.FingerprintDialog;

public class ConfirmPinAtHomeActivity extends AppCompatActivity implements ConfirmPinAtHomeView, FingerprintDialogCallback {

    /**
     * Static reference to the live activity, set in onCreate. It is reset to null through
     * setInstance on success, cancel, forgot PIN and back, so getInstance returns null after any
     * of these.
     */
    private static ConfirmPinAtHomeActivity instance;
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
    TextViewRegular textViewPinMessage;
    @BindView(R.id.textViewCancel)
    TextViewRegular textViewCancel;
    @BindView(R.id.imageViewFingerTip)
    ImageView imageViewFingerTip;
    /**
     * Value of the "from" intent extra. A value of "settings" (any letter case) makes cancel just
     * close the screen; any other value makes cancel sign out. It is read in loadUI, which runs
     * before any click handler can fire.
     */
    private String from = "";

    /**
     * The four digits, joined once the last box is filled. It is emptied only on a wrong PIN, so
     * the prompt reset at the top of clickOne runs only while no full PIN is held.
     */
    private String confirmPin = "";

    public static ConfirmPinAtHomeActivity getInstance() {
        return instance;
    }

    public static void setInstance(ConfirmPinAtHomeActivity instance) {
        ConfirmPinAtHomeActivity.instance = instance;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_pin);
        instance = this;
        // ButterKnife.bind fills the @BindView fields and attaches the @OnClick methods; loadUI
        // reads those fields, so binding must come first.
        ButterKnife.bind(instance);

        loadUI();
    }

    @Override
    public void loadUI() {

        from = getIntent().getStringExtra("from");

        // Any value other than "settings", for example "home", relabels cancel as sign out and
        // shows the home prompt.
        if (from.equalsIgnoreCase("settings")) {
            textViewPinMessage.setText(getString(R.string.enter_your_four_digit_pin_n_tp__settings));
        } else {
            textViewCancel.setText(getString(R.string.signOut));
            textViewPinMessage.setText(getString(R.string.enter_your_four_digit_pin_n_tp__home));
        }


        // Fingerprint support needs API 23 (M). On older versions, or when
        // FingerprintDialog.isAvailable is false, the finger icon is left as the layout sets it
        // and only PIN entry is offered.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

            if (FingerprintDialog.isAvailable(this)) {
                imageViewFingerTip.setVisibility(View.VISIBLE);
                showFingerDialog();
            }
        }

    }

    @Override
    public void showToastMessage(String strMessage) {
        Toast.makeText(getApplicationContext(), strMessage, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.textViewCancel)
    public void onCancel(){

        // Settings flow: close with no result set and no transition animation.
        if (from.equalsIgnoreCase("settings")) {
            instance.finish();
            overridePendingTransition(0, 0);
            setInstance(null);

        } else {
            // Home flow: call SharePreferenceApp.clear, then start login in a fresh task.
            // CLEAR_TASK together with NEW_TASK drops every activity already in the task, so back
            // cannot return here.
            SharePreferenceApp.clear(this);

            Intent intent = new Intent(instance, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            instance = null;
            overridePendingTransition(0, 0);
            finish();
            setInstance(null);
        }

    }

    @OnClick(R.id.textViewForgotPin)
    public void navigateToForgotPin() {
        // Forgot PIN replaces this screen instead of stacking on top of it, and sets no result.
        startActivity(new Intent(this, ForgotPinActivity.class));
        finish();
        setInstance(null);
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.imageViewFingerTip)
    public void onImageViewFingerTipClicked() {
        showFingerDialog();
    }

    @OnClick({R.id.buttonOne, R.id.buttonTwo, R.id.buttonThree, R.id.buttonFour, R.id.buttonFive, R.id.buttonSix, R.id.buttonSeven, R.id.buttonEight, R.id.buttonNine, R.id.buttonZero, R.id.buttonCancel})
    public void clickOne(ButtonRegular buttonRegular) {

        // Every tap resets the red wrong-PIN background to the primary colour.
        layoutPin.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        // The prompt is restored while confirmPin is empty, so the first tap after a mismatch
        // replaces the wrong-PIN message.
        if (confirmPin.length() == 0)
            if (from.equalsIgnoreCase("settings")) {
                textViewPinMessage.setText(getString(R.string.enter_your_four_digit_pin_n_tp__settings));
            } else {
                textViewPinMessage.setText(getString(R.string.enter_your_four_digit_pin_n_tp__home));
            }

        buttonRegular.playSoundEffect(SoundEffectConstants.CLICK);
        // The cancel key empties the last filled box, checking pin4 back to pin1. With all four
        // boxes empty it does nothing.
        if (buttonRegular.getId() == R.id.buttonCancel) {

            if (pin4.getText().toString().length() == 1) {
                pin4.setText("");
            } else if (pin3.getText().toString().length() == 1) {
                pin3.setText("");
            } else if (pin2.getText().toString().length() == 1) {
                pin2.setText("");
            } else if (pin1.getText().toString().length() == 1) {
                pin1.setText("");
            }
        } else {
            // A digit goes into the first empty box, using the button's label as the digit. For
            // example, after taps 1, 2 and 3 the boxes read 1, 2, 3 and empty, and the next tap
            // fills pin4 and starts the check.
            if (pin1.getText().toString().length() == 0) {
                pin1.setText(buttonRegular.getText().toString());
            } else if (pin2.getText().toString().length() == 0) {
                pin2.setText(buttonRegular.getText().toString());
            } else if (pin3.getText().toString().length() == 0) {
                pin3.setText(buttonRegular.getText().toString());
            } else if (pin4.getText().toString().length() == 0) {
                pin4.setText(buttonRegular.getText().toString());

                // Joined in box order, so 4, 0, 1, 9 gives "4019". This is compared, ignoring
                // letter case, with the string stored under CustomerConstant.USR_PIN.
                confirmPin = pin1.getText().toString() + pin2.getText().toString() + pin3.getText().toString() + pin4.getText().toString();
                if (confirmPin.equalsIgnoreCase(SharePreferenceApp.getString(getApplicationContext(), CustomerConstant.USR_PIN))) {
                    // A correct PIN still fails while offline: the boxes are cleared and must be
                    // typed again, while confirmPin keeps the matched value.
                    if (CheckNetwork.isInternetAvailable(this)) {
                        Intent intent = new Intent();
                        intent.putExtra("VALIDATED", true);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        setInstance(null);
                    } else {
                        Toast.makeText(this,getString(R.string.internetOffline), Toast.LENGTH_LONG).show();
                        pin1.setText("");
                        pin2.setText("");
                        pin3.setText("");
                        pin4.setText("");
                    }
                } else {
                    // Wrong PIN: red background and message. confirmPin is emptied so the prompt
                    // reset in this method runs on the next tap.
                    layoutPin.setBackgroundColor(Color.RED);
                    textViewPinMessage.setText(R.string.wrong_pin);
                    confirmPin = "";
                    clearPin();
                }
            }
        }
    }

    /**
     * Empties the four boxes from last to first and leaves confirmPin unchanged.
     */
    private void clearPin() {
        pin4.setText("");
        pin3.setText("");
        pin2.setText("");
        pin1.setText("");
    }

    /**
     * Shows the library's fingerprint dialog with this activity as its callback, so the outcome
     * arrives in onAuthenticationSucceeded or onAuthenticationCancel; pressing back dismisses it.
     * It is called from loadUI and from the finger icon.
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
        // Gives the same result as a matching PIN. When offline it only shows a toast, and the
        // screen stays open for another try.
        if (CheckNetwork.isInternetAvailable(this)) {
            Intent intent = new Intent();
            intent.putExtra("VALIDATED", true);
            setResult(Activity.RESULT_OK, intent);
            finish();
            setInstance(null);
        } else {
            Toast.makeText(instance,getString(R.string.internetOffline), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Cancelling the fingerprint dialog does nothing here, so PIN entry stays available.
     */
    @Override
    public void onAuthenticationCancel() {

    }

    @Override
    public void onBackPressed() {
        // Clears the static reference before the default back handling finishes the activity. No
        // result was set, so the default RESULT_CANCELED is returned.
        setInstance(null);
        super.onBackPressed();
    }


}
