/*
 * Completes sign-up once the user has chosen a PIN, then routes them by whether a gift is waiting.
 * Either register request passes this presenter to WebRequest, and the result lands in
 * onRegisterSuccess. On success it saves the login details, user id and PIN to shared preferences,
 * then chains a gift check whose answer arrives in onSuccessCheckGiftCode, which picks the next
 * screen. Credentials are copied from the RegisterActivity or CodeSignUpActivity instance, so the
 * one matching the view's getFrom value must still hold its request body.
 */
package com.mobile.ubrand.presenter.setpin;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.errorbody.RequestErrorBody;
import com.mobile.ubrand.model.register.CheckRegisterGiftCodeResponse;
import com.mobile.ubrand.model.register.GiftCodeBody;
import com.mobile.ubrand.model.register.RegisterBody;
import com.mobile.ubrand.model.register.RegisterResponse;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.CodeSignUpActivity;
import com.mobile.ubrand.view.activity.register.RegisterActivity;
import com.mobile.ubrand.view.activity.setpin.SetPinView;

import java.io.IOException;

import okhttp3.ResponseBody;

public class SetPinPresenter implements ISetPinPresenter {

    SetPinView setPinView;
    Context context;
    WebRequest webRequest;

    public SetPinPresenter(SetPinView setPinView, Context context) {
        this.setPinView = setPinView;
        this.context = context;
        webRequest = new WebRequest();
    }

    /**
     * Plain sign-up; the answer arrives in onRegisterSuccess.
     */
    public void requestRegister(RegisterBody registerBody) {
        String merchant_id = Merchant.merchant_id;
        webRequest.requestRegister(merchant_id, registerBody, this);
    }

    /**
     * Sign-up with a gift code body instead of a plain registration body, sent for the same
     * merchant.
     */
    public void requestRegisterWithGiftCard(GiftCodeBody giftCodeBody) {
        String merchant_id = Merchant.merchant_id;
        webRequest.requestRegisterWithGiftCard(merchant_id, giftCodeBody, this);
    }

    @Override
    public void onRegisterSuccess(RegisterResponse registerResponse, ResponseBody errorBody) {
        // The PIN entry is cleared before anything else, so it is reset on success and on every
        // failure path.
        setPinView.clearPin();
        if (registerResponse != null) {
            if (registerResponse.getSuccess() == 1) {
                SharePreferenceApp.setString(context, CustomerConstant.IS_PIN_ENABLED, "YES");
                // Any getFrom value other than native, ignoring case, is taken as the gift-code
                // sign-up route; getFrom must not return null.
                if (setPinView.getFrom().equalsIgnoreCase("native")) {
                    SharePreferenceApp.setString(context, CustomerConstant.USER_EMAIL, RegisterActivity.getInstance().registerBody.getEmail());
                    SharePreferenceApp.setString(context, CustomerConstant.USER_PASSWORD, RegisterActivity.getInstance().registerBody.getPassword());
                } else {
                    SharePreferenceApp.setString(context, CustomerConstant.USER_EMAIL, CodeSignUpActivity.getInstance().giftCodeBody.getEmail());
                    SharePreferenceApp.setString(context, CustomerConstant.USER_PASSWORD, CodeSignUpActivity.getInstance().giftCodeBody.getPassword());
                }
                SharePreferenceApp.setInt(context, CustomerConstant.USER_ID, registerResponse.getUserId());
                SharePreferenceApp.setString(context, CustomerConstant.USR_PIN, setPinView.getOriginalPin());
                // Credentials are read back from preferences after being written above. This step
                // must stay after those writes, or the gift check would use stale or missing
                // values.
                String user_email = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
                String user_password = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
                String merchant_id = Merchant.merchant_id;
                // The gift check answers in onSuccessCheckGiftCode; navigation happens there, not
                // here.
                webRequest.requestCheckGiftCode(user_email, user_password, merchant_id, this);
            } else {
                setPinView.onRegisterFail(context.getString(R.string.registrationFail));
            }
        } else if (errorBody != null) {
            Gson gson = new Gson();
            try {
                RequestErrorBody errorResponse = gson.fromJson(errorBody.string().toString(), RequestErrorBody.class);
                // Gson returns null for an empty body, so the null check falls back to
                // registrationFail rather than throwing.
                setPinView.onRegisterFail(errorResponse != null ? errorResponse.getMessage() : context.getString(R.string.registrationFail));
            } catch (IOException | JsonParseException e) {
                setPinView.onRegisterFail(context.getString(R.string.registrationFail));
            }
        } else {
            setPinView.onRegisterFail(context.getString(R.string.registrationFail));
        }
    }

    @Override
    public void onSuccessCheckGiftCode(CheckRegisterGiftCodeResponse checkRegisterGiftCodeResponse, ResponseBody errorBody) {
        if (checkRegisterGiftCodeResponse != null) {
            // Both branches hide the progress bar first. A found gift is kept in the static
            // USER_GIFT_CARD_ONCE before the congratulations screen opens.
            if (checkRegisterGiftCodeResponse.getHasGift()) {
                setPinView.hideProgressBar();
                CustomerConstant.USER_GIFT_CARD_ONCE = checkRegisterGiftCodeResponse;
                setPinView.navigateToCongratulationsActivity();
            } else {
                setPinView.hideProgressBar();
                setPinView.navigateToRedeemActivity();
            }
        } else if (errorBody != null) {
            Gson gson = new Gson();
            try {
                RequestErrorBody errorResponse = gson.fromJson(errorBody.string().toString(), RequestErrorBody.class);
                // The server message is shown as a failure and then also passed to the home
                // screen.
                setPinView.onRegisterFail((errorResponse.getMessage()));
                String message = errorResponse.getMessage();
                setPinView.navigateToHomeActivity(message);
            } catch (IOException e) {
                String message = context.getString(R.string.registrationFail);
                setPinView.navigateToHomeActivity(message);
            }
        } else {
            // With neither a response nor an error body, the user still goes home, carrying the
            // generic message.
            String message = context.getString(R.string.registrationFail);
            setPinView.navigateToHomeActivity(message);
        }
    }
}
