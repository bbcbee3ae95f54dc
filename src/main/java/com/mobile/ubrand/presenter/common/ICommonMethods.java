/*
 * Callback contract for two results: a country list and a card list, each delivered as a list of
 * response models.
 */
package com.mobile.ubrand.presenter.common;

import com.mobile.ubrand.model.country.CountryResponse;
import com.mobile.ubrand.model.usercard.CardListResponse;

import java.util.List;

public interface ICommonMethods {
    void onCountryListReceived(List<CountryResponse> countryResponses);

    void requestCardCompleted(List<CardListResponse> cardListResponses);
}
