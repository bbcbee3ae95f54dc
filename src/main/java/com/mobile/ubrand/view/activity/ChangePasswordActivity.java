/*
 * Lets a signed-in user change their password. onCreate sets the static instance and binds the
 * views. The update click checks the three fields in order and, if they pass, shows a full-screen
 * progress dialog and sends a change request. loadChangePasswordResponse receives the result. It
 * dismisses the dialog that onUpdate opened, so it must only follow a request started there. On
 * success it saves the new password locally and closes the screen.
 */
package com.mobile.ubrand.view.activity;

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
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.register.ChangePasswordBody;
import com.mobile.ubrand.model.register.ChangePasswordRespose;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.custom.EditTextRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;
import com.mobile.ubrand.view.utils.ExceptionToast;

import okhttp3.ResponseBody;

public class ChangePasswordActivity extends AppCompatActivity {
    @BindView(R.id.editTextCurrentPassword)
    EditTextRegular editTextCurrentPassword;
    @BindView(R.id.editTextNewPassword)
    EditTextRegular editTextNewPassword;
    @BindView(R.id.editTextConfirmPassword)
    EditTextRegular editTextConfirmPassword;
    /**
     * Assigned in onCreate and returned by getInstance, so code outside the activity can reach the
     * live screen, for example to deliver the response.
     */
    private static ChangePasswordActivity instance;
    private Dialog progressDialog;
    /**
     * Read once when the activity object is built, so a later change to Merchant.merchant_id does
     * not reach this screen.
     */
    private String merchant_id = Merchant.merchant_id;

    public static ChangePasswordActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        instance = this;
        ButterKnife.bind(instance);
    }

    @OnClick(R.id.textViewCancel)
    public void onCancel() {
        instance.finish();
        overridePendingTransition(0, 0);
    }
    @OnClick(R.id.textViewUpdate)
    public void onUpdate() {

        // Checks are trimmed, so a field that holds only spaces counts as empty and stops
        // validation at the first such field.
        if (editTextCurrentPassword.getText().toString().trim().length() <= 0) {
            Toast.makeText(instance, R.string.current_password, Toast.LENGTH_SHORT).show();
        } else if (editTextNewPassword.getText().toString().trim().length() <= 0) {
            Toast.makeText(instance, R.string.validation_password, Toast.LENGTH_SHORT).show();
        } else if (editTextConfirmPassword.getText().toString().trim().length() <= 0) {
            Toast.makeText(instance, R.string.confirm_password, Toast.LENGTH_SHORT).show();
        } else if (!editTextConfirmPassword.getText().toString().equals(editTextNewPassword.getText().toString())) {
            Toast.makeText(instance, R.string.password_not_match, Toast.LENGTH_SHORT).show();
        } else {
            progressDialog = CustomDialogs.startFullProgressScreenDialog(this);
            ChangePasswordBody changePasswordBody = new ChangePasswordBody();
            changePasswordBody.setUserName(SharePreferenceApp.getString(this, CustomerConstant.USER_EMAIL)+merchant_id);
            changePasswordBody.setNewPassword(editTextNewPassword.getText().toString());
            changePasswordBody.setOldPassword(editTextCurrentPassword.getText().toString());
            // The stored email and current stored password go as the request credentials, while
            // the body carries the old and new passwords.
            new WebRequest().requestChangePassword(SharePreferenceApp.getString(this, CustomerConstant.USER_EMAIL), SharePreferenceApp.getString(this, CustomerConstant.USER_PASSWORD), changePasswordBody);
        }
    }

    public void loadChangePasswordResponse(ChangePasswordRespose changePasswordRespose, ResponseBody responseBody) {
        // Dismissed before any branch, so the dialog closes for success, server error and failure
        // alike.
        progressDialog.dismiss();
        if (changePasswordRespose != null) {
            if (changePasswordRespose.getSuccess() == 1) {
                // Saving the new password keeps later requests, which read USER_PASSWORD as
                // credentials, in step with the server.
                SharePreferenceApp.setString(this, CustomerConstant.USER_PASSWORD, editTextNewPassword.getText().toString());
                Toast.makeText(getApplicationContext(), getString(R.string.PasswordChagned), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(getApplicationContext(), changePasswordRespose.getStatusDescription(), Toast.LENGTH_SHORT).show();
            }

        } else if(responseBody!=null){
            ExceptionToast.showException(responseBody,this);
        }else {
            Toast.makeText(getApplicationContext(), getString(R.string.UnableToChangePassword), Toast.LENGTH_SHORT).show();
        }
    }

}
