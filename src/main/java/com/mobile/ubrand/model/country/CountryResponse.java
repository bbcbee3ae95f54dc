/*
 * Gson model for one country choice: its code, display name and flag, each the string under the
 * key of the same name.
 */
package com.mobile.ubrand.model.country;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryResponse {

    /**
     * A String like the countryCode fields of CheckGiftCodeBody, EditProfileResponseBody and
     * ForgotPasswordBody, so a value read here can be set there without conversion.
     */
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("countryName")
    @Expose
    private String countryName;
    @SerializedName("countryFlag")
    @Expose
    private String countryFlag;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryFlag() {
        return countryFlag;
    }

    public void setCountryFlag(String countryFlag) {
        this.countryFlag = countryFlag;
    }

}
