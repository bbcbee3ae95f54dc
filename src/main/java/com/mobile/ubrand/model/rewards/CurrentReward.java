/*
 * Gson reads one reward entry into these fields by the JSON keys in @SerializedName; the accessors
 * drop the m prefix and just get or set each field.
 */
package com.mobile.ubrand.model.rewards;

import com.google.gson.annotations.SerializedName;

public class CurrentReward {

    @SerializedName("coupon")
    private Boolean mCoupon;
    @SerializedName("description")
    private String mDescription;
    /**
     * Primitive int, so a missing id reads as 0, while the Long points and Boolean coupon read as
     * null.
     */
    @SerializedName("id")
    private int mId;
    @SerializedName("points")
    private Long mPoints;
    @SerializedName("rewards")
    private String mRewards;
    @SerializedName("type")
    private String mType;
    @SerializedName("rewardType")
    private String rewardType;

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public Boolean getCoupon() {
        return mCoupon;
    }

    public void setCoupon(Boolean coupon) {
        mCoupon = coupon;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    /**
     * Null when the key is absent; unboxing it throws NullPointerException.
     */
    public Long getPoints() {
        return mPoints;
    }

    public void setPoints(Long points) {
        mPoints = points;
    }

    public String getRewards() {
        return mRewards;
    }

    public void setRewards(String rewards) {
        mRewards = rewards;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

}
