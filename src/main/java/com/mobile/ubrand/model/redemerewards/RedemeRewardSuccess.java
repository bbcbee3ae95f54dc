/*
 * Maps the same status block as RedemeRewardError, key for key and type for type: numeric and text
 * status, a success value, a description and user, gift card, recipient and send ids. Gson fills
 * the fields directly from JSON, and the accessors simply set and return them, so nothing here
 * checks that a status code and the success value agree.
 */
package com.mobile.ubrand.model.redemerewards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedemeRewardSuccess {

    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Stored as an Integer, so a JSON true or false would not fit this field; a missing key leaves
     * null.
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
    /**
     * The lowercase-c key giftcardId differs from the giftCardId key used in
     * RedemeRewardDataResponseWithPIN, and Gson does not match keys case-insensitively.
     */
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
     * 
     * @return
     * The statusCode
     */
    public Integer getStatusCode() {
        return statusCode;
    }

    /**
     * 
     * @param statusCode
     * The statusCode
     */
    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * 
     * @return
     * The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     * The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 
     * @return
     * The success
     */
    public Integer getSuccess() {
        // Unboxing this result into an int throws a NullPointerException when the key was absent.
        return success;
    }

    /**
     * 
     * @param success
     * The success
     */
    public void setSuccess(Integer success) {
        this.success = success;
    }

    /**
     * 
     * @return
     * The statusDescription
     */
    public String getStatusDescription() {
        return statusDescription;
    }

    /**
     * 
     * @param statusDescription
     * The statusDescription
     */
    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    /**
     * 
     * @return
     * The userId
     */
    public Integer getUserId() {
        return userId;
    }

    /**
     * 
     * @param userId
     * The userId
     */
    public void setUserId(Integer userId) {
        // Assigns without validation; null is accepted and stored.
        this.userId = userId;
    }

    /**
     * 
     * @return
     * The giftcardId
     */
    public Integer getGiftcardId() {
        return giftcardId;
    }

    /**
     * 
     * @param giftcardId
     * The giftcardId
     */
    public void setGiftcardId(Integer giftcardId) {
        this.giftcardId = giftcardId;
    }

    /**
     * 
     * @return
     * The recipientId
     */
    public Integer getRecipientId() {
        return recipientId;
    }

    /**
     * 
     * @param recipientId
     * The recipientId
     */
    public void setRecipientId(Integer recipientId) {
        this.recipientId = recipientId;
    }

    /**
     * 
     * @return
     * The sendGiftCardId
     */
    public Integer getSendGiftCardId() {
        // Null when the JSON had no sendGiftCardId key.
        return sendGiftCardId;
    }

    /**
     * 
     * @param sendGiftCardId
     * The sendGiftCardId
     */
    public void setSendGiftCardId(Integer sendGiftCardId) {
        this.sendGiftCardId = sendGiftCardId;
    }

}
