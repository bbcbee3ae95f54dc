/*
 * Carries a merchant's loyalty program settings as Gson maps them from one JSON object, each field
 * bound to the key in its SerializedName. The class is a plain holder: its getters return the
 * stored values unchanged and its setters overwrite them, with no validation, defaults or
 * cross-field rules. Features come as independent groups of an enabled flag plus its details,
 * covering welcome, happy hour, birthday, gold and platinum levels, referral, tiered and simple
 * point rewards, and nothing here makes the detail fields depend on the flag. Nested tiers are
 * parsed into AdvanceTier objects through the advanceTier list.
 */
package com.mobile.ubrand.model.loyality;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoyalityProgramResponse {

    /**
     * merchantName and points are copied straight from the payload; points is an Integer and so
     * null, not zero, when the key is absent.
     */
    @SerializedName("merchantName")
    @Expose
    private String merchantName;
    @SerializedName("points")
    @Expose
    private Integer points;
    /**
     * Boolean flags in this class are boxed and null when missing; testing one with if (flag)
     * throws NullPointerException, so a check that tolerates absence is Boolean.TRUE.equals(flag).
     */
    @SerializedName("welcomeRewardEnabled")
    @Expose
    private Boolean welcomeRewardEnabled;
    @SerializedName("welcomeReward")
    @Expose
    private String welcomeReward;
    /**
     * Stored as the raw number from the payload; this class attaches no unit to it.
     */
    @SerializedName("welcomeRewardExpiry")
    @Expose
    private Integer welcomeRewardExpiry;
    @SerializedName("happyHourEnabled")
    @Expose
    private Boolean happyHourEnabled;
    @SerializedName("happyHourOffer")
    @Expose
    private String happyHourOffer;
    /**
     * happyHourTime and happyHourDays stay unparsed strings, so any time or day format is left to
     * the code that displays them.
     */
    @SerializedName("happyHourTime")
    @Expose
    private String happyHourTime;
    @SerializedName("happyHourDays")
    @Expose
    private String happyHourDays;
    @SerializedName("birthDayRewardEnabled")
    @Expose
    private Boolean birthDayRewardEnabled;
    @SerializedName("birthDayReward")
    @Expose
    private String birthDayReward;
    /**
     * A required-points threshold stored as given; no comparison against points happens in this
     * class.
     */
    @SerializedName("birthDayRewardPointRequired")
    @Expose
    private Integer birthDayRewardPointRequired;
    /**
     * Gold and platinum each have an enabled flag, a point requirement and, further down, a level
     * name and member text; the two levels are separate fields, not entries of the advanceTier
     * list.
     */
    @SerializedName("goldLevelEnabled")
    @Expose
    private Boolean goldLevelEnabled;
    @SerializedName("goldLevelPointRequired")
    @Expose
    private Integer goldLevelPointRequired;
    @SerializedName("platinumLevelEnabled")
    @Expose
    private Boolean platinumLevelEnabled;
    /**
     * Level and reward point requirements are independent Integers; nothing enforces platinum
     * above gold or any ordering between them.
     */
    @SerializedName("platinumLevelPointRequired")
    @Expose
    private Integer platinumLevelPointRequired;
    @SerializedName("platinumRewardPointRequired")
    @Expose
    private Integer platinumRewardPointRequired;
    /**
     * The three numbered options per level are separate fields rather than a list, so a fourth
     * option would need a new field, getter and setter plus a matching JSON key.
     */
    @SerializedName("goldOption1")
    @Expose
    private String goldOption1;
    @SerializedName("goldOption2")
    @Expose
    private String goldOption2;
    @SerializedName("goldOption3")
    @Expose
    private String goldOption3;
    @SerializedName("platinumOption1")
    @Expose
    private String platinumOption1;
    @SerializedName("platinumOption2")
    @Expose
    private String platinumOption2;
    @SerializedName("platinumOption3")
    @Expose
    private String platinumOption3;
    @SerializedName("platinumRewardEnabled")
    @Expose
    private Boolean platinumRewardEnabled;
    @SerializedName("platinumRewards")
    @Expose
    private List<String> platinumRewards = null;
    @SerializedName("merchantTermEnabled")
    @Expose
    private Boolean merchantTermEnabled;
    /**
     * merchantTerms is held independent of merchantTermEnabled; this class does not clear or hide
     * the text when the flag is false.
     */
    @SerializedName("merchantTerms")
    @Expose
    private String merchantTerms;
    /**
     * referralPoints is an Integer, null when missing, while referralEnabled is a separate Boolean
     * with the same null caveat.
     */
    @SerializedName("referralPoints")
    @Expose
    private Integer referralPoints;
    @SerializedName("referralEnabled")
    @Expose
    private Boolean referralEnabled;
    /**
     * tierProgram and advanceTierEnabled are two separate flags; nothing here relates them to each
     * other or to whether advanceTier holds any entries.
     */
    @SerializedName("tierProgram")
    @Expose
    private Boolean tierProgram;
    @SerializedName("advanceTierEnabled")
    @Expose
    private Boolean advanceTierEnabled;
    /**
     * Each element is an AdvanceTier built by Gson from the nested objects; the list keeps the
     * JSON order and is not sorted by levelOrder here.
     */
    @SerializedName("advanceTier")
    @Expose
    private List<AdvanceTier> advanceTier = null;
    /**
     * simplePointReward is text and simplePointRequired an Integer threshold; no method here
     * checks points against it.
     */
    @SerializedName("simplePointReward")
    @Expose
    private String simplePointReward;
    @SerializedName("simplePointRequired")
    @Expose
    private Integer simplePointRequired;


    /**
     * These four strings are declared after the main group but map the same way; their position
     * does not affect Gson, which matches by the SerializedName key.
     */
    @SerializedName("platinumMember")
    @Expose
    private String platinumMember;

    @SerializedName("goldMember")
    @Expose
    private String goldMember;

    @SerializedName("goldLevelName")
    @Expose
    private String goldLevelName;

    @SerializedName("platinumLevelName")
    @Expose
    private String platinumLevelName;

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public Boolean getWelcomeRewardEnabled() {
        return welcomeRewardEnabled;
    }

    public void setWelcomeRewardEnabled(Boolean welcomeRewardEnabled) {
        this.welcomeRewardEnabled = welcomeRewardEnabled;
    }

    public String getWelcomeReward() {
        return welcomeReward;
    }

    public void setWelcomeReward(String welcomeReward) {
        this.welcomeReward = welcomeReward;
    }

    public Integer getWelcomeRewardExpiry() {
        return welcomeRewardExpiry;
    }

    public void setWelcomeRewardExpiry(Integer welcomeRewardExpiry) {
        this.welcomeRewardExpiry = welcomeRewardExpiry;
    }

    public Boolean getHappyHourEnabled() {
        return happyHourEnabled;
    }

    public void setHappyHourEnabled(Boolean happyHourEnabled) {
        this.happyHourEnabled = happyHourEnabled;
    }

    public String getHappyHourOffer() {
        return happyHourOffer;
    }

    public void setHappyHourOffer(String happyHourOffer) {
        this.happyHourOffer = happyHourOffer;
    }

    public String getHappyHourTime() {
        return happyHourTime;
    }

    public void setHappyHourTime(String happyHourTime) {
        this.happyHourTime = happyHourTime;
    }

    public String getHappyHourDays() {
        return happyHourDays;
    }

    public void setHappyHourDays(String happyHourDays) {
        this.happyHourDays = happyHourDays;
    }

    public Boolean getBirthDayRewardEnabled() {
        return birthDayRewardEnabled;
    }

    public void setBirthDayRewardEnabled(Boolean birthDayRewardEnabled) {
        this.birthDayRewardEnabled = birthDayRewardEnabled;
    }

    public String getBirthDayReward() {
        return birthDayReward;
    }

    public void setBirthDayReward(String birthDayReward) {
        this.birthDayReward = birthDayReward;
    }

    public Integer getBirthDayRewardPointRequired() {
        return birthDayRewardPointRequired;
    }

    public void setBirthDayRewardPointRequired(Integer birthDayRewardPointRequired) {
        this.birthDayRewardPointRequired = birthDayRewardPointRequired;
    }

    public Boolean getGoldLevelEnabled() {
        return goldLevelEnabled;
    }

    public void setGoldLevelEnabled(Boolean goldLevelEnabled) {
        this.goldLevelEnabled = goldLevelEnabled;
    }

    public Integer getGoldLevelPointRequired() {
        return goldLevelPointRequired;
    }

    public void setGoldLevelPointRequired(Integer goldLevelPointRequired) {
        this.goldLevelPointRequired = goldLevelPointRequired;
    }

    public Boolean getPlatinumLevelEnabled() {
        return platinumLevelEnabled;
    }

    public void setPlatinumLevelEnabled(Boolean platinumLevelEnabled) {
        this.platinumLevelEnabled = platinumLevelEnabled;
    }

    public Integer getPlatinumLevelPointRequired() {
        return platinumLevelPointRequired;
    }

    public void setPlatinumLevelPointRequired(Integer platinumLevelPointRequired) {
        this.platinumLevelPointRequired = platinumLevelPointRequired;
    }

    public Integer getPlatinumRewardPointRequired() {
        return platinumRewardPointRequired;
    }

    public void setPlatinumRewardPointRequired(Integer platinumRewardPointRequired) {
        this.platinumRewardPointRequired = platinumRewardPointRequired;
    }

    public String getGoldOption1() {
        return goldOption1;
    }

    public void setGoldOption1(String goldOption1) {
        this.goldOption1 = goldOption1;
    }

    public String getGoldOption2() {
        return goldOption2;
    }

    public void setGoldOption2(String goldOption2) {
        this.goldOption2 = goldOption2;
    }

    public String getGoldOption3() {
        return goldOption3;
    }

    public void setGoldOption3(String goldOption3) {
        this.goldOption3 = goldOption3;
    }

    public String getPlatinumOption1() {
        return platinumOption1;
    }

    public void setPlatinumOption1(String platinumOption1) {
        this.platinumOption1 = platinumOption1;
    }

    public String getPlatinumOption2() {
        return platinumOption2;
    }

    public void setPlatinumOption2(String platinumOption2) {
        this.platinumOption2 = platinumOption2;
    }

    public String getPlatinumOption3() {
        return platinumOption3;
    }

    public void setPlatinumOption3(String platinumOption3) {
        this.platinumOption3 = platinumOption3;
    }

    public Boolean getPlatinumRewardEnabled() {
        return platinumRewardEnabled;
    }

    public void setPlatinumRewardEnabled(Boolean platinumRewardEnabled) {
        this.platinumRewardEnabled = platinumRewardEnabled;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are visible
     * through this object; it may be null.
     */
    public List<String> getPlatinumRewards() {
        return platinumRewards;
    }

    public void setPlatinumRewards(List<String> platinumRewards) {
        this.platinumRewards = platinumRewards;
    }

    public Boolean getMerchantTermEnabled() {
        return merchantTermEnabled;
    }

    public void setMerchantTermEnabled(Boolean merchantTermEnabled) {
        this.merchantTermEnabled = merchantTermEnabled;
    }

    public String getMerchantTerms() {
        return merchantTerms;
    }

    public void setMerchantTerms(String merchantTerms) {
        this.merchantTerms = merchantTerms;
    }

    public Integer getReferralPoints() {
        return referralPoints;
    }

    public void setReferralPoints(Integer referralPoints) {
        this.referralPoints = referralPoints;
    }

    public Boolean getReferralEnabled() {
        return referralEnabled;
    }

    public void setReferralEnabled(Boolean referralEnabled) {
        this.referralEnabled = referralEnabled;
    }

    public Boolean getTierProgram() {
        return tierProgram;
    }

    public void setTierProgram(Boolean tierProgram) {
        this.tierProgram = tierProgram;
    }

    public Boolean getAdvanceTierEnabled() {
        return advanceTierEnabled;
    }

    public void setAdvanceTierEnabled(Boolean advanceTierEnabled) {
        this.advanceTierEnabled = advanceTierEnabled;
    }

    /**
     * Same as getPlatinumRewards: the live list, possibly null, in JSON order.
     */
    public List<AdvanceTier> getAdvanceTier() {
        return advanceTier;
    }

    /**
     * Stores the given reference as is; a later change to the caller's list shows through
     * getAdvanceTier.
     */
    public void setAdvanceTier(List<AdvanceTier> advanceTier) {
        this.advanceTier = advanceTier;
    }

    public String getSimplePointReward() {
        return simplePointReward;
    }

    public void setSimplePointReward(String simplePointReward) {
        this.simplePointReward = simplePointReward;
    }

    public Integer getSimplePointRequired() {
        return simplePointRequired;
    }

    public void setSimplePointRequired(Integer simplePointRequired) {
        this.simplePointRequired = simplePointRequired;
    }

    public String getGoldMember() {
        return goldMember;
    }

    public void setGoldMember(String goldMember) {
        this.goldMember = goldMember;
    }

    public String getPlatinumMember() {
        return platinumMember;
    }

    public void setPlatinumMember(String platinumMember) {
        this.platinumMember = platinumMember;
    }

    public String getGoldLevelName() {
        return goldLevelName;
    }

    public void setGoldLevelName(String goldLevelName) {
        this.goldLevelName = goldLevelName;
    }

    public String getPlatinumLevelName() {
        return platinumLevelName;
    }

    public void setPlatinumLevelName(String platinumLevelName) {
        this.platinumLevelName = platinumLevelName;
    }
}
