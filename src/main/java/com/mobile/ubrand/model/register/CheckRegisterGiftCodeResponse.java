/*
 * Gson fills this class from a JSON reply, matching each field to the key in its @SerializedName,
 * and the accessors just read and write those fields. It mixes primitive fields (amount, point),
 * which fall back to zero when a key is missing, with reference fields, which fall back to null.
 */
package com.mobile.ubrand.model.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckRegisterGiftCodeResponse {
    @SerializedName("merchantName")
    @Expose
    private String merchantName;
    @SerializedName("currencySymbol")
    @Expose
    private String currencySymbol;
    /**
     * Primitive double: an absent key or a JSON null leaves 0.0, so a missing amount cannot be
     * told apart from a zero amount.
     */
    @SerializedName("amount")
    @Expose
    private double amount;
    /**
     * Boxed Boolean, so it is null when the key is missing; using getHasGift() directly as an if
     * condition then throws NullPointerException.
     */
    @SerializedName("hasGift")
    @Expose
    private Boolean hasGift;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("sender")
    @Expose
    private String sender;
    @SerializedName("giftCode")
    @Expose
    private String giftCode;
    @SerializedName("sendGiftCardType")
    @Expose
    private String sendGiftCardType;
    /**
     * Primitive int like amount: a missing key reads as 0.
     */
    @SerializedName("point")
    @Expose
    private int point;

    /**
     * 
     * @return
     *     The merchantName
     */
    public String getMerchantName() {
        return merchantName;
    }

    /**
     * 
     * @param merchantName
     *     The merchantName
     */
    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * 
     * @return
     *     The currencySymbol
     */
    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * 
     * @param currencySymbol
     *     The currencySymbol
     */
    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    /**
     * 
     * @return
     *     The amount
     */
    public double getAmount() {
        // Returns the raw double; no rounding or currency formatting happens here.
        return amount;
    }

    /**
     * 
     * @param amount
     *     The amount
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * 
     * @return
     *     The hasGift
     */
    public Boolean getHasGift() {
        return hasGift;
    }

    /**
     * 
     * @param hasGift
     *     The hasGift
     */
    public void setHasGift(Boolean hasGift) {
        this.hasGift = hasGift;
    }

    /**
     * 
     * @return
     *     The logo
     */
    public String getLogo() {
        // Stored exactly as sent; nothing here checks its format.
        return logo;
    }

    /**
     * 
     * @param logo
     *     The logo
     */
    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * 
     * @return
     *     The sender
     */
    public String getSender() {
        return sender;
    }

    /**
     * 
     * @param sender
     *     The sender
     */
    public void setSender(String sender) {
        this.sender = sender;
    }

    /**
     * 
     * @return
     *     The giftCode
     */
    public String getGiftCode() {
        return giftCode;
    }

    /**
     * 
     * @param giftCode
     *     The giftCode
     */
    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    /**
     * 
     * @return
     *     The sendGiftCardType
     */
    public String getSendGiftCardType() {
        return sendGiftCardType;
    }

    /**
     * 
     * @param sendGiftCardType
     *     The sendGiftCardType
     */
    public void setSendGiftCardType(String sendGiftCardType) {
        this.sendGiftCardType = sendGiftCardType;
    }

    public int getPoint() {
        // Returns 0 when the reply carried no point value.
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
