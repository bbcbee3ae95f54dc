// Stand-in for Google Pay's wallet API (a payment service that can't be reached here): answers not
// ready to pay, and a payment request yields no payment (the task ends cancelled). Only a test may
// flip READY; then it answers ready and a request yields a card token in the gateway's JSON form.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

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
        String token = "{\"id\":\"tok_" + UUID.randomUUID().toString().replace("-", "")
                + "\",\"object\":\"token\",\"card\":{\"id\":\"card_"
                + UUID.randomUUID().toString().replace("-", "") + "\",\"object\":\"card\"}}";
        return Tasks.forResult(new PaymentData(token));
    }
}
