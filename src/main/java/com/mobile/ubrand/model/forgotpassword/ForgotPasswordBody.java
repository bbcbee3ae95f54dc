/*
 * Gson request body for a password reset, holding an email, a contact number with its country
 * code, and an encrypted username; the caller sets whichever of these it has before the body is
 * serialized.
 */
package com.mobile.ubrand.model.forgotpassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordBody {

    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("contactNumber")
    @Expose
    private String contactNumber;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    /**
     * Under Gson's default settings a null field is left out of the JSON, so any of these four
     * fields that is never set is simply not sent.
     */
    @SerializedName("encryptedUsername")
    @Expose
    private String encryptedUsername;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getEncryptedUsername() {
        return encryptedUsername;
    }

    public void setEncryptedUsername(String encryptedUsername) {
        this.encryptedUsername = encryptedUsername;
    }

}
