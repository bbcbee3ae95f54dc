/*
 * Binds a referral body of sender email, recipient list, merchant text and a point count through
 * Gson key mappings, with accessors that store and return the fields unchanged.
 */
package com.mobile.ubrand.model.refferafirend;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReferalPointsResponseBody {

    @SerializedName("senderEmail")
    @Expose
    private String senderEmail;
    /**
     * The list is returned as stored, not copied, and stays null when the key is missing.
     */
    @SerializedName("recipients")
    @Expose
    private List<Recipient> recipients = null;
    @SerializedName("merchant")
    @Expose
    private String merchant;
    /**
     * A primitive int, so an absent key reads as 0 and cannot be told apart from an explicit 0,
     * unlike the boxed fields in the other response models.
     */
    @SerializedName("referalPoints")
    @Expose
    private int referalPoints;

    /**
     * 
     * @return
     * The senderEmail
     */
    public String getSenderEmail() {
        return senderEmail;
    }

    /**
     * 
     * @param senderEmail
     * The senderEmail
     */
    public void setSenderEmail(String senderEmail) {
        this.senderEmail = senderEmail;
    }

    /**
     * 
     * @return
     * The recipients
     */
    public List<Recipient> getRecipients() {
        return recipients;
    }

    /**
     * 
     * @param recipients
     * The recipients
     */
    public void setRecipients(List<Recipient> recipients) {
        this.recipients = recipients;
    }

    /**
     * 
     * @return
     * The merchant
     */
    public String getMerchant() {
        return merchant;
    }

    /**
     * 
     * @param merchant
     * The merchant
     */
    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    /**
     * 
     * @return
     * The referalPoints
     */
    public int getReferalPoints() {
        // Never returns null; a missing key gives the zero default.
        return referalPoints;
    }

    /**
     * 
     * @param referalPoints
     * The referalPoints
     */
    public void setReferalPoints(int referalPoints) {
        this.referalPoints = referalPoints;
    }

}
