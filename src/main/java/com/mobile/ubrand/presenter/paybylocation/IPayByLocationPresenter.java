/*
 * Callback methods that PayByLocationPresenter implements and passes as itself to WebRequest, to
 * receive the default-location result, the open-check result and the per-location pay details.
 */
package com.mobile.ubrand.presenter.paybylocation;

import com.mobile.ubrand.model.allgiftcards.DefaultLocationResponse;
import com.mobile.ubrand.model.qrcode.PaymentV4UO;
import com.mobile.ubrand.model.qrcode.PosPaymentV4UO;

public interface IPayByLocationPresenter {

    public void onSuccessDefaultLocation(DefaultLocationResponse defaultLocationResponse);

    public void onSuccessCheck(PaymentV4UO paymentV4UO);

    public void onPayDetailSuccess(PosPaymentV4UO paymentV4UO);

}
