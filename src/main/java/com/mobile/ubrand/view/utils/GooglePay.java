package com.mobile.ubrand.view.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the Google Pay API request JSON.
 */
public class GooglePay {

    /**
     * The request for PaymentsClient.isReadyToPay: API version 2.0 with one CARD method. The
     * networks match the card requirements of the payment data request in LoadCardPresenter, and
     * both PAN_ONLY (PAYMENT_METHOD_CARD) and CRYPTOGRAM_3DS (PAYMENT_METHOD_TOKENIZED_CARD) are
     * allowed. Empty when the JSON cannot be built.
     */
    public static CustomOptional<JSONObject> getIsReadyToPayRequest() {
        try {
            JSONObject isReadyToPayRequest = getBaseRequest();
            isReadyToPayRequest.put("allowedPaymentMethods", new JSONArray().put(getBaseCardPaymentMethod()));
            return CustomOptional.of(isReadyToPayRequest);
        } catch (JSONException e) {
            return CustomOptional.empty();
        }
    }

    private static JSONObject getBaseRequest() throws JSONException {
        return new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
    }

    private static JSONObject getBaseCardPaymentMethod() throws JSONException {
        JSONObject parameters = new JSONObject();
        parameters.put("allowedAuthMethods", new JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"));
        parameters.put("allowedCardNetworks", new JSONArray().put("AMEX").put("DISCOVER").put("VISA").put("MASTERCARD"));
        JSONObject cardPaymentMethod = new JSONObject();
        cardPaymentMethod.put("type", "CARD");
        cardPaymentMethod.put("parameters", parameters);
        return cardPaymentMethod;
    }
}
