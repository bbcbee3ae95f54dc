/*
 * Gson model pairing a user name with that user's notification switch.
 */
package com.mobile.ubrand.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationBodyResponse {

    /**
     * Boolean, so there are three states: true, false, and null when the key is missing; code that
     * unboxes it must handle null first.
     */
    @SerializedName("notificationEnabled")
    @Expose
    private Boolean notificationEnabled;
    @SerializedName("userName")
    @Expose
    private String userName;

    public Boolean getNotificationEnabled() {
        return notificationEnabled;
    }

    public void setNotificationEnabled(Boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
