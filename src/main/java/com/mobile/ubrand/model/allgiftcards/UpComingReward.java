/*
 * Gson fills this Serializable holder of reward-progress figures from JSON and builds the nested
 * UpcomingLevelUO from the upcomingLevelUO key in the same pass. No method computes anything:
 * getters return what was parsed or last set. Every field is a wrapper or reference type, so a key
 * missing from the JSON leaves null, and unboxing such an Integer getter into an int throws
 * NullPointerException.
 */
package com.mobile.ubrand.model.allgiftcards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpComingReward implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("totalRewardPoints")
    @Expose
    private Integer totalRewardPoints;
    @SerializedName("currentRewardPoints")
    @Expose
    private Integer currentRewardPoints;
    @SerializedName("requriedRewardPoints")
    @Expose
    private Integer requriedRewardPoints;
    @SerializedName("rewards")
    @Expose
    private String rewards;
    /**
     * Declared as Object, so Gson's default handling keeps whatever JSON arrives: a string as
     * String, a number as Double, an object as a map and an array as a list, so callers must check
     * the runtime type before casting.
     */
    @SerializedName("description")
    @Expose
    private Object description;
    @SerializedName("upcomingLevelUO")
    @Expose
    private UpcomingLevelUO upcomingLevelUO;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getTotalRewardPoints() {
        return totalRewardPoints;
    }

    public void setTotalRewardPoints(Integer totalRewardPoints) {
        this.totalRewardPoints = totalRewardPoints;
    }

    public Integer getCurrentRewardPoints() {
        return currentRewardPoints;
    }

    public void setCurrentRewardPoints(Integer currentRewardPoints) {
        this.currentRewardPoints = currentRewardPoints;
    }

    public Integer getRequriedRewardPoints() {
        return requriedRewardPoints;
    }

    public void setRequriedRewardPoints(Integer requriedRewardPoints) {
        this.requriedRewardPoints = requriedRewardPoints;
    }

    public String getRewards() {
        return rewards;
    }

    public void setRewards(String rewards) {
        this.rewards = rewards;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public UpcomingLevelUO getUpcomingLevelUO() {
        return upcomingLevelUO;
    }

    public void setUpcomingLevelUO(UpcomingLevelUO upcomingLevelUO) {
        this.upcomingLevelUO = upcomingLevelUO;
    }

}
