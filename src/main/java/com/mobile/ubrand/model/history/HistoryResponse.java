/*
 * Holds one history record as Gson maps it from JSON: each field is bound to the JSON key in its
 * SerializedName, and the getters and setters only read and write that field with no conversion or
 * checks. Every field is a reference type, so a key missing from the payload leaves null rather
 * than zero or false. Dates, reward, staff and the parties of a transfer stay raw strings for
 * callers to interpret.
 */
package com.mobile.ubrand.model.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryResponse {

    /**
     * Expose matters only when the Gson instance is built to exclude unannotated fields; with a
     * plain Gson every field here is mapped either way.
     */
    @SerializedName("referredOn")
    @Expose
    private String referredOn;
    /**
     * txId is boxed; compare two ids with equals, since == on Integer compares references outside
     * the small cached range.
     */
    @SerializedName("txId")
    @Expose
    private Integer txId;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Kept as the raw string from the payload; no date format is assumed or parsed in this class.
     */
    @SerializedName("datedOn")
    @Expose
    private String datedOn;
    /**
     * Money values are Double, so a missing tip or amount is null, and arithmetic on the getter
     * result unboxes it and throws NullPointerException in that case.
     */
    @SerializedName("tip")
    @Expose
    private Double tip;
    @SerializedName("currencySymbol")
    @Expose
    private String currencySymbol;
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("reward")
    @Expose
    private String reward;
    @SerializedName("staff")
    @Expose
    private String staff;
    @SerializedName("to")
    @Expose
    private String to;
    @SerializedName("from")
    @Expose
    private String from;
    @SerializedName("referralPoint")
    @Expose
    private Integer referralPoint;
    @SerializedName("fromMerchant")
    @Expose
    private String fromMerchant;
    /**
     * The three Boolean flags (coupon, points, posTx) can be null; writing if (getCoupon())
     * unboxes and throws when the key was absent, so compare with Boolean.TRUE instead.
     */
    @SerializedName("coupon")
    @Expose
    private Boolean coupon;
    /**
     * Integer point counts likewise stay null when absent, not zero.
     */
    @SerializedName("earnedPoint")
    @Expose
    private Integer earnedPoint;
    @SerializedName("points")
    @Expose
    private Boolean points;
    @SerializedName("posTx")
    @Expose
    private Boolean posTx;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("checkNumber")
    @Expose
    private String checkNumber;

    public String getReferredOn() {
        return referredOn;
    }

    public void setReferredOn(String referredOn) {
        this.referredOn = referredOn;
    }

    public Integer getTxId() {
        return txId;
    }

    public void setTxId(Integer txId) {
        this.txId = txId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDatedOn() {
        return datedOn;
    }

    public void setDatedOn(String datedOn) {
        this.datedOn = datedOn;
    }

    public Double getTip() {
        return tip;
    }

    public void setTip(Double tip) {
        this.tip = tip;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Object getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getStaff() {
        return staff;
    }

    public void setStaff(String staff) {
        this.staff = staff;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public Integer getReferralPoint() {
        return referralPoint;
    }

    public void setReferralPoint(Integer referralPoint) {
        this.referralPoint = referralPoint;
    }

    public Object getFromMerchant() {
        return fromMerchant;
    }

    public void setFromMerchant(String fromMerchant) {
        this.fromMerchant = fromMerchant;
    }

    public Boolean getCoupon() {
        return coupon;
    }

    public void setCoupon(Boolean coupon) {
        this.coupon = coupon;
    }

    public Integer getEarnedPoint() {
        return earnedPoint;
    }

    public void setEarnedPoint(Integer earnedPoint) {
        this.earnedPoint = earnedPoint;
    }

    public Boolean getPoints() {
        return points;
    }

    public void setPoints(Boolean points) {
        this.points = points;
    }

    public Boolean getPosTx() {
        return posTx;
    }

    public void setPosTx(Boolean posTx) {
        this.posTx = posTx;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCheckNumber() {
        return checkNumber;
    }

    public void setCheckNumber(String checkNumber) {
        this.checkNumber = checkNumber;
    }

}
