/*
 * Gson request body for checking a gift code: the code plus an email, contact number and country
 * code, each set by the caller before the body is serialized.
 */
package com.mobile.ubrand.model.checkgiftcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckGiftCodeBody {

    @SerializedName("giftCode")
    @Expose
    private String giftCode;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Held as strings, so digits such as the leading zero in "0412" are sent as typed rather than
     * lost to numeric conversion.
     */
    @SerializedName("contactNumber")
    @Expose
    private String contactNumber;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;

    public String getGiftCode() {
        return giftCode;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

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

}
