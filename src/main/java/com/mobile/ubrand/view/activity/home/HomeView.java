/*
 * Callbacks a home screen exposes for messages, progress, UI setup, logout and switching between
 * home, barcode and PIN screens.
 */
package com.mobile.ubrand.view.activity.home;

public interface HomeView {

    void showToastMessage(String msg);

    void showProgressBar();

    void hideProgressBar();

    void loadUIComponents();

    void setUIData();

    void doLogout();

    void showHomeScreen();

    void showBarCodeScreen();

    void showPinScreen();

}
