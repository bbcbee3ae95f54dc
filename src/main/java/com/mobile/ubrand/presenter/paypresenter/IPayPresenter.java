/*
 * Receives a pay request's result, either a parsed body or a raw error body.
 */
package com.mobile.ubrand.presenter.paypresenter;

import com.mobile.ubrand.model.pay.paybody.PayResponse;

import okhttp3.ResponseBody;

public interface IPayPresenter {

    void onPaySuccess(PayResponse body, ResponseBody errorBody);

}
