/*
 * Carries a status block as Gson maps it: a numeric and a text status, a success value, a
 * description and several ids. Its keys and field types match RedemeRewardSuccess and
 * ReferAFriendResponse one for one, so the same JSON body binds to any of the three and only the
 * caller's choice of class differs. The accessors store and return fields unchanged.
 */
package com.mobile.ubrand.model.redemerewards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedemeRewardError {

    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * An Integer, not a Boolean, so callers test it numerically and must handle null when the key
     * is absent.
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
     * Spelled giftcardId with a lowercase c, unlike giftCardId in RedemeRewardDataResponseWithPIN;
     * Gson matches keys case-sensitively, so the two classes read different JSON keys.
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
        // Returns null, not zero, when the response had no success key.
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
        // Null when the body carries no sendGiftCardId key.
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
