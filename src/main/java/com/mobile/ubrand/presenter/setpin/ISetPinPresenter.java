/*
 * Callbacks for the registration request and the follow-up gift check; each gets the parsed
 * response, the raw error body, or neither.
 */
package com.mobile.ubrand.presenter.setpin;

import com.mobile.ubrand.model.register.CheckRegisterGiftCodeResponse;
import com.mobile.ubrand.model.register.RegisterResponse;

import okhttp3.ResponseBody;

public interface ISetPinPresenter {

    void onRegisterSuccess(RegisterResponse registerResponse, ResponseBody errorBody);
    void onSuccessCheckGiftCode(CheckRegisterGiftCodeResponse checkRegisterGiftCodeResponse, ResponseBody errorBody);
}
