/*
 * Request body for changing a saved card: the id of the card to change, plus a name and an expiry
 * month and year. Unlike CardListResponse, it carries no digits or CVC.
 */
package com.mobile.ubrand.model.usercard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateCardBody {

    @SerializedName("cardId")
    @Expose
    private String cardId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Both expiry parts are Integers and may be left null; with default Gson settings a null part
     * is omitted from the JSON.
     */
    @SerializedName("cardExpMonth")
    @Expose
    private Integer cardExpMonth;
    @SerializedName("cardExpYear")
    @Expose
    private Integer cardExpYear;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCardExpMonth() {
        return cardExpMonth;
    }

    public void setCardExpMonth(Integer cardExpMonth) {
        this.cardExpMonth = cardExpMonth;
    }

    public Integer getCardExpYear() {
        return cardExpYear;
    }

    public void setCardExpYear(Integer cardExpYear) {
        this.cardExpYear = cardExpYear;
    }

}
