/*
 * Fetches the merchant's country list for the registration screen and hands it to the view.
 * requestCountryList passes this presenter to WebRequest as its callback, and WebRequest later
 * calls onCountryListReceived with the result. A null or empty list becomes a toast instead of
 * reaching the view.
 */
package com.mobile.ubrand.presenter.register;

import android.content.Context;

import com.mobile.ubrand.R;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.country.CountryResponse;
import com.mobile.ubrand.model.usercard.CardListResponse;
import com.mobile.ubrand.presenter.common.ICommonMethods;
import com.mobile.ubrand.view.activity.register.RegisterView;

import java.util.List;

public class RegisterPresenter implements ICommonMethods, IRegisterPresenter {

    RegisterView registerView;
    Context context;
    WebRequest webRequest;

    public RegisterPresenter(RegisterView registerView, Context context) {
        this.registerView = registerView;
        this.context = context;
        webRequest = new WebRequest();
    }

    public void requestCountryList(String merchant_id) {
        webRequest.requestCountries(merchant_id, this);
    }

    @Override
    public void onCountryListReceived(List<CountryResponse> countries) {
        // Null and empty lists show the same unabletoloadcountries toast, so the view only ever
        // receives a non-empty list.
        if (countries != null) {
            if (countries.size() > 0) {
                registerView.onCountryListReceived(countries);
            } else {
                registerView.showToastMessage(context.getString(R.string.unabletoloadcountries));
            }
        } else {
            registerView.showToastMessage(context.getString(R.string.unabletoloadcountries));
        }
    }

    /**
     * Required by ICommonMethods; nothing in this presenter requests cards, so the callback is
     * left empty.
     */
    @Override
    public void requestCardCompleted(List<CardListResponse> creditCardList) {

    }
}
