/*
 * Gson model for a saved card's payment data: three strings read from the apiKey, pgType and
 * tokenId keys and passed on unchanged.
 */
package com.mobile.ubrand.model.checkcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so an instance can be written with Java serialization; all three fields are
 * String, which is itself Serializable.
 */
public class CreditCard implements Serializable {

    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    @SerializedName("pgType")
    @Expose
    private String pgType;
    @SerializedName("tokenId")
    @Expose
    private String tokenId;

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getPgType() {
        return pgType;
    }

    public void setPgType(String pgType) {
        this.pgType = pgType;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

}
