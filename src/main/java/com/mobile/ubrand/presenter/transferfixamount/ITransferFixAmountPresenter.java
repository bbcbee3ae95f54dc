/*
 * Callbacks a referral presenter implements: one receives the available referral points, the other
 * the referral outcome with a raw error body.
 */
package com.mobile.ubrand.presenter.transferfixamount;

import com.mobile.ubrand.model.refferafirend.ReferAFriendResponse;
import com.mobile.ubrand.model.refferafirend.ReferalPointsResponseBody;

import okhttp3.ResponseBody;

public interface ITransferFixAmountPresenter {

    void requestReferPointSuccess(ReferalPointsResponseBody referalPointsResponseBody);

    void referFriendCompleted(ReferAFriendResponse referAFriendResponse, ResponseBody responseBody);
}
