/*
 * Extends the gift card LocationDetail with two flags, so from one JSON object Gson fills the
 * inherited id, name, contactNumber, address, geoLocation and merchantId keys as well as
 * posEnabled and staffAppEnabled.
 */
package com.mobile.ubrand.model.pay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationDetail extends com.mobile.ubrand.model.allgiftcards.LocationDetail {

    @SerializedName("posEnabled")
    @Expose
    private Boolean posEnabled;
    @SerializedName("staffAppEnabled")
    @Expose
    private Boolean staffAppEnabled;

    public Boolean getPosEnabled() {
        return posEnabled;
    }

    public void setPosEnabled(Boolean posEnabled) {
        this.posEnabled = posEnabled;
    }

    public Boolean getStaffAppEnabled() {
        return staffAppEnabled;
    }

    public void setStaffAppEnabled(Boolean staffAppEnabled) {
        this.staffAppEnabled = staffAppEnabled;
    }

}
