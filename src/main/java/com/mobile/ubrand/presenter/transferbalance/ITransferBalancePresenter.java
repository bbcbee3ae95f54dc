/*
 * Callbacks a transfer presenter implements for a balance transfer's result, each pairing a parsed
 * response with a raw error body.
 */
package com.mobile.ubrand.presenter.transferbalance;

import com.mobile.ubrand.model.transferbalance.TransferBalanceResponse;

import okhttp3.ResponseBody;

public interface ITransferBalancePresenter {

    void onTransferFinished(TransferBalanceResponse transferBalanceResponse, ResponseBody responseBody);

    void onTransferFinishedV4(TransferBalanceResponse transferBalanceResponse, ResponseBody responseBody);
}
