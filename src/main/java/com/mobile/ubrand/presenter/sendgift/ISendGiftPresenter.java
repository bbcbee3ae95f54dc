/*
 * Callbacks for the two send-gift endpoints; each gets the parsed response, the raw error body, or
 * neither.
 */
package com.mobile.ubrand.presenter.sendgift;

import com.mobile.ubrand.model.sendgift.SendGiftResponse;

import okhttp3.ResponseBody;

public interface ISendGiftPresenter {

    void onSendCardRequestFinished(SendGiftResponse sendGiftResponse, ResponseBody errorBody);
    void onSendCardRequestV4Finished(SendGiftResponse sendGiftResponse, ResponseBody errorBody);
}
