// Stand-in for Google Pay's wallet API (a payment service that can't be reached here): the
// gateway's token text of a payment.
package com.google.android.gms.wallet;

public final class PaymentMethodToken {

    private final String token;

    PaymentMethodToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
