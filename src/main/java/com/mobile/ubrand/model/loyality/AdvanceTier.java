/*
 * Describes one tier level as Gson reads it from JSON, one element of the advanceTier list in
 * LoyalityProgramResponse; the accessors only read and write the fields.
 */
package com.mobile.ubrand.model.loyality;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdvanceTier {

    @SerializedName("levelName")
    @Expose
    private String levelName;
    @SerializedName("advanceMember")
    @Expose
    private String advanceMember;
    /**
     * enabled is a boxed Boolean and is null when the key is absent, so unboxing it in a condition
     * throws NullPointerException.
     */
    @SerializedName("enabled")
    @Expose
    private Boolean enabled;
    /**
     * levelOrder and levelPointRequired are also null when absent; nothing here sorts tiers by
     * order or validates the point threshold, so callers that rank tiers must handle both.
     */
    @SerializedName("levelOrder")
    @Expose
    private Integer levelOrder;
    @SerializedName("levelPointRequired")
    @Expose
    private Integer levelPointRequired;
    @SerializedName("tierRewards")
    @Expose
    private String tierRewards;

    public Integer getLevelOrder() {
        return levelOrder;
    }

    public void setLevelOrder(Integer levelOrder) {
        this.levelOrder = levelOrder;
    }

    public Integer getLevelPointRequired() {
        return levelPointRequired;
    }

    public void setLevelPointRequired(Integer levelPointRequired) {
        this.levelPointRequired = levelPointRequired;
    }

    public String getTierRewards() {
        return tierRewards;
    }

    public void setTierRewards(String tierRewards) {
        this.tierRewards = tierRewards;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getAdvanceMember() {
        return advanceMember;
    }

    public void setAdvanceMember(String advanceMember) {
        this.advanceMember = advanceMember;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }


}
