/*
 * Callbacks the fixed-amount transfer screen offers its presenter: progress and toast control, UI
 * setup, and results for points, countries, an empty points response, and a completed referral.
 */
package com.mobile.ubrand.view.activity.transferfixamount;

import com.mobile.ubrand.model.country.CountryResponse;
import com.mobile.ubrand.model.refferafirend.ReferalPointsResponseBody;

import java.util.List;

public interface TransferFixAmountView {
    void showToastMessage(String message);

    void showProgressBar();

    void hideProgressBar();

    void loadUIComponents();

    void hideKeyBoard();

    void requestCountryList();

    void onCountryReceived(List<CountryResponse> countryResponses);

    void onPointsReceived(ReferalPointsResponseBody referalPointsResponseBody);

    /**
     * Receives a message to show before the screen closes.
     */
    void onEmptyPoints(String message);

    void onSuccessfulReferral();
}
