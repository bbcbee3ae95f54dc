/*
 * Recipient details for a gift: name, email, mobile number, country code and country name, each a
 * string under its own JSON key. There are no checks. The refferafirend and transferbalance
 * Recipient classes extend it without adding members, so a change here changes those bodies too.
 */
package com.mobile.ubrand.model.sendgift;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Recipient {

    @SerializedName("recipientName")
    @Expose
    private String recipientName;
    @SerializedName("recipientEmail")
    @Expose
    private String recipientEmail;
    /**
     * The mobile number, country code and country name are separate strings; nothing here joins
     * them or checks them against each other.
     */
    @SerializedName("recipientMobile")
    @Expose
    private String recipientMobile;
    @SerializedName("recipientCountryCode")
    @Expose
    private String recipientCountryCode;
    @SerializedName("recipientCountryName")
    @Expose
    private String recipientCountryName;

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getRecipientEmail() {
        return recipientEmail;
    }

    public void setRecipientEmail(String recipientEmail) {
        this.recipientEmail = recipientEmail;
    }

    public String getRecipientMobile() {
        return recipientMobile;
    }

    public void setRecipientMobile(String recipientMobile) {
        this.recipientMobile = recipientMobile;
    }

    public String getRecipientCountryCode() {
        return recipientCountryCode;
    }

    public void setRecipientCountryCode(String recipientCountryCode) {
        this.recipientCountryCode = recipientCountryCode;
    }

    public String getRecipientCountryName() {
        return recipientCountryName;
    }

    public void setRecipientCountryName(String recipientCountryName) {
        this.recipientCountryName = recipientCountryName;
    }

}
