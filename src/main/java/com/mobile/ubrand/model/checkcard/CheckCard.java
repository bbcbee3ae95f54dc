/*
 * Gson model for a card check reply: a numeric status code and whether a card is available.
 */
package com.mobile.ubrand.model.checkcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckCard {

    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    /**
     * Boolean, not boolean, so an absent key gives null; using it directly in an if statement then
     * throws NullPointerException.
     */
    @SerializedName("cardAvailable")
    @Expose
    private Boolean cardAvailable;

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public Boolean getCardAvailable() {
        return cardAvailable;
    }

    public void setCardAvailable(Boolean cardAvailable) {
        this.cardAvailable = cardAvailable;
    }

}
