/*
 * Declares what a balance-transfer screen provides: messages, progress and keyboard control, UI
 * setup, requesting and showing the country list, and two transfer-success callbacks that each
 * receive the transfer response.
 */
package com.mobile.ubrand.view.activity.transferbalance;

import com.mobile.ubrand.model.country.CountryResponse;
import com.mobile.ubrand.model.transferbalance.TransferBalanceResponse;

import java.util.List;

public interface TransferBalanceView {
    public void showToastMessage(String message);

    public void showProgressBar();

    public void setCountryFlag(List<CountryResponse> countryResponseList);

    public void requestCountryList();

    public void hideProgressBar();

    public void hideKeyBoard();

    public void loadUIComponents();

    public void onSuccessTransfer(TransferBalanceResponse transferBalanceResponse);

    public void onSuccessTransferV4(TransferBalanceResponse transferBalanceResponse);
}
