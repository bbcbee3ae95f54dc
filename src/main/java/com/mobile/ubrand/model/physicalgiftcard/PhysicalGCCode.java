/*
 * Gson body wrapping a single physical gift card code string under the code key.
 */
package com.mobile.ubrand.model.physicalgiftcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhysicalGCCode {

    @SerializedName("code")
    @Expose
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
