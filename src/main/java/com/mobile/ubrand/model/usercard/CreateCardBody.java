/*
 * Gson model of a card-creation request body with a Stripe publishable API key and a token id; it
 * has the same fields and JSON keys as CardPublishKeyResponse.
 */
package com.mobile.ubrand.model.usercard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateCardBody {

    @SerializedName("stripePublishableApiKey")
    @Expose
    private String stripePublishableApiKey;
    @SerializedName("tokenId")
    @Expose
    private String tokenId;

    public String getStripePublishableApiKey() {
        return stripePublishableApiKey;
    }

    public void setStripePublishableApiKey(String stripePublishableApiKey) {
        this.stripePublishableApiKey = stripePublishableApiKey;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

}
