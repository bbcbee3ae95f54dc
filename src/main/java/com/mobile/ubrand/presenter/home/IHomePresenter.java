/*
 * Callbacks for the two home-screen requests: the gift-card list, and the device-token update
 * together with its raw error body.
 */
package com.mobile.ubrand.presenter.home;

import com.mobile.ubrand.model.allgiftcards.UserGiftCardsResponse;
import com.mobile.ubrand.model.register.UpdateDeviceResponse;

import java.util.List;

import okhttp3.ResponseBody;

public interface IHomePresenter {

    void onLoadCardSuccess(List<UserGiftCardsResponse> userGiftCardsResponses);

    void onDeviceTokenSuccess(UpdateDeviceResponse updateDeviceResponse, ResponseBody errorBody);
}
