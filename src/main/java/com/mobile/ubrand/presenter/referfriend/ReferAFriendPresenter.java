/*
 * Sends referral-code and physical-gift-card requests through WebRequest, and turns the responses
 * into ReferAFriendView calls. Each request reads the stored email and password and the static
 * merchant id, and passes this presenter as the callback target. Handling a code check can chain
 * straight into a second request: onPhysicalGCCodeResponse redeems an unused, unexpired card
 * without going back to the view. Success paths end in onSuccessRefer or onPhysicalGCSuccess,
 * while failures show a toast.
 */
package com.mobile.ubrand.presenter.referfriend;

import android.content.Context;

import com.google.gson.Gson;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.physicalgiftcard.PhysicalGC;
import com.mobile.ubrand.model.physicalgiftcard.PhysicalGCCode;
import com.mobile.ubrand.model.register.RegisterResponse;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.referfriend.ReferAFriendView;

import okhttp3.ResponseBody;

public class ReferAFriendPresenter implements IReferAFriendPresenter {
    ReferAFriendView referAFriendView;
    Context context;
    WebRequest webRequest;

    public ReferAFriendPresenter(ReferAFriendView referAFriendView, Context context) {
        this.referAFriendView = referAFriendView;
        this.context = context;
        webRequest = new WebRequest();
    }


    /**
     * The code is sent exactly as entered, with no trimming or checks.
     */
    public void requestReferRedeem(String code) {
        String username = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String enteredPassword = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
        String merchantId = Merchant.merchant_id;
        webRequest.requestRedeemGiftCodeFromRegister(username, enteredPassword,
                merchantId, code, this);
    }


    @Override
    public void onRedeemCardCommplete(RegisterResponse loginResponse, ResponseBody errorBody) {
        // Only a success code of 1 counts as a valid referral. A different code, an error body or
        // no response at all each show the same invalid-code toast, and the error body's contents
        // are never read.
        if (loginResponse != null) {
            if (loginResponse.getSuccess() == 1) {
                referAFriendView.onSuccessRefer();
            } else {

                referAFriendView.showToastMessage(context.getString(R.string.invalidReferenceCode));
            }
        } else if (errorBody != null) {

            new Gson();
            referAFriendView.showToastMessage(context.getString(R.string.invalidReferenceCode));

        } else {

            referAFriendView.showToastMessage(context.getString(R.string.invalidReferenceCode));
        }
    }

    @Override
    public void onPhysicalGCModel(PhysicalGC body) {
        // The body is passed to the view unchanged, including when it is null.
        referAFriendView.physicalGCModel(body);

    }

    @Override
    public void onPhysicalGCCodeResponse(PhysicalGC body) {
        if (body != null) {

            // Redemption is requested only when the card is neither redeemed nor expired. The same
            // PhysicalGC object is then sent as the redemption payload.
            if (!body.getRedeemed() && !body.getExpired()) {
                String username = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
                String enteredPassword = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
                String merchantId = Merchant.merchant_id;

                webRequest.requestRedeemPhysicalGC(username, enteredPassword, merchantId, body, this);

            } else {
                // When a card is both redeemed and expired, the redeemed message wins.
                if (body.getRedeemed()) {
                    referAFriendView.showToastMessage(context.getString(R.string.QRRedeemed));
                } else {
                    referAFriendView.showToastMessage(context.getString(R.string.QRExpired));
                }
            }
        } else {
            referAFriendView.showToastMessage(context.getString(R.string.somethingwentwrong));
        }
    }

    @Override
    public void onRedeemGCCodeResponse(PhysicalGC body) {

        if (body != null) {
            // The progress bar is hidden only for a non-null redemption result. A null result
            // shows the generic error toast instead.
            referAFriendView.hideProgressBar();
            referAFriendView.onPhysicalGCSuccess(body);
        } else {
            referAFriendView.showToastMessage(context.getString(R.string.somethingwentwrong));
        }
    }

    public void getPhysicalGC() {
        String username = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String enteredPassword = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
        String merchantId = Merchant.merchant_id;
        webRequest.requestGetPhysicalGC(username, enteredPassword,
                merchantId, this);
    }


    /**
     * The scanned code goes to the check request. When onPhysicalGCCodeResponse handles the
     * resulting card, it may go on to redeem it.
     */
    public void sendQRData(PhysicalGCCode physicalGCCode) {

        String username = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String enteredPassword = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
        String merchantId = Merchant.merchant_id;
        webRequest.requestCheckPhysicalGC(username, enteredPassword,
                merchantId, physicalGCCode, this);

    }
}
