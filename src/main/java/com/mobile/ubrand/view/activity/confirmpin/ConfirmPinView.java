/*
 * Contract for the PIN screen: build its UI and show short messages.
 */
package com.mobile.ubrand.view.activity.confirmpin;

public interface ConfirmPinView {

    void loadUI();

    void showToastMessage(String message);
}
