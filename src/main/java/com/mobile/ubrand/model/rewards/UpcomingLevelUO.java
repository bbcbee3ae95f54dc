/*
 * Innermost level data in the reward reply: Gson fills these six fields from the keys in
 * @SerializedName, and the accessors only get or set them.
 */
package com.mobile.ubrand.model.rewards;

import com.google.gson.annotations.SerializedName;

public class UpcomingLevelUO {
    /**
     * Point counts are Long, so each is null when its key is absent; unboxing that null throws
     * NullPointerException.
     */
    @SerializedName("currentLevelPoints")
    private Long mCurrentLevelPoints;
    /**
     * Colour kept as the raw String; not parsed here.
     */
    @SerializedName("levelColor")
    private String mLevelColor;
    @SerializedName("levelType")
    private String mLevelType;
    /**
     * Key spelling must match the server's JSON exactly; the Java field can be renamed freely.
     */
    @SerializedName("requriedLevelPoints")
    private Long mRequriedLevelPoints;
    @SerializedName("totalLevelPoints")
    private Long mTotalLevelPoints;
    /**
     * Boxed Boolean: null when absent, so test it with Boolean.TRUE.equals rather than unboxing.
     */
    @SerializedName("upcomingLevel")
    private Boolean mUpcomingLevel;

    public Long getCurrentLevelPoints() {
        return mCurrentLevelPoints;
    }

    public void setCurrentLevelPoints(Long currentLevelPoints) {
        mCurrentLevelPoints = currentLevelPoints;
    }

    public String getLevelColor() {
        return mLevelColor;
    }

    public void setLevelColor(String levelColor) {
        mLevelColor = levelColor;
    }

    public String getLevelType() {
        return mLevelType;
    }

    public void setLevelType(String levelType) {
        mLevelType = levelType;
    }

    public Long getRequriedLevelPoints() {
        return mRequriedLevelPoints;
    }

    public void setRequriedLevelPoints(Long requriedLevelPoints) {
        mRequriedLevelPoints = requriedLevelPoints;
    }

    public Long getTotalLevelPoints() {
        return mTotalLevelPoints;
    }

    public void setTotalLevelPoints(Long totalLevelPoints) {
        mTotalLevelPoints = totalLevelPoints;
    }

    public Boolean getUpcomingLevel() {
        return mUpcomingLevel;
    }

    public void setUpcomingLevel(Boolean upcomingLevel) {
        mUpcomingLevel = upcomingLevel;
    }

}
