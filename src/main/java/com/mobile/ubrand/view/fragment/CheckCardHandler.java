/*
 * Callback contract for a card check: one method reports success and one reports failure, and both
 * carry a CheckCard.
 */
package com.mobile.ubrand.view.fragment;

import com.mobile.ubrand.model.checkcard.CheckCard;

public interface CheckCardHandler {
    void checkCardSuccess(CheckCard checkCard);
    void checkCardFail(CheckCard errorMessage);

}
