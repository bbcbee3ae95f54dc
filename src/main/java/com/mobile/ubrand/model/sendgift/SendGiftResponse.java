/*
 * Extends the common status reply with one message string, which TransferBalanceResponse also
 * inherits.
 */
package com.mobile.ubrand.model.sendgift;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.ubrand.model.register.RegisterResponse;

/**
 * The common status reply (RegisterResponse) plus a message.
 */
public class SendGiftResponse extends RegisterResponse {

    /**
     * Null when the reply has no message key.
     */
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
