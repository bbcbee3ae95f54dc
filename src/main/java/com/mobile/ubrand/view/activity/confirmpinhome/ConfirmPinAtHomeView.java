/*
 * Declares what the PIN screen exposes: building its UI and showing a short message.
 */
package com.mobile.ubrand.view.activity.confirmpinhome;

public interface ConfirmPinAtHomeView {

    void loadUI();

    void showToastMessage(String message);


}
