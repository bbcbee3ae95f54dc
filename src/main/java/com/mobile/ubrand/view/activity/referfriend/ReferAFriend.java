/*
 * Screen where the user can type a code, scan one as a QR code, or skip by leaving the code empty.
 * onCreate binds the views, stores itself in a static instance, builds the presenter and asks it
 * for the physical gift card model. A typed code goes to requestReferRedeem and a scanned one to
 * sendQRData, each after a progress dialog opens. The ReferAFriendView callbacks then hide the
 * dialog and either show a toast or move to the next screen. Each shown way of leaving the screen
 * (success, skip and back) clears the static instance.
 */
package com.mobile.ubrand.view.activity.referfriend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.model.physicalgiftcard.PhysicalGC;
import com.mobile.ubrand.model.physicalgiftcard.PhysicalGCCode;
import com.mobile.ubrand.model.register.RegisterResponse;
import com.mobile.ubrand.presenter.referfriend.ReferAFriendPresenter;
import com.mobile.ubrand.view.activity.HomeActivity;
import com.mobile.ubrand.view.activity.joingroup.JoinGroupActivity;
import com.mobile.ubrand.view.activity.QRActivity;
import com.mobile.ubrand.view.custom.TextViewMedium;
import com.mobile.ubrand.view.dialogs.CustomDialogs;

import okhttp3.ResponseBody;

public class ReferAFriend extends AppCompatActivity implements ReferAFriendView{

    /**
     * Static reference to the live screen, exposed through getInstance. It is set in onCreate and
     * nulled whenever the screen leaves through its own navigation or back, so callers outside the
     * activity must expect null.
     */
    private static ReferAFriend instance;
    @BindView(R.id.textViewMessage) TextViewMedium textViewMessage;
    @BindView(R.id.txt_pin_entry) PinEntryEditText txt_pin_entry;
    @BindView(R.id.imageViewHeader) ImageView imageViewHeader;

    /**
     * QR code scan request
     */
    int QR_REQUEST = 101;

    /**
     * The one dialog currently tracked; each showProgressBar replaces it.
     */
    private Dialog progressDialog;

    ReferAFriendPresenter presenter;
    /**
     * Replaced by any non-null model passed to physicalGCModel. onActivityResult also writes the
     * scanned code here, next to physicalGCCode, which is the object handed to the presenter.
     */
    PhysicalGC physicalGC = new PhysicalGC();
    PhysicalGCCode physicalGCCode = new PhysicalGCCode();
    public static ReferAFriend getInstance() {
        return instance;
    }

    public static void setInstance(ReferAFriend instance) {
        ReferAFriend.instance = instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeemonregistration);
        ButterKnife.bind(this);
        instance = this;
        // Built after bind, so the bound views exist before anything the presenter triggers can
        // touch them.
        presenter = new ReferAFriendPresenter(this, this);
        loadUIComponents();
    }

    @Override
    public void loadUIComponents() {
        // The progress dialog opens before the request; physicalGCModel or showToastMessage hide
        // it again.
        showProgressBar();
        presenter.getPhysicalGC();
    }

    @Override
    public void showToastMessage(String message) {
        hideProgressBar();
        // The pin field is cleared on every message, so a rejected code has to be typed again.
        txt_pin_entry.setText("");
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        // Any dialog still showing is dismissed before a new one is created. Otherwise the older
        // dialog would lose its only reference and hideProgressBar could never close it.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = CustomDialogs.startFullProgressScreenDialog(this);
    }

    @Override
    public void hideProgressBar() {
        // The null check covers a call made before any dialog was created.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard against, so nothing
        // is done.
        if (view != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onSuccessRefer() {
        hideProgressBar();
        // Stores an empty string under the tutorial-viewed key before leaving, as every navigation
        // path in this screen does.
        SharePreferenceApp.setStringTutorial(this, CustomerConstant.IS_TUTORIAL_VIEWED,"");
        Intent intent = new Intent(this, JoinGroupActivity.class);
        startActivity(intent);
        // Passing zero for both animation resources turns off the transition animation.
        overridePendingTransition(0, 0);
        finish();
        // Cleared after finish, so getInstance no longer returns this finishing screen.
        ReferAFriend.setInstance(null);
    }

    /**
     * Result of the static WebRequest.requestRedeemGiftCodeFromRegister overload, handled as the
     * presenter handles its own redeem request.
     */
    public void updateRedemeCode(RegisterResponse registerResponse, ResponseBody errorBody) {
        presenter.onRedeemCardCommplete(registerResponse, errorBody);
    }

    @Override
    public void physicalGCModel(PhysicalGC physicalGC) {
        hideProgressBar();
        // A null model keeps the previous one, which at first is the empty PhysicalGC the field
        // starts with.
        if(physicalGC != null){
            this.physicalGC = physicalGC;
        }
    }

    @Override
    public void onPhysicalGCValidated(PhysicalGC gc) {

    }

    @Override
    public void onPhysicalGCSuccess(PhysicalGC physicalGC) {
        SharePreferenceApp.setStringTutorial(this, CustomerConstant.IS_TUTORIAL_VIEWED,"");
        Intent intent;
        // Any "fromMenu" extra, whatever its value, selects the menu route. Without it the screen
        // is treated as part of the login flow.
        if(getIntent().getStringExtra("fromMenu") != null){
            intent = new Intent(instance, HomeActivity.class);
            intent.putExtra("fromMenu","menu" );
            // Reads from the parameter, which shadows the field of the same name. Amount,
            // redemption type and message are passed on as extras.
            intent.putExtra("amount", physicalGC.getAmount().toString());
            intent.putExtra("redeemptionType", physicalGC.getRedeemptionType());
            intent.putExtra("redemptionMessage", physicalGC.getMessage());
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
            ReferAFriend.setInstance(null);
        } else {
            intent = new Intent(instance, JoinGroupActivity.class);
            intent.putExtra("FROM", "LOGIN");
            // CLEAR_TASK together with NEW_TASK starts JoinGroupActivity as the root of a fresh
            // task, so back from it cannot return to this screen or anything before it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("amount", physicalGC.getAmount().toString());
            intent.putExtra("redeemptionType", physicalGC.getRedeemptionType());
            intent.putExtra("redemptionMessage", physicalGC.getMessage());
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
            ReferAFriend.setInstance(null);
        }

    }

    @OnClick(R.id.buttonNext)
    public void clickOnNextButton(){
        // An empty code skips redemption. For example, a pin of "" has length 0, so the user moves
        // on by the same route as after a success, but with no amount, type or message extras. Any
        // other text goes to the presenter behind a progress dialog.
        if(txt_pin_entry.getText().toString().length() == 0){
            SharePreferenceApp.setStringTutorial(this, CustomerConstant.IS_TUTORIAL_VIEWED,"");
            Intent intent;
            if(getIntent().getStringExtra("fromMenu") != null){
                intent = new Intent(instance, HomeActivity.class);
                intent.putExtra("fromMenu","menu" );
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
                ReferAFriend.setInstance(null);
            }else {
                intent = new Intent(instance, JoinGroupActivity.class);
                intent.putExtra("FROM", "LOGIN");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
                ReferAFriend.setInstance(null);
            }
        } else {
            showProgressBar();
            presenter.requestReferRedeem(txt_pin_entry.getText().toString());
        }

    }

    @Override
    public void onBackPressed() {
        // Cleared before super, so the static reference is gone by the time the activity finishes.
        setInstance(null);
        super.onBackPressed();
    }

    @OnClick(R.id.buttonScan)
    public void onScanButtonClick() {
        // The scanner's result comes back to onActivityResult under QR_REQUEST.
        startActivityForResult(new Intent(this, QRActivity.class), QR_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /*
        If QR code entered
         */
        if (requestCode == QR_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // Expects an OK result to carry an intent holding the "EXTRA_QR_RESULT" string.
                String resultValue = data.getStringExtra("EXTRA_QR_RESULT");
                physicalGC.setCode(resultValue);
                physicalGCCode.setCode(resultValue);
                showProgressBar();
                presenter.sendQRData(physicalGCCode);
            } else {
                // A cancelled or failed scan only clears the pin field; nothing is sent.
                txt_pin_entry.setText("");
            }
        }

    }


}
