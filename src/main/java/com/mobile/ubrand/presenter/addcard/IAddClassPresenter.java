/*
 * Declares the single callback for reporting fetched Stripe card details.
 */
package com.mobile.ubrand.presenter.addcard;

import com.mobile.ubrand.model.checkcard.CreditCard;

public interface IAddClassPresenter {
    void requestStripeKeyCompleted(CreditCard creditCard);
}
