/*
 * Callbacks the PIN screen provides: messages, progress display, clearing the PIN, entry source
 * and first PIN, registration failure, and three post-registration destinations.
 */
package com.mobile.ubrand.view.activity.setpin;

public interface SetPinView {
    void loadUIComponents();

    void showToastMessage(String message);

    void showProgressBar();

    void hideProgressBar();

    void clearPin();

    String getFrom();

    String getOriginalPin();

    void onRegisterFail(String errorMsg);

    void navigateToHomeActivity(String message);

    void navigateToRedeemActivity();

    void navigateToCongratulationsActivity();
}
