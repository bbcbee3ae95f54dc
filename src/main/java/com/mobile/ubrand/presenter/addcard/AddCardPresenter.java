/*
 * Drives the add-card and update-card screen: it fetches Stripe key details for the selected gift
 * card, builds a Stripe Card from the form, exchanges it for a token, and submits or updates the
 * card. It also fetches a card background image chosen by brand. Requests go through WebRequest
 * with this presenter as the callback, and the callbacks turn the results into AddCardView calls
 * or toasts.
 */
package com.mobile.ubrand.presenter.addcard;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.checkcard.CreditCard;
import com.mobile.ubrand.model.country.CountryResponse;
import com.mobile.ubrand.model.errorbody.RequestErrorBody;
import com.mobile.ubrand.model.reloadcard.ReloadCardResponse;
import com.mobile.ubrand.model.usercard.CardListResponse;
import com.mobile.ubrand.model.usercard.CreateCardResponse;
import com.mobile.ubrand.model.usercard.DeleteCardRespose;
import com.mobile.ubrand.model.usercard.UpdateCardBody;
import com.mobile.ubrand.presenter.common.ICommonMethods;
import com.mobile.ubrand.presenter.loadcard.ILoadCardPresenter;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.addcard.AddCardView;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 添加卡页面的Presenter，实现网络请求并返回给View
 */
public class AddCardPresenter implements ILoadCardPresenter,ICommonMethods {
    /**
     * Only requestStripeKey uses this shared instance; submitCard, updateCard and requestCardImage
     * each build a new WebRequest.
     */
    WebRequest webRequest;
    AddCardView addCardView;
    Context context;
    public AddCardPresenter(AddCardView addCardView,Context context)
    {
        this.addCardView=addCardView;
        this.context=context;
        webRequest=new WebRequest();


    }
    //请求Stripe的秘钥
    public void requestStripeKey()
    {
        // Credentials are read from shared preferences on every call, and
        // CustomerConstant.SELECTED_GIFT_CARD must already be set, because its id is read without
        // a null check.
        String userEmail=SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String userPassword=SharePreferenceApp.getString(context,CustomerConstant.USER_PASSWORD);
        String merchantID= Merchant.merchant_id;
        String giftCardID=""+ CustomerConstant.SELECTED_GIFT_CARD.getId();
        webRequest.requestPaymentType(userEmail,userPassword,merchantID,giftCardID,this);
    }
    //添加卡完成
    @Override
    public void addCardCompleted(CreateCardResponse createCardResponse, ResponseBody response) {

        // A null parsed response means no success body came back, so the raw error body in
        // response is tried instead.
        if(createCardResponse!=null)
        {
            // The server reports success as the integer 1; any other value shows the generic
            // unable-to-add message.
            if(createCardResponse.getSuccess().intValue()==1)
            {
                addCardView.onCreditCardAdded();
            }
            else
            {
                addCardView.showToastMessage(context.getString(R.string.unabletoaddCard));
            }
        }
        //如果返回的是错误JSON,解析后提示
        else {
            if(response!=null)
            {
                Gson gson=new Gson();
                try {
                    // The body can be read only once. Gson returns null for an empty body, which
                    // falls back to the generic message, as do read failures and malformed JSON.
                    RequestErrorBody errorBody=gson.fromJson(response.string().toString(),RequestErrorBody.class);
                    addCardView.showToastMessage(errorBody!=null?errorBody.getMessage():context.getString(R.string.unabletoaddCard));

                } catch (IOException | JsonParseException e) {
                    addCardView.showToastMessage(context.getString(R.string.unabletoaddCard));
                }
            }
            else {
                addCardView.showToastMessage(context.getString(R.string.unabletoaddCard));
            }

        }

    }
    //请求Stripe秘钥成功
    @Override
    public void requestStripeKeyCompleted(CreditCard creditCard) {
        // Both branches hand the view the same value, so a null result reaches
        // setCreditCardDetails unchanged.
        if(creditCard!=null)
        {
            addCardView.setCreditCardDetails(creditCard);
        }
        else
        {
            addCardView.setCreditCardDetails(null);
        }
    }
    //请求卡的背景图片完成
    @Override
    public void requestCardImageCompleted(ResponseBody response) {
        addCardView.setCardImage(response);
    }
    //更新卡完成
    @Override
    public void updateCardCompleted(CreateCardResponse createCardResponse, ResponseBody response) {
        // Mirrors addCardCompleted: a success value of 1 calls onCreditCardUpdated, and anything
        // else shows the unable-to-update message.
        if(createCardResponse!=null)
        {
            if(createCardResponse.getSuccess().intValue()==1)
            {
                addCardView.onCreditCardUpdated();
            }
            else
            {
                addCardView.showToastMessage(context.getString(R.string.unabletoupdateCard));
            }
        }
        //返回错误JSON,解析后进行提示
        else
        {
            if(response!=null)
            {
                Gson gson=new Gson();
                try {
                    // Unlike the add path, the toast shows the first entry of the error list, and
                    // only an IOException from reading the body falls back to the generic message.
                    RequestErrorBody errorBody=gson.fromJson(response.string().toString(),RequestErrorBody.class);
                    addCardView.showToastMessage(errorBody.getErrors().get(0));

                } catch (IOException e) {
                    addCardView.showToastMessage(context.getString(R.string.unabletoupdateCard));
                }
            }
            else
            {
                addCardView.showToastMessage(context.getString(R.string.unabletoupdateCard));
            }
        }
    }

    //提交卡
    public void submitCard(CreditCard creditCard)
    {
        String userEmail=SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String userPassword=SharePreferenceApp.getString(context,CustomerConstant.USER_PASSWORD);
        String merchantID= Merchant.merchant_id;
        String giftCardID=""+ CustomerConstant.SELECTED_GIFT_CARD.getId();
        new WebRequest().requestAddCard(userEmail,userPassword,merchantID,creditCard,giftCardID,this);

    }
    //更新卡
    public void updateCard(UpdateCardBody updateCardBody)
    {
        String userEmail=SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String userPassword=SharePreferenceApp.getString(context,CustomerConstant.USER_PASSWORD);
        String merchantID= Merchant.merchant_id;
        String giftCardID=""+ CustomerConstant.SELECTED_GIFT_CARD.getId();
        int currentyear= Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so in the fourth month it returns 3. The selected card
        // then counts as expired if its year is earlier than the current one, or if the year is
        // the same and its expiry month is 3 or less. The check reads
        // CustomerConstant.SELECTED_CREDIT_CARD, which must be set, and not updateCardBody.
        int currentmonth= Calendar.getInstance().get(Calendar.MONTH);
        //如果信用卡过期
        if(CustomerConstant.SELECTED_CREDIT_CARD.getCardExpYear().intValue()<currentyear||(CustomerConstant.SELECTED_CREDIT_CARD.getCardExpYear().intValue()==currentyear&&CustomerConstant.SELECTED_CREDIT_CARD.getCardExpMonth().intValue()<=currentmonth))
        {
            // An expired card stops here, and no update request is sent.
            addCardView.onExpiryCreditCard();
        }
        //未过期则进行更新
        else {
            new WebRequest().requestUpdateCard(userEmail,userPassword,merchantID,updateCardBody,giftCardID,this);
        }
    }
    //构建Stripe Card信息并交给View
    public void addCardDetailsForStripe(String cardNumber,Integer month,Integer year,String cvc,String cardHolderName)
    {
        // The Card is built without validation here; the view receives it through
        // stripeCardDetails.
        Card card=new Card(cardNumber,month,year,cvc);
        card.setName(cardHolderName);
        addCardView.stripeCardDetails(card);
    }
   //获取Stripe Token
    public void getStripeToken(Card card)
    {
        //用API Key创建Token
       Stripe stripe=new Stripe();
       // The publishable key comes from the view's current CreditCard details, so
       // getCreditCardDetails must return non-null details that carry an API key before this runs.
       stripe.createToken(card, addCardView.getCreditCardDetails().getApiKey(), new TokenCallback() {
           @Override
           public void onSuccess(Token token) {
               // The token id is stored on the same CreditCard object the view returned, and that
               // object is then passed back to the view.
               CreditCard creditCard=addCardView.getCreditCardDetails();
               creditCard.setTokenId(token.getId());
               addCardView.afterStripeTokenReceived(creditCard);
           }

           @Override
           public void onError(Exception error) {
               // Stripe errors without a localized message fall back to the generic
               // something-went-wrong text.
               if(error.getLocalizedMessage()==null)
               {
                   addCardView.showToastMessage(context.getString(R.string.somethingwentwrong));
               }
               else
               {
                   addCardView.showToastMessage(error.getLocalizedMessage());
               }
           }
       });


    }

  //获取正则匹配的是哪一种卡
  private ArrayList<String>cardPattern()
  {
      // Order matters, because getCardName maps a match by its index: 0 is Visa, 1 MasterCard, 2
      // AmericanExpress and 4 Discover. The list is rebuilt on every call.
      ArrayList<String> pattern = new ArrayList<String>();
      pattern.add("^4[0-9]{6,}$");
      pattern.add("^5[1-5][0-9]{5,}$");
      pattern.add("^3[47][0-9]{5,}$");
      pattern.add("^3(?:0[0-5]|[68][0-9])[0-9]{4,}$");
      pattern.add("^6(?:011|5[0-9]{2})[0-9]{3,}$");
      pattern.add("^(?:2131|1800|35[0-9]{3})[0-9]{3,}$");
     return  pattern;
  }

    //获取在页面显示卡的类型(MasterCard, Visa, etc.)
  private String getCardName(String cardNumber)
    {
        // Spaces are stripped first, so "4000 000" becomes "4000000". That matches pattern 0, a 4
        // followed by at least six digits, and yields "Visa".
        cardNumber=cardNumber.toString().replace(" ","");
        String cardName="";
        // The first matching pattern wins; a match on index 3 or 5, or no match at all, leaves the
        // name empty.
        for(int i=0;i<cardPattern().size();i++)
        {
            if (cardNumber.matches(cardPattern().get(i))) {
                if (i == 0) {
                    cardName = "Visa";
                }
                else if (i == 1) {
                    cardName = "MasterCard";
                }
                else if (i == 2) {
                    cardName = "AmericanExpress";
                }
                else if (i == 4) {
                    cardName = "Discover";
                }
                break;
            }

        }
        return cardName;

    }

    //请求背景图
    public void requestCardImage(String cardNumber)
    {
        String userEmail=SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String userPassword=SharePreferenceApp.getString(context,CustomerConstant.USER_PASSWORD);
        // This request sends the brand name from getCardName, not the card number, and that name
        // is empty when no brand matched.
        new WebRequest().requestCardImage(userEmail,userPassword,getCardName(cardNumber),this);

    }

    /**
     * The remaining interface callbacks have empty bodies, so card lists, country lists, reloads
     * and deletions reported to this presenter are ignored.
     */
    @Override
    public void requestCardCompleted(List<CardListResponse> cardDetail) {

    }

    @Override
    public void onCountryListReceived(List<CountryResponse> listCountryCodes) {

    }

    @Override
    public void reloadRequestCompleted(ReloadCardResponse reloadCardResponse, ResponseBody response) {

    }

    @Override
    public void googlePayReloadComplete(ReloadCardResponse reloadCardResponse, ResponseBody response) {

    }

    @Override
    public void googleCardDeleted(DeleteCardRespose deleteCardRespose) {

    }
}
