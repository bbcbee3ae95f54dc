/*
 * Contract between the reload screen and its presenter: the presenter reads the selected card id,
 * the amount and the credit card details through it, and reports progress, expiry checks, card
 * lists, Google Pay readiness and reload completion back.
 */
package com.mobile.ubrand.view.activity.loadcard;

import com.mobile.ubrand.model.checkcard.CreditCard;
import com.mobile.ubrand.model.usercard.CardListResponse;

import java.util.List;

public interface LoadCardView {
    void showProgressBar();

    void hideProgressBar();

    void onExpiryCCResponse(boolean response);

    void showToastMessage(String string);

    String getCardId();

    double getReloadAmount();

    CreditCard getCreditCardDetails();
    void setCreditCardDetails(CreditCard creditCardDetails);

    void onCreditCardReceived(List<CardListResponse> cardList);

    void onExpiryCreditCard();

    void onDebitCardClick();

    void reloadCardFinished();

    void showGooglePayButton();

    void setCardIdFromGooglePay(String stringExtra);
}
