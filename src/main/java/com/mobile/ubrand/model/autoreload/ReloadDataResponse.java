/*
 * Gson reads auto-reload settings into this holder and builds the list of CreditCardInfo entries
 * from the creditCardInfos array. It does not implement Serializable and has no logic; getters
 * return what was parsed or last set.
 */
package com.mobile.ubrand.model.autoreload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReloadDataResponse {

    @SerializedName("enabled")
    @Expose
    private Boolean enabled;
    /**
     * Typed as Integer, so Gson accepts 25 or 25.0 but rejects a fractional amount such as 25.5
     * with JsonSyntaxException; the same holds for thresholdAmount.
     */
    @SerializedName("reloadAmount")
    @Expose
    private Integer reloadAmount;
    @SerializedName("thresholdAmount")
    @Expose
    private Integer thresholdAmount;
    @SerializedName("preferredCardId")
    @Expose
    private String preferredCardId;
    /**
     * An absent creditCardInfos array leaves null rather than an empty list, so guard before
     * iterating.
     */
    @SerializedName("creditCardInfos")
    @Expose
    private List<CreditCardInfo> creditCardInfos = null;

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Integer getReloadAmount() {
        return reloadAmount;
    }

    public void setReloadAmount(Integer reloadAmount) {
        this.reloadAmount = reloadAmount;
    }

    public Integer getThresholdAmount() {
        return thresholdAmount;
    }

    public void setThresholdAmount(Integer thresholdAmount) {
        this.thresholdAmount = thresholdAmount;
    }

    public String getPreferredCardId() {
        return preferredCardId;
    }

    public void setPreferredCardId(String preferredCardId) {
        this.preferredCardId = preferredCardId;
    }

    public List<CreditCardInfo> getCreditCardInfos() {
        return creditCardInfos;
    }

    public void setCreditCardInfos(List<CreditCardInfo> creditCardInfos) {
        this.creditCardInfos = creditCardInfos;
    }

}
