/*
 * Holds two Integer ids that Gson reads or writes under the JSON keys giftCardId and locationId;
 * both start null and stay null until a setter or the parser fills them.
 */
package com.mobile.ubrand.model.allgiftcards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetDefaultLocation {

    @SerializedName("giftCardId")
    @Expose
    private Integer giftCardId;
    @SerializedName("locationId")
    @Expose
    private Integer locationId;

    public Integer getGiftCardId() {
        return giftCardId;
    }

    public void setGiftCardId(Integer giftCardId) {
        this.giftCardId = giftCardId;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

}
