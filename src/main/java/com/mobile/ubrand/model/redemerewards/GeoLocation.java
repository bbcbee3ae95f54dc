package com.mobile.ubrand.model.redemerewards;

import com.google.gson.annotations.SerializedName;

/**
 * Both coordinates are Long, so Gson accepts only whole numbers here; a fractional value such as
 * 12.5 fails the whole parse. Missing keys leave null.
 */
public class GeoLocation {

    @SerializedName("latitude")
    private Long mLatitude;
    @SerializedName("longitude")
    private Long mLongitude;

    /**
     * 
     * @return
     *     The latitude
     */
    public Long getLatitude() {
        return mLatitude;
    }

    /**
     * 
     * @param latitude
     *     The latitude
     */
    public void setLatitude(Long latitude) {
        this.mLatitude = latitude;
    }

    /**
     * 
     * @return
     *     The longitude
     */
    public Long getLongitude() {
        return mLongitude;
    }

    /**
     * 
     * @param longitude
     *     The longitude
     */
    public void setLongitude(Long longitude) {
        this.mLongitude = longitude;
    }

}
