/*
 * Callbacks that carry load-card request results back to a presenter; LoadCardPresenter implements
 * them and passes itself to each WebRequest call.
 */
package com.mobile.ubrand.presenter.loadcard;

import com.mobile.ubrand.model.checkcard.CreditCard;
import com.mobile.ubrand.model.reloadcard.ReloadCardResponse;
import com.mobile.ubrand.model.usercard.CardListResponse;
import com.mobile.ubrand.model.usercard.CreateCardResponse;
import com.mobile.ubrand.model.usercard.DeleteCardRespose;

import java.util.List;

import okhttp3.ResponseBody;

public interface ILoadCardPresenter {
    public void requestCardCompleted(List<CardListResponse> cardListResponse);
    /**
     * In LoadCardPresenter, a null response means failure, and the body, when present, is parsed
     * for the server's error message.
     */
    public void reloadRequestCompleted(ReloadCardResponse response, ResponseBody body);
    public void addCardCompleted(CreateCardResponse response, ResponseBody body);
    public void googlePayReloadComplete(ReloadCardResponse response, ResponseBody body);
    public void googleCardDeleted(DeleteCardRespose respose);
    public void requestStripeKeyCompleted(CreditCard creditCard);
    public void requestCardImageCompleted(ResponseBody body);
    public void updateCardCompleted(CreateCardResponse response, ResponseBody body);
}
