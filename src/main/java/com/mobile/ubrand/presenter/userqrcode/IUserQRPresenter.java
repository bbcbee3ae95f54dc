/*
 * Callback through which the QR code request hands back its response.
 */
package com.mobile.ubrand.presenter.userqrcode;

import com.mobile.ubrand.model.qrcode.QrCodeResponse;

public interface IUserQRPresenter {
    void onSuccessBarCode(QrCodeResponse qrCodeResponse);
}
