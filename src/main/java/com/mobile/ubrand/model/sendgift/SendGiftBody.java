/*
 * Gson model of a gift-sending request: the sender's email, a recipient list, an amount, a message
 * and a preferred card id, each mapped to the JSON key in its SerializedName annotation.
 */
package com.mobile.ubrand.model.sendgift;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendGiftBody {

    @SerializedName("senderEmail")
    @Expose
    private String senderEmail;
    /**
     * Starts null until setRecipients is called.
     */
    @SerializedName("recipients")
    @Expose
    private List<Recipient> recipients = null;
    /**
     * Boxed Double, so the amount can stay null when unset; by default Gson leaves null fields out
     * of the JSON it writes, unlike the primitive amounts in TransferBalanceBody.
     */
    @SerializedName("sendAmount")
    @Expose
    private Double sendAmount;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("preferredCardId")
    @Expose
    private String preferredCardId;

    public String getSenderEmail() {
        return senderEmail;
    }

    public void setSenderEmail(String senderEmail) {
        this.senderEmail = senderEmail;
    }

    public List<Recipient> getRecipients() {
        return recipients;
    }

    public void setRecipients(List<Recipient> recipients) {
        this.recipients = recipients;
    }

    public Double getSendAmount() {
        return sendAmount;
    }

    public void setSendAmount(Double sendAmount) {
        this.sendAmount = sendAmount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPreferredCardId() {
        return preferredCardId;
    }

    public void setPreferredCardId(String preferredCardId) {
        this.preferredCardId = preferredCardId;
    }

}
