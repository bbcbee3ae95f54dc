/*
 * Callbacks that SendGiftActivity implements for the send-gift flow: UI setup, toast and progress
 * feedback, and the results for countries, cards, the card-expiry check and send completion, both
 * the plain and the V4 variant, which move the screen from loading to confirmation.
 */
package com.mobile.ubrand.view.activity.sendgift;

import com.mobile.ubrand.model.country.CountryResponse;
import com.mobile.ubrand.model.sendgift.SendGiftResponse;
import com.mobile.ubrand.model.usercard.CardListResponse;

import java.util.List;

public interface SendGiftView {

    void loadUIComponents();
    void showToastMessage(String message);
    public void showProgressBar();
    public void hideProgressBar();
    public void requestCountryList();
    public void onCountryListReceived(List<CountryResponse> countryResponse);
    public void bindAdapterForCards(List<CardListResponse> cardListResponse);
    public void onCreditCardsReceived(List<CardListResponse> cardListResponse);
    void afterSendCardFinished(SendGiftResponse sendGiftResponse);
    void afterSendCardV4Finished(SendGiftResponse sendGiftResponse);
    void onExpiryCCResponse(boolean isExpired);
}
