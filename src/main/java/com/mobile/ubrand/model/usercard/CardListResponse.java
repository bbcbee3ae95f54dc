/*
 * One saved card as the server lists it: id, name, last four digits, logo, expiry month and year,
 * and a CVC string. Each field maps one-to-one to a JSON key, and the accessors add no checks.
 */
package com.mobile.ubrand.model.usercard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardListResponse {

    @SerializedName("cardId")
    @Expose
    private String cardId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The last four digits are kept as a string, so a leading zero survives, for example 0042.
     */
    @SerializedName("last4")
    @Expose
    private String last4;
    @SerializedName("logo")
    @Expose
    private String logo;
    /**
     * Expiry month and year are boxed Integers, so a missing key gives null, and unboxing that
     * straight into an int would throw.
     */
    @SerializedName("cardExpMonth")
    @Expose
    private Integer cardExpMonth;
    @SerializedName("cardExpYear")
    @Expose
    private Integer cardExpYear;
    @SerializedName("cardCVC")
    @Expose
    private String cardCVC;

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

    public String getLast4() {
        return last4;
    }

    public void setLast4(String last4) {
        this.last4 = last4;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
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

    public String getCardCVC() {
        return cardCVC;
    }

    public void setCardCVC(String cardCVC) {
        this.cardCVC = cardCVC;
    }

}
