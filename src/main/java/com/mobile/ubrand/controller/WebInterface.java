/*
 * Declares the HTTP API of a gift-card and loyalty backend as a Retrofit service interface, with
 * one abstract method per endpoint. The endpoints cover registration, profile and notification
 * settings, gift-card payment, rewards, gift sending, balance transfer, auto-reload and stored
 * credit cards. Retrofit generates the implementation at runtime, and each method returns an
 * unsent Call whose request goes out only when the caller runs execute() or enqueue(). Most paths
 * start with a merchant id placeholder, and many add a gift card id, so callers must supply every
 * placeholder value (Retrofit rejects a null @Path). Relative paths resolve against the base URL
 * of the Retrofit instance that creates the proxy, and request and response bodies go through that
 * instance's converter, except where okhttp RequestBody or ResponseBody is used.
 */
package com.mobile.ubrand.controller;

import com.mobile.ubrand.model.allgiftcards.DefaultLocationResponse;
import com.mobile.ubrand.model.allgiftcards.SetDefaultLocation;
import com.mobile.ubrand.model.allgiftcards.UserGiftCardsResponse;
import com.mobile.ubrand.model.autoreload.AutoReloadBody;
import com.mobile.ubrand.model.autoreload.AutoReloadResponse;
import com.mobile.ubrand.model.autoreload.ReloadDataResponse;
import com.mobile.ubrand.model.buttons.ButtonResponse;
import com.mobile.ubrand.model.checkcard.AddCreditCardResponse;
import com.mobile.ubrand.model.checkcard.CheckCard;
import com.mobile.ubrand.model.checkcard.CheckDefaultCard;
import com.mobile.ubrand.model.checkcard.CreditCard;
import com.mobile.ubrand.model.checkgiftcode.CheckGiftCodeBody;
import com.mobile.ubrand.model.checkgiftcode.CheckGiftCodeResponse;
import com.mobile.ubrand.model.config.ConfigResponse;
import com.mobile.ubrand.model.country.CountryResponse;
import com.mobile.ubrand.model.customergroup.CustomerGroup;
import com.mobile.ubrand.model.customergroup.CustomerGroupResponse;
import com.mobile.ubrand.model.editprofile.EditProfileResponseBody;
import com.mobile.ubrand.model.editprofile.UpdateProfileResponse;
import com.mobile.ubrand.model.feedback.FeedbackData;
import com.mobile.ubrand.model.forgotpassword.ForgotPasswordBody;
import com.mobile.ubrand.model.forgotpassword.ForgotPasswordResponse;
import com.mobile.ubrand.model.forgotpin.ForgotPin;
import com.mobile.ubrand.model.forgotpin.ForgotPinResponse;
import com.mobile.ubrand.model.giftcards.ImageAndLogoResponse;
import com.mobile.ubrand.model.history.HistoryResponse;
import com.mobile.ubrand.model.loyality.LoyalityProgramResponse;
import com.mobile.ubrand.model.notification.NotificationBodyResponse;
import com.mobile.ubrand.model.notification.NotificationUpdateResponse;
import com.mobile.ubrand.model.offerhistory.OfferHistoryResponse;
import com.mobile.ubrand.model.pay.PayGetResponce;
import com.mobile.ubrand.model.pay.PayLocation;
import com.mobile.ubrand.model.pay.Staff;
import com.mobile.ubrand.model.pay.chequebody.CheckChequeBody;
import com.mobile.ubrand.model.pay.chequebody.ChequeBodyResponse;
import com.mobile.ubrand.model.pay.paybody.PayBody;
import com.mobile.ubrand.model.pay.paybody.PayResponse;
import com.mobile.ubrand.model.physicalgiftcard.PhysicalGC;
import com.mobile.ubrand.model.physicalgiftcard.PhysicalGCCode;
import com.mobile.ubrand.model.pin.ChangePinBody;
import com.mobile.ubrand.model.pin.ChangePinResponse;
import com.mobile.ubrand.model.qrcode.PaymentV4UO;
import com.mobile.ubrand.model.qrcode.PosPaymentV4UO;
import com.mobile.ubrand.model.qrcode.QrCodeResponse;
import com.mobile.ubrand.model.redemerewards.RedemeRewardDataResponse;
import com.mobile.ubrand.model.redemerewards.RedemeRewardDataResponseWithPIN;
import com.mobile.ubrand.model.redemerewards.RedemeRewardSuccess;
import com.mobile.ubrand.model.refferafirend.ReferAFriendResponse;
import com.mobile.ubrand.model.refferafirend.ReferalPointsResponseBody;
import com.mobile.ubrand.model.register.ChangePasswordBody;
import com.mobile.ubrand.model.register.ChangePasswordRespose;
import com.mobile.ubrand.model.register.CheckRegisterGiftCodeResponse;
import com.mobile.ubrand.model.register.GiftCodeBody;
import com.mobile.ubrand.model.register.RegisterBody;
import com.mobile.ubrand.model.register.RegisterResponse;
import com.mobile.ubrand.model.register.UpdateDeviceResponse;
import com.mobile.ubrand.model.register.UpdateDeviceTokenBody;
import com.mobile.ubrand.model.reloadcard.ReloadCardBody;
import com.mobile.ubrand.model.reloadcard.ReloadCardResponse;
import com.mobile.ubrand.model.rewardhistory.RewardHistoryResponse;
import com.mobile.ubrand.model.rewards.RewardResponse;
import com.mobile.ubrand.model.sendgift.SendGiftBody;
import com.mobile.ubrand.model.sendgift.SendGiftResponse;
import com.mobile.ubrand.model.transferbalance.TransferBalanceBody;
import com.mobile.ubrand.model.transferbalance.TransferBalanceResponse;
import com.mobile.ubrand.model.usercard.CardListResponse;
import com.mobile.ubrand.model.usercard.CardPublishKeyResponse;
import com.mobile.ubrand.model.usercard.CreateCardResponse;
import com.mobile.ubrand.model.usercard.DeleteCardRespose;
import com.mobile.ubrand.model.usercard.UpdateCardBody;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Holds no state, so one proxy from Retrofit.create can serve every caller. The version prefix (v1
 * to v4) is fixed per method, so methods for the same resource can reach different server
 * versions.
 */
public interface WebInterface {

    /**
     * Takes no merchant id, so the same country list is requested for every merchant, and the
     * response array is converted into a list of CountryResponse.
     */
    @GET("v1/countries")
    Call<List<CountryResponse>> getCountries();

    @POST("v1/{merchant_id}/register/sendgiftcard")
    Call<RegisterResponse> registerUserWithGiftCard(@Path("merchant_id") String merchantId, @Body GiftCodeBody registerbody);

    @POST("v1/{merchant_id}/giftCode/redeem/code/{gift_card_id}")
    Call<RegisterResponse> requestRedeemCard(@Path("merchant_id") String merchantId, @Path("gift_card_id") String pin);

    @POST("v3/{merchant_id}/register")
    Call<RegisterResponse> registerUser(@Path("merchant_id") String merchantId, @Body RegisterBody registerbody);

    /**
     * Placeholders are filled by name: gift_recipient_id goes into {token}, and isRedeem is
     * inserted as plain text, so "abc" and "1" give .../sendgiftcard/abc/recipient/1.
     */
    @GET("v1/{merchant_id}/register/sendgiftcard/{token}/recipient/{isRedeem}")
    Call<GiftCodeBody> requestrequestProfileByRecipientID(@Path("merchant_id") String merchantId, @Path("token") String gift_recipient_id,
                                                          @Path("isRedeem") String isRedeem);

    @GET("v1/{merchant_id}/gift/customer")
    Call<CheckRegisterGiftCodeResponse> requestCheckGiftCard(@Path("merchant_id") String merchantId);

    /**
     * Sends a prebuilt okhttp RequestBody, which skips the converter, so the caller must already
     * have serialized the JSON; the static header marks the body as JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("v3/{merchant_id}/customer/group")
    Call<CustomerGroupResponse> addCustomerGroup(@Path("merchant_id") String merchantId, @Body RequestBody customerData);

    /**
     * Same endpoint as addCustomerGroup, but here the converter serializes a list of CustomerGroup
     * objects, so callers can send either raw JSON or model objects.
     */
    @POST("v3/{merchant_id}/customer/group")
    retrofit2.Call<CustomerGroupResponse> addCustomerGroup1(@Path("merchant_id") String merchantId, @Body List<CustomerGroup> customerGroup);

    /**
     * Returns the unparsed body, so the caller must read it and close it to release the
     * connection.
     */
    @GET("v3/{merchant_id}/customer/group")
    Call<ResponseBody> getCustomerGroup(@Path("merchant_id") String merchantId);

    /**
     * Same request as getCustomerGroup, but the converter parses the reply into a list of
     * CustomerGroup.
     */
    @GET("v3/{merchant_id}/customer/group")
    Call<List<CustomerGroup>> getCustomerGroup1(@Path("merchant_id") String merchantId);

    /**
     * Form-encoded, so the password travels as a password=... field in an
     * application/x-www-form-urlencoded body. The Integer group id is written into the path in its
     * string form, so 7 gives /group/7/.
     */
    @FormUrlEncoded
    @POST("v3/{merchant_id}/group/{group_id}/verfiy/password ")
    Call<Boolean> verifyGroupPassword(@Path("merchant_id") String merchantId,
                                      @Path("group_id") Integer group_id, @Field("password") String password);

    /**
     * Takes no parameters, so nothing in this declaration says which customer's code is returned.
     */
    @GET("v1/qrcode/customer")
    Call<QrCodeResponse> getUserQrCode();

    @GET("v4/menu/config/{merchant_id}")
    Call<List<ConfigResponse>> requestConfiguration(@Path("merchant_id") String merchantId);

    @GET("v1/{merchant_id}/editprofile/customer")
    Call<EditProfileResponseBody> requestGetProfile(@Path("merchant_id") String merchantId);

    /**
     * Posts the same EditProfileResponseBody type that requestGetProfile returns, so a fetched
     * profile can be edited in place and sent back.
     */
    @POST("v1/{merchant_id}/editprofile/customer")
    Call<UpdateProfileResponse> requestUpdateProfile(@Path("merchant_id") String merchantId, @Body EditProfileResponseBody editProfileResponse);

    @POST("v1/changepassword")
    Call<ChangePasswordRespose> requestChangePassword(@Body ChangePasswordBody changePasswordBody);

    @GET("v1/{merchant_id}/notificationsetting")
    Call<NotificationBodyResponse> requestNotification(@Path("merchant_id") String merchantId);

    /**
     * Reuses NotificationBodyResponse, the type requestNotification returns, as the request body,
     * so the settings read by the GET can be changed and posted back.
     */
    @POST("v1/{merchant_id}/notificationsetting")
    Call<NotificationUpdateResponse> requestNotificationUpdate(@Path("merchant_id") String merchantId, @Body NotificationBodyResponse notificationBodyData);

    @POST("v1/changepin/customer")
    Call<ChangePinResponse> requestChangePIN(@Body ChangePinBody changePinBody);

    /**
     * Reads referral point data for one gift card from the same URL that requestReferFriend posts
     * to.
     */
    @GET("v1/{merchant_id}/referafriend/giftcard/{gift_card_id}")
    Call<ReferalPointsResponseBody> requestReferFriendAmount(@Path("merchant_id") String merchantId, @Path("gift_card_id") String gift_card_id);

    @POST("v1/{merchant_id}/referafriend/giftcard/{gift_card_id}")
    Call<ReferAFriendResponse> requestReferFriend(@Path("merchant_id") String merchantId, @Body ReferalPointsResponseBody referalPointsResponseBodyData, @Path("gift_card_id") String gift_card_id);

    @GET("v1/{merchant_id}/transactionhistory/giftcard/{gift_card_id}")
    Call<List<HistoryResponse>> requestHistory(@Path("merchant_id") String merchantId, @Path("gift_card_id") String gift_card_id, @Query("page") String page);

    @GET("v1/{merchant_id}/loyalityprogram/giftcard/{gift_card_id}")
    Call<LoyalityProgramResponse> requestLoyalityBonus(@Path("merchant_id") String merchantId, @Path("gift_card_id") String gift_card_id);

    /**
     * This v3 call on the pay URL returns PayLocation, while the v2 calls below on the same
     * resource return PayGetResponce.
     */
    @GET("v3/{merchant_id}/pay/giftcard/{gift_card_id}")
    Call<PayLocation> requestPayDetail(@Path("merchant_id") String merchantId, @Path("gift_card_id") String giftCardId);

    @POST("v3/{merchant_id}/location/default")
    Call<DefaultLocationResponse> requestSetDefaultLocation(@Path("merchant_id") String merchantId, @Body SetDefaultLocation setDefaultLocationData);

    /**
     * Returns the staff list as the Staff type of the pay model package.
     */
    @GET("v1/staffs/location/{location_id}")
    Call<List<Staff>> requestStaffByLocation(@Path("location_id") String locationId);

    /**
     * Same URL as requestStaffByLocation, but the reply is parsed into the Staff type of the
     * redemerewards package, so one response can feed either model.
     */
    @GET("v1/staffs/location/{location_id}")
    Call<List<com.mobile.ubrand.model.redemerewards.Staff>> requestStaffByLocationRdeemReward(@Path("location_id") String locationId);

    /**
     * Sends exactly the same request as requestPayDetailForTip. The two names let call sites state
     * their purpose while sharing one response type.
     */
    @GET("v2/{merchant_id}/pay/giftcard/{gift_card_id}")
    Call<PayGetResponce> requestPayDetailPOSFalse(@Path("merchant_id") String merchantId, @Path("gift_card_id") String giftCardId);

    @GET("v2/{merchant_id}/pay/giftcard/{gift_card_id}")
    Call<PayGetResponce> requestPayDetailForTip(@Path("merchant_id") String merchantId, @Path("gift_card_id") String giftCardId);

    /**
     * The v1 payment takes a PayBody, while the v3 and v4 payments below take bodies returned by
     * the cheque-check calls.
     */
    @POST("v1/{merchant_id}/pay/giftcard/{gift_card_id}")
    Call<PayResponse> requestPayAmountPOSfalse(@Path("merchant_id") String merchantId, @Body PayBody payPostData, @Path("gift_card_id") String giftCardId);

    /**
     * The body type is what requestCheckCheque returns, so the result of that check can be passed
     * straight into this payment.
     */
    @POST("v3/{merchant_id}/pay/giftcard/{gift_card_id}")
    Call<PayResponse> requestPayAmount(@Path("merchant_id") String merchantId, @Body ChequeBodyResponse chequeBodyData, @Path("gift_card_id") String giftCardId);

    /**
     * This is the v4 counterpart. requestCheckChequeV4 returns a PaymentV4UO, and that object is
     * what this call posts.
     */
    @POST("v4/{merchant_id}/pay/giftcard/{gift_card_id}")
    Call<PayResponse> requestPayAmountV4(@Path("merchant_id") String merchantId, @Body PaymentV4UO chequeBodyData, @Path("gift_card_id") String giftCardId);

    /**
     * Identical to requestCheckChequeV3. It posts the CheckChequeBody that getCheckRequest returns
     * and gets back the ChequeBodyResponse that requestPayAmount takes.
     */
    @POST("v3/{merchant_id}/pay/giftcard")
    Call<ChequeBodyResponse> requestCheckCheque(@Path("merchant_id") String merchantId, @Body CheckChequeBody checkChequeBody);

    @POST("v3/{merchant_id}/pay/giftcard")
    Call<ChequeBodyResponse> requestCheckChequeV3(@Path("merchant_id") String merchantId, @Body CheckChequeBody checkChequeBody);

    /**
     * Posts the PosPaymentV4UO that getCheckRequestV4 returns, completing the v4 chain of get,
     * check, then pay.
     */
    @POST("v4/{merchant_id}/pay/giftcard")
    Call<PaymentV4UO> requestCheckChequeV4(@Path("merchant_id") String merchantId, @Body PosPaymentV4UO chequeBodyData);

    /**
     * GET on the URL that requestPayAmount posts to. It returns the CheckChequeBody that begins
     * the v3 chain of get, check, then pay.
     */
    @GET("v3/{merchant_id}/pay/giftcard/{gift_card_id}")
    Call<CheckChequeBody> getCheckRequest(@Path("merchant_id") String merchantId, @Path("gift_card_id") String giftCardId);

    @GET("v4/{merchant_id}/pay/giftcard/{gift_card_id}")
    Call<PosPaymentV4UO> getCheckRequestV4(@Path("merchant_id") String merchantId, @Path("gift_card_id") String giftCardId);

    /**
     * rewardId is declared before giftCardId while the URL puts the gift card first. Retrofit
     * fills each placeholder by name, so rewardId "5" and giftCardId "9" give
     * .../redeemreward/giftcard/9/reward/5.
     */
    @GET("v2/{merchant_id}/redeemreward/giftcard/{gift_card_id}/reward/{reward_id}")
    Call<RedemeRewardDataResponse> requestRedemeData(@Path("merchant_id") String merchantId, @Path("reward_id") String rewardId, @Path("gift_card_id") String giftCardId);

    /**
     * This v3 variant returns the WithPIN data type, which requestRedemeRewardWithPIN then posts
     * back.
     */
    @GET("v3/{merchant_id}/redeemreward/giftcard/{gift_card_id}/reward/{reward_id}")
    Call<RedemeRewardDataResponseWithPIN> requestRedemeDataWithPin(@Path("merchant_id") String merchantId, @Path("reward_id") String rewardId, @Path("gift_card_id") String giftCardId);

    @GET("v1/{merchant_id}/rewardprogram/giftcard/{gift_card_id}")
    Call<RewardResponse> requestRewards(@Path("merchant_id") String merchantId, @Path("gift_card_id") String giftCardId);

    @POST("v3/{merchant_id}/redeemreward/giftcard")
    Call<RedemeRewardSuccess> requestRedemeRewardWithPIN(@Path("merchant_id") String merchantId, @Body RedemeRewardDataResponseWithPIN redemeRewardDataBody);

    /**
     * The v1 redemption posts the RedemeRewardDataResponse returned by requestRedemeData, and it
     * answers with the same success type as the PIN version.
     */
    @POST("v1/{merchant_id}/redeemreward/giftcard")
    Call<RedemeRewardSuccess> requestRedemeReward(@Path("merchant_id") String merchantId, @Body RedemeRewardDataResponse redemeRewardDataBody);

    @GET("v3/{merchant_id}/autoreloadsetting/giftcard/{gift_card_id}")
    Call<ReloadDataResponse> requestReloadData(@Path("merchant_id") String merchantId, @Path("gift_card_id") String giftCardId);

    /**
     * Shares its URL with requestReloadData, but it posts an AutoReloadBody and reads back an
     * AutoReloadResponse rather than the ReloadDataResponse the GET returns.
     */
    @POST("v3/{merchant_id}/autoreloadsetting/giftcard/{gift_card_id}")
    Call<AutoReloadResponse> requestAutoReload(@Path("merchant_id") String merchantId, @Body AutoReloadBody saveAutoReload, @Path("gift_card_id") String giftCardId);

    @POST("v3/{merchant_id}/sendgift/giftcard/{gift_card_id}")
    Call<SendGiftResponse> requestSendGift(@Path("merchant_id") String merchantId, @Body SendGiftBody sendGiftBody, @Path("gift_card_id") String giftCardId);

    /**
     * Has the same body, response type and path shape as requestSendGift; only the version prefix
     * differs.
     */
    @POST("v4/{merchant_id}/sendgift/giftcard/{gift_card_id}")
    Call<SendGiftResponse> requestSendGiftV4(@Path("merchant_id") String merchantId, @Body SendGiftBody sendGiftBody, @Path("gift_card_id") String giftCardId);

    @POST("v1/{merchant_id}/transferbalance/giftcard/{gift_card_id}")
    Call<TransferBalanceResponse> requestTransferBalance(@Path("merchant_id") String merchantId, @Body TransferBalanceBody transferBalanceBody, @Path("gift_card_id") String giftCardId);

    /**
     * The v4 transfer takes the same TransferBalanceBody as the v1 transfer above and returns the
     * same response type.
     */
    @POST("v4/{merchant_id}/transferbalance/giftcard/{gift_card_id}")
    Call<TransferBalanceResponse> requestTransferBalanceV4(@Path("merchant_id") String merchantId, @Body TransferBalanceBody transferBalanceBody, @Path("gift_card_id") String giftCardId);

    @POST("v1/{merchant_id}/checkgiftcode")
    Call<CheckGiftCodeResponse> requestCheckGiftCode(@Path("merchant_id") String merchantId, @Body CheckGiftCodeBody checkGiftCodeBody);

    @POST("v3/{merchant_id}/reloadcard/giftcard/{gift_card_id}")
    Call<ReloadCardResponse> reloadCard(@Path("merchant_id") String merchantId, @Body ReloadCardBody cardBody, @Path("gift_card_id") String giftCardId);

    /**
     * Unlike requestHistory, page is a path segment here, so it cannot be null, and "0" gives
     * .../coupon/history/0.
     */
    @GET("v4/{merchant_id}/coupon/history/{page}")
    Call<OfferHistoryResponse> requestHistoryOffers(@Path("merchant_id") String merchantId, @Path("page") String page);

    @GET("v4/{merchant_id}/reward/history/{page}")
    Call<RewardHistoryResponse> requestHistoryReward(@Path("merchant_id") String merchantId, @Path("page") String page);

    @GET("v3/{merchant_id}/giftcards/images/{gift_card_id}")
    Call<ImageAndLogoResponse> requestImageAndLogo(@Path("merchant_id") String merchantId, @Path("gift_card_id") String giftCardId);

    @POST("v1/{merchant_id}/storedevicedetail")
    Call<UpdateDeviceResponse> updateDeviceToken(@Path("merchant_id") String merchantId, @Body UpdateDeviceTokenBody updateDeviceTokenBodyData);

    /**
     * The merchant id comes after the forgot segment here, not first as in most paths, but it is
     * still filled by name.
     */
    @POST("v1/forgot/{merchant_id}/pin")
    Call<ForgotPinResponse> requestForgotPin(@Path("merchant_id") String merchantId, @Body ForgotPin forgotPin);

    @POST("v1/{merchant_id}/forgotpassword")
    Call<ForgotPasswordResponse> requestForgotPassword(@Path("merchant_id") String merchantId, @Body ForgotPasswordBody forgotPasswordBody);

    /**
     * Takes the gift card id as an Integer, which Retrofit writes into the path in its string
     * form.
     */
    @GET("v3/{merchant_id}/checkcard/giftcard/{gift_card_id}")
    Call<CheckCard> requestCheckCardAvailable(@Path("merchant_id") String merchantId, @Path("gift_card_id") Integer giftCardId);

    /**
     * Reads the default location from the v1 path, while requestSetDefaultLocation writes it
     * through the v3 path.
     */
    @GET("v1/{merchant_id}/location/default")
    Call<CheckDefaultCard> requestCheckDefaultCard(@Path("merchant_id") String merchantId);

    @GET("v3/{merchant_id}/giftcards")
    Call<List<UserGiftCardsResponse>> getGiftCards(@Path("merchant_id") String merchantId);

    /**
     * Returns a single UserGiftCardsResponse from the generic info endpoint, the same type as each
     * element of getGiftCards.
     */
    @GET("v4/generic/info/{merchant_id}")
    Call<UserGiftCardsResponse> getDummyData(@Path("merchant_id") String merchantId);

    /**
     * Validating a code returns a PhysicalGC. That object is the body requestRedeemPhysicalGC
     * expects, so validation normally comes before redemption.
     */
    @Headers("Content-Type: application/json")
    @POST("v4/{merchant_id}/physical/gc/validate")
    Call<PhysicalGC> requestCheckPhysicalGC(@Path("merchant_id") String merchantId, @Body PhysicalGCCode gcCodeData);

    @Headers("Content-Type: application/json")
    @POST("v4/{merchant_id}/physical/gc/redeem")
    Call<PhysicalGC> requestRedeemPhysicalGC(@Path("merchant_id") String merchantId, @Body PhysicalGC physicalGCCodeData);

    @GET("v4/{merchant_id}/physical/gc/uo")
    Call<PhysicalGC> requestgetPhysicalGC(@Path("merchant_id") String merchantId);

    @GET("v4/config/payment/buttons/{merchant_id}")
    Call<List<ButtonResponse>> requestButton(@Path("merchant_id") String merchantId);

    /**
     * Parses the reply into the same ImageAndLogoResponse type as requestImageAndLogo, but it
     * needs only the merchant id.
     */
    @GET("v4/generic/info/{merchant_id}/image")
    Call<ImageAndLogoResponse> requestLogo(@Path("merchant_id") String merchantId);

    /**
     * The {card_id} placeholder sits in the gift card position of this path, so the list is
     * selected by gift card.
     */
    @GET("v3/{merchant_id}/creditcards/giftcard/{card_id}")
    retrofit2.Call<List<CardListResponse>> getCardsByGiftCardId(@Path("merchant_id") String merchantId, @Path("card_id") String card_id);

    @GET("v3/{merchant_id}/createcreditcard/giftcard/{gift_card_id}")
    retrofit2.Call<CreditCard> getPaymentType(@Path("merchant_id") String merchantId, @Path("gift_card_id") String cardId);

    /**
     * Same path shape as getPaymentType, but on v1 and parsed as CardPublishKeyResponse instead of
     * CreditCard.
     */
    @GET("v1/{merchant_id}/createcreditcard/giftcard/{gift_card_id}")
    retrofit2.Call<CardPublishKeyResponse> getCardPublishKey(@Path("merchant_id") String merchantId, @Path("gift_card_id") String cardId);

    /**
     * Parameters are matched by name, so card_id "c1" and gift_card_id "g2" give
     * .../creditcards/giftcard/g2/cardid/c1 even though card_id is passed first.
     */
    @DELETE("v3/{merchant_id}/creditcards/giftcard/{gift_card_id}/cardid/{card_id}")
    retrofit2.Call<DeleteCardRespose> requestDeleteCard(@Path("merchant_id") String merchantId, @Path("card_id") String card_id, @Path("gift_card_id") String gift_card_id);

    @POST("v3/{merchant_id}/createcreditcard/giftcard/{gift_card_id}")
    retrofit2.Call<CreateCardResponse> createCard(@Path("merchant_id") String merchantId, @Body CreditCard paymentAPI, @Path("gift_card_id") String gift_card_id);

    /**
     * Returns raw image bytes that the caller must read and close. Retrofit URL-encodes the name
     * by default, so a space becomes %20.
     */
    @GET("v1/creditcardbrand/cardimage/{card_image_name}")
    Call<ResponseBody> getCardImage(@Path("card_image_name") String cardName);

    /**
     * Posts to the same URL with the same CreditCard body as createCard, but takes the path
     * argument before the body and parses the reply as AddCreditCardResponse.
     */
    @POST("v3/{merchant_id}/createcreditcard/giftcard/{gift_card_id}")
    retrofit2.Call<AddCreditCardResponse> postPaymentDetail(@Path("merchant_id") String merchantId, @Path("gift_card_id") String gift_card_id, @Body CreditCard paymentAPI);

    @POST("v3/{merchant_id}/updatecreditcard/giftcard/{gift_card_id}")
    retrofit2.Call<CreateCardResponse> updateCard(@Path("merchant_id") String merchantId, @Body UpdateCardBody paymentAPI, @Path("gift_card_id") String gift_card_id);

    /**
     * Posts the FeedbackData and reads the server's reply as a Boolean.
     */
    @POST("v4/{merchant_id}feedback/customer ")
    retrofit2.Call<Boolean> requestFeedback(@Path("merchant_id") String merchantId, @Body FeedbackData feedbackData);

}
