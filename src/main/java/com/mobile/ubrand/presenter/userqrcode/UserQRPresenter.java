/*
 * Fetches the signed-in user's QR code and turns it into an image for the screen. getQRCode reads
 * the stored email and password and passes them, with this presenter as the callback, to
 * WebRequest.requestQrCode. The reply comes back through onSuccessBarCode, which reports to the
 * same UserQRView given to the constructor. That call either shows the image or shows one shared
 * error toast.
 */
package com.mobile.ubrand.presenter.userqrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.qrcode.QrCodeResponse;
import com.mobile.ubrand.view.activity.userqrcode.UserQRView;

public class UserQRPresenter implements IUserQRPresenter {

    UserQRView userQRView;
    Context context;
    WebRequest webRequest;

    public UserQRPresenter(UserQRView userQRView, Context context) {
        this.userQRView = userQRView;
        this.context = context;
        webRequest = new WebRequest();
    }

    /**
     * Credentials come from shared preferences, so the user must have logged in first. The result
     * arrives later on onSuccessBarCode rather than being returned here.
     */
    public void getQRCode() {

        String email = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String password = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
        webRequest.requestQrCode(email, password, this);
    }

    @Override
    public void onSuccessBarCode(QrCodeResponse qrCodeResponse) {
        if (qrCodeResponse != null) {
            try {
                byte[] decodedString = Base64.decode(qrCodeResponse.getQrCode(), Base64.DEFAULT);
                // The payload is Base64 image bytes; BitmapFactory picks the format from the bytes
                // themselves.
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                userQRView.onQRReceived(decodedByte);
            } catch (NullPointerException e) {
                userQRView.showToastMessage(context.getString(R.string.unabletoretriverqcode));
            } catch (Exception e) {
                userQRView.showToastMessage(context.getString(R.string.unabletoretriverqcode));
            }
        } else {
            userQRView.showToastMessage(context.getString(R.string.unabletoretriverqcode));
        }
    }
}
