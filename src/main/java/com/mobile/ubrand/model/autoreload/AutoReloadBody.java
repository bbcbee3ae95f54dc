/*
 * Gson turns this object into a JSON body carrying an enabled flag, a reload amount, a threshold
 * amount and a preferred card id under matching keys. Fields never set stay null, and Gson by
 * default omits null fields when writing, so those keys are absent from the body.
 */
package com.mobile.ubrand.model.autoreload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoReloadBody {

    @SerializedName("enabled")
    @Expose
    private Boolean enabled;
    @SerializedName("reloadAmount")
    @Expose
    private Double reloadAmount;
    @SerializedName("thresholdAmount")
    @Expose
    private Double thresholdAmount;
    /**
     * Typed as String, so Gson writes it quoted even when it holds only digits.
     */
    @SerializedName("preferredCardId")
    @Expose
    private String preferredCardId;

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Double getReloadAmount() {
        return reloadAmount;
    }

    public void setReloadAmount(double reloadAmount) {
        this.reloadAmount = reloadAmount;
    }

    public Double getThresholdAmount() {
        return thresholdAmount;
    }

    public void setThresholdAmount(Double thresholdAmount) {
        this.thresholdAmount = thresholdAmount;
    }

    public String getPreferredCardId() {
        return preferredCardId;
    }

    public void setPreferredCardId(String preferredCardId) {
        this.preferredCardId = preferredCardId;
    }

}
