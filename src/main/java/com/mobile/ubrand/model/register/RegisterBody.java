/*
 * Adds an encryptedUsername string to the GiftCodeBody fields; Gson also writes inherited fields,
 * so the JSON carries all of them together.
 */
package com.mobile.ubrand.model.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterBody extends GiftCodeBody {

    @SerializedName("encryptedUsername")
    @Expose
    private String encryptedUsername;

    public String getEncryptedUsername() {
        return encryptedUsername;
    }

    public void setEncryptedUsername(String encryptedUsername) {
        this.encryptedUsername = encryptedUsername;
    }

}
