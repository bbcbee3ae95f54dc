/*
 * Computes tip and total for the pay screen and submits the payment through WebRequest, with this
 * presenter as the callback. startPayment saves the bill's original total in billTotal, rounds and
 * writes the new amounts into the PaymentV4UO, and stores it in the shared
 * CustomerConstant.PAYMENTV4UO_RESPONSE. When the payment does not go through, onPaySuccess writes
 * billTotal back into that shared object. It therefore relies on startPayment having run earlier
 * on the same instance.
 */
package com.mobile.ubrand.presenter.paypresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.errorbody.RequestErrorBody;
import com.mobile.ubrand.model.pay.paybody.PayResponse;
import com.mobile.ubrand.model.qrcode.PaymentV4UO;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.payscreen.PayView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

public class PayPresenter implements IPayPresenter {
    PayView payView;
    Context context;
    WebRequest webRequest;
    Double billTotal;

    public PayPresenter(PayView payView, Context context) {
        this.payView = payView;
        this.context = context;
        webRequest = new WebRequest();
    }


    public void calculateTipAndTotal(double totalAmount, int percentage) {

        // There is no rounding at this step. Example: total 40.0 at 15 percent gives tip 6.0 and
        // total 46.0.
        double tipAmount = (double) ((percentage * totalAmount) / 100);
        double updatedTotal = totalAmount + tipAmount;

        payView.setTipAndTotal(tipAmount, updatedTotal);

    }


    public void startPayment(double paymentAmount, double tipAmount, double totalAmount, PaymentV4UO
            v4UO) {
        String username = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String pin = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
        String merchantId = Merchant.merchant_id;
        String cardId = CustomerConstant.SELECTED_GIFT_CARD.getId() + "";

        billTotal = v4UO.getTotalAmount();
        // Each value is formatted to two decimals and parsed back, which rounds it (7.456 becomes
        // 7.46). Locale.US keeps a dot separator, so parseDouble does not fail where the locale
        // uses a comma.
        v4UO.setTotalAmount(Double.parseDouble((String.format(Locale.US, "%.2f", totalAmount))));
        v4UO.setPaidAmount(Double.parseDouble((String.format(Locale.US, "%.2f", paymentAmount))));
        v4UO.setTipAmount(Double.parseDouble((String.format(Locale.US, "%.2f", tipAmount))));

        // only the first selected staff member is sent with the payment
        List staffs = null;
        if (v4UO.getStaffs() != null && v4UO.getStaffs().size() > 0) {
            staffs = new ArrayList<>();
            staffs.add(v4UO.getStaffs().get(0));
        }
        // A null or empty staff list is sent as null.
        v4UO.setStaffs(staffs);
        CustomerConstant.PAYMENTV4UO_RESPONSE = v4UO;
        webRequest.requestPay(username, pin, merchantId, v4UO, cardId, this);
    }


    @Override
    public void onPaySuccess(PayResponse body, ResponseBody errorBody) {
        // The original bill total is restored when there is no body, the success code is not 1, or
        // the message is "Transaction declined " (with a trailing space, any case). If
        // startPayment never ran on this instance, billTotal is null here.
        if (body == null || body.getSuccess() != 1 || body.getMessage().equalsIgnoreCase("Transaction declined "))
            CustomerConstant.PAYMENTV4UO_RESPONSE.setTotalAmount(billTotal);
        if (body != null) {
            if (body.getSuccess() == 1) {

                // A success code of 1 with the declined message is still treated as not paid, and
                // shows the still-open toast.
                if (body.getMessage().equalsIgnoreCase("Transaction declined ")) {
                    payView.showToastMessage(context.getString(R.string.transactionStillOpen));
                } else
                    payView.onPaymentSuccess();
            } else {

                payView.showToastMessage(body.getStatusDescription());
            }
        } else if (errorBody != null) {

            Gson gson = new Gson();
            try {
                // The error body is parsed as JSON into RequestErrorBody. An unreadable body or
                // invalid JSON falls back to the reload-failed toast.
                RequestErrorBody loginErr = gson.fromJson(errorBody.string().toString(), RequestErrorBody.class);
                if (loginErr != null) {
                    payView.showToastMessage(loginErr.getMessage());
                } else {
                    payView.showToastMessage(context.getString(R.string.reloadfail));
                }
            } catch (IOException | JsonParseException e) {
                payView.showToastMessage(context.getString(R.string.reloadfail));
            }

        } else {

            // Reached only when both the body and the error body are null.
            payView.showToastMessage(context.getString(R.string.unabletopay));
        }
    }
}
