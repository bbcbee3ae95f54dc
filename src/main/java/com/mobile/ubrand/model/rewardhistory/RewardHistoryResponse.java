/*
 * Reply holding a page count and a list of Reward entries; both stay null when their keys are
 * absent.
 */
package com.mobile.ubrand.model.rewardhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RewardHistoryResponse {

    @SerializedName("pages")
    @Expose
    private Integer pages;
    /**
     * Typed as the rewardhistory Reward, which adds no members to offerhistory.Reward.
     */
    @SerializedName("rewards")
    @Expose
    private List<Reward> rewards = null;

    public Integer getPages() {
        return pages;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public List<Reward> getRewards() {
        return rewards;
    }

    public void setRewards(List<Reward> rewards) {
        this.rewards = rewards;
    }

}
