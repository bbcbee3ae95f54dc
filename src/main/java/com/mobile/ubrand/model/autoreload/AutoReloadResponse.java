/*
 * Gson reads a status reply into this plain holder: a numeric status code, a status string, an
 * Integer success value, a description and several Integer ids. It does not implement
 * Serializable, so ObjectOutputStream rejects it with NotSerializableException. Every field is a
 * wrapper or String, so any id absent from a given reply comes back null.
 */
package com.mobile.ubrand.model.autoreload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoReloadResponse {

    /**
     * Arrives as an Integer, so compare it with equals, or unbox it only after a null check.
     */
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Typed as Integer rather than Boolean, so Gson expects a JSON number here; a JSON true or
     * false in this slot makes parsing fail with JsonSyntaxException.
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

}
