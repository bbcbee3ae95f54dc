/*
 * Gson body for a PIN change, pairing a user id with the new PIN.
 */
package com.mobile.ubrand.model.pin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePinBody {

    @SerializedName("userId")
    @Expose
    private Integer userId;
    /**
     * A String keeps leading zeros: "0123" is sent as typed, whereas a number would become 123.
     */
    @SerializedName("pin")
    @Expose
    private String pin;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

}
