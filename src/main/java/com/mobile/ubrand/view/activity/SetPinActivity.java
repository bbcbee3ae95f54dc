/*
 * Collects a four-digit security PIN twice through an on-screen keypad and, when both entries
 * match, attaches it to a pending registration and starts the registration request. clickOne fills
 * or clears the four digit boxes and moves through the two phases using ORIGINAL_PIN and
 * CONFIRM_PIN. The 'from' extra decides whether RegisterActivity's or CodeSignUpActivity's request
 * body is used. completeRegistration handles the registration result, saves the account details
 * and starts a gift-code check; updateCheckGiftCode then picks the next screen. Other code can
 * reach the live activity through getInstance.
 */
package com.mobile.ubrand.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.SoundEffectConstants;
import android.view.View;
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
import com.mobile.ubrand.model.register.CheckRegisterGiftCodeResponse;
import com.mobile.ubrand.model.register.RegisterResponse;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.EditTextRegular;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;
import com.mobile.ubrand.view.utils.ExceptionToast;

import okhttp3.ResponseBody;

public class SetPinActivity extends AppCompatActivity {
    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null when no instance is
     * alive.
     */
    private static SetPinActivity instance;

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
    @BindView(R.id.textViewPinMessage)
    TextViewRegular textViewPinMessage;
    @BindView(R.id.textViewHint)
    TextViewRegular textViewHint;

    /**
     * An empty ORIGINAL_PIN means the first entry is still being typed; once it is set, every
     * complete entry is treated as the confirmation.
     */
    String ORIGINAL_PIN = "";
    String CONFIRM_PIN = "";
    /**
     * Holds whichever full-screen progress dialog is showing; completeRegistration and
     * updateCheckGiftCode both dismiss it, so each must follow a request that set it.
     */
    private Dialog registerDialog;
    AlertDialog redemeDialog;
    private String merchant_id;
    /**
     * Compared case-insensitively with "native" to choose between the RegisterActivity and
     * CodeSignUpActivity request bodies.
     */
    String FROM = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin);
        ButterKnife.bind(this);
        FROM = getIntent().getStringExtra("from");

        instance = this;


    }

    public static SetPinActivity getInstance() {
        return instance;
    }

    @Override
    protected void onDestroy() {
        // Clears the reference only if it still points here, so a newer instance created before
        // this one is destroyed keeps its entry.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.buttonOne, R.id.buttonFive, R.id.buttonTwo, R.id.buttonThree, R.id.buttonFour, R.id.buttonSix, R.id.buttonSeven, R.id.buttonEight, R.id.buttonNine, R.id.buttonZero, R.id.buttonCancel})
    public void clickOne(ButtonRegular button) {
        button.playSoundEffect(SoundEffectConstants.CLICK);

        // Cancel clears the last filled box, searching from PIN4 back to PIN1. For example, with 3
        // and 7 in PIN1 and PIN2 it empties PIN2; with all boxes empty it does nothing.
        if (button.getId() == R.id.buttonCancel) {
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
            // A digit goes into the first empty box, taken from the button's own label, so each
            // keypad button's text must be its digit. When all four boxes are full, no branch
            // matches and the press is ignored.
            if (PIN1.getText().toString().length() == 0) {
                PIN1.setText(button.getText().toString());

            } else if (PIN2.getText().toString().length() == 0) {
                PIN2.setText(button.getText().toString());

            } else if (PIN3.getText().toString().length() == 0) {
                PIN3.setText(button.getText().toString());

            } else if (PIN4.getText().toString().length() == 0) {
                PIN4.setText(button.getText().toString());

                // The fourth digit has just been entered, and the boxes are joined in order: 1, 2,
                // 3, 4 gives "1234".
                if (ORIGINAL_PIN.length() == 0) {
                    //ORIGINAL PIN
                    ORIGINAL_PIN = PIN1.getText().toString() + PIN2.getText().toString() + PIN3.getText().toString() + PIN4.getText().toString();

                    textViewPinMessage.setText(getString(R.string.confirmSecurityPin));
                    textViewHint.setText("Confirm your four-digit security PIN. \nRequired when you perform transactions.");

                    // The boxes are emptied so the same keypad can take the confirmation entry.
                    clearPin();
                } else {
                    //CONFIRM PIN
                    CONFIRM_PIN = PIN1.getText().toString() + PIN2.getText().toString() + PIN3.getText().toString() + PIN4.getText().toString();

                    // For digits, equalsIgnoreCase acts as plain equality. For example, "1234"
                    // followed by "1243" fails: the boxes are cleared and a toast is shown, but
                    // ORIGINAL_PIN is kept, so only the confirmation has to be re-entered.
                    if (CONFIRM_PIN.equalsIgnoreCase(ORIGINAL_PIN)) {
                        if(FROM.equalsIgnoreCase("native")){
                            // The PIN is placed on the other activity's request body, and the
                            // request below sends that same body.
                            RegisterActivity.getInstance().registerBody.setSecurityPin(ORIGINAL_PIN);

                        }else{
                            CodeSignUpActivity.getInstance().giftCodeBody.setSecurityPin(ORIGINAL_PIN);
                        }

                        // On a match the boxes stay filled, so further digit presses are ignored
                        // until completeRegistration clears them.
                        registerDialog = CustomDialogs.startFullProgressScreenDialog(this);
                        if(FROM.equalsIgnoreCase("native")){
                            new WebRequest().requestRegister(Merchant.merchant_id, RegisterActivity.getInstance().registerBody);

                        }else{
                            new WebRequest().requestRegisterWithGiftCard(Merchant.merchant_id,CodeSignUpActivity.getInstance().giftCodeBody);

                        }
                    } else {
                        clearPin();
                        CONFIRM_PIN = "";
                        Toast.makeText(getApplicationContext(), getString(R.string.pinnotmatched), Toast.LENGTH_SHORT).show();
                    }
                }

            }


        }

    }

    /**
     * Empties only the four visible boxes; ORIGINAL_PIN and CONFIRM_PIN keep their values.
     */
    private void clearPin() {
        PIN4.setText("");
        PIN3.setText("");
        PIN2.setText("");
        PIN1.setText("");
    }

    public void completeRegistration(RegisterResponse response, ResponseBody errorResponse) {
        // Runs before the result is checked, so the flag is set whatever the outcome.
        SharePreferenceApp.setString(getApplicationContext(), CustomerConstant.IS_PIN_ENABLED, "YES");
        clearPin();
        registerDialog.dismiss();
        if (response != null) {
            // Only a success value of 1 counts as registered. Any other value shows the server's
            // status description and leaves the screen open with ORIGINAL_PIN still set, so the
            // next four digits are checked as a confirmation again.
            if (response.getSuccess() == 1) {
                System.out.println("Register ID" + response.getUserId());

                // Email and password are copied from the same body that was sent, chosen by FROM
                // as in clickOne.
                if(FROM.equalsIgnoreCase("native")){
                    SharePreferenceApp.setString(getApplicationContext(), CustomerConstant.USER_EMAIL, RegisterActivity.getInstance().registerBody.getEmail());
                    SharePreferenceApp.setString(getApplicationContext(), CustomerConstant.USER_PASSWORD, RegisterActivity.getInstance().registerBody.getPassword());
                }else{
                    SharePreferenceApp.setString(getApplicationContext(), CustomerConstant.USER_EMAIL, CodeSignUpActivity.getInstance().giftCodeBody.getEmail());
                    SharePreferenceApp.setString(getApplicationContext(), CustomerConstant.USER_PASSWORD, CodeSignUpActivity.getInstance().giftCodeBody.getPassword());
                }

                SharePreferenceApp.setInt(getApplicationContext(), CustomerConstant.USER_ID, response.getUserId());
                SharePreferenceApp.setString(getApplicationContext(), CustomerConstant.USR_PIN, ORIGINAL_PIN);

                // A new progress dialog replaces the one just dismissed; the gift-code check reads
                // the email and password back from the preferences written above.
                registerDialog = CustomDialogs.startFullProgressScreenDialog(this);

                new WebRequest().requestCheckGiftCode(SharePreferenceApp.getString(this, CustomerConstant.USER_EMAIL), SharePreferenceApp.getString(this, CustomerConstant.USER_PASSWORD), Merchant.merchant_id);

            } else {
                Toast.makeText(getApplicationContext(), response.getStatusDescription(), Toast.LENGTH_SHORT).show();
            }
        } else if (errorResponse != null) {
            ExceptionToast.showException(errorResponse, this);
            finish();
        } else {
            Toast.makeText(getApplicationContext(),getString(R.string.registrationFail), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    public void updateCheckGiftCode(CheckRegisterGiftCodeResponse response, ResponseBody errorResponse) {
        // Dismisses the progress dialog opened before the gift-code check.
        registerDialog.dismiss();

        if (response!=null) {

            if(response.getHasGift()){
                // The response is stored in a static field of CustomerConstant before the activity
                // navigates away.
                CustomerConstant.USER_GIFT_CARD_ONCE=response;

                Intent intent = new Intent(instance, CongratulationActivity.class);

                // FLAG_ACTIVITY_CLEAR_TASK together with FLAG_ACTIVITY_NEW_TASK starts the target
                // in a fresh task and removes the existing back stack, so Back cannot return here.
                // overridePendingTransition(0, 0) turns off the transition animation.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();


            } else {
                Intent intent = new Intent(instance, com.mobile.ubrand.view.activity.referfriend.ReferAFriend.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }

        } else if (errorResponse != null) {
            ExceptionToast.showException(errorResponse, this);
            // An error still sends the user on to HomeActivity, after the error is shown.
            Intent intent = new Intent(instance, HomeActivity.class);

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        } else {
            System.out.println("Errorrrrrr errror");
            // With neither a response nor an error body, the user also goes to HomeActivity, after
            // a registration-failure toast.
            Toast.makeText(getApplicationContext(), getString(R.string.registrationFail), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(instance, HomeActivity.class);

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        }
    }
    /**
     * Asks for a code in a dialog that cannot be dismissed by Back. Confirm sends a redeem request
     * with the typed code; cancel moves to BarCodeActivity with "from" set to "Register".
     */
    private void showRedemeDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.view_redeme_dialog, null);
        builder.setView(view);

        final EditTextRegular edt = (EditTextRegular) view.findViewById(R.id.edit1);

        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // AlertDialog closes itself when a button is pressed, so an empty entry calls show
                // again to bring the dialog back after the toast. The emptiness test uses the
                // trimmed text, while the request receives the text as typed.
                if (edt.getText().toString().trim().length() > 0) {
                    redemeDialog.dismiss();
                    registerDialog = CustomDialogs.startFullProgressScreenDialog(SetPinActivity.this);
                    new WebRequest().requestRedeemGiftCodeFromRegister(SharePreferenceApp.getString(SetPinActivity.this, CustomerConstant.USER_EMAIL), SharePreferenceApp.getString(SetPinActivity.this, CustomerConstant.USER_PASSWORD), Merchant.merchant_id, edt.getText().toString());
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.pleaseentercode), Toast.LENGTH_SHORT).show();
                    redemeDialog.show();
                }

            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                redemeDialog.dismiss();
                // Cancel clears the task in the same way as the other exits and tells
                // BarCodeActivity it was reached from registration.
                Intent intent = new Intent(instance, BarCodeActivity.class);
                intent.putExtra("from","Register");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });
        // redemeDialog is assigned before show, and the button listeners run only after show, so
        // they see it set.
        redemeDialog = builder.create();
        // Because the dialog is not cancelable, Back and outside touches do not close it; only the
        // two buttons do.
        redemeDialog.setCancelable(false);
        redemeDialog.show();
    }
}
