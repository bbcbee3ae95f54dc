/*
 * Holds one POS payment exchange as Gson-mapped fields: the LocationDetail choices, the scanned
 * code value and the chosen location's id. Each field has a plain getter and setter with no
 * checks, so any value, null included, passes through unchanged.
 */
package com.mobile.ubrand.model.qrcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.ubrand.model.pay.LocationDetail;

import java.util.List;

/**
 * Received from the server and posted back after the app sets qrCodeValue and selectedLocationId.
 */
public class PosPaymentV4UO {

    /**
     * Starts as null, so a reply without the locationDetails key leaves the getter returning null
     * rather than an empty list.
     */
    @SerializedName("locationDetails")
    @Expose
    private List<LocationDetail> locationDetails = null;
    @SerializedName("qrCodeValue")
    @Expose
    private String qrCodeValue;
    @SerializedName("selectedLocationId")
    @Expose
    private Long selectedLocationId;

    public List<LocationDetail> getLocationDetails() {
        return locationDetails;
    }

    public void setLocationDetails(List<LocationDetail> locationDetails) {
        this.locationDetails = locationDetails;
    }

    public String getQrCodeValue() {
        return qrCodeValue;
    }

    public void setQrCodeValue(String qrCodeValue) {
        this.qrCodeValue = qrCodeValue;
    }

    public Long getSelectedLocationId() {
        return selectedLocationId;
    }

    public void setSelectedLocationId(Long selectedLocationId) {
        this.selectedLocationId = selectedLocationId;
    }

}
