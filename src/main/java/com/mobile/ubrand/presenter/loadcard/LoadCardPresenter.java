/*
 * Drives the gift-card reload screen: it fetches saved cards and the payment gateway key, reloads
 * with a stored card, and runs a Google Pay reload that chains several server calls. Every request
 * reads the user's email and password from shared preferences, the merchant id and the static
 * CustomerConstant.SELECTED_GIFT_CARD, then passes this presenter as the callback target. The
 * Google Pay path runs addCardByGooglePay, then addCardCompleted sends a reload,
 * googlePayReloadComplete deletes the added card, and googleCardDeleted tells the view the reload
 * finished. When a step reports failure the chain stops and the view shows a toast.
 */
package com.mobile.ubrand.presenter.loadcard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.CardRequirements;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.WalletConstants;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.checkcard.CreditCard;
import com.mobile.ubrand.model.country.CountryResponse;
import com.mobile.ubrand.model.errorbody.RequestErrorBody;
import com.mobile.ubrand.model.reloadcard.ReloadCardBody;
import com.mobile.ubrand.model.reloadcard.ReloadCardResponse;
import com.mobile.ubrand.model.usercard.CardListResponse;
import com.mobile.ubrand.model.usercard.CreateCardResponse;
import com.mobile.ubrand.model.usercard.DeleteCardRespose;
import com.mobile.ubrand.presenter.common.ICommonMethods;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.loadcard.LoadCardView;
import com.mobile.ubrand.view.utils.CustomOptional;
import com.mobile.ubrand.view.utils.GooglePay;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also implements ICommonMethods, whose country-list callback is left empty here.
 */
public class LoadCardPresenter implements ILoadCardPresenter, ICommonMethods {

    /**
     * Receives every result, and also supplies the reload amount, card id and credit card details
     * that the Google Pay steps read back.
     */
    LoadCardView loadCardView;
    /**
     * Used for shared preference reads and for the string resources shown in toasts.
     */
    Context context;
    /**
     * Used by requestCards and requestStripeKey; the other request methods create a new WebRequest
     * for each call.
     */
    WebRequest webRequest;

    public LoadCardPresenter(LoadCardView loadCardView, Context context) {
        this.loadCardView = loadCardView;
        this.context = context;
        webRequest = new WebRequest();
    }

    /**
     * Asks for the cards saved against the selected gift card; the list reaches the view through
     * requestCardCompleted. SELECTED_GIFT_CARD must be set first, since its id is read directly.
     */
    public void requestCards(){
        String userEmail = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String user_password = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
        String merchant_id = Merchant.merchant_id;
        String giftCardId = "" + CustomerConstant.SELECTED_GIFT_CARD.getId();
        webRequest.requestAllCardsByGiftCardId(userEmail, user_password, merchant_id, giftCardId,this);
    }

    /**
     * Fetches the payment type for the selected gift card. requestStripeKeyCompleted stores the
     * returned CreditCard on the view, and createTokenizationParameters later reads its API key,
     * so this must finish before requestGooglePayment is called.
     */
    public void requestStripeKey() {
        String userEmail = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String user_password = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
        String merchant_id = Merchant.merchant_id;
        String giftCardId = "" + CustomerConstant.SELECTED_GIFT_CARD.getId();
        webRequest.requestPaymentType(userEmail, user_password, merchant_id, giftCardId, this);
    }

    /**
     * Reloads with a stored card: the body carries the current balance, the requested amount and
     * the card id from CustomerConstant.SELECTED_CARD_ID, and the outcome comes back through
     * reloadRequestCompleted.
     */
    public void requestReloadCard(double reloadAmount) {
        ReloadCardBody body = new ReloadCardBody();
        body.setCurrentBalance(CustomerConstant.SELECTED_GIFT_CARD.getBalanceAmount());
        body.setReloadAmount(reloadAmount);
        body.setPreferredCardId(CustomerConstant.SELECTED_CARD_ID);
        String userEmail = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String user_password = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
        String merchant_id = Merchant.merchant_id;
        String giftCardId = "" + CustomerConstant.SELECTED_GIFT_CARD.getId();
        WebRequest webRequest = new WebRequest();
        webRequest.requestReload(userEmail, user_password, merchant_id, body, giftCardId, this);
    }

    @Override
    public void requestCardCompleted(List<CardListResponse> cardListResponse) {
        loadCardView.onCreditCardReceived(cardListResponse);
    }

    /**
     * Success 1 finishes the reload on the view; any other value shows the generic reload failure
     * text. With no response, the raw body is parsed with Gson as a RequestErrorBody so the
     * server's own message is shown, falling back to the generic text when the body is missing,
     * parses to null, cannot be read or is not valid JSON.
     */
    @Override
    public void reloadRequestCompleted(ReloadCardResponse response, ResponseBody body) {
        if (response != null) {
            if (response.getSuccess() == 1) {
                loadCardView.reloadCardFinished();
            } else {
                loadCardView.showToastMessage(context.getString(R.string.reloadfail));
            }
        } else {
            if (body != null) {
                Gson gson = new Gson();
                try {
                    // body.string() consumes the response stream, so the body can be read only
                    // once.
                    RequestErrorBody errorBody = gson.fromJson(body.string().toString(), RequestErrorBody.class);
                    if (errorBody != null) {
                        loadCardView.showToastMessage(errorBody.getMessage());
                    } else {
                        loadCardView.showToastMessage(context.getString(R.string.reloadfail));
                    }
                } catch (IOException | JsonParseException e) {
                    loadCardView.showToastMessage(context.getString(R.string.reloadfail));
                }

            } else {
                loadCardView.showToastMessage(context.getString(R.string.reloadfail));
            }
        }
    }

    /**
     * Second Google Pay step: once the card is added, it requests a reload with the amount and
     * card id the view holds, answered in googlePayReloadComplete. A success other than 1 shows
     * the add-card failure text; error body handling matches reloadRequestCompleted.
     */
    @Override
    public void addCardCompleted(CreateCardResponse response, ResponseBody body) {
        if (response != null) {
            if (response.getSuccess() == 1) {
                ReloadCardBody reloadCardBody = new ReloadCardBody();
                reloadCardBody.setCurrentBalance(CustomerConstant.SELECTED_GIFT_CARD.getBalanceAmount());
                reloadCardBody.setReloadAmount(loadCardView.getReloadAmount());
                reloadCardBody.setPreferredCardId(loadCardView.getCardId());
                String userEmail = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
                String user_password = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
                String merchant_id = Merchant.merchant_id;
                String giftCardId = "" + CustomerConstant.SELECTED_GIFT_CARD.getId();
                WebRequest webRequest = new WebRequest();
                webRequest.requestReloadGooglePay(userEmail, user_password, merchant_id, reloadCardBody, "" + giftCardId, this);
            } else {
                loadCardView.showToastMessage(context.getString(R.string.unabletoaddCard));
            }
        } else {
            if (body != null) {
                Gson gson = new Gson();
                try {
                    RequestErrorBody errorBody = gson.fromJson(body.string().toString(), RequestErrorBody.class);
                    if (errorBody != null) {
                        loadCardView.showToastMessage(errorBody.getMessage());
                    } else {
                        loadCardView.showToastMessage(context.getString(R.string.reloadfail));
                    }
                } catch (IOException | JsonParseException e) {
                    loadCardView.showToastMessage(context.getString(R.string.reloadfail));
                }

            } else {
                loadCardView.showToastMessage(context.getString(R.string.reloadfail));
            }
        }
    }

    /**
     * Third Google Pay step: a successful reload triggers deletion of the card id the view holds,
     * and googleCardDeleted reports the final result. A success other than 1 shows the add-card
     * failure text; with no response the body is parsed for a RequestErrorBody message, and an
     * IOException while reading falls back to the generic reload failure text.
     */
    @Override
    public void googlePayReloadComplete(ReloadCardResponse response, ResponseBody body) {
        if (response != null) {
            if (response.getSuccess() == 1) {
                // Remove the card that was added for this Google Pay reload
                String userEmail = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
                String user_password = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
                String merchant_id = Merchant.merchant_id;
                String giftCardId = "" + CustomerConstant.SELECTED_GIFT_CARD.getId();
                WebRequest webRequest = new WebRequest();
                webRequest.requestDeleteCardGooglePay(userEmail, user_password, merchant_id, loadCardView.getCardId(), giftCardId, this);

            } else {
                loadCardView.showToastMessage(context.getString(R.string.unabletoaddCard));
            }
        } else {
            if (body != null) {
                Gson gson = new Gson();
                try {
                    RequestErrorBody errorBody = gson.fromJson(body.string().toString(), RequestErrorBody.class);
                    loadCardView.showToastMessage(errorBody.getMessage());
                } catch (IOException e) {
                    loadCardView.showToastMessage(context.getString(R.string.reloadfail));
                }

            } else {
                loadCardView.showToastMessage(context.getString(R.string.reloadfail));
            }
        }
    }

    /**
     * Last step of the Google Pay chain: success 1 ends the reload on the view, while a null
     * response or any other value shows the reload failure text.
     */
    @Override
    public void googleCardDeleted(DeleteCardRespose respose) {
        if (respose != null) {
            if (respose.getSuccess().intValue() == 1) {
                loadCardView.reloadCardFinished();
            } else {
                loadCardView.showToastMessage(context.getString(R.string.reloadfail));
            }
        } else {
            loadCardView.showToastMessage(context.getString(R.string.reloadfail));
        }
    }

    /**
     * Stores the gateway details on the view for later tokenization; a null result leaves the
     * view's details untouched.
     */
    @Override
    public void requestStripeKeyCompleted(CreditCard creditCard) {
        if (creditCard != null) {
            loadCardView.setCreditCardDetails(creditCard);
        }
    }

    /**
     * This presenter sends no card image or card update requests, so both callbacks are empty.
     */
    @Override
    public void requestCardImageCompleted(ResponseBody body) {}
    @Override
    public void updateCardCompleted(CreateCardResponse response, ResponseBody body) {}

    @Override
    public void onCountryListReceived(List<CountryResponse> countryResponseList) { }

    /**
     * Asks Google Pay whether the user can pay and shows the button only for a true answer. If the
     * ready-to-pay JSON is absent or cannot be turned into a request, the method returns and the
     * button stays hidden.
     */
    @SuppressLint("NewApi")
    public void possiblyShowGooglePayButton(final PaymentsClient paymentsClient) {
        final CustomOptional<JSONObject> isReadyToPayJson = GooglePay.getIsReadyToPayRequest();
        if (!isReadyToPayJson.isPresent()) {
            return;
        }
        IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(isReadyToPayJson.get().toString());
        if (request == null) {
            return;
        }
        // isReadyToPay is asynchronous, so the button can appear after this method has returned.
        Task<Boolean> task = paymentsClient.isReadyToPay(request);
        task.addOnCompleteListener(
                new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        try {
                            // getResult throws ApiException when the task failed; it is caught and
                            // dropped, leaving the button hidden.
                            boolean result = task.getResult(ApiException.class);
                            if (result == true) {
                                loadCardView.showGooglePayButton();
                            }
                        }
                        catch (ApiException exception) {
                        }
                    }
                });
    }

    /**
     * Opens the Google Pay sheet over the given activity; the request is built from the credit
     * card details on the view, and addCardByGooglePay parses the payment JSON that comes back.
     */
    public void requestGooglePayment(PaymentsClient paymentsClient, Activity activity) {
        PaymentDataRequest paymentDataRequest = createPaymentDataRequest();
        if (paymentDataRequest != null) {
            // 42 is the request code the activity receives the payment data with
            AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(paymentDataRequest),
                    activity, 42);
        }
    }


    /**
     * Builds a Google Pay request priced in US dollars that accepts plain and tokenized cards on
     * the Amex, Discover, Visa and Mastercard networks, with Stripe tokenization attached.
     */
    private PaymentDataRequest createPaymentDataRequest() {
        PaymentDataRequest.Builder request =
                PaymentDataRequest.newBuilder()
                        .setTransactionInfo(
                                TransactionInfo.newBuilder()
                                        .setTotalPriceStatus(1)
                                        .setCurrencyCode("USD")
                                        .build())
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
                        .setCardRequirements(
                                CardRequirements.newBuilder()
                                        .addAllowedCardNetworks(
                                                Arrays.asList(
                                                        WalletConstants.CARD_NETWORK_AMEX,
                                                        WalletConstants.CARD_NETWORK_DISCOVER,
                                                        WalletConstants.CARD_NETWORK_VISA,
                                                        WalletConstants.CARD_NETWORK_MASTERCARD))
                                        .build());

        request.setPaymentMethodTokenizationParameters(createTokenizationParameters());
        return request.build();
    }

    /**
     * Configures Google Pay to tokenize through the Stripe gateway with the publishable key from
     * the CreditCard the view holds, which requestStripeKeyCompleted set earlier.
     */
    private PaymentMethodTokenizationParameters createTokenizationParameters() {
        CreditCard creditCard = loadCardView.getCreditCardDetails();
        PaymentMethodTokenizationParameters.Builder parameters =
                PaymentMethodTokenizationParameters.newBuilder()
                        .setPaymentMethodTokenizationType(
                                WalletConstants.PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY)
                        .addParameter("gateway", "stripe")
                        .addParameter("stripe:publishableKey", creditCard.getApiKey())
                        .addParameter("stripe:version", "2018-11-08");
        return parameters.build();
    }

    /**
     * First Google Pay step: reads the top-level id as the token and card.id as the card id,
     * stores the token on the view's CreditCard and the card id on the view, then asks the server
     * to add the card; addCardCompleted continues the chain. For example, a payload with id a and
     * card id b gives token a and card id b.
     */
    public void addCardByGooglePay(String paymentJson) {
        try {
            JSONObject jsonObject = new JSONObject(paymentJson);
            String idToken = jsonObject.getString("id");
            JSONObject jsonObjectCard = jsonObject.getJSONObject("card");
            String cardId = jsonObjectCard.getString("id");
            CreditCard creditCard = loadCardView.getCreditCardDetails();
            creditCard.setTokenId(idToken);
            loadCardView.setCardIdFromGooglePay(cardId);
            String userEmail = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
            String user_password = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
            String merchant_id = Merchant.merchant_id;
            String giftCardId = "" + CustomerConstant.SELECTED_GIFT_CARD.getId();
            WebRequest webRequest = new WebRequest();
            webRequest.requestAddCard(userEmail, user_password, merchant_id, creditCard, giftCardId, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Tells the view whether SELECTED_CREDIT_CARD has expired: it counts as expired when its
     * expiry year is earlier than now, or the year matches and its month is not after the current
     * month.
     */
    public void checkCCExpiry(){
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so in March currentMonth is 2, and a card expiring this
        // year with month 2 or less is reported as expired.
        int currentMonth = now.get(Calendar.MONTH);
        if (CustomerConstant.SELECTED_CREDIT_CARD.getCardExpYear() < currentYear || (CustomerConstant.SELECTED_CREDIT_CARD.getCardExpYear() == currentYear && CustomerConstant.SELECTED_CREDIT_CARD.getCardExpMonth() <= currentMonth)) {
            loadCardView.onExpiryCCResponse(true);
        }else {
            loadCardView.onExpiryCCResponse(false);
        }
    }

}
