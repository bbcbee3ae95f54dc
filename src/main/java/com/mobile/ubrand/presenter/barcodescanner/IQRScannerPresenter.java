/*
 * Callbacks for QR payment results: QRScannerPresenter gets the open check after requestGetCheck
 * and the scan outcome after checkQRData.
 */
package com.mobile.ubrand.presenter.barcodescanner;

import com.mobile.ubrand.model.qrcode.PaymentV4UO;
import com.mobile.ubrand.model.qrcode.PosPaymentV4UO;

import okhttp3.ResponseBody;

public interface IQRScannerPresenter {

    void onSuccessCheckRequest(PosPaymentV4UO getResponseBody);

    void onSuccessScanCheck(PaymentV4UO getResponseBody, ResponseBody getCheckDetailsList);
}
