/*
 * Collects a four-digit PIN twice through a keypad, showing one digit in each of four text views,
 * and registers the user once both entries match. The first full entry is stored in originalPin
 * and the screen switches to a confirm prompt; the second is compared against it. On a match, the
 * PIN is written into the registration body held by RegisterActivity (when the "from" extra is
 * "native") or by CodeSignUpActivity otherwise, and the presenter sends that body while a progress
 * dialog shows. The failure and navigation methods finish the screen and clear the static instance
 * reference that getInstance returns.
 */
package com.mobile.ubrand.view.activity.setpin;

import android.app.Dialog;
import android.content.Intent;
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
import com.mobile.ubrand.presenter.setpin.SetPinPresenter;
import com.mobile.ubrand.view.activity.CodeSignUpActivity;
import com.mobile.ubrand.view.activity.CongratulationActivity;
import com.mobile.ubrand.view.activity.HomeActivity;
import com.mobile.ubrand.view.activity.referfriend.ReferAFriend;
import com.mobile.ubrand.view.activity.register.RegisterActivity;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.dialogs.CustomDialogs;

public class SetPinActivity extends AppCompatActivity implements SetPinView {

    /**
     * Static handle to the live screen. It is set in onCreate and reset to null by onRegisterFail,
     * each navigate method and onBackPressed.
     */
    private static SetPinActivity instance;

    @BindView(R.id.PIN1) TextView pin1;
    @BindView(R.id.PIN2) TextView pin2;
    @BindView(R.id.PIN3) TextView pin3;
    @BindView(R.id.PIN4) TextView pin4;
    @BindView(R.id.textViewPinMessage) TextViewBold textViewPinMessage;
    @BindView(R.id.layoutPin) RelativeLayout layoutPin;
    @BindView(R.id.textViewHint) TextViewBold textViewHint;

    /**
     * An empty originalPin marks the first pass, and a non-empty one marks the confirm pass. It is
     * not reset after a mismatch, so a failed confirmation only repeats the confirm step.
     */
    private String originalPin = "";
    private String confirmPin = "";
    /**
     * Filled from the "from" intent extra; the value "native" selects the RegisterActivity path
     * and any other value the CodeSignUpActivity path.
     */
    private String from = "";
    private Dialog progressDialog;
    private SetPinPresenter presenter;

    public static SetPinActivity getInstance() {
        return instance;
    }

    public static void setInstance(SetPinActivity instance) {
        SetPinActivity.instance = instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin);
        ButterKnife.bind(this);
        instance = this;
        // Created after ButterKnife.bind, so the bound views already exist when the presenter is
        // built.
        presenter = new SetPinPresenter(this, this);
        loadUIComponents();
    }

    @Override
    public void loadUIComponents() {
        from = getIntent().getStringExtra("from");
    }

    @Override
    public void showToastMessage(String message) {
        // Dismissing the dialog first means any message that ends a request also removes the
        // progress screen.
        hideProgressBar();
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        // An open dialog is dismissed before a new one replaces the field, so repeated calls do
        // not leave an orphaned dialog showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = CustomDialogs.startFullProgressScreenDialog(this);
    }

    @Override
    public void hideProgressBar() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * The keypad and cancel buttons all land here. Cancel clears the last filled box, scanning
     * from pin4 back to pin1; a digit fills the first empty box. For example, with pin1 and pin2
     * filled, cancel empties pin2, and a following 7 goes back into pin2.
     */
    @SuppressWarnings("ConstantConditions")
    @OnClick({R.id.buttonOne, R.id.buttonTwo, R.id.buttonThree, R.id.buttonFour, R.id.buttonFive, R.id.buttonSix, R.id.buttonSeven, R.id.buttonEight, R.id.buttonNine, R.id.buttonZero, R.id.buttonCancel})
    public void clickOne(ButtonRegular numbers) {
        numbers.playSoundEffect(SoundEffectConstants.CLICK);
        if (numbers.getId() == R.id.buttonCancel) {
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
            if (pin1.getText().toString().length() == 0) {
                pin1.setText(numbers.getText().toString());
            } else if (pin2.getText().toString().length() == 0) {
                pin2.setText(numbers.getText().toString());
            } else if (pin3.getText().toString().length() == 0) {
                pin3.setText(numbers.getText().toString());
            } else if (pin4.getText().toString().length() == 0) {
                pin4.setText(numbers.getText().toString());
                // Completing the first pass, for example with 1, 2, 3, 4, stores "1234", switches
                // the prompt to confirmation and empties the boxes for re-entry.
                if (originalPin.length() == 0) {
                    originalPin = (pin1.getText().toString() + pin2.getText().toString() + pin3.getText().toString() + pin4.getText().toString());
                    textViewPinMessage.setText(getString(R.string.confirmSecurityPin));
                    textViewHint.setText("Confirm your four-digit security PIN. \nRequired when you perform transactions.");
                    clearPin();
                } else {
                    confirmPin = (pin1.getText().toString() + pin2.getText().toString() + pin3.getText().toString() + pin4.getText().toString());
                    if (confirmPin.equalsIgnoreCase(originalPin)) {
                        // The PIN is put into the shared request body before the request below
                        // sends that same body.
                        if (from.equalsIgnoreCase("native")) {
                            RegisterActivity.getInstance().registerBody.setSecurityPin(originalPin);
                        } else {
                            CodeSignUpActivity.getInstance();
                            CodeSignUpActivity.giftCodeBody.setSecurityPin(originalPin);
                        }
                        // The progress dialog stays up until showToastMessage or hideProgressBar
                        // dismisses it.
                        showProgressBar();
                        if (from.equalsIgnoreCase("native")) {
                            presenter.requestRegister(RegisterActivity.getInstance().registerBody);
                        } else {
                            presenter.requestRegisterWithGiftCard(CodeSignUpActivity.giftCodeBody);
                        }
                    } else {
                        // On a mismatch, the boxes and confirmPin reset but originalPin is kept,
                        // so the user retries only the confirmation.
                        clearPin();
                        confirmPin = "";
                        showToastMessage(getString(R.string.pinnotmatched));
                    }
                }
            }
        }
    }

    @Override
    public void clearPin() {
        pin4.setText("");
        pin3.setText("");
        pin2.setText("");
        pin1.setText("");
    }

    @Override
    public String getFrom() {
        return from;
    }

    @Override
    public String getOriginalPin() {
        return originalPin;
    }

    @Override
    public void onRegisterFail(String errorMsg) {
        showToastMessage(errorMsg);
        finish();
        setInstance(null);
    }

    @Override
    public void navigateToHomeActivity(String message) {
        showToastMessage(message);
        // getInstance still returns this activity here, because setInstance(null) runs only after
        // startActivity. CLEAR_TASK with NEW_TASK starts HomeActivity in a fresh task with the
        // earlier screens removed.
        Intent i = new Intent(getInstance(), HomeActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        overridePendingTransition(0, 0);
        finish();
        setInstance(null);
    }

    @Override
    public void navigateToRedeemActivity() {
        // Same pattern as navigateToHomeActivity, but without a toast, opening ReferAFriend as the
        // root of a new task.
        Intent i = new Intent(getInstance(), ReferAFriend.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        overridePendingTransition(0, 0);
        finish();
        setInstance(null);
    }

    @Override
    public void navigateToCongratulationsActivity() {
        // Same pattern, opening CongratulationActivity as the only activity in a new task.
        Intent i = new Intent(getInstance(), CongratulationActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        overridePendingTransition(0, 0);
        finish();
        setInstance(null);
    }

    @Override
    public void onBackPressed() {
        // The static reference is cleared before the default back handling closes the screen.
        setInstance(null);
        super.onBackPressed();
    }

}
