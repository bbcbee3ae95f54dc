/*
 * Gson model of a balance-transfer request carrying the transferer's email, the recipients, the
 * amount moved and a gift-card balance, each under its SerializedName key.
 */
package com.mobile.ubrand.model.transferbalance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransferBalanceBody {

    @SerializedName("transfererEmail")
    @Expose
    private String transfererEmail;
    /**
     * Starts null until setRecipients is called.
     */
    @SerializedName("recipients")
    @Expose
    private List<Recipient> recipients = null;
    /**
     * Primitive doubles, so unset amounts are written as 0.0 rather than left out, and a zero
     * amount cannot be told from a missing one.
     */
    @SerializedName("transferAmount")
    @Expose
    private double transferAmount;
    @SerializedName("giftCardBalance")
    @Expose
    private double giftCardBalance;

    public String getTransfererEmail() {
        return transfererEmail;
    }

    public void setTransfererEmail(String transfererEmail) {
        this.transfererEmail = transfererEmail;
    }

    public List<Recipient> getRecipients() {
        return recipients;
    }

    public void setRecipients(List<Recipient> recipients) {
        this.recipients = recipients;
    }

    public double getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(double transferAmount) {
        this.transferAmount = transferAmount;
    }

    public double getGiftCardBalance() {
        return giftCardBalance;
    }

    public void setGiftCardBalance(double giftCardBalance) {
        this.giftCardBalance = giftCardBalance;
    }

}
