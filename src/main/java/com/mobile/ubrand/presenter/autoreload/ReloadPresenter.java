package com.mobile.ubrand.presenter.autoreload;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.autoreload.AutoReloadBody;
import com.mobile.ubrand.model.autoreload.AutoReloadResponse;
import com.mobile.ubrand.model.autoreload.ReloadDataResponse;
import com.mobile.ubrand.model.country.CountryResponse;
import com.mobile.ubrand.model.errorbody.RequestErrorBody;
import com.mobile.ubrand.model.usercard.CardListResponse;
import com.mobile.ubrand.presenter.common.ICommonMethods;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.autoreload.ReloadView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * It is responsible for for setting auto reload screen.
 */
public class ReloadPresenter implements IReloadPresenter,ICommonMethods {

    WebRequest webRequest;
    Context context;
    ReloadView reloadView;

    /**
     * Presenter class for Auto Reload screen
     * @param reloadView    contains view Object.
     * @param context    contains context of Application.
     */
    public ReloadPresenter(ReloadView reloadView, Context context) {
        this.reloadView = reloadView;
        this.context = context;
        webRequest = new WebRequest();
    }

    /**
     * It will provide some custom in Reload amount.
     * @param reloadType reload type can be Amount or Threshold.
     */
    public void standardReloadAmount(String reloadType) {

        List<String> reloadAmount = new ArrayList<>();
        // Builds $10, $15 up to $100 in steps of 5, which is nineteen entries.
        for (int i = 10; i <= 100; i += 5) {
            reloadAmount.add(context.getString(R.string.sign_dollar) + i);
        }
        // Only the amount list gets the trailing "other" entry. The threshold list holds just the
        // fixed dollar values.
        if ("AMOUNT".equals(reloadType))
        {
            reloadAmount.add(context.getString(R.string.other));
            reloadView.setReloadAmount(reloadAmount);
        }
        else
        {
            reloadView.setThreshHoldAmount(reloadAmount);}
    }


    /**
     * Provides a shorter list of reload amounts.
     */
    public void moreReloadAmount() {

        List<String> reloadAmount = new ArrayList<>();
        // Gives $25, $50, $75 and $100. The "other" entry follows, making five entries in all.
        for (int i = 25; i <= 100; i += 25) {
            reloadAmount.add(context.getString(R.string.sign_dollar) + i);
        }
        reloadAmount.add(context.getString(R.string.other));
        reloadView.setReloadAmount(reloadAmount);
    }

    /**
     * This is used to load all credit cards added by user.
     */
    public void loadAllCards() {
        String User_Email = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String User_Password = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
        String merchant_id = Merchant.merchant_id;
        // Concatenation turns the id into text. CustomerConstant.SELECTED_GIFT_CARD must be
        // non-null before this call.
        String giftCardId = "" + CustomerConstant.SELECTED_GIFT_CARD.getId();
        webRequest.requestAllCardsByGiftCardId(User_Email,User_Password,merchant_id,giftCardId,this);
    }

    /**
     * This is callback method received from {@link #loadAllCards()} method to show cards to user
     * @param details card details.
     */
    @Override
    public void requestCardCompleted(List<CardListResponse> details) {
        // A null list counts as a load failure and is reported with a toast instead of binding.
        if (details != null) {
            reloadView.bindAdapterForCards(details);
        }
        else
        {
            reloadView.showToastMessage(context.getString(R.string.unbaletoloadcards));
        }
    }

    /**
     * This method is used to send auto reload request to Server.
     * @param isAutoReloadEnable    If AutoReload enable true else false.
     * @param payReloadAmount   pay summary reload amount.
     * @param thresholdAmount   threshold amount to start auto reload.
     */
    public void autoReloadRequest(boolean isAutoReloadEnable,double payReloadAmount,double thresholdAmount)
    {
        String User_Email = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String User_Password = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
        String merchant_id = Merchant.merchant_id;
        String giftCardId = "" + CustomerConstant.SELECTED_GIFT_CARD.getId();
        AutoReloadBody bodyData = new AutoReloadBody();
        bodyData.setEnabled(isAutoReloadEnable);
        // The preferred card comes from CustomerConstant.SELECTED_CARD_ID, not from a parameter of
        // this method.
        bodyData.setPreferredCardId(CustomerConstant.SELECTED_CARD_ID);
        bodyData.setReloadAmount(payReloadAmount);
        bodyData.setThresholdAmount(thresholdAmount);
        webRequest.requestAutoReload(User_Email,User_Password,merchant_id,bodyData,giftCardId,this);
    }

    /**
     * call back methos of {@link #autoReloadRequest(boolean, double, double)} request.
     *
     * @param getResponseBody  Success response  of autoReload
     * @param errorBody Error response  of autoReload
     */
    @Override
    public void reloadRequestCompleted(AutoReloadResponse getResponseBody, ResponseBody errorBody) {
        // Every outcome goes through onSuccessReload. An empty message is passed when success is
        // 1; otherwise the server's status description is shown.
        if (getResponseBody != null) {

            if (getResponseBody.getSuccess() == 1)
                reloadView.onSuccessReload("");
            else {
                reloadView.onSuccessReload(getResponseBody.getStatusDescription());
            }
        } else if(errorBody!=null) {
            // The error body is parsed as JSON into RequestErrorBody. A read failure falls back to
            // the generic reload-failed text. When both arguments are null, the view is not
            // notified.
            Gson gson = new Gson();
            try {
                RequestErrorBody loginErrorBody = gson.fromJson(errorBody.string().toString(),RequestErrorBody.class);
                if (loginErrorBody != null)
                    reloadView.onSuccessReload(loginErrorBody.getMessage());
                else
                    reloadView.onSuccessReload(context.getString(R.string.reloadfail));
            } catch (IOException | JsonParseException e) {
                reloadView.onSuccessReload(context.getString(R.string.reloadfail));
            }
        }
    }

    /**
     * This method is used get existing reload data from server.
     */
    public void getReloadData()
    {
        String User_Email = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String User_Password = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
        String merchant_id = Merchant.merchant_id;
        String giftCardId = "" + CustomerConstant.SELECTED_GIFT_CARD.getId();
        webRequest.requestReloadCardData(User_Email,User_Password,merchant_id,giftCardId,this);
    }

    /**
     * Not used on this screen. It is present only because ICommonMethods declares it.
     */
    @Override
    public void onCountryListReceived(List<CountryResponse> countryList) {

    }

    /**
     * call back methos of {@link #getReloadData()} request.
     * @param reloadDataResponse contains existing reload data.
     */
    @Override
    public void onRequestReloadFinished(ReloadDataResponse reloadDataResponse) {

        // The response is forwarded unchanged, including when it is null.
        reloadView.onSuccessRequestReload(reloadDataResponse);
    }

    /**
     * This method is used to check credit card expiry date.
     */
    public void checkCCExpiry()
    {
        // Calendar.MONTH is zero-based, so January is 0. In May the value is 4, so a card expiring
        // this year with month 1 to 4 counts as expired.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);

        // Earlier years are expired and later years are not. Only the current year looks at the
        // month.
        if(CustomerConstant.SELECTED_CREDIT_CARD.getCardExpYear() ==year)
        {
            if(CustomerConstant.SELECTED_CREDIT_CARD.getCardExpMonth() <= month)
                reloadView.onExpiryCCResponse(true);
            else
                reloadView.onExpiryCCResponse(false);
        }
        else if(CustomerConstant.SELECTED_CREDIT_CARD.getCardExpYear() < year)
            reloadView.onExpiryCCResponse(true);
        else
            reloadView.onExpiryCCResponse(false);
    }

}
