/*
 * Lists the callbacks a QR screen gives its presenter: UI setup, progress on and off, messages and
 * delivery of the decoded QR bitmap.
 */
package com.mobile.ubrand.view.activity.userqrcode;

import android.graphics.Bitmap;

public interface UserQRView
{
    void loadUIComponents();

    void showToastMessage(String message);

    void showProgressBar();

    void hideProgressBar();

    void onQRReceived(Bitmap decodedBitmap);
}
