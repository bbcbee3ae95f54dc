/*
 * Gson model for payment settings: whether tips are on and which tip percentages are offered.
 */
package com.mobile.ubrand.model.pay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayGetResponce {

    @SerializedName("tipEnabled")
    @Expose
    private Boolean tipEnabled;
    /**
     * Integers, so Gson fails to parse the reply if an entry is fractional, such as 12.5; the list
     * is null if the key is absent.
     */
    @SerializedName("tipPercentages")
    @Expose
    private List<Integer> tipPercentages = null;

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

}
