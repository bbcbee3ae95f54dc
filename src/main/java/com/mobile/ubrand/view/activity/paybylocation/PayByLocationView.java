/*
 * Declares the calls through which a pay-by-location screen is driven: loading its views, showing
 * messages and progress, hiding the keyboard, moving to the pay or POS-failure screen, and
 * reporting the outcome of setting a default location.
 */
package com.mobile.ubrand.view.activity.paybylocation;

import com.mobile.ubrand.model.pay.LocationDetail;
import com.mobile.ubrand.model.qrcode.PosPaymentV4UO;

import java.util.List;

public interface PayByLocationView {
    void loadUIComponents();


    void showToastMessage(String text);

    void hideKeyboard();

    void navigateToPayActivityWithAlert(String message);

    void navigateToPayActivity();

    void navigateToPOSFalseScreen(PosPaymentV4UO posPayment, Integer posConfigStatus, String messages);

    void setDialog(PosPaymentV4UO posPayment);

    void setDefaultLocation(PosPaymentV4UO posPayment);

    void showProgressBar();

    void hideProgressBar();

    void onDefaultLocationSuccess();

    void onDefaultLocationFail();

    void afterSetDefaultLocation(List<LocationDetail> locationDetails);


}
