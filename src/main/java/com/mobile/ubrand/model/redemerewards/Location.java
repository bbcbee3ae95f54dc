/*
 * Binds a JSON object holding a list of location details and a preferred location id through Gson
 * key mappings; the accessors only store and return the fields, so any key missing from the input
 * leaves its field null.
 */
package com.mobile.ubrand.model.redemerewards;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Location {

    @SerializedName("locationDetails")
    private List<LocationDetail> mLocationDetails;
    /**
     * Read as a Long here, while RedemeRewardDataResponseWithPIN reads the same key as an Integer,
     * so moving a value between the two needs a conversion.
     */
    @SerializedName("preferredLocationId")
    private Long mPreferredLocationId;

    /**
     * 
     * @return
     *     The locationDetails
     */
    public List<LocationDetail> getLocationDetails() {
        return mLocationDetails;
    }

    /**
     * 
     * @param locationDetails
     *     The locationDetails
     */
    public void setLocationDetails(List<LocationDetail> locationDetails) {
        this.mLocationDetails = locationDetails;
    }

    /**
     * 
     * @return
     *     The preferredLocationId
     */
    public Long getPreferredLocationId() {
        return mPreferredLocationId;
    }

    /**
     * 
     * @param preferredLocationId
     *     The preferredLocationId
     */
    public void setPreferredLocationId(Long preferredLocationId) {
        this.mPreferredLocationId = preferredLocationId;
    }

}
