/*
 * Contract that QRScannerPresenter uses to drive the scanner screen: permission checks, progress
 * and toast feedback, storing the open check body, and choosing a pay screen.
 */
package com.mobile.ubrand.view.activity.barcodescanner;

import com.mobile.ubrand.model.qrcode.PosPaymentV4UO;

public interface QRScannerView {

    void checkCameraPermissions();

    void loadUIComponents();

    void showToast(String message);

    void showProgressBar();

    void hideProgressBar();

    void setCheckBody(PosPaymentV4UO response);

    void redirectToPayScreen();

    void redirectToPayScreenPOSFalse();

    void showAlertAfterScan(String message, Boolean posEnabled);

}
