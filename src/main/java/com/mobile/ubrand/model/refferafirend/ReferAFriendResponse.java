/*
 * Binds a status response with the same eight keys and field types as the two redemption status
 * classes: status code, status text, success value, description and user, gift card, recipient and
 * send ids. Because the shapes match, one JSON body would deserialize identically into any of
 * them. The getters and setters pass values through untouched, and every boxed field stays null
 * when its key is absent.
 */
package com.mobile.ubrand.model.refferafirend;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferAFriendResponse {

    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * A numeric flag rather than a Boolean; compare it as a number and guard against null.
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
     * Reads the key giftcardId exactly; a JSON body using giftCardId would leave this null, since
     * Gson keys are case-sensitive.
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
        // Returns the boxed value as stored, so an absent key yields null.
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
        // Null unless the response included a recipientId key.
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
        // Null unless the response included a sendGiftCardId key.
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
