/*
 * Holds a reward redemption result as Gson reads it: reward and gift card ids, title, description,
 * a redeem PIN, an expiry value, a preferred location id and a list of location details. Every
 * field is a boxed or reference type, so a key missing from the JSON leaves null rather than zero,
 * and the accessors pass values through unchanged without any checks.
 */
package com.mobile.ubrand.model.redemerewards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedemeRewardDataResponseWithPIN {

    @SerializedName("rewardId")
    @Expose
    private Integer rewardId;
    @SerializedName("giftCardId")
    @Expose
    private Integer giftCardId;
    @SerializedName("rewardDescription")
    @Expose
    private String rewardDescription;
    @SerializedName("rewardTitle")
    @Expose
    private String rewardTitle;
    /**
     * The PIN is kept as text and is neither validated nor parsed here.
     */
    @SerializedName("redeemPin")
    @Expose
    private String redeemPin;
    /**
     * Stays a raw string; any date parsing has to happen in the caller.
     */
    @SerializedName("expiresOn")
    @Expose
    private String expiresOn;
    /**
     * Integer here, while Location reads the same key as a Long.
     */
    @SerializedName("preferredLocationId")
    @Expose
    private Integer preferredLocationId;
    /**
     * The explicit null matches the field default; callers must check for null before iterating,
     * since a missing key leaves it null.
     */
    @SerializedName("locationDetails")
    @Expose
    private List<LocationDetail> locationDetails = null;

    public Integer getRewardId() {
        return rewardId;
    }

    public void setRewardId(Integer rewardId) {
        this.rewardId = rewardId;
    }

    public Integer getGiftCardId() {
        return giftCardId;
    }

    public void setGiftCardId(Integer giftCardId) {
        this.giftCardId = giftCardId;
    }

    public String getRewardDescription() {
        return rewardDescription;
    }

    public void setRewardDescription(String rewardDescription) {
        this.rewardDescription = rewardDescription;
    }

    public String getRewardTitle() {
        return rewardTitle;
    }

    public void setRewardTitle(String rewardTitle) {
        this.rewardTitle = rewardTitle;
    }

    public String getRedeemPin() {
        return redeemPin;
    }

    public void setRedeemPin(String redeemPin) {
        this.redeemPin = redeemPin;
    }

    public String getExpiresOn() {
        return expiresOn;
    }

    public void setExpiresOn(String expiresOn) {
        this.expiresOn = expiresOn;
    }

    public List<LocationDetail> getLocationDetails() {
        return locationDetails;
    }

    public void setLocationDetails(List<LocationDetail> locationDetails) {
        this.locationDetails = locationDetails;
    }

    public Integer getPreferredLocationId() {
        return preferredLocationId;
    }

    public void setPreferredLocationId(Integer preferredLocationId) {
        this.preferredLocationId = preferredLocationId;
    }

}
