/*
 * Gson model for a physical gift card lookup: the card code, its amount, redeemed and expired
 * flags, a message and a redemption type.
 */
package com.mobile.ubrand.model.physicalgiftcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhysicalGC {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("amount")
    @Expose
    private Double amount;
    /**
     * Boolean flags are null when the key is missing, so unboxing them in a condition throws
     * NullPointerException.
     */
    @SerializedName("redeemed")
    @Expose
    private Boolean redeemed;
    @SerializedName("expired")
    @Expose
    private Boolean expired;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("redeemptionType")
    @Expose
    private String redeemptionType;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Boolean getRedeemed() {
        return redeemed;
    }

    public void setRedeemed(Boolean redeemed) {
        this.redeemed = redeemed;
    }

    public Boolean getExpired() {
        return expired;
    }

    public void setExpired(Boolean expired) {
        this.expired = expired;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRedeemptionType() {
        return redeemptionType;
    }

    public void setRedeemptionType(String redeemptionType) {
        this.redeemptionType = redeemptionType;
    }

}
