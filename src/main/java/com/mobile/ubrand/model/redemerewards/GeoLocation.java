package com.mobile.ubrand.model.redemerewards;

import com.google.gson.annotations.SerializedName;

/**
 * Both coordinates are Double, as in the other GeoLocation models, so fractional values parse.
 * Missing keys leave null.
 */
public class GeoLocation {

    @SerializedName("latitude")
    private Double mLatitude;
    @SerializedName("longitude")
    private Double mLongitude;

    /**
     * 
     * @return
     *     The latitude
     */
    public Double getLatitude() {
        return mLatitude;
    }

    /**
     * 
     * @param latitude
     *     The latitude
     */
    public void setLatitude(Double latitude) {
        this.mLatitude = latitude;
    }

    /**
     * 
     * @return
     *     The longitude
     */
    public Double getLongitude() {
        return mLongitude;
    }

    /**
     * 
     * @param longitude
     *     The longitude
     */
    public void setLongitude(Double longitude) {
        this.mLongitude = longitude;
    }

}
