/*
 * Gson model of the reply to a card deletion: the same status code, status text, success flag,
 * description and id fields as FailError, plus an error string, each bound to its SerializedName
 * key. AddCardPresenter receives one in googleCardDeleted but does nothing with it.
 */
package com.mobile.ubrand.model.usercard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteCardRespose {

    /**
     * Boxed fields stay null for keys missing from the JSON, so a reply carrying only an error
     * string leaves every other getter returning null.
     */
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Integer success flag; the card responses in AddCardPresenter count 1 as success and any
     * other value as failure.
     */
    @SerializedName("success")
    @Expose
    private Integer success;
    @SerializedName("statusDescription")
    @Expose
    private String statusDescription;
    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("giftcardId")
    @Expose
    private Integer giftcardId;
    @SerializedName("recipientId")
    @Expose
    private Integer recipientId;
    @SerializedName("sendGiftCardId")
    @Expose
    private Integer sendGiftCardId;
    /**
     * Free-text error message, present only when the reply includes the error key.
     */
    @SerializedName("error")
    @Expose
    private String error;

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getGiftcardId() {
        return giftcardId;
    }

    public void setGiftcardId(Integer giftcardId) {
        this.giftcardId = giftcardId;
    }

    public Integer getRecipientId() {
        return recipientId;
    }

    public void setRecipientId(Integer recipientId) {
        this.recipientId = recipientId;
    }

    public Integer getSendGiftCardId() {
        return sendGiftCardId;
    }

    public void setSendGiftCardId(Integer sendGiftCardId) {
        this.sendGiftCardId = sendGiftCardId;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
