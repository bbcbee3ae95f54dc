/*
 * Gson fills this Serializable holder from the nested upcomingLevelUO object of an UpComingReward.
 * It takes a level flag, a level type, three point counts and a colour string. Nothing is
 * validated or derived, and absent keys give null.
 */
package com.mobile.ubrand.model.allgiftcards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpcomingLevelUO implements Serializable {
    /**
     * A Boolean wrapper carries three states to callers: true, false, or null when the key is
     * missing, so if (getUpcomingLevel()) throws NullPointerException on null.
     */
    @SerializedName("upcomingLevel")
    @Expose
    private Boolean upcomingLevel;
    @SerializedName("levelType")
    @Expose
    private String levelType;
    @SerializedName("totalLevelPoints")
    @Expose
    private Integer totalLevelPoints;
    @SerializedName("currentLevelPoints")
    @Expose
    private Integer currentLevelPoints;
    @SerializedName("requriedLevelPoints")
    @Expose
    private Integer requriedLevelPoints;
    /**
     * Kept as the raw JSON string with no colour parsing here, so a malformed value only surfaces
     * where a caller converts it.
     */
    @SerializedName("levelColor")
    @Expose
    private String levelColor;

    public Boolean getUpcomingLevel() {
        return upcomingLevel;
    }

    public void setUpcomingLevel(Boolean upcomingLevel) {
        this.upcomingLevel = upcomingLevel;
    }

    public String getLevelType() {
        return levelType;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    public Integer getTotalLevelPoints() {
        return totalLevelPoints;
    }

    public void setTotalLevelPoints(Integer totalLevelPoints) {
        this.totalLevelPoints = totalLevelPoints;
    }

    public Integer getCurrentLevelPoints() {
        return currentLevelPoints;
    }

    public void setCurrentLevelPoints(Integer currentLevelPoints) {
        this.currentLevelPoints = currentLevelPoints;
    }

    public Integer getRequriedLevelPoints() {
        return requriedLevelPoints;
    }

    public void setRequriedLevelPoints(Integer requriedLevelPoints) {
        this.requriedLevelPoints = requriedLevelPoints;
    }

    public String getLevelColor() {
        return levelColor;
    }

    public void setLevelColor(String levelColor) {
        this.levelColor = levelColor;
    }

}
