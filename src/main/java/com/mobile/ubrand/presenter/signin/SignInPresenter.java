/*
 * Checks a login by requesting the user's gift cards with the entered credentials and the global
 * merchant id, passing this presenter to WebRequest as the callback. The result decides which
 * SignInView callback runs.
 */
package com.mobile.ubrand.presenter.signin;

import android.content.Context;

import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.allgiftcards.UserGiftCardsResponse;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.signin.SignInView;

import java.util.List;

public class SignInPresenter implements ISignInPresenter{

    SignInView signInView;
    Context context;
    WebRequest webRequest;

    public SignInPresenter(SignInView signInView, Context context) {
        this.signInView = signInView;
        this.context = context;
        webRequest = new WebRequest();
    }

    public void  requestGiftCards(String email, String password){
        String merchant_id = Merchant.merchant_id;
        webRequest.requestGiftCards(email, password, merchant_id, 0, this);
    }

    @Override
    public void onLoginSuccess(List<UserGiftCardsResponse> list) {

        // Any non-null list, even an empty one, counts as a successful login; only null is treated
        // as a failure.
        if(list != null){
            signInView.onLoginSuccessCallback();
        }else{
            signInView.onLoginFailCallback();
        }
    }
}
