/*
 * Callback for the change-password result; the implementation reads the raw error body when the
 * response is null.
 */
package com.mobile.ubrand.presenter.changepassword;

import com.mobile.ubrand.model.register.ChangePasswordRespose;

import okhttp3.ResponseBody;

public interface IChangePasswordPresenter {
    void onChangePasswordSuccess(ChangePasswordRespose changePasswordRespose, ResponseBody errorBody);
}
