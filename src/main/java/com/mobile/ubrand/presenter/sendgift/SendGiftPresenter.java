/*
 * Drives the send-gift screen: it loads countries and the user's cards, sends the gift, and checks
 * whether the chosen credit card has expired. Each request goes through a WebRequest with this
 * presenter as its callback. Results come back in onCountryListReceived, requestCardCompleted or
 * one of the two send-finished methods, which turn them into view calls or toasts. Credentials
 * come from shared preferences and the merchant id from Merchant. The gift card and credit card
 * come from static fields on CustomerConstant, which must be set before loadAllCards,
 * requestSendGift or checkCCExpiry run.
 */
package com.mobile.ubrand.presenter.sendgift;

import android.content.Context;

import com.google.gson.Gson;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.country.CountryResponse;
import com.mobile.ubrand.model.errorbody.RequestErrorBody;
import com.mobile.ubrand.model.sendgift.Recipient;
import com.mobile.ubrand.model.sendgift.SendGiftBody;
import com.mobile.ubrand.model.sendgift.SendGiftResponse;
import com.mobile.ubrand.model.usercard.CardListResponse;
import com.mobile.ubrand.presenter.common.ICommonMethods;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.sendgift.SendGiftView;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

public class SendGiftPresenter implements ISendGiftPresenter, ICommonMethods {

    SendGiftView sendGiftView;
    Context context;
    WebRequest webRequest;

    public SendGiftPresenter(SendGiftView sendGiftView, Context context) {
        this.sendGiftView = sendGiftView;
        this.context = context;
        webRequest = new WebRequest();
    }

    public void requestCountryList(String merchant_id) {
        webRequest.requestCountries(merchant_id, this);
    }

    @Override
    public void onCountryListReceived(List<CountryResponse> countries) {
        // Null and empty lists share one toast, so the view gets only a non-empty list.
        if (countries != null) {
            if (countries.size() > 0) {
                sendGiftView.onCountryListReceived(countries);
            } else {
                sendGiftView.showToastMessage(context.getString(R.string.unabletoloadcountries));
            }
        } else {
            sendGiftView.showToastMessage(context.getString(R.string.unabletoloadcountries));
        }
    }

    /**
     * Asks for the cards usable with the currently selected gift card; the list comes back through
     * requestCardCompleted.
     */
    public void loadAllCards() {
        String user_email = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String user_password = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
        String merchant_id = Merchant.merchant_id;
        // Concatenation turns the id into text; SELECTED_GIFT_CARD must be non-null when this
        // runs.
        String giftId = CustomerConstant.SELECTED_GIFT_CARD.getId() + "";
        webRequest.requestAllCardsByGiftCardId(user_email, user_password, merchant_id, giftId, this);
    }

    @Override
    public void requestCardCompleted(List<CardListResponse> creditCardList) {
        sendGiftView.onCreditCardsReceived(creditCardList);
    }

    public void requestSendGift(SendGiftBody sendGiftBody) {
        String user_email = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String user_password = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
        String merchant_id = Merchant.merchant_id;
        String giftId = CustomerConstant.SELECTED_GIFT_CARD.getId() + "";

        // Only the first recipient decides the endpoint. An empty mobile number uses
        // requestSendGift; any other value uses requestSendGiftV4, whose result arrives in
        // onSendCardRequestV4Finished. The recipients list must hold at least one Recipient with a
        // non-null mobile, or get(0) or isEmpty throws.
        if (((Recipient) sendGiftBody.getRecipients().get(0)).getRecipientMobile().isEmpty()) {
            webRequest.requestSendGift(user_email, user_password, merchant_id, sendGiftBody, giftId, this);
        } else {
            webRequest.requestSendGiftV4(user_email, user_password, merchant_id, sendGiftBody, giftId, this);
        }
    }

    @Override
    public void onSendCardRequestFinished(SendGiftResponse sendGiftResponse, ResponseBody errorBody) {
        // A parsed response takes priority over the error body. Only a success value of 1 counts
        // as sent; any other value shows the server's status description.
        if (sendGiftResponse != null) {
            if (sendGiftResponse.getSuccess() == 1) {
                sendGiftView.afterSendCardFinished(sendGiftResponse);
            } else {
                sendGiftView.showToastMessage(sendGiftResponse.getStatusDescription());
            }
        } else if (errorBody != null) {
            Gson gson = new Gson();
            try {
                // string() consumes the body, so it can be read only once. An empty body makes
                // Gson return null, and the resulting NullPointerException is caught below like a
                // parse error.
                RequestErrorBody errorResponse = gson.fromJson(errorBody.string().toString(), RequestErrorBody.class);
                sendGiftView.showToastMessage((errorResponse.getMessage()));
            } catch (IOException | RuntimeException e) {
                sendGiftView.showToastMessage(context.getString(R.string.reloadfail));
            }
        } else {
            // With neither a response nor an error body, the generic unabletoaddCard toast is
            // shown.
            sendGiftView.showToastMessage(context.getString(R.string.unabletoaddCard));
        }
    }

    /**
     * Uses the same decision rules as onSendCardRequestFinished, but success goes to
     * afterSendCardV4Finished, so the view can tell which endpoint answered.
     */
    @Override
    public void onSendCardRequestV4Finished(SendGiftResponse sendGiftResponse, ResponseBody errorBody) {
        if (sendGiftResponse != null) {
            if (sendGiftResponse.getSuccess() == 1) {
                sendGiftView.afterSendCardV4Finished(sendGiftResponse);
            } else {
                sendGiftView.showToastMessage(sendGiftResponse.getStatusDescription());
            }
        } else if (errorBody != null) {
            Gson gson = new Gson();
            try {
                RequestErrorBody errorResponse = gson.fromJson(errorBody.string().toString(), RequestErrorBody.class);
                sendGiftView.showToastMessage((errorResponse.getMessage()));
            } catch (IOException | RuntimeException e) {
                sendGiftView.showToastMessage(context.getString(R.string.reloadfail));
            }
        } else {
            sendGiftView.showToastMessage(context.getString(R.string.unabletoaddCard));
        }
    }


    /**
     * Reports to the view whether SELECTED_CREDIT_CARD has expired, comparing its expiry year and
     * month with the device clock.
     */
    public void checkCCExpiry() {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so in March currentMonth is 2. In the current year, an
        // expiry month of 2 counts as expired and 3 does not; any earlier year is always expired.
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
        if (CustomerConstant.SELECTED_CREDIT_CARD.getCardExpYear() < currentYear || (CustomerConstant.SELECTED_CREDIT_CARD.getCardExpYear() == currentYear && CustomerConstant.SELECTED_CREDIT_CARD.getCardExpMonth() <= currentMonth)) {
            sendGiftView.onExpiryCCResponse(true);
        } else {
            sendGiftView.onExpiryCCResponse(false);
        }


    }

}
