/*
 * Drives the balance transfer screen. It looks up countries for a query and sends a transfer from
 * the gift card held in CustomerConstant.SELECTED_GIFT_CARD to a list of recipients. Each request
 * goes through a WebRequest with this presenter as the callback. Results come back through
 * onCountryListReceived and the two transfer callbacks, which update TransferBalanceView. The
 * transfer reads the selected card and the email and password stored in preferences, so these must
 * be set before startTranfer is called.
 */
package com.mobile.ubrand.presenter.transferbalance;

import android.content.Context;

import com.google.gson.Gson;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.country.CountryResponse;
import com.mobile.ubrand.model.errorbody.RequestErrorBody;
import com.mobile.ubrand.model.transferbalance.Recipient;
import com.mobile.ubrand.model.transferbalance.TransferBalanceBody;
import com.mobile.ubrand.model.transferbalance.TransferBalanceResponse;
import com.mobile.ubrand.model.usercard.CardListResponse;
import com.mobile.ubrand.presenter.common.ICommonMethods;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.transferbalance.TransferBalanceView;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

public class TransferBalancePresenter implements ITransferBalancePresenter, ICommonMethods{

    TransferBalanceView transferBalanceView;
    Context context;
    WebRequest webRequest;

    public TransferBalancePresenter(TransferBalanceView transferBalanceView, Context context) {
        this.transferBalanceView = transferBalanceView;
        this.context = context;
        webRequest = new WebRequest();
    }

    public void requestCountryList(String query) {

        webRequest.requestCountries(query, this);

    }

    @Override
    public void onCountryListReceived(List<CountryResponse> list) {

        // Null and empty lists are treated alike and show the same toast; only a non-empty list
        // reaches the view.
        if(list != null){
            if(list.size()>0){
                transferBalanceView.setCountryFlag(list);
            }else{
                transferBalanceView.showToastMessage(context.getString(R.string.unabletoloadcountries));
            }
        }else{
            transferBalanceView.showToastMessage(context.getString(R.string.unabletoloadcountries));
        }
    }

    @Override
    public void requestCardCompleted(List<CardListResponse> list) {

    }

    /**
     * SELECTED_GIFT_CARD must be non-null, or the first line throws. amount must parse as a
     * decimal: "12.50" becomes 12.5, while text such as "12,50" makes Double.parseDouble throw
     * NumberFormatException before any request is sent.
     */
    public void startTranfer(String amount, String reciever, String email, String country, List<Recipient> recipientList){
        TransferBalanceBody transferBalanceBody = new TransferBalanceBody();
        transferBalanceBody.setGiftCardBalance(CustomerConstant.SELECTED_GIFT_CARD.getBalanceAmount());
        transferBalanceBody.setTransferAmount(Double.parseDouble(amount));
        transferBalanceBody.setTransfererEmail(SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL));
        transferBalanceBody.setRecipients(recipientList);
        String user_email = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String password = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
        String merchant_id = Merchant.merchant_id;
        // The card id is converted to its string form for the request.
        String gift_id = CustomerConstant.SELECTED_GIFT_CARD.getId()+"";
        webRequest.requestTransferBalance(user_email, password, merchant_id, transferBalanceBody, gift_id, this);
    }


    @Override
    public void onTransferFinished(TransferBalanceResponse transferBalanceResponse, ResponseBody responseBody) {

        // A parsed response with success 1 is a completed transfer. Any other value shows the
        // server's own status description.
        if(transferBalanceResponse != null){
            if(transferBalanceResponse.getSuccess() == 1){
                transferBalanceView.onSuccessTransfer(transferBalanceResponse);
            }else{
                transferBalanceView.showToastMessage(transferBalanceResponse.getStatusDescription());
            }
        }else{
            // Without a parsed response, the raw error body is read once through string(), which
            // consumes it, and is parsed as JSON for its message. A read or parse failure falls
            // back to the reloadfail string, and a missing body shows the Unabletotrasfer string.
            if(responseBody != null) {

                Gson gson = new Gson();
                RequestErrorBody errorBody = null;
                try {
                    errorBody = gson.fromJson(responseBody.string().toString(), RequestErrorBody.class);
                    transferBalanceView.showToastMessage(errorBody.getMessage());
                } catch (IOException | RuntimeException e) {
                    transferBalanceView.showToastMessage(context.getString(R.string.reloadfail));
                }
            }else {
                transferBalanceView.showToastMessage(context.getString(R.string.Unabletotrasfer));
            }

        }
    }

    @Override
    public void onTransferFinishedV4(TransferBalanceResponse transferBalanceResponse, ResponseBody responseBody) {

        // Branches the same way as onTransferFinished, except that success goes to
        // onSuccessTransferV4. Here only an IOException from reading the error body falls back to
        // the reloadfail toast.
        if(transferBalanceResponse != null){
            if(transferBalanceResponse.getSuccess() == 1){
                transferBalanceView.onSuccessTransferV4(transferBalanceResponse);
            }else{
                transferBalanceView.showToastMessage(transferBalanceResponse.getStatusDescription());
            }
        }else{
            if(responseBody != null) {

                Gson gson = new Gson();
                RequestErrorBody errorBody = null;
                try {
                    errorBody = gson.fromJson(responseBody.string().toString(), RequestErrorBody.class);
                    transferBalanceView.showToastMessage(errorBody.getMessage());
                } catch (IOException e) {
                    transferBalanceView.showToastMessage(context.getString(R.string.reloadfail));
                }
            }else {
                transferBalanceView.showToastMessage(context.getString(R.string.Unabletotrasfer));
            }

        }
    }
}
