package com.mobile.ubrand.presenter.barcodescanner;

import android.content.Context;

import com.google.zxing.Result;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.qrcode.PaymentV4UO;
import com.mobile.ubrand.model.qrcode.PosPaymentV4UO;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.barcodescanner.QRScannerView;

import okhttp3.ResponseBody;

/**
 * It is responsible for for setting barcode scanner functionality for scanning and getting the data.
 */
public class QRScannerPresenter implements IQRScannerPresenter {

    WebRequest webRequest;
    Context context;
    QRScannerView qrScannerView;

    /**
     * It needs the context at the time of instantiating the presenter.
     *
     * @param qrScannerView   contains view Object.
     * @param context contains context of Application.
     */
    public QRScannerPresenter(QRScannerView qrScannerView, Context context) {
        this.qrScannerView = qrScannerView;
        this.context = context;
        webRequest = new WebRequest();
    }

    /**
     * This method is used get Check
     */
    public void requestGetCheck() {
        String User_Email = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String User_Password = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
        String merchant_id = Merchant.merchant_id;
        String giftCardId = "" + CustomerConstant.SELECTED_GIFT_CARD.getId();

        // The bar is shown before the request and hidden again in onSuccessCheckRequest.
        qrScannerView.showProgressBar();
        webRequest.getCheckRequest(User_Email, User_Password, merchant_id, giftCardId, this);
    }

    /**
     * call back methos of {@link #requestGetCheck()} request.
     * @param responseBody contains check details.
     */
    @Override
    public void onSuccessCheckRequest(PosPaymentV4UO responseBody) {

        qrScannerView.hideProgressBar();
        qrScannerView.setCheckBody(responseBody);
    }

    /**
     * call back methos of {@link #checkQRData(Result, PosPaymentV4UO)} request.
     * @param getResponseBody contains check details.
     * @param getCheckDetailsList object contains error details
     */
    @Override
    public void onSuccessScanCheck(PaymentV4UO getResponseBody, ResponseBody getCheckDetailsList) {

        // A response with success false shows the server message. A null response shows the
        // no-open-check text whether or not an error body exists.
        if (getResponseBody != null) {
            if (!getResponseBody.getSuccess()) {
                qrScannerView.showToast(getResponseBody.getMessage());
            } else {
                // The response is stored as shared state with the staff-app flag cleared before
                // any redirect reads it.
                getResponseBody.setStaffAppEnabled(false);
                CustomerConstant.PAYMENTV4UO_RESPONSE = getResponseBody;
                // Only the message "Success", compared ignoring case, leads to a pay screen, and
                // the POS flag picks which one. Any other message shows an alert instead.
                if (getResponseBody.getSuccess() && getResponseBody.getMessage().equalsIgnoreCase("Success")) {
                    if(CustomerConstant.PAYMENTV4UO_RESPONSE.getPosEnabled())
                        qrScannerView.redirectToPayScreen();
                    else
                        qrScannerView.redirectToPayScreenPOSFalse();
                } else
                    qrScannerView.showAlertAfterScan(getResponseBody.getMessage(),CustomerConstant.PAYMENTV4UO_RESPONSE.getPosEnabled());
            }
        } else if (getCheckDetailsList!=null) {
            qrScannerView.showToast(context.getString(R.string.noOpenCheckFound));
        } else {
            qrScannerView.showToast(context.getString(R.string.noOpenCheckFound));
        }
    }

    /**
     * It is used for getting check details from server.
     * @param scanResult get the scanned QR code value.
     * @param PosValue POS value fetched from server
     */
    public void checkQRData(Result scanResult, PosPaymentV4UO PosValue) {

        String User_Email = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String User_Password = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
        String merchant_id = Merchant.merchant_id;
        String code = scanResult.getText();
        // The scanned text must have at least three '-'-separated parts. Part 0 is the token user
        // name, part 1 the staff name and part 2 the tender code.
        String messageScan[] = code.split("-");
        // PosValue is changed in place: its location list is reduced to one null entry and its QR
        // value is set.
        PosValue.getLocationDetails().clear();
        PosValue.getLocationDetails().add(null);
        PosValue.setQrCodeValue(scanResult.toString());

        //Dynamic Tender Code
        String chequeNumFromPOS = messageScan[2];

        try {
            CustomerConstant.QR_STAFF_NAME = messageScan[1];
        } catch (NullPointerException e) {
        }

        /*
        0 IS token user Name
        1 IS staff user Name
        2 ask Dynamic Tender Code
        */

        chequeNumFromPOS = chequeNumFromPOS.replaceAll("[a-zA-Z]", "");
        qrScannerView.showProgressBar();
        // The result arrives in onSuccessScanCheck.
        webRequest.checkChequeQR(User_Email, User_Password, merchant_id, PosValue, this);
    }

}
