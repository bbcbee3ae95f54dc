/*
 * Gson fills this class from a server reply, taking each field from the JSON key named in its
 * @SerializedName, and the getters and setters only read or replace that field. RegisterResponse,
 * UpdateDeviceResponse and ReloadCardResponse declare the same eight keys with the same types.
 */
package com.mobile.ubrand.model.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordRespose {
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Boxed Integer rather than boolean, so the JSON value must be a number; a true or false under
     * this key makes Gson fail the whole parse.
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
     * 
     * @return
     *     The statusCode
     */
    public Integer getStatusCode() {
        // Returns null, not 0, when the reply had no statusCode key; unboxing that into an int
        // throws NullPointerException.
        return statusCode;
    }

    /**
     * 
     * @param statusCode
     *     The statusCode
     */
    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The success
     */
    public Integer getSuccess() {
        // Null when the key was absent, so compare with equals or null-check before unboxing.
        return success;
    }

    /**
     * 
     * @param success
     *     The success
     */
    public void setSuccess(Integer success) {
        this.success = success;
    }

    /**
     * 
     * @return
     *     The statusDescription
     */
    public String getStatusDescription() {
        return statusDescription;
    }

    /**
     * 
     * @param statusDescription
     *     The statusDescription
     */
    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    /**
     * 
     * @return
     *     The userId
     */
    public Integer getUserId() {
        // Each id is read on its own; any key missing from the reply leaves just that field null.
        return userId;
    }

    /**
     * 
     * @param userId
     *     The userId
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * 
     * @return
     *     The giftcardId
     */
    public Integer getGiftcardId() {
        return giftcardId;
    }

    /**
     * 
     * @param giftcardId
     *     The giftcardId
     */
    public void setGiftcardId(Integer giftcardId) {
        this.giftcardId = giftcardId;
    }

    /**
     * 
     * @return
     *     The recipientId
     */
    public Integer getRecipientId() {
        return recipientId;
    }

    /**
     * 
     * @param recipientId
     *     The recipientId
     */
    public void setRecipientId(Integer recipientId) {
        this.recipientId = recipientId;
    }

    /**
     * 
     * @return
     *     The sendGiftCardId
     */
    public Integer getSendGiftCardId() {
        return sendGiftCardId;
    }

    /**
     * 
     * @param sendGiftCardId
     *     The sendGiftCardId
     */
    public void setSendGiftCardId(Integer sendGiftCardId) {
        // Setters only assign; nothing validates or cross-checks the ids.
        this.sendGiftCardId = sendGiftCardId;
    }

}
