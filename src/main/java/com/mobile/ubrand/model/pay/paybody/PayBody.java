/*
 * Gson request body for a payment: customer PIN, amounts, staff and location lists, merchant and
 * tip settings. The caller fills it through setters and the object is serialized as it stands; no
 * field is derived from another, so paidAmount, tipAmount and totalAmount hold whatever values
 * were set.
 */
package com.mobile.ubrand.model.pay.paybody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.ubrand.model.pay.Location;

import java.util.List;

public class PayBody {

    /**
     * Kept as text, like the pin in ChangePinBody.
     */
    @SerializedName("customerPin")
    @Expose
    private String customerPin;
    /**
     * Amounts are binary doubles, so sums can carry tiny remainders; for example 0.1 + 0.2
     * evaluates to 0.30000000000000004.
     */
    @SerializedName("paidAmount")
    @Expose
    private Double paidAmount;
    /**
     * Staff resolves to paybody.Staff from this package, because only Location is imported; it
     * extends pay.Staff, so each element writes the same staffId and staffName keys.
     */
    @SerializedName("staffs")
    @Expose
    private List<Staff> staffs = null;
    @SerializedName("locations")
    @Expose
    private List<Location> locations = null;
    @SerializedName("merchant")
    @Expose
    private String merchant;
    @SerializedName("tipPercentages")
    @Expose
    private List<Integer> tipPercentages = null;
    @SerializedName("tipAmount")
    @Expose
    private Double tipAmount;
    @SerializedName("totalAmount")
    @Expose
    private Double totalAmount;

    public String getCustomerPin() {
        return customerPin;
    }

    public void setCustomerPin(String customerPin) {
        this.customerPin = customerPin;
    }

    public Double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(Double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public List<Staff> getStaffs() {
        return staffs;
    }

    public void setStaffs(List<Staff> staffs) {
        this.staffs = staffs;
    }

    public List<Location> getLocations() {
        return locations;
    }

    public void setLocations(List<Location> locations) {
        this.locations = locations;
    }

    public String getMerchant() {
        return merchant;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public List<Integer> getTipPercentages() {
        return tipPercentages;
    }

    public void setTipPercentages(List<Integer> tipPercentages) {
        this.tipPercentages = tipPercentages;
    }

    public Double getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(Double tipAmount) {
        this.tipAmount = tipAmount;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

}
