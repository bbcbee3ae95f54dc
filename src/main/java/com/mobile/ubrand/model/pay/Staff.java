/*
 * Gson model for one staff member, an id and a name under the staffId and staffName keys;
 * paybody.Staff extends it and PaymentV4UO lists it directly.
 */
package com.mobile.ubrand.model.pay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Staff {

    @SerializedName("staffId")
    @Expose
    private Integer staffId;
    @SerializedName("staffName")
    @Expose
    private String staffName;

    public Integer getStaffId() {
        return staffId;
    }

    public void setStaffId(Integer staffId) {
        this.staffId = staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

}
