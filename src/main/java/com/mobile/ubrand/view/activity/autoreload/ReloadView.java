/*
 * Callbacks through which the reload presenter drives the screen: progress and toasts, the two
 * amount lists, the card list, saved settings, save results and the card-expiry check.
 */
package com.mobile.ubrand.view.activity.autoreload;

import com.mobile.ubrand.model.autoreload.ReloadDataResponse;
import com.mobile.ubrand.model.usercard.CardListResponse;

import java.util.List;

public interface ReloadView {
    void loadUIComponents();
    void showProgressBar();
    void hideProgressBar();
    void showToastMessage(String message);
    void hideKeyBoard();

    void setReloadAmount(List<String> list);
    void setThreshHoldAmount(List<String> list);
    void bindAdapterForCards(List<CardListResponse> list);
    /**
     * ReloadActivity treats an empty msg as success and any other text as the error.
     */
    void onSuccessReload(String msg);
    void onSuccessRequestReload(ReloadDataResponse res);
    void onExpiryCCResponse(boolean isExpired);

}
