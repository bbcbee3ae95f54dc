// Stand-in for Google Pay's wallet API (a payment service that can't be reached here): keeps the
// JSON request the app builds; null when the text is not a JSON object.
package com.google.android.gms.wallet;

import org.json.JSONException;
import org.json.JSONObject;

public final class IsReadyToPayRequest {

    private final JSONObject json;

    private IsReadyToPayRequest(JSONObject json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        try {
            return new IsReadyToPayRequest(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }
}
