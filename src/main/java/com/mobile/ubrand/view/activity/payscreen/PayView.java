/*
 * Declares the calls that drive the pay screen: progress, messages, keyboard, payment success, and
 * displaying tip and total amounts.
 */
package com.mobile.ubrand.view.activity.payscreen;

public interface PayView {

    void loadUIComponents();

    void showToastMessage(String text);

    void showProgressBar();

    void hideProgressBar();

    public void onPaymentSuccess();

    void hideKeyboard();

    void setTipAndTotal(double tipAmount, double total);
}
