/*
 * Gson fills one nested reward object here from the keys in @SerializedName, including a further
 * nested UpcomingLevelUO; the accessors only read or replace fields.
 */
package com.mobile.ubrand.model.rewards;

import com.google.gson.annotations.SerializedName;

public class UpComingReward {
    @SerializedName("currentRewardPoints")
    private Long mCurrentRewardPoints;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value: a String for text, a Double
     * for any number, a Boolean, a Map for an object or a List for an array.
     */
    @SerializedName("description")
    private Object mDescription;
    /**
     * Long here, unlike the int id in CurrentReward, so a missing id is null rather than 0.
     */
    @SerializedName("id")
    private Long mId;
    /**
     * The key string must keep the exact spelling the server sends; renaming the Java field alone
     * does not change parsing.
     */
    @SerializedName("requriedRewardPoints")
    private Long mRequriedRewardPoints;
    @SerializedName("rewards")
    private String mRewards;
    @SerializedName("totalRewardPoints")
    private Long mTotalRewardPoints;
    @SerializedName("type")
    private String mType;
    @SerializedName("upcomingLevelUO")
    private UpcomingLevelUO mUpcomingLevelUO;

    public Long getCurrentRewardPoints() {
        return mCurrentRewardPoints;
    }

    public void setCurrentRewardPoints(Long currentRewardPoints) {
        mCurrentRewardPoints = currentRewardPoints;
    }

    public Object getDescription() {
        return mDescription;
    }

    public void setDescription(Object description) {
        mDescription = description;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public Long getRequriedRewardPoints() {
        return mRequriedRewardPoints;
    }

    public void setRequriedRewardPoints(Long requriedRewardPoints) {
        mRequriedRewardPoints = requriedRewardPoints;
    }

    public String getRewards() {
        return mRewards;
    }

    public void setRewards(String rewards) {
        mRewards = rewards;
    }

    public Long getTotalRewardPoints() {
        return mTotalRewardPoints;
    }

    public void setTotalRewardPoints(Long totalRewardPoints) {
        mTotalRewardPoints = totalRewardPoints;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public UpcomingLevelUO getUpcomingLevelUO() {
        return mUpcomingLevelUO;
    }

    public void setUpcomingLevelUO(UpcomingLevelUO upcomingLevelUO) {
        mUpcomingLevelUO = upcomingLevelUO;
    }

}
