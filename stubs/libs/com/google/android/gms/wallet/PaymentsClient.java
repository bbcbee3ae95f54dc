// Stand-in for Google Pay's wallet API (a payment service that can't be reached here): answers not
// ready to pay, and a payment request yields no payment (the task ends cancelled). Only a test may
// flip READY; then it answers ready and a request yields a card token in the gateway's JSON form,
// made by the gateway (Stripe) as Google Pay's tokenization does.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class PaymentsClient {

    /** Whether Google Pay is set up on this device. Nothing in the app sets it. */
    public static boolean READY = false;

    PaymentsClient() {
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(READY);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        if (!READY) {
            return Tasks.forCanceled();
        }
        // As Google Pay does for gateway "stripe": the wallet's test card is tokenized with the
        // merchant's publishable key at Stripe's API base (a test points it at the stand-in).
        Map<String, Object> card = new HashMap<>();
        card.put("number", "4242424242424242");
        card.put("exp_month", 12);
        card.put("exp_year", Calendar.getInstance().get(Calendar.YEAR) + 3);
        card.put("cvc", "123");
        Map<String, Object> params = new HashMap<>();
        params.put("card", card);
        try {
            com.stripe.model.Token t = com.stripe.model.Token.create(params,
                    request.tokenizationParameters.parameters.getString("stripe:publishableKey"));
            String token = "{\"id\":\"" + t.getId() + "\",\"object\":\"token\",\"card\":{\"id\":\""
                    + t.getCard().getId() + "\",\"object\":\"card\"}}";
            return Tasks.forResult(new PaymentData(token));
        } catch (com.stripe.exception.StripeException e) {
            return Tasks.forException(e);
        }
    }
}
