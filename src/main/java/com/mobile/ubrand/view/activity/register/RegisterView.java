/*
 * Methods a registration screen implements: setting up its views, toast and progress feedback,
 * hiding the keyboard, and requesting then receiving the country list.
 */
package com.mobile.ubrand.view.activity.register;

import com.mobile.ubrand.model.country.CountryResponse;

import java.util.List;

public interface RegisterView {

    void loadUIComponents();

    void showToastMessage(String message);
    public void showProgressBar();

    public void hideProgressBar();
    public void hideKeyboard();
    public void requestCountryList();
    public void onCountryListReceived(List<CountryResponse> countryResponse);

}
