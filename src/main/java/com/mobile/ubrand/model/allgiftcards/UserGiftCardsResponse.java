/*
 * Gson builds this Serializable object from one gift-card record in a JSON response. It reads the
 * balance and reward counters, customer level details, a location list and a nested
 * UpComingReward, which in turn carries an UpcomingLevelUO. Each getter returns the parsed or
 * last-set field, and each setter replaces it with no checks. Every field is a wrapper or
 * reference type, so keys missing from the JSON leave null, and callers must null-check before
 * unboxing or iterating.
 */
package com.mobile.ubrand.model.allgiftcards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserGiftCardsResponse implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Parsed as a Double, so amounts keep binary floating-point error; for example 0.1 + 0.2 gives
     * 0.30000000000000004, and display code needs rounding.
     */
    @SerializedName("balanceAmount")
    @Expose
    private Double balanceAmount;
    @SerializedName("rewardCount")
    @Expose
    private Integer rewardCount;
    /**
     * Parsed in the same Gson pass and null when the key is absent or holds JSON null, so a
     * chained call such as getUpComingReward().getUpcomingLevelUO() needs a check at each step.
     */
    @SerializedName("upComingReward")
    @Expose
    private UpComingReward upComingReward;
    @SerializedName("businessUrl")
    @Expose
    private String businessUrl;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The explicit null initializer means an absent locationDetails key yields null rather than an
     * empty list, so loops over getLocationDetails() must guard first. The setter stores the
     * caller's list reference itself, so later changes to that list show through the getter.
     */
    @SerializedName("locationDetails")
    @Expose
    private List<LocationDetail> locationDetails = null;
    @SerializedName("customerLevel")
    @Expose
    private String customerLevel;
    @SerializedName("customerLevelColor")
    @Expose
    private String customerLevelColor;
    /**
     * Held as the raw JSON string with no date parsing in this class, so its format is whatever
     * the response carries.
     */
    @SerializedName("customerLevelExpiry")
    @Expose
    private String customerLevelExpiry;
    @SerializedName("customerId")
    @Expose
    private Integer customerId;
    @SerializedName("customerPin")
    @Expose
    private String customerPin;
    /**
     * An Integer, so comparing it with another Integer via == compares references and is only
     * reliable inside the small cached range (-128 to 127); use equals when matching it against
     * other ids.
     */
    @SerializedName("preferredLocationId")
    @Expose
    private Integer preferredLocationId;
    @SerializedName("recurringRewardPoints")
    @Expose
    private Integer recurringRewardPoints;
    /**
     * Gson reads this as a JSON boolean and also accepts a quoted true or false string; a missing
     * key leaves null, so unboxing it needs a guard.
     */
    @SerializedName("rewardText")
    @Expose
    private Boolean rewardText;
    @SerializedName("ecardTerms")
    @Expose
    private String ecardTerms;
    @SerializedName("recurringRewardLevel")
    @Expose
    private String recurringRewardLevel;
    @SerializedName("rewardStarted")
    @Expose
    private Boolean rewardStarted;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Double getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(Double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public Integer getRewardCount() {
        return rewardCount;
    }

    public void setRewardCount(Integer rewardCount) {
        this.rewardCount = rewardCount;
    }

    public UpComingReward getUpComingReward() {
        return upComingReward;
    }

    public void setUpComingReward(UpComingReward upComingReward) {
        this.upComingReward = upComingReward;
    }

    public String getBusinessUrl() {
        return businessUrl;
    }

    public void setBusinessUrl(String businessUrl) {
        this.businessUrl = businessUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<LocationDetail> getLocationDetails() {
        return locationDetails;
    }

    public void setLocationDetails(List<LocationDetail> locationDetails) {
        this.locationDetails = locationDetails;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public void setCustomerLevel(String customerLevel) {
        this.customerLevel = customerLevel;
    }

    public String getCustomerLevelColor() {
        return customerLevelColor;
    }

    public void setCustomerLevelColor(String customerLevelColor) {
        this.customerLevelColor = customerLevelColor;
    }

    public String getCustomerLevelExpiry() {
        return customerLevelExpiry;
    }

    public void setCustomerLevelExpiry(String customerLevelExpiry) {
        this.customerLevelExpiry = customerLevelExpiry;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public String getCustomerPin() {
        return customerPin;
    }

    public void setCustomerPin(String customerPin) {
        this.customerPin = customerPin;
    }

    public Integer getPreferredLocationId() {
        return preferredLocationId;
    }

    public void setPreferredLocationId(Integer preferredLocationId) {
        this.preferredLocationId = preferredLocationId;
    }

    public Integer getRecurringRewardPoints() {
        return recurringRewardPoints;
    }

    public void setRecurringRewardPoints(Integer recurringRewardPoints) {
        this.recurringRewardPoints = recurringRewardPoints;
    }

    public Boolean getRewardText() {
        return rewardText;
    }

    public void setRewardText(Boolean rewardText) {
        this.rewardText = rewardText;
    }

    public String getEcardTerms() {
        return ecardTerms;
    }

    public void setEcardTerms(String ecardTerms) {
        this.ecardTerms = ecardTerms;
    }

    public String getRecurringRewardLevel() {
        return recurringRewardLevel;
    }

    public void setRecurringRewardLevel(String recurringRewardLevel) {
        this.recurringRewardLevel = recurringRewardLevel;
    }

    public Boolean getRewardStarted() {
        return rewardStarted;
    }

    public void setRewardStarted(Boolean rewardStarted) {
        this.rewardStarted = rewardStarted;
    }

}
