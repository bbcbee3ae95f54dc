/*
 * Methods that AddCardPresenter, built with the activity as its view, can use to show progress,
 * messages, the scan button and the card image, and to report added, updated or expired cards.
 * getCreditCardDetails returns the card stored through setCreditCardDetails.
 */
package com.mobile.ubrand.view.activity.addcard;

import com.mobile.ubrand.model.checkcard.CreditCard;
import com.stripe.android.model.Card;

import okhttp3.ResponseBody;

public interface AddCardView {
    void loadUIComponents();

    void showToastMessage(String message);

    void showProgressBar();

    void hideProgressBar();

    void showScanButton();

    void hideScanButton();

    void getCardNumber(String card_num);

    void setCardImage(ResponseBody mResponseBody);

    void onCreditCardUpdated();

    void onExpiryCreditCard();

    CreditCard getCreditCardDetails();

    void setCreditCardDetails(CreditCard creditCardBody);

    void stripeCardDetails(Card card);

    void afterStripeTokenReceived(CreditCard creditCardBody);

    void onCreditCardAdded();
}
