/*
 * Callbacks the presenter uses to drive the change-password screen.
 */
package com.mobile.ubrand.view.activity.changepassword;

public interface ChangePasswordView {
     void showToastMessage(String message);
     void showProgressBar();
     void hideProgressBar();
     void onChangePassword();
}
