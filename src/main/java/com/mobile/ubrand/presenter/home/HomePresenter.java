/*
 * Chooses the screen shown after launch and loads the user's gift cards. checkShowHomeScreen picks
 * the PIN or home screen from the PIN flag, the stored PIN and two screen markers. After login or
 * registration, loadCards first registers the Firebase device token. onDeviceTokenSuccess then
 * requests the gift cards, so the cards load only after the token update succeeds.
 * onLoadCardSuccess stores the first card in a static field and saves its customer id and PIN to
 * shared preferences. checkShowHomeScreen reads that saved PIN on later calls.
 */
package com.mobile.ubrand.presenter.home;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.allgiftcards.UserGiftCardsResponse;
import com.mobile.ubrand.model.errorbody.RequestErrorBody;
import com.mobile.ubrand.model.register.UpdateDeviceResponse;
import com.mobile.ubrand.model.register.UpdateDeviceTokenBody;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.home.HomeView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class HomePresenter implements IHomePresenter {

    HomeView homeView;
    Context context;
    /**
     * Variable webRequest type of WebRequest (Network Request Class)
     */
    WebRequest webRequest;

    /**
     * Constructs the HomePresenter
     *
     * @param homeView Value type HomeView
     * @param context            context type of Context
     */
    public HomePresenter(HomeView homeView, Context context) {
        this.homeView = homeView;
        this.context = context;
        this.webRequest = new WebRequest();
    }

    /**
     * This method decides whether the pin screen or the home screen is shown
     *
     * @param pinEnabled     - "YES" when a stored PIN has to be checked
     * @param showscreen    - "LOGIN", "REGISTRATION" or "empty"
     * @param screen - "empty" or any other value to skip the pin screen
     */
    public void checkShowHomeScreen(String pinEnabled, String showscreen, String screen) {
        // The check ignores case; any value other than "YES" goes straight to the home screen.
        if (pinEnabled.equalsIgnoreCase("YES")) {
            String pin = SharePreferenceApp.getString(context, CustomerConstant.USR_PIN);
            // An empty stored PIN means none has been set, so the home screen is shown without a
            // PIN prompt.
            if (pin.length() > 0) {
                // showscreen is checked before screen. Take pinEnabled "YES" and a stored PIN
                // "1234". showscreen "LOGIN" gives home, and "OTHER" gives the PIN screen whatever
                // screen holds. showscreen "empty" with screen "x" gives home, and with screen
                // "empty" gives the PIN screen. The "empty" test is case-sensitive, while the
                // LOGIN/REGISTRATION test ignores case.
                if (!showscreen.equals("empty")) {
                    if (showscreen.equalsIgnoreCase("LOGIN") || showscreen.equalsIgnoreCase("REGISTRATION")) {
                        homeView.showHomeScreen();
                    } else {
                        homeView.showPinScreen();
                    }
                } else if (!screen.equals("empty")) {
                    homeView.showHomeScreen();
                } else {
                    homeView.showPinScreen();
                }
            } else {
                homeView.showHomeScreen();
            }
        } else {
            homeView.showHomeScreen();
        }
    }

    public void loadCards(String showScreen) {
        String email = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String password = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
        String merchant_id = Merchant.merchant_id;
        // Only the empty string triggers a direct card load. Any marker other than "", LOGIN or
        // REGISTRATION does nothing and shows no progress bar.
        if (showScreen.equals("")) {
            homeView.showProgressBar();
            webRequest.requestGiftCards(email, password, merchant_id, 1, this);
        } else {
            if (showScreen.equalsIgnoreCase("LOGIN") || showScreen.equalsIgnoreCase("REGISTRATION")) {
                homeView.showProgressBar();
                UpdateDeviceTokenBody updateDeviceBody = new UpdateDeviceTokenBody();
                // The Firebase instance token identifies the device, and the type list holds a
                // single entry, "andriodPhone", sent exactly as spelled.
                updateDeviceBody.setDeviceId(FirebaseInstanceId.getInstance().getToken());
                List<String> deviceType = new ArrayList<>();
                deviceType.add("andriodPhone");
                updateDeviceBody.setDeviceType(deviceType);
                // The user name is built as email plus merchant id, the same form used for the
                // password change.
                updateDeviceBody.setUserName(email + merchant_id);
                webRequest.requestUpdateDeviceToken(email, password, merchant_id, updateDeviceBody, this);
            }
        }
    }

    /**
     * Implemented method inside IHomePresenter
     */
    @Override
    public void onLoadCardSuccess(List<UserGiftCardsResponse> userGiftCardsResponses) {
        // The progress bar is hidden first, so every outcome clears it, including the one started
        // in loadCards before the token update.
        homeView.hideProgressBar();
        if (userGiftCardsResponses != null) {
            if (userGiftCardsResponses.size() > 0) {
                // Only the first card is used. Its customer id and PIN overwrite the stored
                // values, and that PIN decides the next checkShowHomeScreen result.
                CustomerConstant.SELECTED_GIFT_CARD = userGiftCardsResponses.get(0);
                SharePreferenceApp.setInt(context.getApplicationContext(), CustomerConstant.USER_ID, userGiftCardsResponses.get(0).getCustomerId());
                SharePreferenceApp.setString(context.getApplicationContext(), CustomerConstant.USR_PIN, userGiftCardsResponses.get(0).getCustomerPin());
                homeView.setUIData();
            } else {
                // A null list and an empty list both lead to the barcode screen.
                homeView.showBarCodeScreen();
            }
        } else {
            homeView.showBarCodeScreen();
        }
    }

    /**
     * Implemented method inside IHomePresenter
     */
    @Override
    public void onDeviceTokenSuccess(UpdateDeviceResponse updateDeviceResponse, ResponseBody errorBody) {
        String email = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String password = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
        String merchant_id = Merchant.merchant_id;
        if (updateDeviceResponse != null) {
            // On success the gift-card request is chained here, and the progress bar stays visible
            // until onLoadCardSuccess hides it.
            if (updateDeviceResponse.getSuccess() == 1) {
                webRequest.requestGiftCards(email, password, merchant_id, 1, this);
            } else {
                // A failure flag from the server shows a toast and logs the user out.
                homeView.showToastMessage(context.getString(R.string.reloadfail));
                homeView.doLogout();
            }
        } else {
            if (errorBody != null) {
                Gson gson = new Gson();
                try {
                    // The error-body path only shows the server message or the reload-failure
                    // text, and unlike the other failure paths it does not log out.
                    RequestErrorBody errorResponse = gson.fromJson(errorBody.string().toString(), RequestErrorBody.class);
                    homeView.showToastMessage(errorResponse != null ? errorResponse.getMessage() : context.getString(R.string.reloadfail));
                } catch (IOException e) {
                    homeView.showToastMessage(context.getString(R.string.reloadfail));
                }
            } else {
                // With no response and no error body, the user sees an "unable to reload" message
                // and is logged out.
                homeView.showToastMessage(context.getString(R.string.unbaletoreload));
                homeView.doLogout();
            }
        }
    }
}
