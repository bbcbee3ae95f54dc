/*
 * Callbacks for the refer-a-friend and physical gift card flows: a referral code redemption
 * result, a physical card model, a card code check and a card redemption.
 */
package com.mobile.ubrand.presenter.referfriend;

import com.mobile.ubrand.model.physicalgiftcard.PhysicalGC;
import com.mobile.ubrand.model.register.RegisterResponse;

import okhttp3.ResponseBody;

public interface IReferAFriendPresenter {

    void onRedeemCardCommplete(RegisterResponse loginResponse, ResponseBody errorBody);

    void onPhysicalGCModel(PhysicalGC body);

    void onPhysicalGCCodeResponse(PhysicalGC body);

    void onRedeemGCCodeResponse(PhysicalGC body);

}
