/*
 * Runs a fixed-amount referral from the selected gift card. It loads countries for a query,
 * fetches the referral points available on the card, and sends a referral built from a points
 * body. Each card request uses the stored email and password, the global merchant id and the id of
 * CustomerConstant.SELECTED_GIFT_CARD, and hands this presenter to WebRequest as the callback.
 * requestReferFriend takes the same ReferalPointsResponseBody type that requestReferPointSuccess
 * passes on to the view.
 */
package com.mobile.ubrand.presenter.transferfixamount;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.country.CountryResponse;
import com.mobile.ubrand.model.errorbody.RequestErrorBody;
import com.mobile.ubrand.model.refferafirend.ReferAFriendResponse;
import com.mobile.ubrand.model.refferafirend.ReferalPointsResponseBody;
import com.mobile.ubrand.model.usercard.CardListResponse;
import com.mobile.ubrand.presenter.common.ICommonMethods;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.transferfixamount.TransferFixAmountView;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

public class TransferFixAmountPresenter implements ITransferFixAmountPresenter, ICommonMethods{

    TransferFixAmountView transferFixAmountView;
    Context context;
    WebRequest webRequest;

    public TransferFixAmountPresenter(TransferFixAmountView transferFixAmountView, Context context) {
        this.transferFixAmountView = transferFixAmountView;
        this.context = context;
        webRequest = new WebRequest();
    }

    public void requestCountryList(String query){
        webRequest.requestCountries(query, this);
    }

    @Override
    public void onCountryListReceived(List<CountryResponse> list) {

        // Null and empty lists both show the unabletoloadcountries toast; only a non-empty list
        // goes to onCountryReceived.
        if(list != null){
            if(list.size()>0){
                transferFixAmountView.onCountryReceived(list);
            }else{
                transferFixAmountView.showToastMessage(context.getString(R.string.unabletoloadcountries));
            }
        }else{
            transferFixAmountView.showToastMessage(context.getString(R.string.unabletoloadcountries));
        }
    }

    @Override
    public void requestCardCompleted(List<CardListResponse> list) {

    }

    public void requestRefferalPoints(){
        String user_email = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String password = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
        String merchant_id = Merchant.merchant_id;
        // Throws a NullPointerException if no gift card is selected.
        String gift_id = CustomerConstant.SELECTED_GIFT_CARD.getId()+"";
        webRequest.requestReferFriendAmount(user_email, password, merchant_id, gift_id, this);
    }

    @Override
    public void requestReferPointSuccess(ReferalPointsResponseBody referalPointsResponseBody) {

        // A null body goes to onEmptyPoints with the unabletotrasfer message rather than to a
        // toast.
        if(referalPointsResponseBody !=null){
            transferFixAmountView.onPointsReceived(referalPointsResponseBody);
        }else{
            transferFixAmountView.onEmptyPoints(context.getString(R.string.unabletotrasfer));
        }
    }

    @Override
    public void referFriendCompleted(ReferAFriendResponse referAFriendResponse, ResponseBody responseBody) {

        if(referAFriendResponse!= null){

            // Success hides the keyboard before reporting the referral. Any other success value
            // shows a generic failure instead of server text.
            if(referAFriendResponse.getSuccess()==1){
                transferFixAmountView.hideKeyBoard();
                transferFixAmountView.onSuccessfulReferral();
            }else{
                transferFixAmountView.showToastMessage(context.getString(R.string.unabletotrasfer));
            }

        }else{
            // The raw error body is read once and parsed as JSON. If Gson maps it to null, as it
            // does for empty input, the generic unabletotrasfer message is shown. Read or JSON
            // errors show the reloadfail string.
            if(responseBody != null) {
                Gson gson = new Gson();
                RequestErrorBody errorBody = null;
                try {
                    errorBody = gson.fromJson(responseBody.string().toString(), RequestErrorBody.class);
                    transferFixAmountView.showToastMessage(errorBody != null ? errorBody.getMessage() : context.getString(R.string.unabletotrasfer));
                } catch (IOException | JsonParseException e) {
                    transferFixAmountView.showToastMessage(context.getString(R.string.reloadfail));
                }
            }else {
                transferFixAmountView.showToastMessage(context.getString(R.string.unabletotrasfer));
            }

        }
    }

    /**
     * Sends the points body as received, using the same credential and card lookups as
     * requestRefferalPoints.
     */
    public void requestReferFriend(ReferalPointsResponseBody referalPointsResponseBody){
        String user_email = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String password = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
        String merchant_id = Merchant.merchant_id;
        String gift_id = CustomerConstant.SELECTED_GIFT_CARD.getId()+"";
        webRequest.requestReferFriend(user_email, password, merchant_id, referalPointsResponseBody, gift_id, this);
    }

}
