/*
 * Callback through which a sign-in presenter receives the user's gift cards.
 */
package com.mobile.ubrand.presenter.signin;

import com.mobile.ubrand.model.allgiftcards.UserGiftCardsResponse;

import java.util.List;

public interface ISignInPresenter {

    void onLoginSuccess(List<UserGiftCardsResponse> list);
}
