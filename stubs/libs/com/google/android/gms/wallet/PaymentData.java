// Stand-in for Google Pay's wallet API (a payment service that can't be reached here): a payment
// carried back to the activity in its result Intent as the gateway's token text.
package com.google.android.gms.wallet;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentData {

    static final String EXTRA_TOKEN = "com.google.android.gms.wallet.PaymentData.token";

    private final String token;

    PaymentData(String token) {
        this.token = token;
    }

    /** The payment in a result Intent, or null when the Intent carries none. */
    public static PaymentData getFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_TOKEN) == null) {
            return null;
        }
        return new PaymentData(data.getStringExtra(EXTRA_TOKEN));
    }

    /** The card part of the token as JSON text, or null when it has none. */
    public String getCardInfo() {
        try {
            JSONObject card = new JSONObject(token).optJSONObject("card");
            return card == null ? null : card.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public PaymentMethodToken getPaymentMethodToken() {
        return new PaymentMethodToken(token);
    }
}
