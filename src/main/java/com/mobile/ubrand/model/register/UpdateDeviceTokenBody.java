/*
 * Request body pairing a device id with a device type list and a user name, each stored as given.
 */
package com.mobile.ubrand.model.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateDeviceTokenBody {

    @SerializedName("deviceId")
    @Expose
    private String deviceId;
    /**
     * The device type is a list of strings that starts null, so with default Gson settings its key
     * is left out until a list is set.
     */
    @SerializedName("deviceType")
    @Expose
    private List<String> deviceType = null;
    @SerializedName("userName")
    @Expose
    private String userName;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public List<String> getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(List<String> deviceType) {
        this.deviceType = deviceType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
