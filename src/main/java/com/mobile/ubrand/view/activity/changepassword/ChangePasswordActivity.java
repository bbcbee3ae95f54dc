/*
 * Screen that collects the current, new and confirmation passwords, checks them locally, and
 * passes valid input to ChangePasswordPresenter, which answers through the ChangePasswordView
 * callbacks. A full-screen progress dialog covers the wait and is dismissed by any toast or by the
 * success callback. A static field exposes the running activity.
 */
package com.mobile.ubrand.view.activity.changepassword;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.presenter.changepassword.ChangePasswordPresenter;
import com.mobile.ubrand.view.custom.EditTextBold;
import com.mobile.ubrand.view.dialogs.CustomDialogs;

public class ChangePasswordActivity extends AppCompatActivity implements ChangePasswordView {
    @BindView(R.id.editTextCurrentPassword)EditTextBold editTextCurrentPassword;
    @BindView(R.id.editTextNewPassword)EditTextBold editTextNewPassword;
    @BindView(R.id.editTextConfirmPassword)EditTextBold editTextConfirmPassword;
    private ChangePasswordPresenter presenter;
    private Dialog progressDialog;

    /**
     * Set in onCreate and reset to null only by onCancel, onBackPressed and onChangePassword.
     */
    private static ChangePasswordActivity instance;

    public static ChangePasswordActivity getInstance() {return instance;}
    public static void setInstance(ChangePasswordActivity instance) {ChangePasswordActivity.instance = instance;}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binding must follow setContentView so the edit text fields exist before the click
        // handlers read them.
        ButterKnife.bind(this);
        instance = this;
        presenter = new ChangePasswordPresenter(this,this);
    }

    @Override
    public void showToastMessage(String message) {
        // Any message ends the wait, so validation and error toasts also remove an open progress
        // dialog.
        hideProgressBar();
        Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        // Dismissing the old dialog first leaves only the newest one showing if update is pressed
        // again.
        if(progressDialog!=null&&progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = CustomDialogs.startFullProgressScreenDialog(this);

    }

    @Override
    public void hideProgressBar() {
        if(progressDialog!=null&&progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onChangePassword() {
        hideProgressBar();
        showToastMessage(getString(R.string.PasswordChagned));
        // The new password is read again from the field at success time, trimmed the same way it
        // was sent.
        SharePreferenceApp.setString(this,CustomerConstant.USER_PASSWORD,editTextNewPassword.getText().toString().trim());

        instance = null;
        finish();
    }

    @OnClick(R.id.textViewCancel)
    public void onCancel(){
        finish();
        // Passing 0,0 right after finish suppresses the exit animation.
        overridePendingTransition(0,0);
        instance = null;
    }

    @OnClick(R.id.textViewUpdate)
    public void onUpdate(){
        // Checks run in order and stop at the first failure, each with its own message; trimming
        // makes a field of only spaces count as empty, and "abc " match "abc".
        if(editTextCurrentPassword.getText().toString().trim().length()<=0){
            showToastMessage(getString(R.string.current_password));
            return;
        }
        if(editTextNewPassword.getText().toString().trim().length()<=0){
            showToastMessage(getString(R.string.validation_password));
            return;
        }
        if(editTextConfirmPassword.getText().toString().trim().length()<=0){
            showToastMessage(getString(R.string.confirm_password));
            return;
        }
        if(!editTextConfirmPassword.getText().toString().trim().equals(editTextNewPassword.getText().toString().trim())){
            showToastMessage(getString(R.string.password_not_match));
            return;
        }
        // The dialog is shown before the request so the presenter's later callback has something
        // to dismiss.
        showProgressBar();
        presenter.changePassword(editTextCurrentPassword.getText().toString().trim(),editTextNewPassword.getText().toString().trim());
    }

    @Override
    public void onBackPressed() {
        instance = null;
        super.onBackPressed();
    }
}
