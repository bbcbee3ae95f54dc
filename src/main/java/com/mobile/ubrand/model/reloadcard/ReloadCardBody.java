/*
 * Holds three values that Gson reads or writes under the keys in @SerializedName; the accessors
 * only get or set them.
 */
package com.mobile.ubrand.model.reloadcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReloadCardBody {
    /**
     * Both amounts are primitive double: unset values serialize as 0.0 and a missing key parses as
     * 0.0, never null.
     */
    @SerializedName("reloadAmount")
    @Expose
    private double reloadAmount;
    @SerializedName("currentBalance")
    @Expose
    private double currentBalance;
    /**
     * A String, not a number; Gson leaves a null value out of its output unless serializeNulls is
     * enabled.
     */
    @SerializedName("preferredCardId")
    @Expose
    private String preferredCardId;

    /**
     * 
     * @return
     *     The reloadAmount
     */
    public double getReloadAmount() {
        return reloadAmount;
    }

    /**
     * 
     * @param reloadAmount
     *     The reloadAmount
     */
    public void setReloadAmount(double reloadAmount) {
        this.reloadAmount = reloadAmount;
    }

    /**
     * 
     * @return
     *     The currentBalance
     */
    public double getCurrentBalance() {
        return currentBalance;
    }

    /**
     * 
     * @param currentBalance
     *     The currentBalance
     */
    public void setCurrentBalance(double currentBalance) {
        this.currentBalance = currentBalance;
    }

    /**
     * 
     * @return
     *     The preferredCardId
     */
    public String getPreferredCardId() {
        return preferredCardId;
    }

    /**
     * 
     * @param preferredCardId
     *     The preferredCardId
     */
    public void setPreferredCardId(String preferredCardId) {
        // Plain assignment; no validation of the id.
        this.preferredCardId = preferredCardId;
    }

}
