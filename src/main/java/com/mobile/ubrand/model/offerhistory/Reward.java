/*
 * Gson model for one reward entry in offer history: its text, three numeric timestamps, expired
 * and redeemed flags, and a location name. The server supplies each value and the class derives
 * none of them, so expired is not computed from expiry here.
 */
package com.mobile.ubrand.model.offerhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reward {

    @SerializedName("reward")
    @Expose
    private String reward;
    /**
     * Long timestamps hold values beyond int's 2147483647 limit; as with the other boxed fields, a
     * missing key leaves null, and unboxing it to long throws NullPointerException.
     */
    @SerializedName("created")
    @Expose
    private Long created;
    @SerializedName("expiry")
    @Expose
    private Long expiry;
    @SerializedName("redeemedDate")
    @Expose
    private Long redeemedDate;
    /**
     * Set independently from the JSON, so this class puts no rule between these flags or between
     * them and redeemedDate.
     */
    @SerializedName("expired")
    @Expose
    private Boolean expired;
    @SerializedName("redeemed")
    @Expose
    private Boolean redeemed;
    @SerializedName("location")
    @Expose
    private String location;

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public Long getCreated() {
        return created;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public Long getExpiry() {
        return expiry;
    }

    public void setExpiry(Long expiry) {
        this.expiry = expiry;
    }

    public Long getRedeemedDate() {
        return redeemedDate;
    }

    public void setRedeemedDate(Long redeemedDate) {
        this.redeemedDate = redeemedDate;
    }

    public Boolean getExpired() {
        return expired;
    }

    public void setExpired(Boolean expired) {
        this.expired = expired;
    }

    public Boolean getRedeemed() {
        return redeemed;
    }

    public void setRedeemed(Boolean redeemed) {
        this.redeemed = redeemed;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

}
