/*
 * Root of the reward data: Gson builds this object and, from the nested JSON, a List of
 * CurrentReward and one UpComingReward, which in turn holds an UpcomingLevelUO. The accessors only
 * get or set the fields, so all parsing rests on the @SerializedName keys.
 */
package com.mobile.ubrand.model.rewards;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RewardResponse {
    @SerializedName("availablePoints")
    private Long mAvailablePoints;
    /**
     * A missing currentRewards key leaves null, not an empty list, so check before iterating.
     */
    @SerializedName("currentRewards")
    private List<CurrentReward> mCurrentRewards;
    @SerializedName("customerLevel")
    private String mCustomerLevel;
    @SerializedName("customerLevelColor")
    private String mCustomerLevelColor;
    /**
     * Kept as a raw String; no date parsing happens in this class.
     */
    @SerializedName("customerLevelExpiry")
    private String mCustomerLevelExpiry;
    @SerializedName("customerName")
    private String mCustomerName;
    @SerializedName("upComingReward")
    private UpComingReward mUpComingReward;

    public Long getAvailablePoints() {
        return mAvailablePoints;
    }

    public void setAvailablePoints(Long availablePoints) {
        mAvailablePoints = availablePoints;
    }

    public List<CurrentReward> getCurrentRewards() {
        // Returns the stored list itself, so changes made through it alter this object.
        return mCurrentRewards;
    }

    public void setCurrentRewards(List<CurrentReward> currentRewards) {
        mCurrentRewards = currentRewards;
    }

    public String getCustomerLevel() {
        return mCustomerLevel;
    }

    public void setCustomerLevel(String customerLevel) {
        mCustomerLevel = customerLevel;
    }

    public String getCustomerLevelColor() {
        return mCustomerLevelColor;
    }

    public void setCustomerLevelColor(String customerLevelColor) {
        mCustomerLevelColor = customerLevelColor;
    }

    public String getCustomerLevelExpiry() {
        return mCustomerLevelExpiry;
    }

    public void setCustomerLevelExpiry(String customerLevelExpiry) {
        mCustomerLevelExpiry = customerLevelExpiry;
    }

    public String getCustomerName() {
        return mCustomerName;
    }

    public void setCustomerName(String customerName) {
        mCustomerName = customerName;
    }

    public UpComingReward getUpComingReward() {
        return mUpComingReward;
    }

    public void setUpComingReward(UpComingReward upComingReward) {
        mUpComingReward = upComingReward;
    }

}
