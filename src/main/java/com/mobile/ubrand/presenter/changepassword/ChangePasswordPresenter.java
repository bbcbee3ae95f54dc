/*
 * Connects the change-password screen to the network layer. changePassword reads the stored email
 * and password and builds a body with the old and new passwords. It sends that body through
 * WebRequest and passes this presenter as the callback. onChangePasswordSuccess receives either a
 * parsed response or, when that is null, the raw error body. Only a success flag of 1 reaches the
 * view's success path; every other outcome ends as a toast message.
 */
package com.mobile.ubrand.presenter.changepassword;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.errorbody.RequestErrorBody;
import com.mobile.ubrand.model.register.ChangePasswordBody;
import com.mobile.ubrand.model.register.ChangePasswordRespose;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.changepassword.ChangePasswordView;

import java.io.IOException;

import okhttp3.ResponseBody;

public class ChangePasswordPresenter implements IChangePasswordPresenter {
    ChangePasswordView changePasswordView;
    Context context;
    /**
     * Variable webRequest type of WebRequest (Network Request Class)
     */
    WebRequest webRequest;

    /**
     * Constructs the ChangePasswordPresenter
     *
     * @param changePasswordView Value type ChangePasswordView
     * @param context            context type of Context
     */
    public ChangePasswordPresenter(ChangePasswordView changePasswordView, Context context) {
        this.changePasswordView = changePasswordView;
        this.context = context;
        this.webRequest = new WebRequest();
    }

    /**
     * Sends a change password request for the stored user
     *
     * @param oldPassword Value type String
     * @param newPassword Value type String
     */
    public void changePassword(String oldPassword, String newPassword) {

        String email = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String password = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
        String merchant_id = Merchant.merchant_id;
        ChangePasswordBody changePasswordBody = new ChangePasswordBody();
        changePasswordBody.setUserName(email + merchant_id);
        changePasswordBody.setNewPassword(newPassword);
        changePasswordBody.setOldPassword(oldPassword);
        // The stored login credentials authenticate the request, while the oldPassword argument
        // only travels inside the body.
        webRequest.requestChangePassword(email, password, changePasswordBody, this);

    }

    /**
     * Implemented method inside IChangePasswordPresenter
     */

    @Override
    public void onChangePasswordSuccess(ChangePasswordRespose changePasswordRespose, ResponseBody errorBody) {
        // A null response makes the method fall back to the raw error body, and then to a generic
        // message.
        if (changePasswordRespose != null) {
            // Any success value other than 1 shows the server's own status description instead of
            // the success callback.
            if (changePasswordRespose.getSuccess() == 1) {
                changePasswordView.onChangePassword();
            } else {
                changePasswordView.showToastMessage(changePasswordRespose.getStatusDescription());
            }
        } else {
            if (errorBody != null) {
                Gson gson = new Gson();
                try {
                    // If the body cannot be read or is not valid JSON, the catch shows the
                    // reload-failure text. If parsing yields null, for example from an empty body,
                    // the ternary shows the same text.
                    RequestErrorBody errorResponse = gson.fromJson(errorBody.string().toString(), RequestErrorBody.class);
                    changePasswordView.showToastMessage(errorResponse != null ? errorResponse.getMessage() : context.getString(R.string.reloadfail));
                } catch (IOException | JsonParseException e) {
                    changePasswordView.showToastMessage(context.getString(R.string.reloadfail));
                }
            } else {
                // With neither a response nor an error body there is nothing to report, so a fixed
                // "unable to change password" message is shown.
                changePasswordView.showToastMessage(context.getString(R.string.UnableToChangePassword));
            }
        }
    }
}
