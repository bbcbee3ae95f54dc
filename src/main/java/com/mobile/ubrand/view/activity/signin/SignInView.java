/*
 * Declares what a sign-in screen provides: message and progress display, UI setup, and the login
 * success and failure callbacks.
 */
package com.mobile.ubrand.view.activity.signin;

public interface SignInView {
    public void showToastMessage(String message);

    public void showProgressBar();

    public void hideProgressBar();

    public void loadUIComponents();

    public void onLoginSuccessCallback();

    public void onLoginFailCallback();

}
