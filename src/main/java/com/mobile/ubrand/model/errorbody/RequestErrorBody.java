/*
 * Gson model for an error reply that adds a message string on top of what UniversalError declares;
 * Gson reads inherited fields too.
 */
package com.mobile.ubrand.model.errorbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.ubrand.model.universalerror.UniversalError;

public class RequestErrorBody extends UniversalError {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
