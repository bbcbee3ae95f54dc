/*
 * Carries a reply of two strings, the QR code and a user name, each mapped by its JSON key and
 * left null when that key is absent.
 */
package com.mobile.ubrand.model.qrcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QrCodeResponse {

    @SerializedName("qrCode")
    @Expose
    private String qrCode;
    @SerializedName("userName")
    @Expose
    private String userName;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
