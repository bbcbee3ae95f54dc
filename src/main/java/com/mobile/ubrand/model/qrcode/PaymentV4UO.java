/*
 * Gson model for a payment exchange: the reply's success flag and message, location and feature
 * flags, tip settings, staff list, balance and amounts. The same object is then updated through
 * setters and sent back, so each field is both read from JSON and written to it. It extends
 * PosPaymentV4UO, and Gson also reads and writes the fields that superclass declares.
 */
package com.mobile.ubrand.model.qrcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.ubrand.model.pay.Staff;

import java.util.List;

/**
 * Received from the server, changed and posted back, so it holds every key the server sends.
 * Unlike the other replies, success is a Boolean.
 */
public class PaymentV4UO extends PosPaymentV4UO {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("posEnabled")
    @Expose
    private Boolean posEnabled;
    @SerializedName("staffAppEnabled")
    @Expose
    private Boolean staffAppEnabled;
    /**
     * Boxed Double: null when the key is missing, and unboxing it then throws
     * NullPointerException.
     */
    @SerializedName("totalAmount")
    @Expose
    private Double totalAmount;
    @SerializedName("balance")
    @Expose
    private Double balance;
    /**
     * Long, unlike the Integer locationId of pay.Location, so ids above 2147483647 fit; copying
     * one into the other needs an explicit conversion.
     */
    @SerializedName("locationId")
    @Expose
    private Long locationId;
    @SerializedName("tipEnabled")
    @Expose
    private Boolean tipEnabled;
    /**
     * Nothing here ties this list to tipEnabled; each is read from its own key.
     */
    @SerializedName("tipPercentages")
    @Expose
    private List<Integer> tipPercentages = null;
    /**
     * Elements are pay.Staff, the imported class, not paybody.Staff; Gson builds pay.Staff objects
     * from the staffId and staffName keys.
     */
    @SerializedName("staffs")
    @Expose
    private List<Staff> staffs = null;
    /**
     * paidAmount, tipAmount, totalAmount and balance are separate values; this class computes none
     * of them from the others, so setting one leaves the rest unchanged.
     */
    @SerializedName("paidAmount")
    @Expose
    private Double paidAmount;
    @SerializedName("tipAmount")
    @Expose
    private Double tipAmount;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getPosEnabled() {
        return posEnabled;
    }

    public void setPosEnabled(Boolean posEnabled) {
        this.posEnabled = posEnabled;
    }

    public Boolean getStaffAppEnabled() {
        return staffAppEnabled;
    }

    public void setStaffAppEnabled(Boolean staffAppEnabled) {
        this.staffAppEnabled = staffAppEnabled;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public Long getLocationId() {
        return locationId;
    }

    public void setLocationId(Long locationId) {
        this.locationId = locationId;
    }

    public Boolean getTipEnabled() {
        return tipEnabled;
    }

    public void setTipEnabled(Boolean tipEnabled) {
        this.tipEnabled = tipEnabled;
    }

    public List<Integer> getTipPercentages() {
        return tipPercentages;
    }

    public void setTipPercentages(List<Integer> tipPercentages) {
        this.tipPercentages = tipPercentages;
    }

    public List<Staff> getStaffs() {
        return staffs;
    }

    public void setStaffs(List<Staff> staffs) {
        this.staffs = staffs;
    }

    public Double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(Double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public Double getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(Double tipAmount) {
        this.tipAmount = tipAmount;
    }

}
