/*
 * Wraps server endpoints used by the app. Each request method builds a Retrofit WebInterface
 * through one of three init methods, enqueues one asynchronous call, and hands the result to a
 * receiver. The receiver is either a presenter or handler passed in, or a screen reached through
 * its static getInstance(); many endpoints have an overload of each kind. initAuthClient adds
 * Basic credentials, a JSON Accept header and optional body logging, initAuthWithType adds only
 * the Accept header, and initClient uses Retrofit's default client. In most methods an HTTP reply
 * gives the receiver response.body() and often response.errorBody(), while a failed call passes
 * nulls, so receivers tell success, server error and failure apart by which argument is null.
 */
package com.mobile.ubrand.controller;

import android.util.Base64;
import android.util.Log;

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
import com.mobile.ubrand.model.giftcards.CardImageLogoHandler;
import com.mobile.ubrand.model.giftcards.ImageAndLogoResponse;
import com.mobile.ubrand.model.history.HistoryResponse;
import com.mobile.ubrand.model.loyality.LoyalityProgramResponse;
import com.mobile.ubrand.model.notification.NotificationBodyResponse;
import com.mobile.ubrand.model.notification.NotificationUpdateResponse;
import com.mobile.ubrand.model.offerhistory.OfferHistoryResponse;
import com.mobile.ubrand.model.pay.PayGetResponce;
import com.mobile.ubrand.model.pay.paybody.PayBody;
import com.mobile.ubrand.model.pay.paybody.PayResponse;
import com.mobile.ubrand.model.physicalgiftcard.PhysicalGC;
import com.mobile.ubrand.model.physicalgiftcard.PhysicalGCCode;
import com.mobile.ubrand.model.pin.ChangePinBody;
import com.mobile.ubrand.model.pin.ChangePinResponse;
import com.mobile.ubrand.model.qrcode.PaymentV4UO;
import com.mobile.ubrand.model.qrcode.PosPaymentV4UO;
import com.mobile.ubrand.model.qrcode.QrCodeResponse;
import com.mobile.ubrand.model.redemerewards.RedemeRewardDataResponseWithPIN;
import com.mobile.ubrand.model.redemerewards.RedemeRewardSuccess;
import com.mobile.ubrand.model.redemerewards.Staff;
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
import com.mobile.ubrand.model.requestChecq.CheckGetRequestHandler;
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
import com.mobile.ubrand.presenter.autoreload.IReloadPresenter;
import com.mobile.ubrand.presenter.barcodescanner.IQRScannerPresenter;
import com.mobile.ubrand.presenter.changepassword.IChangePasswordPresenter;
import com.mobile.ubrand.presenter.common.ICommonMethods;
import com.mobile.ubrand.presenter.feedback.IFeedbackPresenter;
import com.mobile.ubrand.presenter.home.IHomePresenter;
import com.mobile.ubrand.presenter.joingroup.IJoinGroupPresenter;
import com.mobile.ubrand.presenter.loadcard.ILoadCardPresenter;
import com.mobile.ubrand.presenter.paybylocation.IPayByLocationPresenter;
import com.mobile.ubrand.presenter.paypresenter.IPayPresenter;
import com.mobile.ubrand.presenter.referfriend.IReferAFriendPresenter;
import com.mobile.ubrand.presenter.sendgift.ISendGiftPresenter;
import com.mobile.ubrand.presenter.setpin.ISetPinPresenter;
import com.mobile.ubrand.presenter.settings.ISettingPresenter;
import com.mobile.ubrand.presenter.signin.ISignInPresenter;
import com.mobile.ubrand.presenter.transferbalance.ITransferBalancePresenter;
import com.mobile.ubrand.presenter.transferfixamount.ITransferFixAmountPresenter;
import com.mobile.ubrand.presenter.userqrcode.IUserQRPresenter;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.AddCardActivity;
import com.mobile.ubrand.view.activity.BarCodeActivity;
import com.mobile.ubrand.view.activity.ChangePasswordActivity;
import com.mobile.ubrand.view.activity.CodeSignUpActivity;
import com.mobile.ubrand.view.activity.CongratulationActivity;
import com.mobile.ubrand.view.activity.DemoActivity;
import com.mobile.ubrand.view.activity.EditProfileActivity;
import com.mobile.ubrand.view.activity.ForgotActivity;
import com.mobile.ubrand.view.activity.ForgotPinActivity;
import com.mobile.ubrand.view.activity.GiftCodeActivity;
import com.mobile.ubrand.view.activity.HomeActivity;
import com.mobile.ubrand.view.activity.JoinGroupActivity;
import com.mobile.ubrand.view.activity.loadcard.LoadCardActivity;
import com.mobile.ubrand.view.activity.LoyalityActivity;
import com.mobile.ubrand.view.activity.MonerisActivity;
import com.mobile.ubrand.view.activity.Pay1Activity;
import com.mobile.ubrand.view.activity.PayActivityPOSFalse;
import com.mobile.ubrand.view.activity.QRScannerActivity;
import com.mobile.ubrand.view.activity.referfriend.ReferAFriend;
import com.mobile.ubrand.view.activity.RedemeRewardActivity;
import com.mobile.ubrand.view.activity.RegisterActivity;
import com.mobile.ubrand.view.activity.ReloadActivity;
import com.mobile.ubrand.view.activity.RewardActivity;
import com.mobile.ubrand.view.activity.SecurityPinActivity;
import com.mobile.ubrand.view.activity.SendGiftActivity;
import com.mobile.ubrand.view.activity.SetPinActivity;
import com.mobile.ubrand.view.activity.SettingActivity;
import com.mobile.ubrand.view.activity.SignInActivity;
import com.mobile.ubrand.view.activity.TransferFixAmountActivity;
import com.mobile.ubrand.view.activity.Transfer_BalanceActivity;
import com.mobile.ubrand.view.activity.feedback.FeedbackActivity;
import com.mobile.ubrand.view.activity.payscreen.PayActivity;
import com.mobile.ubrand.view.fragment.CheckCardHandler;
import com.mobile.ubrand.view.fragment.ConfigurationHandler;
import com.mobile.ubrand.view.fragment.HistoryFragment;
import com.mobile.ubrand.view.fragment.HistoryOffersFragment;
import com.mobile.ubrand.view.fragment.HistoryRewardFragment;
import com.mobile.ubrand.view.utils.ButtonHandler;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Besides the base URL, the only state is the shared httpClient builder. initAuthClient and
 * initAuthWithType add interceptors to it; initClient ignores it.
 */
public class WebRequest {
    /**
     * Retrofit requires a base URL that ends in "/". Relative endpoint paths from WebInterface
     * resolve under "api/". The system property ubrand.api.base, when set, names another server.
     */
    String BASE_URL = System.getProperty("ubrand.api.base", "https://api.giftapp.example/api/");
    /**
     * Both authorised init methods add interceptors to this one builder and then build a client
     * from everything added so far. A second init call on the same instance therefore produces a
     * client that carries the interceptors of both calls, in the order they were added.
     */
    OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    public WebRequest() {

    }

    /**
     * Returns a WebInterface whose client sets Basic credentials and Accept: application/json on
     * every request. If userName or password is null, no header interceptor is added; the logging
     * interceptor and whatever the shared builder already holds still apply.
     */
    public WebInterface initAuthClient(String userName, String password) {
        if (userName != null && password != null) {
            // The credential text is userName followed directly by Merchant.merchant_id, then a
            // colon and the password. For example, userName "k", merchant id "9" and password "t"
            // give "k9:t"; its bytes in the platform charset (UTF-8 on Android) are Base64-encoded
            // and prefixed with "Basic ". NO_WRAP keeps the encoding on one line, because an
            // embedded line break would make the header value invalid. A null merchant id would
            // appear as the text "null".
            final String basic =
                    "Basic " + Base64.encodeToString(
                            (userName + Merchant.merchant_id + ":" + password).getBytes(),
                            android.util.Base64.NO_WRAP
                    );
            // This is an application interceptor: it runs once per call, before anything reaches
            // the network, and sees the request as Retrofit built it from the WebInterface method.
            httpClient.addInterceptor(new Interceptor() {

                @Override
                public Response intercept(Chain chain) throws IOException {
                    // Requests are immutable, so headers are set through newBuilder(). header()
                    // replaces any value already present under that name instead of adding a
                    // second one, and passing the original method and body through leaves POST and
                    // PUT payloads unchanged.
                    Request original = chain.request();

                    // Request customization: add request headers
                    Request.Builder requestBuilder = original.newBuilder()
                            .header("Authorization", basic)
                            .header("Accept", "application/json")
                            .method(original.method(), original.body());

                    Request request = requestBuilder.build();

                    // proceed passes the rewritten request to the next interceptor and then to the
                    // network. The Response comes back unchanged, so this interceptor alters only
                    // the outgoing request.
                    return chain.proceed(request);
                }
            });

        }

        httpClient.build();

        // It is added after the header interceptor, so it sees and logs each request with the
        // Basic and Accept headers already set.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // The log level is fixed once, when the client is built. BODY logs request and response
        // lines, headers and full bodies; NONE logs nothing. Android reports VERBOSE as loggable
        // for a tag only when that tag's level has been lowered, for example through the
        // log.tag.WebRequest system property.
        interceptor.setLevel(Log.isLoggable("WebRequest", Log.VERBOSE)
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);
        httpClient.addInterceptor(interceptor);
        // Retrofit resolves each relative WebInterface path against BASE_URL. Gson converts
        // request model objects to JSON and parses JSON replies into the declared response types.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // create returns a dynamic proxy. Calling a WebInterface method only builds a Call;
        // nothing is sent until enqueue or execute runs.
        return retrofit.create(WebInterface.class);
    }

    /**
     * Client for calls made without user credentials: requests carry only Accept:
     * application/json. Unlike initAuthClient, this method adds no logging interceptor, but any
     * interceptors already on the shared builder still apply.
     */
    public WebInterface initAuthWithType() {


        httpClient.addInterceptor(new Interceptor() {

            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                // Request customization: add request headers
                Request.Builder requestBuilder = original.newBuilder()
                        .header("Accept", "application/json")
                        .method(original.method(), original.body());

                Request request = requestBuilder.build();

                return chain.proceed(request);
            }
        });
        // build copies the builder's current interceptor list into the client, so interceptors
        // added to httpClient later do not reach this client.
        OkHttpClient client = httpClient.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(WebInterface.class);
    }

    /**
     * Plain client: Retrofit creates its own default OkHttpClient, so httpClient and its
     * interceptors are not used. Requests carry no Authorization, no added Accept header and no
     * logging.
     */
    public WebInterface initClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(WebInterface.class);
    }


    /**
     * Registers an account through the plain client, so the API key passed to the endpoint is the
     * only credential in the call. The presenter receives the success body and the error body, or
     * two nulls if no response arrives.
     */
    public void requestRegister(String Apikey, RegisterBody registerBody, final ISetPinPresenter iSetPinPresenter) {
        WebInterface webInterface = initClient();
        Call<RegisterResponse> responseCall = webInterface.registerUser(Apikey, registerBody);
        // enqueue returns at once and runs the call on OkHttp's dispatcher threads. On Android,
        // Retrofit then posts onResponse and onFailure to the main thread, so receivers may update
        // views directly.
        responseCall.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, retrofit2.Response<RegisterResponse> response) {
                // onResponse fires for every HTTP status. For 2xx, body() is the parsed
                // RegisterResponse and errorBody() is null; for other statuses, body() is null and
                // errorBody() holds the raw reply, which can be read only once.
                iSetPinPresenter.onRegisterSuccess(response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                // onFailure means there is no usable HTTP response: no connection, a timeout, or a
                // reply Gson could not parse. Passing (null, null) separates this case from an
                // HTTP error, where errorBody is non-null.
                iSetPinPresenter.onRegisterSuccess(null, null);
            }
        });
    }


    /**
     * Same registration call, but the result goes to SetPinActivity.completeRegistration through
     * its static instance.
     */
    public void requestRegister(String Apikey, RegisterBody registerBody) {
        WebInterface webInterface = initClient();
        Call<RegisterResponse> responseCall = webInterface.registerUser(Apikey, registerBody);
        responseCall.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, retrofit2.Response<RegisterResponse> response) {
                // The instance from getInstance() is dereferenced without a null check, so
                // SetPinActivity must still hold an instance when the reply reaches the main
                // thread.
                SetPinActivity.getInstance().completeRegistration(response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                SetPinActivity.getInstance().completeRegistration(null, null);
            }
        });
    }


    /**
     * Registers through the gift-code endpoint with initAuthWithType: the request has the Accept
     * header and no Basic credentials. The result arrives at the same onRegisterSuccess callback
     * as plain registration, with body and error body or nulls.
     */
    public void requestRegisterWithGiftCard(String Apikey, GiftCodeBody giftCodeBody, final ISetPinPresenter iSetPinPresenter) {
        WebInterface webInterface = initAuthWithType();
        Call<RegisterResponse> responseCall = webInterface.registerUserWithGiftCard(Apikey, giftCodeBody);
        responseCall.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, retrofit2.Response<RegisterResponse> response) {
                iSetPinPresenter.onRegisterSuccess(response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                iSetPinPresenter.onRegisterSuccess(null, null);
            }
        });
    }


    /**
     * Screen overload of gift-code registration. It reports to
     * SetPinActivity.completeRegistration, the same target as the screen overload of
     * requestRegister.
     */
    public void requestRegisterWithGiftCard(String Apikey, GiftCodeBody giftCodeBody) {
        WebInterface webInterface = initAuthWithType();
        Call<RegisterResponse> responseCall = webInterface.registerUserWithGiftCard(Apikey, giftCodeBody);
        responseCall.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, retrofit2.Response<RegisterResponse> response) {
                SetPinActivity.getInstance().completeRegistration(response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                SetPinActivity.getInstance().completeRegistration(null, null);
            }
        });
    }


    /**
     * Fetches the user's QR code data, with apikey and token as the two halves of the Basic
     * credentials. Only the body is passed on, so an HTTP error and a failed call both reach
     * onSuccessBarCode as null.
     */
    public void requestQrCode(String apikey, String token, final IUserQRPresenter iUserQRPresenter) {
        WebInterface barCodeInterface = initAuthClient(apikey, token);
        Call<QrCodeResponse> userQRResponse = barCodeInterface.getUserQrCode();
        userQRResponse.enqueue(new Callback<QrCodeResponse>() {
            @Override
            public void onResponse(Call<QrCodeResponse> call, retrofit2.Response<QrCodeResponse> response) {
                iUserQRPresenter.onSuccessBarCode(response.body());
            }

            @Override
            public void onFailure(Call<QrCodeResponse> call, Throwable t) {
                iUserQRPresenter.onSuccessBarCode(null);
            }
        });
    }

    /**
     * Screen overload for BarCodeActivity. The result is dropped when that screen has no live
     * instance, so a reply arriving after the screen closed is ignored.
     */
    public void requestQrCode(String apikey, String token) {

        WebInterface barCodeInterface = initAuthClient(apikey, token);
        Call<QrCodeResponse> userQRResponse = barCodeInterface.getUserQrCode();
        userQRResponse.enqueue(new Callback<QrCodeResponse>() {
            @Override
            public void onResponse(Call<QrCodeResponse> call, retrofit2.Response<QrCodeResponse> response) {
                if (BarCodeActivity.getInstance() != null) {
                    // The body is logged only when present, because an HTTP error reply has none.
                    if (response.body() != null) {
                        Log.v("QRCODE", response.body().getUserName());
                    }
                    // Called whether or not the body is null, so the screen treats an HTTP error
                    // as a null QR response.
                    BarCodeActivity.getInstance().setQrCodeResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<QrCodeResponse> call, Throwable t) {
                // The failure path also checks the instance first, then reports null the same way
                // as an error reply.
                if (BarCodeActivity.getInstance() != null) {
                    BarCodeActivity.getInstance().setQrCodeResponse(null);

                }


            }
        });

    }

    /**
     * Sends the device token body. email and password form the Basic credentials, and authtoken is
     * passed to the endpoint as its own argument. onDeviceTokenSuccess gets body and error body,
     * or nulls when the call fails.
     */
    public void requestUpdateDeviceToken(String email, String password, String authtoken,
                                         UpdateDeviceTokenBody updateDeviceTokenBody, final IHomePresenter iHomePresenter) {
        WebInterface tokenInterface = initAuthClient(email, password);
        Call<UpdateDeviceResponse> commonResponseCall = tokenInterface.updateDeviceToken(authtoken, updateDeviceTokenBody);
        commonResponseCall.enqueue(new Callback<UpdateDeviceResponse>() {
            @Override
            public void onResponse(Call<UpdateDeviceResponse> call, retrofit2.Response<UpdateDeviceResponse> response) {
                iHomePresenter.onDeviceTokenSuccess(response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<UpdateDeviceResponse> call, Throwable t) {
                iHomePresenter.onDeviceTokenSuccess(null, null);
            }
        });
    }

    /**
     * Screen overload: both outcomes go to HomeActivity.loadDeviceTokenUpdate, whose instance is
     * used without a null check.
     */
    public void requestUpdateDeviceToken(String email, String password, String authtoken,
                                         UpdateDeviceTokenBody updateDeviceTokenBody) {
        WebInterface tokenInterface = initAuthClient(email, password);
        Call<UpdateDeviceResponse> commonResponseCall = tokenInterface.updateDeviceToken(authtoken, updateDeviceTokenBody);
        commonResponseCall.enqueue(new Callback<UpdateDeviceResponse>() {
            @Override
            public void onResponse(Call<UpdateDeviceResponse> call, retrofit2.Response<UpdateDeviceResponse> response) {
                HomeActivity.getInstance().loadDeviceTokenUpdate(response.body(), response.errorBody());

            }

            @Override
            public void onFailure(Call<UpdateDeviceResponse> call, Throwable t) {
                HomeActivity.getInstance().loadDeviceTokenUpdate(null, null);

            }
        });
    }


    /**
     * Fetches the country list through the plain client. The presenter gets the list on a 2xx
     * reply and null on an HTTP error or a failed call alike.
     */
    public void requestCountries(String apikey, final ICommonMethods iCommonMethods) {
        WebInterface countryInterface = initClient();
        Call<List<CountryResponse>> countryResponse = countryInterface.getCountries();
        countryResponse.enqueue(new Callback<List<CountryResponse>>() {
            @Override
            public void onResponse(Call<List<CountryResponse>> call, retrofit2.Response<List<CountryResponse>> response) {
                iCommonMethods.onCountryListReceived(response.body());
            }

            @Override
            public void onFailure(Call<List<CountryResponse>> call, Throwable t) {
                iCommonMethods.onCountryListReceived(null);
            }
        });

    }

    /**
     * activityName selects the receiver. It is compared, ignoring case, with the package-qualified
     * class name of each screen's live instance, so callers pass a value like getClass().getName()
     * rather than a simple name. For example, the full name of ForgotActivity reaches only
     * ForgotActivity, and a name that matches no live screen drops the result.
     */
    public void requestCountries(final String activityName) {
        WebInterface countryInterface = initClient();
        Call<List<CountryResponse>> countryResponse = countryInterface.getCountries();
        countryResponse.enqueue(new Callback<List<CountryResponse>>() {
            @Override
            public void onResponse(Call<List<CountryResponse>> call, retrofit2.Response<List<CountryResponse>> response) {
                // Each screen is tested in its own if, not else-if, and the null check comes first
                // so a closed screen is skipped. activityName is dereferenced as soon as any of
                // these screens is alive, so it must not be null.
                if (RegisterActivity.getInstance() != null && activityName.equalsIgnoreCase(RegisterActivity.getInstance().getClass().getName())) {
                    RegisterActivity.getInstance().loadCountryList(response.body());
                }
                if (Transfer_BalanceActivity.getInstance() != null && activityName.equalsIgnoreCase(Transfer_BalanceActivity.getInstance().getClass().getName())) {
                    Transfer_BalanceActivity.getInstance().loadCountryList(response.body());
                }
                if (SendGiftActivity.getInstance() != null && activityName.equalsIgnoreCase(SendGiftActivity.getInstance().getClass().getName())) {
                    SendGiftActivity.getInstance().loadCountryList(response.body());
                }
                if (EditProfileActivity.getInstance() != null && activityName.equalsIgnoreCase(EditProfileActivity.getInstance().getClass().getName())) {
                    EditProfileActivity.getInstance().loadCountryList(response.body());
                }
                if (TransferFixAmountActivity.getInstance() != null && activityName.equalsIgnoreCase(TransferFixAmountActivity.getInstance().getClass().getName())) {
                    TransferFixAmountActivity.getInstance().loadCountryList(response.body());
                }

                if (ForgotActivity.getInstance() != null && activityName.equalsIgnoreCase(ForgotActivity.getInstance().getClass().getName())) {
                    ForgotActivity.getInstance().loadCountryList(response.body());
                }
                if (GiftCodeActivity.getInstance() != null && activityName.equalsIgnoreCase(GiftCodeActivity.getInstance().getClass().getName())) {
                    GiftCodeActivity.getInstance().loadCountryList(response.body());
                }



            }

            @Override
            public void onFailure(Call<List<CountryResponse>> call, Throwable t) {
                // Failure follows exactly the same routing with a null list, so the named screen
                // can show its own empty or error state.
                if (RegisterActivity.getInstance() != null && activityName.equalsIgnoreCase(RegisterActivity.getInstance().getClass().getName())) {
                    RegisterActivity.getInstance().loadCountryList(null);
                }
                if (Transfer_BalanceActivity.getInstance() != null && activityName.equalsIgnoreCase(Transfer_BalanceActivity.getInstance().getClass().getName())) {
                    Transfer_BalanceActivity.getInstance().loadCountryList(null);
                }
                if (SendGiftActivity.getInstance() != null && activityName.equalsIgnoreCase(SendGiftActivity.getInstance().getClass().getName())) {
                    SendGiftActivity.getInstance().loadCountryList(null);
                }
                if (EditProfileActivity.getInstance() != null && activityName.equalsIgnoreCase(EditProfileActivity.getInstance().getClass().getName())) {
                    EditProfileActivity.getInstance().loadCountryList(null);
                }
                if (TransferFixAmountActivity.getInstance() != null && activityName.equalsIgnoreCase(TransferFixAmountActivity.getInstance().getClass().getName())) {
                    TransferFixAmountActivity.getInstance().loadCountryList(null);
                }

                if (ForgotActivity.getInstance() != null && activityName.equalsIgnoreCase(ForgotActivity.getInstance().getClass().getName())) {
                    ForgotActivity.getInstance().loadCountryList(null);
                }
                if (GiftCodeActivity.getInstance() != null && activityName.equalsIgnoreCase(GiftCodeActivity.getInstance().getClass().getName())) {
                    GiftCodeActivity.getInstance().loadCountryList(null);
                }

            }
        });

    }

    /**
     * params selects the receiver. 0 sends the list to SignInActivity.loadLoginResponse; any other
     * value goes to the presenter's onLoadCardSuccess. Only the body is forwarded, so an HTTP
     * error and a failed call both arrive as null.
     */
    public void requestGiftCards(String username, String password, String authCode, int params, final IHomePresenter iHomePresenter) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<List<UserGiftCardsResponse>> giftCardsResponseCall = webInterface.getGiftCards(authCode);
        giftCardsResponseCall.enqueue(new Callback<List<UserGiftCardsResponse>>() {
            @Override
            public void onResponse(Call<List<UserGiftCardsResponse>> call, retrofit2.Response<List<UserGiftCardsResponse>> response) {

                // The callback reads params from the enclosing method; this compiles because the
                // parameter is never reassigned, which makes it effectively final.
                if (params == 0) {
                    SignInActivity.getInstance().loadLoginResponse(response.body());
                } else {
                    iHomePresenter.onLoadCardSuccess(response.body());
                }


            }

            @Override
            public void onFailure(Call<List<UserGiftCardsResponse>> call, Throwable t) {
                if (params == 0) {
                    SignInActivity.getInstance().loadLoginResponse(null);
                } else {
                    iHomePresenter.onLoadCardSuccess(null);
                }

            }
        });
    }

    /**
     * Success is reported only when params is 0, yet a failed call reaches onLoginSuccess(null)
     * whatever params is. For example, params 1 with a 200 reply produces no callback, while
     * params 1 with a timeout produces onLoginSuccess(null).
     */
    public void requestGiftCards(String username, String password, String authCode, int params, final ISignInPresenter iSignInPresenter) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<List<UserGiftCardsResponse>> giftCardsResponseCall = webInterface.getGiftCards(authCode);
        giftCardsResponseCall.enqueue(new Callback<List<UserGiftCardsResponse>>() {
            @Override
            public void onResponse(Call<List<UserGiftCardsResponse>> call, retrofit2.Response<List<UserGiftCardsResponse>> response) {

                if (params == 0) {
                    iSignInPresenter.onLoginSuccess(response.body());
                }

            }

            @Override
            public void onFailure(Call<List<UserGiftCardsResponse>> call, Throwable t) {
                iSignInPresenter.onLoginSuccess(null);
            }
        });
    }


    /**
     * Screen routing by params: 0 goes to SignInActivity, 2 to the payscreen PayActivity, 3 to
     * PayActivityPOSFalse, 4 to FeedbackActivity, and every other value, including 1 and
     * negatives, to HomeActivity.loadAllGiftCardsResponse. The chosen screen's instance is used
     * without a null check.
     */
    public void requestGiftCards(String username, String password, String authCode, int params) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<List<UserGiftCardsResponse>> giftCardsResponseCall = webInterface.getGiftCards(authCode);
        giftCardsResponseCall.enqueue(new Callback<List<UserGiftCardsResponse>>() {
            @Override
            public void onResponse(Call<List<UserGiftCardsResponse>> call, retrofit2.Response<List<UserGiftCardsResponse>> response) {

                if (params == 0) {
                    SignInActivity.getInstance().loadLoginResponse(response.body());
                } else if (params == 2) {
                    PayActivity.getInstance().giftCardResponse(response.body());

                } else if (params==3){
                    PayActivityPOSFalse.getInstance().giftCardResponse(response.body());
                } else if (params == 4) {
                    FeedbackActivity.getInstance().giftCardResponse(response.body());

                } else {
                    HomeActivity.getInstance().loadAllGiftCardsResponse(response.body());
                }


            }

            // Failure uses the same params mapping as success and passes null to the chosen
            // screen.
            @Override
            public void onFailure(Call<List<UserGiftCardsResponse>> call, Throwable t) {
                if (params == 0) {
                    SignInActivity.getInstance().loadLoginResponse(null);
                } else if (params == 2) {
                    PayActivity.getInstance().giftCardResponse(null);

                } else if (params==3){
                    PayActivityPOSFalse.getInstance().giftCardResponse(null);
                } else if (params == 4) {
                    FeedbackActivity.getInstance().giftCardResponse(null);

                } else {
                    HomeActivity.getInstance().loadAllGiftCardsResponse(null);
                }

            }
        });
    }

    /**
     * Creates a payment card from creditCard for the gift card giftCardId, with authToken passed
     * to the endpoint. addCardCompleted receives body and error body, or nulls when the call
     * fails.
     */
    public void requestAddCard(String username, String password, String authToken,
                               CreditCard creditCard, String giftCardId, final ILoadCardPresenter iLoadCardPresenter) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<CreateCardResponse> createCardResponseCall = webInterface.createCard(authToken, creditCard, giftCardId);
        createCardResponseCall.enqueue(new Callback<CreateCardResponse>() {
            @Override
            public void onResponse(Call<CreateCardResponse> call, retrofit2.Response<CreateCardResponse> response) {
                iLoadCardPresenter.addCardCompleted(response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<CreateCardResponse> call, Throwable t) {
                iLoadCardPresenter.addCardCompleted(null, null);
            }
        });
    }

    /**
     * Screen overload where checkCard selects the screen, on both success and failure.
     */
    public void requestAddCard(String username, String password, String authToken,
                               CreditCard creditCard, String giftCardId, final String checkCard) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<CreateCardResponse> createCardResponseCall = webInterface.createCard(authToken, creditCard, giftCardId);
        createCardResponseCall.enqueue(new Callback<CreateCardResponse>() {
            @Override
            public void onResponse(Call<CreateCardResponse> call, retrofit2.Response<CreateCardResponse> response) {
                // Only the exact empty string sends the result to AddCardActivity; any other text,
                // including a single space, goes to the loadcard package's LoadCardActivity.
                // equals is called on checkCard, so it must not be null.
                if (checkCard.equals("")) {
                    AddCardActivity.getInstance().loadCardAddResponse(response.body(), response.errorBody());
                } else {
                    LoadCardActivity.getInstance().loadCardAddResponse(response.body(), response.errorBody());
                }

            }

            @Override
            public void onFailure(Call<CreateCardResponse> call, Throwable t) {
                if (checkCard.equals("")) {
                    AddCardActivity.getInstance().loadCardAddResponse(null, null);
                } else {
                    LoadCardActivity.getInstance().loadCardAddResponse(null, null);
                }


            }
        });
    }

    /**
     * Updates card cardId with cardBody. The reply is parsed as CreateCardResponse, the same type
     * as card creation, and reaches updateCardCompleted with the error body, or nulls on failure.
     */
    public void requestUpdateCard(String username, String password, String authToken,
                                  UpdateCardBody cardBody, String cardId, final ILoadCardPresenter iLoadCardPresenter) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<CreateCardResponse> createCardResponseCall = webInterface.updateCard(authToken, cardBody, cardId);
        createCardResponseCall.enqueue(new Callback<CreateCardResponse>() {
            @Override
            public void onResponse(Call<CreateCardResponse> call, retrofit2.Response<CreateCardResponse> response) {
                iLoadCardPresenter.updateCardCompleted(response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<CreateCardResponse> call, Throwable t) {
                iLoadCardPresenter.updateCardCompleted(null, null);
            }
        });
    }

    /**
     * Screen overload: reports through AddCardActivity.loadCardAddResponse, the same method that
     * receives card-creation results, so that screen handles both outcomes through one path.
     */
    public void requestUpdateCard(String username, String password, String authToken,
                                  UpdateCardBody cardBody, String cardId) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<CreateCardResponse> createCardResponseCall = webInterface.updateCard(authToken, cardBody, cardId);
        createCardResponseCall.enqueue(new Callback<CreateCardResponse>() {
            @Override
            public void onResponse(Call<CreateCardResponse> call, retrofit2.Response<CreateCardResponse> response) {
                AddCardActivity.getInstance().loadCardAddResponse(response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<CreateCardResponse> call, Throwable t) {
                AddCardActivity.getInstance().loadCardAddResponse(null, null);
            }
        });
    }


    /**
     * Requests the publishable key for cardType and countryCode, with apiKey and token as Basic
     * credentials. AddCardActivity.loadCardPublishKey gets the body, or null for HTTP errors and
     * failures alike.
     */
    public void requestCardPublishKey(String apiKey, String token, String cardType, String countryCode) {
        WebInterface webInterface = initAuthClient(apiKey, token);
        Call<CardPublishKeyResponse> publishKeyResponseCall = webInterface.getCardPublishKey(cardType, countryCode);
        publishKeyResponseCall.enqueue(new Callback<CardPublishKeyResponse>() {
            @Override
            public void onResponse(Call<CardPublishKeyResponse> call, retrofit2.Response<CardPublishKeyResponse> response) {
                AddCardActivity.getInstance().loadCardPublishKey(response.body());
            }

            @Override
            public void onFailure(Call<CardPublishKeyResponse> call, Throwable t) {
                AddCardActivity.getInstance().loadCardPublishKey(null);
            }
        });
    }

    /**
     * The card image stays a raw ResponseBody instead of a Gson model, so the receiver reads the
     * bytes itself. That body is a one-shot stream and should be consumed and closed once.
     */
    public void requestCardImage(String username, String password, String authCode, final ILoadCardPresenter iLoadCardPresenter) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<ResponseBody> cardImageCall = webInterface.getCardImage(authCode);
        cardImageCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                iLoadCardPresenter.requestCardImageCompleted(response.body());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                iLoadCardPresenter.requestCardImageCompleted(null);
            }
        });
    }


    /**
     * Screen overload: passes the raw image body, or null, to AddCardActivity.showCardImage.
     */
    public void requestCardImage(String username, String password, String authCode) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<ResponseBody> cardImageCall = webInterface.getCardImage(authCode);
        cardImageCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                AddCardActivity.getInstance().showCardImage(response.body());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AddCardActivity.getInstance().showCardImage(null);
            }
        });
    }

    /**
     * Lists the saved payment cards linked to giftCardId. requestCardCompleted gets the list, or
     * null on an HTTP error or a failed call.
     */
    public void requestAllCardsByGiftCardId(String username, String password, String authCode, String giftCardId,
                                            final ICommonMethods iCommonMethods) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<List<CardListResponse>> cardListResponseCall = webInterface.getCardsByGiftCardId(authCode, giftCardId);
        cardListResponseCall.enqueue(new Callback<List<CardListResponse>>() {
            @Override
            public void onResponse(Call<List<CardListResponse>> call, retrofit2.Response<List<CardListResponse>> response) {
                iCommonMethods.requestCardCompleted(response.body());
            }

            @Override
            public void onFailure(Call<List<CardListResponse>> call, Throwable t) {
                iCommonMethods.requestCardCompleted(null);
            }
        });
    }

    /**
     * Here calledClass comes before giftCardId, and it chooses the receiver. It is matched,
     * ignoring case, against the full class name of the live loadcard LoadCardActivity,
     * ReloadActivity and SendGiftActivity, and only a match receives the list.
     */
    public void requestAllCardsByGiftCardId(String username, String password, String authCode, final String calledClass,
                                            String giftCardId) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<List<CardListResponse>> cardListResponseCall = webInterface.getCardsByGiftCardId(authCode, giftCardId);
        cardListResponseCall.enqueue(new Callback<List<CardListResponse>>() {
            @Override
            public void onResponse(Call<List<CardListResponse>> call, retrofit2.Response<List<CardListResponse>> response) {

                // equalsIgnoreCase is called on the class name, not on calledClass, so a null
                // calledClass simply matches nothing and no screen is notified.
                if (LoadCardActivity.getInstance() != null && LoadCardActivity.getInstance().getClass().getName().equalsIgnoreCase(calledClass)) {
                    LoadCardActivity.getInstance().loadAllCardsResponce(response.body());
                }
                if (ReloadActivity.getInstance() != null && ReloadActivity.getInstance().getClass().getName().equalsIgnoreCase(calledClass)) {
                    ReloadActivity.getInstance().loadAllCardsResponce(response.body());
                }
                if (SendGiftActivity.getInstance() != null && SendGiftActivity.getInstance().getClass().getName().equalsIgnoreCase(calledClass)) {
                    SendGiftActivity.getInstance().loadAllCardsResponce(response.body());
                }

            }

            @Override
            public void onFailure(Call<List<CardListResponse>> call, Throwable t) {
                // The failure path repeats the same three checks and passes null to whichever
                // screen matches.
                if (LoadCardActivity.getInstance() != null && LoadCardActivity.getInstance().getClass().getName().equalsIgnoreCase(calledClass)) {
                    LoadCardActivity.getInstance().loadAllCardsResponce(null);
                }
                if (ReloadActivity.getInstance() != null && ReloadActivity.getInstance().getClass().getName().equalsIgnoreCase(calledClass)) {
                    ReloadActivity.getInstance().loadAllCardsResponce(null);
                }
                if (SendGiftActivity.getInstance() != null && SendGiftActivity.getInstance().getClass().getName().equalsIgnoreCase(calledClass)) {
                    SendGiftActivity.getInstance().loadAllCardsResponce(null);
                }
            }
        });
    }


    /**
     * Reloads the gift card through saved card cardId, using the amount and details in
     * reloadCardBody. reloadRequestCompleted gets body and error body, or nulls on failure.
     */
    public void requestReload(String username, String password, String authCode, ReloadCardBody reloadCardBody,
                              String cardId, final ILoadCardPresenter iLoadCardPresenter) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<ReloadCardResponse> reloadCardResponseCall = webInterface.reloadCard(authCode, reloadCardBody, cardId);
        reloadCardResponseCall.enqueue(new Callback<ReloadCardResponse>() {
            @Override
            public void onResponse(Call<ReloadCardResponse> call, retrofit2.Response<ReloadCardResponse> response) {
                iLoadCardPresenter.reloadRequestCompleted(response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<ReloadCardResponse> call, Throwable t) {
                iLoadCardPresenter.reloadRequestCompleted(null, null);
            }
        });
    }


    /**
     * Screen overload: reports to the loadcard LoadCardActivity's reloadCardResponse without a
     * null check.
     */
    public void requestReload(String username, String password, String authCode, ReloadCardBody reloadCardBody,
                              String cardId) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<ReloadCardResponse> reloadCardResponseCall = webInterface.reloadCard(authCode, reloadCardBody, cardId);
        reloadCardResponseCall.enqueue(new Callback<ReloadCardResponse>() {
            @Override
            public void onResponse(Call<ReloadCardResponse> call, retrofit2.Response<ReloadCardResponse> response) {
                LoadCardActivity.getInstance().reloadCardResponse(response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<ReloadCardResponse> call, Throwable t) {
                LoadCardActivity.getInstance().reloadCardResponse(null, null);
            }
        });
    }


    /**
     * Calls the same reloadCard endpoint as requestReload with the same arguments. Only the
     * presenter callback differs, so the presenter receives this result apart from ordinary
     * reloads.
     */
    public void requestReloadGooglePay(String username, String password, String authCode, ReloadCardBody reloadCardBody,
                                       String cardId, final ILoadCardPresenter iLoadCardPresenter) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<ReloadCardResponse> reloadCardResponseCall = webInterface.reloadCard(authCode, reloadCardBody, cardId);
        reloadCardResponseCall.enqueue(new Callback<ReloadCardResponse>() {
            @Override
            public void onResponse(Call<ReloadCardResponse> call, retrofit2.Response<ReloadCardResponse> response) {
                iLoadCardPresenter.googlePayReloadComplete(response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<ReloadCardResponse> call, Throwable t) {
                iLoadCardPresenter.googlePayReloadComplete(null, null);
            }
        });
    }


    /**
     * Screen overload: reports to a separate LoadCardActivity method from the one requestReload's
     * screen overload uses, so that screen can handle this path on its own.
     */
    public void requestReloadGooglePay(String username, String password, String authCode, ReloadCardBody reloadCardBody,
                                       String cardId) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<ReloadCardResponse> reloadCardResponseCall = webInterface.reloadCard(authCode, reloadCardBody, cardId);
        reloadCardResponseCall.enqueue(new Callback<ReloadCardResponse>() {
            @Override
            public void onResponse(Call<ReloadCardResponse> call, retrofit2.Response<ReloadCardResponse> response) {
                LoadCardActivity.getInstance().reloadCardAfterGooglePayResponse(response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<ReloadCardResponse> call, Throwable t) {
                LoadCardActivity.getInstance().reloadCardAfterGooglePayResponse(null, null);
            }
        });
    }


    /**
     * Saves the auto-reload settings in autoReloadBody for card cardId. The IReloadPresenter's
     * reloadRequestCompleted gets body and error body, or nulls.
     */
    public void requestAutoReload(String username, String password, String authCode, AutoReloadBody autoReloadBody,
                                  String cardId, final IReloadPresenter iReloadPresenter) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<AutoReloadResponse> reloadCardResponseCall = webInterface.requestAutoReload(authCode, autoReloadBody, cardId);
        reloadCardResponseCall.enqueue(new Callback<AutoReloadResponse>() {
            @Override
            public void onResponse(Call<AutoReloadResponse> call, retrofit2.Response<AutoReloadResponse> response) {
                iReloadPresenter.reloadRequestCompleted(response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<AutoReloadResponse> call, Throwable t) {
                iReloadPresenter.reloadRequestCompleted(null, null);
            }
        });
    }


    /**
     * Screen overload: reports to the view.activity ReloadActivity imported above, whose instance
     * is used without a null check.
     */
    public void requestAutoReload(String username, String password, String authCode, AutoReloadBody autoReloadBody,
                                  String cardId) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<AutoReloadResponse> reloadCardResponseCall = webInterface.requestAutoReload(authCode, autoReloadBody, cardId);
        reloadCardResponseCall.enqueue(new Callback<AutoReloadResponse>() {
            @Override
            public void onResponse(Call<AutoReloadResponse> call, retrofit2.Response<AutoReloadResponse> response) {
                ReloadActivity.getInstance().reloadCardResponse(response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<AutoReloadResponse> call, Throwable t) {
                ReloadActivity.getInstance().reloadCardResponse(null, null);
            }
        });
    }


    /**
     * Moves balance from card cardId as described by transferBalance. onTransferFinished gets body
     * and error body, or nulls on failure.
     */
    public void requestTransferBalance(String username, String password, String authCode, TransferBalanceBody transferBalance,
                                       String cardId, final ITransferBalancePresenter iTransferBalancePresenter) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<TransferBalanceResponse> transferBalanceResponseCall = webInterface.requestTransferBalance(authCode, transferBalance, cardId);
        transferBalanceResponseCall.enqueue(new Callback<TransferBalanceResponse>() {
            @Override
            public void onResponse(Call<TransferBalanceResponse> call, retrofit2.Response<TransferBalanceResponse> response) {
                iTransferBalancePresenter.onTransferFinished(response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<TransferBalanceResponse> call, Throwable t) {
                iTransferBalancePresenter.onTransferFinished(null, null);
            }
        });
    }


    /**
     * This screen overload forwards only the body to Transfer_BalanceActivity.loadTrasferResponse.
     * The server's error reply is not passed on, so an HTTP error looks the same as a failed call.
     */
    public void requestTransferBalance(String username, String password, String authCode, TransferBalanceBody transferBalance,
                                       String cardId) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<TransferBalanceResponse> transferBalanceResponseCall = webInterface.requestTransferBalance(authCode, transferBalance, cardId);
        transferBalanceResponseCall.enqueue(new Callback<TransferBalanceResponse>() {
            @Override
            public void onResponse(Call<TransferBalanceResponse> call, retrofit2.Response<TransferBalanceResponse> response) {
                Transfer_BalanceActivity.getInstance().loadTrasferResponse(response.body());
            }

            @Override
            public void onFailure(Call<TransferBalanceResponse> call, Throwable t) {
                Transfer_BalanceActivity.getInstance().loadTrasferResponse(null);
            }
        });
    }


    /**
     * Sends a gift from card cardId using sendGiftBody. onSendCardRequestFinished gets body and
     * error body, or nulls on failure.
     */
    public void requestSendGift(String username, String password, String authCode, SendGiftBody sendGiftBody,
                                String cardId, final ISendGiftPresenter iSendGiftPresenter) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<SendGiftResponse> sendGiftResponseCall = webInterface.requestSendGift(authCode, sendGiftBody, cardId);
        sendGiftResponseCall.enqueue(new Callback<SendGiftResponse>() {
            @Override
            public void onResponse(Call<SendGiftResponse> call, retrofit2.Response<SendGiftResponse> response) {
                iSendGiftPresenter.onSendCardRequestFinished(response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<SendGiftResponse> call, Throwable t) {
                iSendGiftPresenter.onSendCardRequestFinished(null, null);
            }
        });
    }


    /**
     * Screen overload: reports to SendGiftActivity, the view.activity class, through
     * loadTrasferResponse with both body and error body.
     */
    public void requestSendGift(String username, String password, String authCode, SendGiftBody sendGiftBody,
                                String cardId) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<SendGiftResponse> sendGiftResponseCall = webInterface.requestSendGift(authCode, sendGiftBody, cardId);
        sendGiftResponseCall.enqueue(new Callback<SendGiftResponse>() {
            @Override
            public void onResponse(Call<SendGiftResponse> call, retrofit2.Response<SendGiftResponse> response) {
                SendGiftActivity.getInstance().loadTrasferResponse(response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<SendGiftResponse> call, Throwable t) {
                SendGiftActivity.getInstance().loadTrasferResponse(null, null);
            }
        });
    }

    /**
     * The deletion is reported to every card screen that is alive: the loadcard package's
     * LoadCardActivity, the ReloadActivity classes and the SendGiftActivity classes from both
     * packages. Each is checked for null, so any subset of them may be open.
     */
    public void requestDeleteCard(String username, String password,
                                  String authCode, String cardId, String giftCardId) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<DeleteCardRespose> sendGiftResponseCall = webInterface.requestDeleteCard(authCode, cardId, giftCardId);
        sendGiftResponseCall.enqueue(new Callback<DeleteCardRespose>() {
            // Only the body is forwarded, so each screen receives null both for an HTTP error and
            // for a failed call.
            @Override
            public void onResponse(Call<DeleteCardRespose> call, retrofit2.Response<DeleteCardRespose> response) {
                com.mobile.ubrand.view.activity.loadcard.LoadCardActivity.getInstance();
                if (com.mobile.ubrand.view.activity.loadcard.LoadCardActivity.getInstance() != null) {
                    com.mobile.ubrand.view.activity.loadcard.LoadCardActivity.getInstance().refreshAfterDelete(response.body());

                }
                // ReloadActivity and SendGiftActivity without a package prefix are the
                // view.activity classes imported at the top; the other two are written fully
                // qualified.
                if (ReloadActivity.getInstance() != null) {
                    ReloadActivity.getInstance().refreshAfterDelete(response.body());
                }
                if (com.mobile.ubrand.view.activity.autoreload.ReloadActivity.getInstance() != null) {
                    com.mobile.ubrand.view.activity.autoreload.ReloadActivity.getInstance().refreshAfterDelete(response.body());
                }
                if (SendGiftActivity.getInstance() != null) {
                    SendGiftActivity.getInstance().refreshAfterDelete(response.body());
                }
                if (com.mobile.ubrand.view.activity.sendgift.SendGiftActivity.getInstance() != null) {
                    com.mobile.ubrand.view.activity.sendgift.SendGiftActivity.getInstance().refreshAfterDelete(response.body());
                }


            }

            @Override
            public void onFailure(Call<DeleteCardRespose> call, Throwable t) {
                com.mobile.ubrand.view.activity.loadcard.LoadCardActivity.getInstance();
                if (com.mobile.ubrand.view.activity.loadcard.LoadCardActivity.getInstance() != null) {
                    com.mobile.ubrand.view.activity.loadcard.LoadCardActivity.getInstance().refreshAfterDelete(null);

                }
                if (ReloadActivity.getInstance() != null) {
                    ReloadActivity.getInstance().refreshAfterDelete(null);
                }
                if (com.mobile.ubrand.view.activity.autoreload.ReloadActivity.getInstance() != null) {
                    com.mobile.ubrand.view.activity.autoreload.ReloadActivity.getInstance().refreshAfterDelete(null);
                }
                if (SendGiftActivity.getInstance() != null) {
                    SendGiftActivity.getInstance().refreshAfterDelete(null);
                }

                if (com.mobile.ubrand.view.activity.sendgift.SendGiftActivity.getInstance() != null) {
                    com.mobile.ubrand.view.activity.sendgift.SendGiftActivity.getInstance().refreshAfterDelete(null);
                }
            }
        });
    }


    /**
     * Uses the same delete endpoint and arguments as requestDeleteCard but reports only to this
     * presenter's own deletion callback, passing the body or null.
     */
    public void requestDeleteCardGooglePay(String username, String password, String authCode, String cardId, String giftCardId,
                                           final ILoadCardPresenter iLoadCardPresenter) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<DeleteCardRespose> sendGiftResponseCall = webInterface.requestDeleteCard(authCode, cardId, giftCardId);
        sendGiftResponseCall.enqueue(new Callback<DeleteCardRespose>() {
            @Override
            public void onResponse(Call<DeleteCardRespose> call, retrofit2.Response<DeleteCardRespose> response) {
                iLoadCardPresenter.googleCardDeleted(response.body());
            }

            @Override
            public void onFailure(Call<DeleteCardRespose> call, Throwable t) {
                iLoadCardPresenter.googleCardDeleted(null);
            }
        });
    }

    /**
     * Reports to LoadCardActivity.deleteCard rather than refreshAfterDelete, which
     * requestDeleteCard notifies.
     */
    public void requestDeleteCardGooglePay(String username, String password, String authCode, String cardId, String giftCardId) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<DeleteCardRespose> sendGiftResponseCall = webInterface.requestDeleteCard(authCode, cardId, giftCardId);
        sendGiftResponseCall.enqueue(new Callback<DeleteCardRespose>() {
            @Override
            public void onResponse(Call<DeleteCardRespose> call, retrofit2.Response<DeleteCardRespose> response) {
                // LoadCardActivity here is the loadcard package class; its instance is used
                // without a null check on both outcomes.
                LoadCardActivity.getInstance().deleteCard(response.body());
            }

            @Override
            public void onFailure(Call<DeleteCardRespose> call, Throwable t) {
                LoadCardActivity.getInstance().deleteCard(null);
            }
        });
    }


    /**
     * The Basic credentials come from username and password, while changePasswordBody carries the
     * change itself. onChangePasswordSuccess receives body and error body, or nulls.
     */
    public void requestChangePassword(String username, String password, ChangePasswordBody changePasswordBody, final IChangePasswordPresenter iChangePasswordPresenter) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<ChangePasswordRespose> sendGiftResponseCall = webInterface.requestChangePassword(changePasswordBody);
        sendGiftResponseCall.enqueue(new Callback<ChangePasswordRespose>() {
            @Override
            public void onResponse(Call<ChangePasswordRespose> call, retrofit2.Response<ChangePasswordRespose> response) {
                iChangePasswordPresenter.onChangePasswordSuccess(response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<ChangePasswordRespose> call, Throwable t) {
                iChangePasswordPresenter.onChangePasswordSuccess(null, null);
            }
        });
    }


    /**
     * Screen overload: ChangePasswordActivity.loadChangePasswordResponse gets the same pair and is
     * used without a null check.
     */
    public void requestChangePassword(String username, String password, ChangePasswordBody changePasswordBody) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<ChangePasswordRespose> sendGiftResponseCall = webInterface.requestChangePassword(changePasswordBody);
        sendGiftResponseCall.enqueue(new Callback<ChangePasswordRespose>() {
            @Override
            public void onResponse(Call<ChangePasswordRespose> call, retrofit2.Response<ChangePasswordRespose> response) {
                ChangePasswordActivity.getInstance().loadChangePasswordResponse(response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<ChangePasswordRespose> call, Throwable t) {
                ChangePasswordActivity.getInstance().loadChangePasswordResponse(null, null);

            }
        });
    }

    /**
     * requestChangePIN has only a screen overload. SecurityPinActivity.loadChangePinResponse gets
     * the body, or null for HTTP errors and failures alike.
     */
    public void requestChangePIN(String username, String password, ChangePinBody changePinBody) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<ChangePinResponse> changePinResponseCall = webInterface.requestChangePIN(changePinBody);
        changePinResponseCall.enqueue(new Callback<ChangePinResponse>() {
            @Override
            public void onResponse(Call<ChangePinResponse> call, retrofit2.Response<ChangePinResponse> response) {
                SecurityPinActivity.getInstance().loadChangePinResponse(response.body());
            }

            @Override
            public void onFailure(Call<ChangePinResponse> call, Throwable t) {
                SecurityPinActivity.getInstance().loadChangePinResponse(null);

            }
        });
    }

    /**
     * Fetches the V4 payment record for the cheque identifier, with authenticationToken passed to
     * the endpoint. onPayDetailSuccess gets the PosPaymentV4UO body, or null.
     */
    public void requestPayDetail(String UserName, String Password, String authenticationToken, String cheque, final IPayByLocationPresenter iPayByLocationPresenter) {
        WebInterface webInterface = initAuthClient(UserName, Password);
        Call<PosPaymentV4UO> payGetResponceCall = webInterface.getCheckRequestV4(authenticationToken, cheque);
        payGetResponceCall.enqueue(new Callback<PosPaymentV4UO>() {

            @Override
            public void onResponse(Call<PosPaymentV4UO> call, retrofit2.Response<PosPaymentV4UO> response) {
                iPayByLocationPresenter.onPayDetailSuccess(response.body());

            }

            @Override
            public void onFailure(Call<PosPaymentV4UO> call, Throwable t) {
                iPayByLocationPresenter.onPayDetailSuccess(null);
            }
        });
    }

    /**
     * Screen overload: Pay1Activity.loadPayDetail receives the record or null, without a null
     * check on the screen instance.
     */
    public void requestPayDetail(String UserName, String Password, String authenticationToken, String cheque) {
        WebInterface webInterface = initAuthClient(UserName, Password);
        Call<PosPaymentV4UO> payGetResponceCall = webInterface.getCheckRequestV4(authenticationToken, cheque);
        payGetResponceCall.enqueue(new Callback<PosPaymentV4UO>() {

            @Override
            public void onResponse(Call<PosPaymentV4UO> call, retrofit2.Response<PosPaymentV4UO> response) {

                Pay1Activity.getInstance().loadPayDetail(response.body());
            }

            @Override
            public void onFailure(Call<PosPaymentV4UO> call, Throwable t) {

                Pay1Activity.getInstance().loadPayDetail(null);
            }
        });
    }


    /**
     * Queries the tip-detail endpoint for the cheque with the same authorised client as the other
     * pay calls.
     */
    public void requestPayDetailForTipOnly(String UserName, String Password, String authenticationToken, String cheque) {
        WebInterface webInterface = initAuthClient(UserName, Password);
        Call<PayGetResponce> payGetResponceCall = webInterface.requestPayDetailForTip(authenticationToken, cheque);
        payGetResponceCall.enqueue(new Callback<PayGetResponce>() {

            @Override
            public void onResponse(Call<PayGetResponce> call, retrofit2.Response<PayGetResponce> response) {

            }

            @Override
            public void onFailure(Call<PayGetResponce> call, Throwable t) {
            }
        });
    }

    /**
     * Submits payRequest for the cheque through the V4 pay endpoint, with token passed alongside.
     * onPaySuccess gets body and error body, or nulls.
     */
    public void requestPay(String username, String password, String token, PaymentV4UO payRequest, String cheque, final IPayPresenter iPayPresenter) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<PayResponse> payResponseCall = webInterface.requestPayAmountV4(token, payRequest, cheque);
        payResponseCall.enqueue(new Callback<PayResponse>() {

            @Override
            public void onResponse(Call<PayResponse> call, retrofit2.Response<PayResponse> response) {
                iPayPresenter.onPaySuccess(response.body(), response.errorBody());

            }

            @Override
            public void onFailure(Call<PayResponse> call, Throwable t) {
                iPayPresenter.onPaySuccess(null, null);
            }
        });
    }


    public void requestPay(String username, String password, String token, PaymentV4UO payRequest, String cheque) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<PayResponse> payResponseCall = webInterface.requestPayAmountV4(token, payRequest, cheque);
        payResponseCall.enqueue(new Callback<PayResponse>() {

            @Override
            public void onResponse(Call<PayResponse> call, retrofit2.Response<PayResponse> response) {
                // The target is com.mobile.ubrand.view.activity.PayActivity, written fully
                // qualified because the PayActivity imported at the top is the payscreen class
                // that requestGiftCards uses.
                com.mobile.ubrand.view.activity.PayActivity.getInstance().loadPayComplete(response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<PayResponse> call, Throwable t) {
                com.mobile.ubrand.view.activity.PayActivity.getInstance().loadPayComplete(null, null);
            }
        });
    }

    /**
     * Reads the reload settings stored for card cardId. onRequestReloadFinished gets the
     * ReloadDataResponse, or null on an HTTP error or failure.
     */
    public void requestReloadCardData(String username, String password, String authenticationToken, String cardId, final IReloadPresenter iReloadPresenter) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<ReloadDataResponse> reloadDataResponseCall = webInterface.requestReloadData(authenticationToken, cardId);
        reloadDataResponseCall.enqueue(new Callback<ReloadDataResponse>() {
            @Override
            public void onResponse(Call<ReloadDataResponse> call, retrofit2.Response<ReloadDataResponse> response) {
                iReloadPresenter.onRequestReloadFinished(response.body());
            }

            @Override
            public void onFailure(Call<ReloadDataResponse> call, Throwable t) {
                iReloadPresenter.onRequestReloadFinished(null);
            }
        });
    }

    /**
     * Screen overload: the view.activity ReloadActivity's reloadData receives the same value, with
     * no null check on the instance.
     */
    public void requestReloadCardData(String username, String password, String authenticationToken, String cardId) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<ReloadDataResponse> reloadDataResponseCall = webInterface.requestReloadData(authenticationToken, cardId);
        reloadDataResponseCall.enqueue(new Callback<ReloadDataResponse>() {
            @Override
            public void onResponse(Call<ReloadDataResponse> call, retrofit2.Response<ReloadDataResponse> response) {
                ReloadActivity.getInstance().reloadData(response.body());
            }

            @Override
            public void onFailure(Call<ReloadDataResponse> call, Throwable t) {
                ReloadActivity.getInstance().reloadData(null);
            }
        });
    }

    /**
     * Loads the profile for EditProfileActivity.setProfileData, passing the body or null.
     */
    public void requestGetProfile(String username, String password, String authenticationToken) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<EditProfileResponseBody> transferBalanceResponseCall = webInterface.requestGetProfile(authenticationToken);
        transferBalanceResponseCall.enqueue(new Callback<EditProfileResponseBody>() {
            @Override
            public void onResponse(Call<EditProfileResponseBody> call, retrofit2.Response<EditProfileResponseBody> response) {
                EditProfileActivity.getInstance().setProfileData(response.body());
            }

            @Override
            public void onFailure(Call<EditProfileResponseBody> call, Throwable t) {
                EditProfileActivity.getInstance().setProfileData(null);
            }
        });
    }

    /**
     * Sends an EditProfileResponseBody, the same model type that requestGetProfile receives, as
     * the update body. responseUpdateProfile gets body and error body, or nulls.
     */
    public void requestUpdateProfile(String username, String password, String authenticationToken, EditProfileResponseBody editProfileResponseBody) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<UpdateProfileResponse> updateProfileResponseCall = webInterface.requestUpdateProfile(authenticationToken, editProfileResponseBody);
        updateProfileResponseCall.enqueue(new Callback<UpdateProfileResponse>() {
            @Override
            public void onResponse(Call<UpdateProfileResponse> call, retrofit2.Response<UpdateProfileResponse> response) {
                EditProfileActivity.getInstance().responseUpdateProfile(response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<UpdateProfileResponse> call, Throwable t) {
                EditProfileActivity.getInstance().responseUpdateProfile(null, null);
            }
        });
    }

    /**
     * enc and order go to the history endpoint unchanged. HistoryFragment's instance is used
     * without a null check and receives the list with the error body, or two nulls.
     */
    public void requestHistory(String username, String password, String authToken, String enc, String order) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<List<HistoryResponse>> historyResponseCall = webInterface.requestHistory(authToken, enc, order);
        historyResponseCall.enqueue(new Callback<List<HistoryResponse>>() {
            @Override
            public void onResponse(Call<List<HistoryResponse>> call, retrofit2.Response<List<HistoryResponse>> response) {
                HistoryFragment.getInstance().responseUpdateHistory(response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<List<HistoryResponse>> call, Throwable t) {
                HistoryFragment.getInstance().responseUpdateHistory(null, null);
            }
        });

    }

    /**
     * Reward history for enc. It reports to HistoryRewardFragment in the same shape as
     * requestHistory, but the reply is a single RewardHistoryResponse rather than a list.
     */
    public void requestRewardsHistory(String username, String password, String authToken, String enc) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<RewardHistoryResponse> historyResponseCall = webInterface.requestHistoryReward(authToken, enc);
        historyResponseCall.enqueue(new Callback<RewardHistoryResponse>() {
            @Override
            public void onResponse(Call<RewardHistoryResponse> call, retrofit2.Response<RewardHistoryResponse> response) {
                HistoryRewardFragment.getInstance().responseUpdateHistory(response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<RewardHistoryResponse> call, Throwable t) {
                HistoryRewardFragment.getInstance().responseUpdateHistory(null, null);
            }
        });

    }

    /**
     * Offer history for enc, reported to HistoryOffersFragment with body and error body, or nulls.
     */
    public void requestOffersHistory(String username, String password, String authToken, String enc) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<OfferHistoryResponse> historyResponseCall = webInterface.requestHistoryOffers(authToken, enc);
        historyResponseCall.enqueue(new Callback<OfferHistoryResponse>() {
            @Override
            public void onResponse(Call<OfferHistoryResponse> call, retrofit2.Response<OfferHistoryResponse> response) {
                HistoryOffersFragment.getInstance().responseUpdateHistory(response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<OfferHistoryResponse> call, Throwable t) {
                HistoryOffersFragment.getInstance().responseUpdateHistory(null, null);
            }
        });

    }

    /**
     * Posts the referral body for referalType. The callback is referFriendCompleted on
     * ITransferFixAmountPresenter, which gets body and error body, or nulls on failure.
     */
    public void requestReferFriend(String username, String password, String authToken, ReferalPointsResponseBody responseBody, String referalType
            , final ITransferFixAmountPresenter iTransferFixAmountPresenter) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<ReferAFriendResponse> historyResponseCall = webInterface.requestReferFriend(authToken, responseBody, referalType);
        historyResponseCall.enqueue(new Callback<ReferAFriendResponse>() {
            @Override
            public void onResponse(Call<ReferAFriendResponse> call, retrofit2.Response<ReferAFriendResponse> response) {
                iTransferFixAmountPresenter.referFriendCompleted(response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<ReferAFriendResponse> call, Throwable t) {
                iTransferFixAmountPresenter.referFriendCompleted(null, null);
            }
        });
    }

    /**
     * Screen overload: TransferFixAmountActivity.responseUpdateTransfer gets the same pair.
     */
    public void requestReferFriend(String username, String password, String authToken, ReferalPointsResponseBody responseBody, String referalType) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<ReferAFriendResponse> historyResponseCall = webInterface.requestReferFriend(authToken, responseBody, referalType);
        historyResponseCall.enqueue(new Callback<ReferAFriendResponse>() {
            @Override
            public void onResponse(Call<ReferAFriendResponse> call, retrofit2.Response<ReferAFriendResponse> response) {
                TransferFixAmountActivity.getInstance().responseUpdateTransfer(response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<ReferAFriendResponse> call, Throwable t) {
                TransferFixAmountActivity.getInstance().responseUpdateTransfer(null, null);

            }
        });
    }


    /**
     * Reads the points amount for referalType. The reply is a ReferalPointsResponseBody, the same
     * type requestReferFriend sends as its request body. Only the body, or null, reaches the
     * presenter.
     */
    public void requestReferFriendAmount(String username, String password, String authToken, String referalType, final ITransferFixAmountPresenter iTransferFixAmountPresenter) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<ReferalPointsResponseBody> historyResponseCall = webInterface.requestReferFriendAmount(authToken, referalType);
        historyResponseCall.enqueue(new Callback<ReferalPointsResponseBody>() {
            @Override
            public void onResponse(Call<ReferalPointsResponseBody> call, retrofit2.Response<ReferalPointsResponseBody> response) {
                iTransferFixAmountPresenter.requestReferPointSuccess(response.body());

            }

            @Override
            public void onFailure(Call<ReferalPointsResponseBody> call, Throwable t) {
                iTransferFixAmountPresenter.requestReferPointSuccess(null);
            }
        });
    }


    /**
     * Screen overload: unlike the presenter form, it also passes the error body, to
     * TransferFixAmountActivity.setAmount.
     */
    public void requestReferFriendAmount(String username, String password, String authToken, String referalType) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<ReferalPointsResponseBody> historyResponseCall = webInterface.requestReferFriendAmount(authToken, referalType);
        historyResponseCall.enqueue(new Callback<ReferalPointsResponseBody>() {
            @Override
            public void onResponse(Call<ReferalPointsResponseBody> call, retrofit2.Response<ReferalPointsResponseBody> response) {
                TransferFixAmountActivity.getInstance().setAmount(response.body(), response.errorBody());

            }

            @Override
            public void onFailure(Call<ReferalPointsResponseBody> call, Throwable t) {
                TransferFixAmountActivity.getInstance().setAmount(null, null);
            }
        });
    }

    /**
     * Reads the user's notification settings. onNotificationStatusReceived gets the body, or null
     * on an HTTP error or failure.
     */
    public void requestNotificationStatus(String username, String password, String authToken,
                                          final ISettingPresenter iSettingPresenter) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<NotificationBodyResponse> notificationBodyResponseCall = webInterface.requestNotification(authToken);
        notificationBodyResponseCall.enqueue(new Callback<NotificationBodyResponse>() {
            @Override
            public void onResponse(Call<NotificationBodyResponse> call, retrofit2.Response<NotificationBodyResponse> response) {
                iSettingPresenter.onNotificationStatusReceived(response.body());
            }

            @Override
            public void onFailure(Call<NotificationBodyResponse> call, Throwable t) {
                iSettingPresenter.onNotificationStatusReceived(null);
            }
        });

    }

    /**
     * Screen overload: the result is dropped when SettingActivity has no live instance.
     */
    public void requestNotificationStatus(String username, String password, String authToken) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<NotificationBodyResponse> notificationBodyResponseCall = webInterface.requestNotification(authToken);
        notificationBodyResponseCall.enqueue(new Callback<NotificationBodyResponse>() {
            @Override
            public void onResponse(Call<NotificationBodyResponse> call, retrofit2.Response<NotificationBodyResponse> response) {
                if (SettingActivity.getInstance() != null) {
                    SettingActivity.getInstance().readNotificationSettings(response.body());
                }
            }

            @Override
            public void onFailure(Call<NotificationBodyResponse> call, Throwable t) {
                if (SettingActivity.getInstance() != null) {
                    SettingActivity.getInstance().readNotificationSettings(null);
                }
            }
        });

    }

    /**
     * Sends a NotificationBodyResponse, the same type the status read returns, as the new
     * settings. onUpdateNotificationStatus gets only the reply body, or null.
     */
    public void requestUpdateNotificationStatus(String username, String password, String authToken,
                                                NotificationBodyResponse responseBody, final ISettingPresenter iSettingPresenter) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<NotificationUpdateResponse> notificationBodyResponseCall = webInterface.requestNotificationUpdate(authToken, responseBody);
        notificationBodyResponseCall.enqueue(new Callback<NotificationUpdateResponse>() {
            @Override
            public void onResponse(Call<NotificationUpdateResponse> call, retrofit2.Response<NotificationUpdateResponse> response) {
                iSettingPresenter.onUpdateNotificationStatus(response.body());

            }

            @Override
            public void onFailure(Call<NotificationUpdateResponse> call, Throwable t) {
                iSettingPresenter.onUpdateNotificationStatus(null);

            }
        });
    }

    /**
     * Screen overload with a null check, so a result arriving after SettingActivity closes is
     * ignored.
     */
    public void requestUpdateNotificationStatus(String username, String password, String authToken, NotificationBodyResponse responseBody) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<NotificationUpdateResponse> notificationBodyResponseCall = webInterface.requestNotificationUpdate(authToken, responseBody);
        notificationBodyResponseCall.enqueue(new Callback<NotificationUpdateResponse>() {
            @Override
            public void onResponse(Call<NotificationUpdateResponse> call, retrofit2.Response<NotificationUpdateResponse> response) {
                if (SettingActivity.getInstance() != null) {
                    SettingActivity.getInstance().updateNotificationStatus(response.body());
                }
            }

            @Override
            public void onFailure(Call<NotificationUpdateResponse> call, Throwable t) {
                if (SettingActivity.getInstance() != null) {
                    SettingActivity.getInstance().updateNotificationStatus(null);
                }
            }
        });
    }


    /**
     * Runs through the plain client with key passed to the endpoint, since the user cannot
     * authenticate yet. ForgotActivity, if alive, gets body and error body, or nulls.
     */
    public void requestForgotPassword(String key, ForgotPasswordBody forgotBody) {
        WebInterface webInterface = initClient();
        Call<ForgotPasswordResponse> forgotBodyResponseCall = webInterface.requestForgotPassword(key, forgotBody);
        forgotBodyResponseCall.enqueue(new Callback<ForgotPasswordResponse>() {
            @Override
            public void onResponse(Call<ForgotPasswordResponse> call, retrofit2.Response<ForgotPasswordResponse> response) {
                if (ForgotActivity.getInstance() != null) {
                    ForgotActivity.getInstance().updateForgotPassword(response.body(), response.errorBody());

                }
            }

            @Override
            public void onFailure(Call<ForgotPasswordResponse> call, Throwable t) {
                if (ForgotActivity.getInstance() != null) {
                    ForgotActivity.getInstance().updateForgotPassword(null, null);

                }
            }
        });
    }

    /**
     * Fetches rewards for enc. RewardActivity, if alive, receives body and error body, or nulls.
     */
    public void requestRewards(String username, String password, String authToken, String enc) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<RewardResponse> rewardResponseCall = webInterface.requestRewards(authToken, enc);
        rewardResponseCall.enqueue(new Callback<RewardResponse>() {
            @Override
            public void onResponse(Call<RewardResponse> call, retrofit2.Response<RewardResponse> response) {
                if (RewardActivity.getInstance() != null) {
                    RewardActivity.getInstance().showRewards(response.body(), response.errorBody());
                }

            }

            @Override
            public void onFailure(Call<RewardResponse> call, Throwable t) {
                if (RewardActivity.getInstance() != null) {
                    RewardActivity.getInstance().showRewards(null, null);
                }

            }
        });
    }

    /**
     * Loads the loyalty programme data for enc. LoyalityActivity, if alive, gets only the body, so
     * an HTTP error and a failure both show as null.
     */
    public void requestLoyalityBonus(String username, String password, String authToken, String enc) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<LoyalityProgramResponse> rewardResponseCall = webInterface.requestLoyalityBonus(authToken, enc);
        rewardResponseCall.enqueue(new Callback<LoyalityProgramResponse>() {
            @Override
            public void onResponse(Call<LoyalityProgramResponse> call, retrofit2.Response<LoyalityProgramResponse> response) {
                if (LoyalityActivity.getInstance() != null) {
                    LoyalityActivity.getInstance().showDataResult(response.body());
                }

            }

            @Override
            public void onFailure(Call<LoyalityProgramResponse> call, Throwable t) {
                if (LoyalityActivity.getInstance() != null) {
                    LoyalityActivity.getInstance().showDataResult(null);
                }

            }
        });
    }

    /**
     * balance and pointsMapId are passed to the endpoint together with authToken.
     * RedemeRewardActivity, if alive, receives the body or null.
     */
    public void requestRedemeDataWithPIN(String username, String password, String authToken, String balance, String pointsMapId) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<RedemeRewardDataResponseWithPIN> rewardResponseCall = webInterface.requestRedemeDataWithPin(authToken, balance, pointsMapId);
        rewardResponseCall.enqueue(new Callback<RedemeRewardDataResponseWithPIN>() {
            @Override
            public void onResponse(Call<RedemeRewardDataResponseWithPIN> call, retrofit2.Response<RedemeRewardDataResponseWithPIN> response) {
                if (RedemeRewardActivity.getInstance() != null) {
                    RedemeRewardActivity.getInstance().showDataResult(response.body());
                }

            }

            @Override
            public void onFailure(Call<RedemeRewardDataResponseWithPIN> call, Throwable t) {
                if (RedemeRewardActivity.getInstance() != null) {
                    RedemeRewardActivity.getInstance().showDataResult(null);
                }

            }
        });
    }

    /**
     * Sends back a RedemeRewardDataResponseWithPIN, the type requestRedemeDataWithPIN receives, as
     * the redemption body. redemeSuccess gets body and error body, or nulls.
     */
    public void requestRedemeRewardWithPIN(String username, String password, String authToken, RedemeRewardDataResponseWithPIN responseWithPIN) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<RedemeRewardSuccess> rewardResponseCall = webInterface.requestRedemeRewardWithPIN(authToken, responseWithPIN);
        rewardResponseCall.enqueue(new Callback<RedemeRewardSuccess>() {
            @Override
            public void onResponse(Call<RedemeRewardSuccess> call, retrofit2.Response<RedemeRewardSuccess> response) {
                if (RedemeRewardActivity.getInstance() != null) {
                    RedemeRewardActivity.getInstance().redemeSuccess(response.body(), response.errorBody());
                }

            }

            @Override
            public void onFailure(Call<RedemeRewardSuccess> call, Throwable t) {
                if (RedemeRewardActivity.getInstance() != null) {
                    RedemeRewardActivity.getInstance().redemeSuccess(null, null);
                }

            }
        });
    }


    /**
     * Validates a gift code before sign-in through initAuthWithType: no Basic credentials, and the
     * apiKey goes to the endpoint. GiftCodeActivity, if alive, gets body and error body, or nulls.
     */
    public void requestCheckGiftCode(String apiKey, CheckGiftCodeBody checkGiftCodeBody) {
        WebInterface webInterface = initAuthWithType();

        Call<CheckGiftCodeResponse> checkGiftCodeResponseCall = webInterface.requestCheckGiftCode(apiKey, checkGiftCodeBody);
        checkGiftCodeResponseCall.enqueue(new Callback<CheckGiftCodeResponse>() {
            @Override
            public void onResponse(Call<CheckGiftCodeResponse> call, retrofit2.Response<CheckGiftCodeResponse> response) {
                if (GiftCodeActivity.getInstance() != null) {
                    GiftCodeActivity.getInstance().showGiftCodeValidation(response.body(), response.errorBody());

                }

            }

            @Override
            public void onFailure(Call<CheckGiftCodeResponse> call, Throwable t) {
                if (GiftCodeActivity.getInstance() != null) {
                    GiftCodeActivity.getInstance().showGiftCodeValidation(null, null);
                }

            }
        });

    }

    /**
     * The endpoint receives apiKey, then recipientType, then recipientId, which is the reverse of
     * this method's own order for the last two. The reply is parsed as GiftCodeBody and goes to
     * CodeSignUpActivity when that screen is alive.
     */
    public void requestProfileByRecipientID(String apiKey,String recipientId,String recipientType) {
        WebInterface webInterface = initAuthWithType();

        Call<GiftCodeBody> checkGiftCodeResponseCall = webInterface.requestrequestProfileByRecipientID(apiKey,recipientType, recipientId);
        checkGiftCodeResponseCall.enqueue(new Callback<GiftCodeBody>() {
            @Override
            public void onResponse(Call<GiftCodeBody> call, retrofit2.Response<GiftCodeBody> response) {
                if (CodeSignUpActivity.getInstance() != null) {
                    CodeSignUpActivity.getInstance().loadUserProfile(response.body(), response.errorBody());

                }

            }

            @Override
            public void onFailure(Call<GiftCodeBody> call, Throwable t) {
                if (CodeSignUpActivity.getInstance() != null) {
                    CodeSignUpActivity.getInstance().loadUserProfile(null, null);
                }
            }
        });

    }

    /**
     * Checks giftCode with apiKey and token as Basic credentials. onSuccessCheckGiftCode gets the
     * CheckRegisterGiftCodeResponse and error body, or nulls.
     */
    public void requestCheckGiftCode(String apiKey, String token, String giftCode, final ISetPinPresenter iSetPinPresenter) {
        WebInterface webInterface = initAuthClient(apiKey, token);
        Call<CheckRegisterGiftCodeResponse> checkGiftCodeResponseCall = webInterface.requestCheckGiftCard(giftCode);
        checkGiftCodeResponseCall.enqueue(new Callback<CheckRegisterGiftCodeResponse>() {
            @Override
            public void onResponse(Call<CheckRegisterGiftCodeResponse> call, retrofit2.Response<CheckRegisterGiftCodeResponse> response) {
                iSetPinPresenter.onSuccessCheckGiftCode(response.body(), response.errorBody());

            }

            @Override
            public void onFailure(Call<CheckRegisterGiftCodeResponse> call, Throwable t) {
                iSetPinPresenter.onSuccessCheckGiftCode(null, null);

            }
        });
    }


    /**
     * Screen overload: reports through SetPinActivity.updateCheckGiftCode, whose instance is used
     * without a null check.
     */
    public void requestCheckGiftCode(String apiKey, String token, String giftCode) {
        WebInterface webInterface = initAuthClient(apiKey, token);
        Call<CheckRegisterGiftCodeResponse> checkGiftCodeResponseCall = webInterface.requestCheckGiftCard(giftCode);
        checkGiftCodeResponseCall.enqueue(new Callback<CheckRegisterGiftCodeResponse>() {
            @Override
            public void onResponse(Call<CheckRegisterGiftCodeResponse> call, retrofit2.Response<CheckRegisterGiftCodeResponse> response) {
                SetPinActivity.getInstance().updateCheckGiftCode(response.body(), response.errorBody());

            }

            @Override
            public void onFailure(Call<CheckRegisterGiftCodeResponse> call, Throwable t) {
                SetPinActivity.getInstance().updateCheckGiftCode(null, null);

            }
        });
    }


    /**
     * giftCodeBody is a plain String here, not a model, and is passed to the redeem endpoint with
     * giftCode. The RegisterResponse reply goes to CongratulationActivity.updateRedemeCode without
     * a null check.
     */
    public void requestRedeemGiftCode(String apiKey, String token, String giftCode, String giftCodeBody) {
        WebInterface webInterface = initAuthClient(apiKey, token);

        Call<RegisterResponse> checkGiftCodeResponseCall = webInterface.requestRedeemCard(giftCode, giftCodeBody);
        checkGiftCodeResponseCall.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, retrofit2.Response<RegisterResponse> response) {
                CongratulationActivity.getInstance().updateRedemeCode(response.body(), response.errorBody());

            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                CongratulationActivity.getInstance().updateRedemeCode(null, null);

            }
        });

    }


    /**
     * Calls the same requestRedeemCard endpoint as requestRedeemGiftCode but reports to the
     * presenter. The non-presenter overload below reports to ReferAFriend instead of
     * CongratulationActivity.
     */
    public void requestRedeemGiftCodeFromRegister(String apiKey, String token, String giftCode, String giftCodeBody, final IReferAFriendPresenter iReferAFriendPresenter) {
        WebInterface webInterface = initAuthClient(apiKey, token);

        Call<RegisterResponse> checkGiftCodeResponseCall = webInterface.requestRedeemCard(giftCode, giftCodeBody);
        checkGiftCodeResponseCall.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, retrofit2.Response<RegisterResponse> response) {
                // The presenter receives body and error body on any HTTP reply, and both null when
                // the call fails.
                iReferAFriendPresenter.onRedeemCardCommplete(response.body(), response.errorBody());

            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                iReferAFriendPresenter.onRedeemCardCommplete(null, null);

            }
        });

    }


    public void requestRedeemGiftCodeFromRegister(String apiKey, String token, String giftCode, String giftCodeBody) {
        WebInterface webInterface = initAuthClient(apiKey, token);

        Call<RegisterResponse> checkGiftCodeResponseCall = webInterface.requestRedeemCard(giftCode, giftCodeBody);
        checkGiftCodeResponseCall.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, retrofit2.Response<RegisterResponse> response) {
                // ReferAFriend comes from the referfriend package, and its instance is used
                // without a null check on both outcomes.
                ReferAFriend.getInstance().updateRedemeCode(response.body(), response.errorBody());

            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                ReferAFriend.getInstance().updateRedemeCode(null, null);

            }
        });

    }


    /**
     * Only enc goes to the endpoint. Staff here is the redemerewards model, unlike
     * requestGetStaffByLocation, which uses the pay package's Staff. The screen gets the list and
     * error body, or nulls.
     */
    public void requestGetStaffByLocationRedeemReward(String username, String password, String enc) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<List<Staff>> rewardResponseCall = webInterface.requestStaffByLocationRdeemReward(enc);
        rewardResponseCall.enqueue(new Callback<List<Staff>>() {
            @Override
            public void onResponse(Call<List<Staff>> call, retrofit2.Response<List<Staff>> response) {
                RedemeRewardActivity.getInstance().setSpinnerStaff(response.body(), response.errorBody());

            }

            @Override
            public void onFailure(Call<List<Staff>> call, Throwable t) {
                RedemeRewardActivity.getInstance().setSpinnerStaff(null, null);

            }
        });
    }

    /**
     * Sends the ForgotPin body together with enc. ForgotPinActivity, if alive, gets body and error
     * body, or nulls.
     */
    public void requestForgotPIn(String username, String password, String enc, ForgotPin forgotPin) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<ForgotPinResponse> reloadCardResponseCall = webInterface.requestForgotPin(enc, forgotPin);
        reloadCardResponseCall.enqueue(new Callback<ForgotPinResponse>() {
            @Override
            public void onResponse(Call<ForgotPinResponse> call, retrofit2.Response<ForgotPinResponse> response) {
                if (ForgotPinActivity.getInstance() != null) {
                    ForgotPinActivity.getInstance().updateForgotPin(response.body(), response.errorBody());
                }

            }

            @Override
            public void onFailure(Call<ForgotPinResponse> call, Throwable t) {
                if (ForgotPinActivity.getInstance() != null) {
                    ForgotPinActivity.getInstance().updateForgotPin(null, null);

                }

            }
        });
    }


    /**
     * A reply of any HTTP status goes to checkCardSuccess, carrying a null body on HTTP errors;
     * checkCardFail(null) is used only when no response arrives. The handler therefore has to
     * null-check inside checkCardSuccess as well.
     */
    public void requestCheckCard(String username, String password, String enc, Integer giftCardId, final CheckCardHandler cardFragment) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<CheckCard> checkCardCall = webInterface.requestCheckCardAvailable(enc, giftCardId);
        checkCardCall.enqueue(new Callback<CheckCard>() {
            @Override
            public void onResponse(Call<CheckCard> call, retrofit2.Response<CheckCard> response) {
                cardFragment.checkCardSuccess(response.body());
            }

            @Override
            public void onFailure(Call<CheckCard> call, Throwable t) {
                cardFragment.checkCardFail(null);
            }
        });
    }


    /**
     * Asks whether a default card is set for enc. HomeActivity.checkDefaultCard gets body and
     * error body, or nulls on failure when HomeActivity is alive.
     */
    public void checkDefaultCard(String username, String password, String enc) {
        WebInterface webInterface = initAuthClient(username, password);

        Call<CheckDefaultCard> checkDefaultCardCall = webInterface.requestCheckDefaultCard(enc);
        checkDefaultCardCall.enqueue(new Callback<CheckDefaultCard>() {
            @Override
            public void onResponse(Call<CheckDefaultCard> call, retrofit2.Response<CheckDefaultCard> response) {
                HomeActivity.getInstance().checkDefaultCard(response.body(), response.errorBody());

            }

            @Override
            public void onFailure(Call<CheckDefaultCard> call, Throwable t) {

                if (HomeActivity.getInstance() != null) {
                    HomeActivity.getInstance().checkDefaultCard(null, null);

                }
            }
        });

    }


    /**
     * Posts the PosPaymentV4UO created to the V4 cheque check and receives a PaymentV4UO.
     * onSuccessCheck gets the body, or null.
     */
    public void checkCheque(String username, String password, String enc, PosPaymentV4UO created, final IPayByLocationPresenter iPayByLocationPresenter) {

        WebInterface webInterface = initAuthClient(username, password);
        Call<PaymentV4UO> getCheckRequestCall = webInterface.requestCheckChequeV4(enc, created);
        getCheckRequestCall.enqueue(new Callback<PaymentV4UO>() {
            @Override
            public void onResponse(Call<PaymentV4UO> call, retrofit2.Response<PaymentV4UO> response) {
                iPayByLocationPresenter.onSuccessCheck(response.body());

            }

            @Override
            public void onFailure(Call<PaymentV4UO> call, Throwable t) {
                iPayByLocationPresenter.onSuccessCheck(null);

            }
        });


    }

    /**
     * Screen overload: Pay1Activity.checkCheque gets the body on any reply and null on failure
     * when the screen is alive.
     */
    public void checkCheque(String username, String password, String enc, PosPaymentV4UO created) {

        WebInterface webInterface = initAuthClient(username, password);
        Call<PaymentV4UO> getCheckRequestCall = webInterface.requestCheckChequeV4(enc, created);
        getCheckRequestCall.enqueue(new Callback<PaymentV4UO>() {
            @Override
            public void onResponse(Call<PaymentV4UO> call, retrofit2.Response<PaymentV4UO> response) {
                Pay1Activity.getInstance().checkCheque(response.body());

            }

            @Override
            public void onFailure(Call<PaymentV4UO> call, Throwable t) {

                if (Pay1Activity.getInstance() != null) {
                    Pay1Activity.getInstance().checkCheque(null);
                }

            }
        });


    }

    /**
     * Same cheque check for the QR scanner flow. onSuccessScanCheck gets body and error body, or
     * nulls.
     */
    public void checkChequeQR(String username, String password, String enc, PosPaymentV4UO created, final IQRScannerPresenter iqrScannerPresenter) {

        WebInterface webInterface = initAuthClient(username, password);
        Call<PaymentV4UO> getCheckRequestCall = webInterface.requestCheckChequeV4(enc, created);
        getCheckRequestCall.enqueue(new Callback<PaymentV4UO>() {
            @Override
            public void onResponse(Call<PaymentV4UO> call, retrofit2.Response<PaymentV4UO> response) {
                iqrScannerPresenter.onSuccessScanCheck(response.body(),response.errorBody());

            }

            @Override
            public void onFailure(Call<PaymentV4UO> call, Throwable t) {
                iqrScannerPresenter.onSuccessScanCheck(null,null);

            }
        });


    }


    /**
     * Screen overload for QRScannerActivity, with a separate method for failed calls.
     */
    public void checkChequeQR(String username, String password, String enc, PosPaymentV4UO created) {

        WebInterface webInterface = initAuthClient(username, password);
        Call<PaymentV4UO> getCheckRequestCall = webInterface.requestCheckChequeV4(enc, created);
        getCheckRequestCall.enqueue(new Callback<PaymentV4UO>() {
            @Override
            public void onResponse(Call<PaymentV4UO> call, retrofit2.Response<PaymentV4UO> response) {

                // When a body exists, errorBody() is null, so this branch sends (body, null). When
                // the body is null, it sends (null, null), and the server's error reply is not
                // passed on.
                if (response.body() != null) {
                    QRScannerActivity.getInstance().checkCheque(response.body(), response.errorBody());

                } else {
                    QRScannerActivity.getInstance().checkCheque(null, null);
                }
            }

            @Override
            public void onFailure(Call<PaymentV4UO> call, Throwable t) {

                // Failure goes to a separate method with the exception's message. getMessage() may
                // be null for exceptions that carry no detail message.
                QRScannerActivity.getInstance().checkChequeFail(t.getMessage());

            }
        });


    }


    /**
     * Sets the default location from setDefaultLocation, with enc passed to the endpoint.
     * HomeActivity.DefaultLocationResponse gets the body, or null.
     */
    public void requestSetDefaultLocation(String username, String password, String enc, SetDefaultLocation setDefaultLocation) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<DefaultLocationResponse> setDefaultLocationCall = webInterface.requestSetDefaultLocation(enc, setDefaultLocation);
        setDefaultLocationCall.enqueue(new Callback<DefaultLocationResponse>() {
            @Override
            public void onResponse(Call<DefaultLocationResponse> call, retrofit2.Response<DefaultLocationResponse> response) {
                HomeActivity.getInstance().DefaultLocationResponse(response.body());

            }

            @Override
            public void onFailure(Call<DefaultLocationResponse> call, Throwable t) {

                HomeActivity.getInstance().DefaultLocationResponse(null);


            }
        });
    }


    /**
     * Same endpoint, arguments and receiver as requestSetDefaultLocation; the two methods behave
     * identically.
     */
    public void requestSetDefaultLocationSingle(String username, String password, String enc, SetDefaultLocation setDefaultLocation) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<DefaultLocationResponse> setDefaultLocationCall = webInterface.requestSetDefaultLocation(enc, setDefaultLocation);
        setDefaultLocationCall.enqueue(new Callback<DefaultLocationResponse>() {
            @Override
            public void onResponse(Call<DefaultLocationResponse> call, retrofit2.Response<DefaultLocationResponse> response) {
                HomeActivity.getInstance().DefaultLocationResponse(response.body());

            }

            @Override
            public void onFailure(Call<DefaultLocationResponse> call, Throwable t) {

                HomeActivity.getInstance().DefaultLocationResponse(null);
            }
        });
    }


    /**
     * Default-location update for the pay-by-location flow. onSuccessDefaultLocation gets the body
     * or null.
     */
    public void requestSetDefaultLocationPay(String username, String password, String enc, SetDefaultLocation setDefaultLocation, final IPayByLocationPresenter iPayByLocationPresenter) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<DefaultLocationResponse> setDefaultLocationCall = webInterface.requestSetDefaultLocation(enc, setDefaultLocation);
        setDefaultLocationCall.enqueue(new Callback<DefaultLocationResponse>() {
            @Override
            public void onResponse(Call<DefaultLocationResponse> call, retrofit2.Response<DefaultLocationResponse> response) {
                iPayByLocationPresenter.onSuccessDefaultLocation(response.body());

            }

            @Override
            public void onFailure(Call<DefaultLocationResponse> call, Throwable t) {
                iPayByLocationPresenter.onSuccessDefaultLocation(null);


            }
        });
    }


    /**
     * Screen overload: Pay1Activity.DefaultLocationResponse gets the body or null.
     */
    public void requestSetDefaultLocationPay(String username, String password, String enc, SetDefaultLocation setDefaultLocation) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<DefaultLocationResponse> setDefaultLocationCall = webInterface.requestSetDefaultLocation(enc, setDefaultLocation);
        setDefaultLocationCall.enqueue(new Callback<DefaultLocationResponse>() {
            @Override
            public void onResponse(Call<DefaultLocationResponse> call, retrofit2.Response<DefaultLocationResponse> response) {
                Pay1Activity.getInstance().DefaultLocationResponse(response.body());
            }

            @Override
            public void onFailure(Call<DefaultLocationResponse> call, Throwable t) {

                Pay1Activity.getInstance().DefaultLocationResponse(null);


            }
        });
    }

    /**
     * Same update for the reward redemption screen, reported to RedemeRewardActivity without a
     * null check.
     */
    public void requestSetDefaultLocationRedeemReward(String username, String password, String enc, SetDefaultLocation setDefaultLocation) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<DefaultLocationResponse> setDefaultLocationCall = webInterface.requestSetDefaultLocation(enc, setDefaultLocation);
        setDefaultLocationCall.enqueue(new Callback<DefaultLocationResponse>() {
            @Override
            public void onResponse(Call<DefaultLocationResponse> call, retrofit2.Response<DefaultLocationResponse> response) {
                RedemeRewardActivity.getInstance().DefaultLocationResponse(response.body());
            }

            @Override
            public void onFailure(Call<DefaultLocationResponse> call, Throwable t) {

                RedemeRewardActivity.getInstance().DefaultLocationResponse(null);
            }
        });
    }

    /**
     * Pays with a PayBody rather than the PaymentV4UO used by requestPay, through a separate pay
     * endpoint. PayActivityPOSFalse.loadPayComplete gets body and error body, or nulls.
     */
    public void requestPayPOSFalse(String UserName, String Password, String authenticationToken, PayBody payBody, String cheque) {
        WebInterface webInterface = initAuthClient(UserName, Password);
        Call<PayResponse> payResponseCall = webInterface.requestPayAmountPOSfalse(authenticationToken, payBody, cheque);
        payResponseCall.enqueue(new Callback<PayResponse>() {
            @Override
            public void onResponse(Call<PayResponse> call, retrofit2.Response<PayResponse> response) {
                PayActivityPOSFalse.getInstance().loadPayComplete(response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<PayResponse> call, Throwable t) {
                PayActivityPOSFalse.getInstance().loadPayComplete(null, null);
            }
        });
    }

    public void requestGetStaffByLocation(String username, String password, String enc) {
        WebInterface webInterface = initAuthClient(username, password);
        // The pay package's Staff is written fully qualified because the Staff imported at the top
        // is the redemerewards model.
        Call<List<com.mobile.ubrand.model.pay.Staff>> rewardResponseCall = webInterface.requestStaffByLocation(enc);
        rewardResponseCall.enqueue(new Callback<List<com.mobile.ubrand.model.pay.Staff>>() {
            @Override
            public void onResponse(Call<List<com.mobile.ubrand.model.pay.Staff>> call, retrofit2.Response<List<com.mobile.ubrand.model.pay.Staff>> response) {
                PayActivityPOSFalse.getInstance().setSpinnerStaff(response.body(), response.errorBody());

            }

            @Override
            public void onFailure(Call<List<com.mobile.ubrand.model.pay.Staff>> call, Throwable t) {
                PayActivityPOSFalse.getInstance().setSpinnerStaff(null, null);
            }
        });
    }


    /**
     * Reads payment details for the cheque as a PayGetResponce, not the V4 record, and passes the
     * body or null to PayActivityPOSFalse.loadPayDetail.
     */
    public void requestPayDetailPOSFalse(String UserName, String Password, String authenticationToken, String cheque) {
        WebInterface webInterface = initAuthClient(UserName, Password);
        Call<PayGetResponce> payGetResponceCall = webInterface.requestPayDetailPOSFalse(authenticationToken, cheque);
        payGetResponceCall.enqueue(new Callback<PayGetResponce>() {
            @Override
            public void onResponse(Call<PayGetResponce> call, retrofit2.Response<PayGetResponce> response) {
                PayActivityPOSFalse.getInstance().loadPayDetail(response.body());
            }

            @Override
            public void onFailure(Call<PayGetResponce> call, Throwable t) {

                PayActivityPOSFalse.getInstance().loadPayDetail(null);
            }
        });
    }

    /**
     * authKey and bearerKey become the Basic credentials, and merchantID is also passed to the
     * endpoint itself. The reply is a JSON boolean; onSuccessFeedback gets it with the error body,
     * or nulls.
     */
    public void requestFeedback(String authKey, String bearerKey, String merchantID, FeedbackData feedbackData,
                                final IFeedbackPresenter iFeedbackPresenter) {
        WebInterface webInterface = initAuthClient(authKey, bearerKey);
        Call<Boolean> feedbackCall = webInterface.requestFeedback(merchantID, feedbackData);
        feedbackCall.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, retrofit2.Response<Boolean> response) {
                iFeedbackPresenter.onSuccessFeedback(response.body(), response.errorBody());

            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                iFeedbackPresenter.onSuccessFeedback(null, null);
            }
        });
    }


    /**
     * Screen overload: FeedbackActivity.feedBackResponse receives the same pair without a null
     * check.
     */
    public void requestFeedback(String authKey, String bearerKey, String merchantID, FeedbackData feedbackData) {
        WebInterface webInterface = initAuthClient(authKey, bearerKey);
        Call<Boolean> feedbackCall = webInterface.requestFeedback(merchantID, feedbackData);
        feedbackCall.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, retrofit2.Response<Boolean> response) {
                FeedbackActivity.getInstance().feedBackResponse(response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {

                FeedbackActivity.getInstance().feedBackResponse(null, null);
            }
        });
    }


    public void requestImageAndLogo(String username, String password, String token, Integer giftCardId, final CardImageLogoHandler handler) {
        WebInterface webInterface = initAuthClient(username, password);
        // String concatenation turns the Integer into text; for example, 42 becomes "42", and a
        // null giftCardId becomes "null" rather than throwing.
        Call<ImageAndLogoResponse> logoCall = webInterface.requestImageAndLogo(token, "" + giftCardId);
        logoCall.enqueue(new Callback<ImageAndLogoResponse>() {
            @Override
            public void onResponse(Call<ImageAndLogoResponse> call, retrofit2.Response<ImageAndLogoResponse> response) {
                // Success passes the body, which is null on an HTTP error; only a failed call goes
                // to loadImageAndLogoFail.
                handler.loadImageAndLogoSuccess(response.body());
            }

            @Override
            public void onFailure(Call<ImageAndLogoResponse> call, Throwable t) {
                handler.loadImageAndLogoFail(null);
            }
        });
    }


    /**
     * Same V4 cheque lookup as requestPayDetail, reported to the QR scanner presenter's
     * onSuccessCheckRequest with the body or null.
     */
    public void getCheckRequest(String username, String password, String token, String cheque, final IQRScannerPresenter iqrScannerPresenter) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<PosPaymentV4UO> getCheckRequestCall = webInterface.getCheckRequestV4(token, cheque);
        getCheckRequestCall.enqueue(new Callback<PosPaymentV4UO>() {
            @Override
            public void onResponse(Call<PosPaymentV4UO> call, retrofit2.Response<PosPaymentV4UO> response) {
                iqrScannerPresenter.onSuccessCheckRequest(response.body());
            }

            @Override
            public void onFailure(Call<PosPaymentV4UO> call, Throwable t) {

                iqrScannerPresenter.onSuccessCheckRequest(null);
            }
        });
    }


    /**
     * cheque is the first parameter here, unlike the presenter overload. A reply of any status
     * goes to successCheckResponse, possibly with a null body, and only a failed call reaches
     * fail().
     */
    public void getCheckRequest(String cheque, String username, String password, String token, final CheckGetRequestHandler handler) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<PosPaymentV4UO> getCheckRequestCall = webInterface.getCheckRequestV4(token, cheque);

        getCheckRequestCall.enqueue(new Callback<PosPaymentV4UO>() {
            @Override
            public void onResponse(Call<PosPaymentV4UO> call, retrofit2.Response<PosPaymentV4UO> response) {
                handler.successCheckResponse(response.body());
            }

            @Override
            public void onFailure(Call<PosPaymentV4UO> call, Throwable t) {
                handler.fail();
            }

        });
    }

    /**
     * Reads the payment settings for cardId, parsed into a CreditCard model, and passes the body
     * or null to the presenter's requestStripeKeyCompleted.
     */
    public void requestPaymentType(String username, String password, String token, String cardId, final ILoadCardPresenter iLoadCardPresenter) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<CreditCard> getPublishKeyCall = webInterface.getPaymentType(token, cardId);

        getPublishKeyCall.enqueue(new Callback<CreditCard>() {
            @Override
            public void onResponse(Call<CreditCard> call, retrofit2.Response<CreditCard> response) {
                iLoadCardPresenter.requestStripeKeyCompleted(response.body());
            }

            @Override
            public void onFailure(Call<CreditCard> call, Throwable t) {
                iLoadCardPresenter.requestStripeKeyCompleted(null);
            }
        });
    }


    /**
     * Screen overload: AddCardActivity.getResponse gets the same CreditCard body or null.
     */
    public void requestPaymentType(String username, String password, String token, String cardId) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<CreditCard> getPublishKeyCall = webInterface.getPaymentType(token, cardId);

        getPublishKeyCall.enqueue(new Callback<CreditCard>() {
            @Override
            public void onResponse(Call<CreditCard> call, retrofit2.Response<CreditCard> response) {
                AddCardActivity.getInstance().getResponse(response.body());
            }

            @Override
            public void onFailure(Call<CreditCard> call, Throwable t) {
                AddCardActivity.getInstance().getResponse(null);
            }
        });
    }


    /**
     * Posts creditCard for cardId; cardId comes before the card in the endpoint's argument order.
     * The result goes to the activity class's static handleResult, which needs no live instance.
     */
    public void createCreditCard(String username, String password, String token, CreditCard creditCard, String cardId) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<AddCreditCardResponse> getPublishKeyCall = webInterface.postPaymentDetail(token, cardId, creditCard);

        getPublishKeyCall.enqueue(new Callback<AddCreditCardResponse>() {
            @Override
            public void onResponse(Call<AddCreditCardResponse> call, retrofit2.Response<AddCreditCardResponse> response) {
                MonerisActivity.handleResult(response.body());
            }

            @Override
            public void onFailure(Call<AddCreditCardResponse> call, Throwable t) {
                MonerisActivity.handleResult(null);
            }
        });
    }


    /**
     * Gson serialises the customerGroup list for the addCustomerGroup1 endpoint, with merchantId
     * passed alongside. requestAddGroupCompleted gets the body or null.
     */
    public void addCustomerGroup(String authKey, String bearerKey, String merchantId, List<CustomerGroup> customerGroup,
                                 final IJoinGroupPresenter iJoinGroupPresenter) {
        WebInterface webInterface = initAuthClient(authKey, bearerKey);
        Call<CustomerGroupResponse> getPublishKeyCall = webInterface.addCustomerGroup1(merchantId, customerGroup);
        getPublishKeyCall.enqueue(new Callback<CustomerGroupResponse>() {
            @Override
            public void onResponse(Call<CustomerGroupResponse> call, retrofit2.Response<CustomerGroupResponse> response) {
                iJoinGroupPresenter.requestAddGroupCompleted(response.body());
            }

            @Override
            public void onFailure(Call<CustomerGroupResponse> call, Throwable t) {
                iJoinGroupPresenter.requestAddGroupCompleted(null);
            }
        });
    }


    public void addCustomerGroup(String authKey, String bearerKey, String merchantId, String customerGroupRequest) {
        WebInterface webInterface = initAuthClient(authKey, bearerKey);
        // customerGroupRequest must already be JSON text: it is sent as-is, encoded as UTF-8, as
        // an application/json body and does not pass through Gson.
        Call<CustomerGroupResponse> call =
                webInterface.addCustomerGroup(merchantId, RequestBody.create(MediaType.parse("application/json"), customerGroupRequest));

        call.enqueue(new Callback<CustomerGroupResponse>() {
            @Override
            public void onResponse(Call<CustomerGroupResponse> call, retrofit2.Response<CustomerGroupResponse> response) {

                // Only the body is passed, so JoinGroupActivity receives null on an HTTP error.
                JoinGroupActivity.getInstance().OnAddGroupResponse(response.body());

            }

            @Override
            public void onFailure(Call<CustomerGroupResponse> call, Throwable t) {
                // On failure only a log line is written; JoinGroupActivity is not told.
                Log.e("response11>>>>>","error");
            }
        });
    }


    /**
     * The parameters named password and cheque fill the user and password halves of the Basic
     * credentials. token goes to getCustomerGroup1, whose list reaches
     * onRequestCustomerGroupCompleted, or null on an HTTP error or failure.
     */
    public void requestCustomerGroup(String password, String cheque, String token, final IJoinGroupPresenter iJoinGroupPresenter) {
        WebInterface webInterface = initAuthClient(password, cheque);
        Call<List<CustomerGroup>> groupCall = webInterface.getCustomerGroup1(token);
        groupCall.enqueue(new Callback<List<CustomerGroup>>() {
            @Override
            public void onResponse(Call<List<CustomerGroup>> call, retrofit2.Response<List<CustomerGroup>> response) {
                iJoinGroupPresenter.onRequestCustomerGroupCompleted(response.body());
            }

            @Override
            public void onFailure(Call<List<CustomerGroup>> call, Throwable t) {
                iJoinGroupPresenter.onRequestCustomerGroupCompleted(null);
            }
        });
    }




    /**
     * Same credential mapping, but the reply stays a raw ResponseBody for
     * JoinGroupActivity.handleResult to read itself; a failed call is only logged.
     */
    public void requestCustomerGroup(String password, String cheque, String token) {
        WebInterface webInterface = initAuthClient(password, cheque);
        Call<ResponseBody> groupCall = webInterface.getCustomerGroup(token);
        groupCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {

                JoinGroupActivity.getInstance().handleResult(response.body());
                Log.e("response>>>>>","inside data");

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("response>>>>>","error");
            }
        });
    }


    /**
     * Plain client with token passed to the endpoint; the reply goes to DemoActivity.getData.
     */
    public void getDummyData(String token){
        WebInterface webInterface = initClient();
        Call<UserGiftCardsResponse> groupCall = webInterface.getDummyData(token);
        groupCall.enqueue(new Callback<UserGiftCardsResponse>() {
            @Override
            public void onResponse(Call<UserGiftCardsResponse> call, retrofit2.Response<UserGiftCardsResponse> response) {
                DemoActivity.getInstance().getData(response.body());
            }

            @Override
            public void onFailure(Call<UserGiftCardsResponse> call, Throwable t) {

            }
        });
    }


    /**
     * Fetches the logo through the plain client, so no Basic credentials are sent. It uses the
     * same handler contract as requestImageAndLogo: success carries the body, possibly null, and
     * failure carries null.
     */
    public void requestLogo(String token, final CardImageLogoHandler cardImageLogoHandler) {
        WebInterface webInterface = initClient();
        Call<ImageAndLogoResponse> logoCall = webInterface.requestLogo(token);
        logoCall.enqueue(new Callback<ImageAndLogoResponse>() {
            @Override
            public void onResponse(Call<ImageAndLogoResponse> call, retrofit2.Response<ImageAndLogoResponse> response) {
                cardImageLogoHandler.loadImageAndLogoSuccess(response.body());
            }

            @Override
            public void onFailure(Call<ImageAndLogoResponse> call, Throwable t) {
                cardImageLogoHandler.loadImageAndLogoFail(null);
            }
        });

    }


    /**
     * A list reply of any status goes to checkConfigurationSuccess, with null on an HTTP error;
     * checkConfigurationFail(null) is used only when the call fails.
     */
    public void getConfiguration(String username, String password, String token, final ConfigurationHandler configResponseHandler) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<List<ConfigResponse>> listCall = webInterface.requestConfiguration(token);
        listCall.enqueue(new Callback<List<ConfigResponse>>() {
            @Override
            public void onResponse(Call<List<ConfigResponse>> call, retrofit2.Response<List<ConfigResponse>> response) {
                configResponseHandler.checkConfigurationSuccess(response.body());
            }

            @Override
            public void onFailure(Call<List<ConfigResponse>> call, Throwable t) {
                configResponseHandler.checkConfigurationFail(null);
            }
        });
    }


    /**
     * Same shape as getConfiguration for the button list: HTTP replies go to checkButtonSuccess
     * and failed calls to checkButtonFail(null).
     */
    public void getButtons(String username, String password, String token, final ButtonHandler buttonHandler) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<List<ButtonResponse>> buttonResponseCall = webInterface.requestButton(token);
        buttonResponseCall.enqueue(new Callback<List<ButtonResponse>>() {
            @Override
            public void onResponse(Call<List<ButtonResponse>> call, retrofit2.Response<List<ButtonResponse>> response) {
                buttonHandler.checkButtonSuccess(response.body());

            }

            @Override
            public void onFailure(Call<List<ButtonResponse>> call, Throwable t) {
                buttonHandler.checkButtonFail(null);
            }
        });
    }

    /**
     * Default-location update made during registration, reported to
     * HomeActivity.DefaultLocationOnRegistrationResponse.
     */
    public void requestSetDefaultLocationOnRegistration(String username, String password, String enc, SetDefaultLocation setDefaultLocation) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<DefaultLocationResponse> setDefaultLocationCall = webInterface.requestSetDefaultLocation(enc, setDefaultLocation);
        setDefaultLocationCall.enqueue(new Callback<DefaultLocationResponse>() {
            @Override
            public void onResponse(Call<DefaultLocationResponse> call, retrofit2.Response<DefaultLocationResponse> response) {
                HomeActivity.getInstance().DefaultLocationOnRegistrationResponse(response.body());

            }

            @Override
            public void onFailure(Call<DefaultLocationResponse> call, Throwable t) {

                HomeActivity.getInstance().DefaultLocationOnRegistrationResponse(null);


            }
        });
    }


    /**
     * Unlike the requestSetDefaultLocation pair, this variant reports to a different HomeActivity
     * method than its non-Single counterpart: DefaultLocationOnRegistrationSingleResponse.
     */
    public void requestSetDefaultLocationOnRegistrationSingle(String username, String password, String enc, SetDefaultLocation setDefaultLocation) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<DefaultLocationResponse> setDefaultLocationCall = webInterface.requestSetDefaultLocation(enc, setDefaultLocation);
        setDefaultLocationCall.enqueue(new Callback<DefaultLocationResponse>() {
            @Override
            public void onResponse(Call<DefaultLocationResponse> call, retrofit2.Response<DefaultLocationResponse> response) {
                HomeActivity.getInstance().DefaultLocationOnRegistrationSingleResponse(response.body());

            }

            @Override
            public void onFailure(Call<DefaultLocationResponse> call, Throwable t) {

                HomeActivity.getInstance().DefaultLocationOnRegistrationSingleResponse(null);


            }
        });
    }


    /**
     * V4 send-gift endpoint with the same arguments as requestSendGift. Results go to
     * onSendCardRequestV4Finished as body and error body, or nulls.
     */
    public void requestSendGiftV4(String username, String password, String authCode, SendGiftBody sendGiftBody,
                                  String cardId, final ISendGiftPresenter iSendGiftPresenter) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<SendGiftResponse> sendGiftResponseCall = webInterface.requestSendGiftV4(authCode, sendGiftBody, cardId);
        sendGiftResponseCall.enqueue(new Callback<SendGiftResponse>() {
            @Override
            public void onResponse(Call<SendGiftResponse> call, retrofit2.Response<SendGiftResponse> response) {
                iSendGiftPresenter.onSendCardRequestV4Finished(response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<SendGiftResponse> call, Throwable t) {
                iSendGiftPresenter.onSendCardRequestV4Finished(null, null);
            }
        });
    }


    /**
     * V4 balance transfer with the same arguments as requestTransferBalance. onTransferFinishedV4
     * gets body and error body, or nulls.
     */
    public void requestTransferBalanceV4(String username, String password, String authCode, TransferBalanceBody transferBalance,
                                         String cardId, final ITransferBalancePresenter iTransferBalancePresenter) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<TransferBalanceResponse> transferBalanceResponseCall = webInterface.requestTransferBalanceV4(authCode, transferBalance, cardId);
        transferBalanceResponseCall.enqueue(new Callback<TransferBalanceResponse>() {
            @Override
            public void onResponse(Call<TransferBalanceResponse> call, retrofit2.Response<TransferBalanceResponse> response) {
                iTransferBalancePresenter.onTransferFinishedV4(response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<TransferBalanceResponse> call, Throwable t) {
                iTransferBalancePresenter.onTransferFinishedV4(null, null);
            }
        });

    }


    /**
     * Only token goes to the endpoint. onPhysicalGCModel gets the PhysicalGC body, or null on an
     * HTTP error or failure.
     */
    public void requestGetPhysicalGC(String username, String password, String token, final IReferAFriendPresenter iReferAFriendPresenter) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<PhysicalGC> getPublishKeyCall = webInterface.requestgetPhysicalGC(token);

        getPublishKeyCall.enqueue(new Callback<PhysicalGC>() {
            @Override
            public void onResponse(Call<PhysicalGC> call, retrofit2.Response<PhysicalGC> response) {
                iReferAFriendPresenter.onPhysicalGCModel(response.body());
            }

            @Override
            public void onFailure(Call<PhysicalGC> call, Throwable t) {

                iReferAFriendPresenter.onPhysicalGCModel(null);

            }
        });
    }


    /**
     * Checks the code in physicalGCCode. The reply is again a PhysicalGC, passed to
     * onPhysicalGCCodeResponse, or null.
     */
    public void requestCheckPhysicalGC(String username, String password, String token, PhysicalGCCode physicalGCCode,
                                       final IReferAFriendPresenter iReferAFriendPresenter) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<PhysicalGC> physicalGCCall = webInterface.requestCheckPhysicalGC(token, physicalGCCode);
        physicalGCCall.enqueue(new Callback<PhysicalGC>() {
            @Override
            public void onResponse(Call<PhysicalGC> call, retrofit2.Response<PhysicalGC> response) {
                iReferAFriendPresenter.onPhysicalGCCodeResponse(response.body());
            }

            @Override
            public void onFailure(Call<PhysicalGC> call, Throwable t) {
                iReferAFriendPresenter.onPhysicalGCCodeResponse(null);
            }
        });

    }


    /**
     * Sends a PhysicalGC model, the type the lookup and check calls return, to redeem it.
     * onRedeemGCCodeResponse gets the reply body or null.
     */
    public void requestRedeemPhysicalGC(String username, String password, String token, PhysicalGC gc, final IReferAFriendPresenter iReferAFriendPresenter) {
        WebInterface webInterface = initAuthClient(username, password);
        Call<PhysicalGC> physicalGCCall = webInterface.requestRedeemPhysicalGC(token, gc);
        physicalGCCall.enqueue(new Callback<PhysicalGC>() {
            @Override
            public void onResponse(Call<PhysicalGC> call, retrofit2.Response<PhysicalGC> response) {
                iReferAFriendPresenter.onRedeemGCCodeResponse(response.body());
            }

            @Override
            public void onFailure(Call<PhysicalGC> call, Throwable t) {
                iReferAFriendPresenter.onRedeemGCCodeResponse(null);
            }
        });
    }



    /**
     * Sends the group id and password, with authKey and bearerKey as Basic credentials. The
     * presenter gets a Boolean that is null on an HTTP error or failure, so unboxing it directly
     * to boolean would throw.
     */
    public void verifyGroupPassword(String authKey, String bearerKey, String merchantId, Integer customerGroupID, String customerGroupPass, final IJoinGroupPresenter iJoinGroupPresenter) {
        WebInterface webInterface = initAuthClient(authKey, bearerKey);
        Call<Boolean> groupCall = webInterface.verifyGroupPassword(merchantId, customerGroupID, customerGroupPass);
        groupCall.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, retrofit2.Response<Boolean> response) {
                iJoinGroupPresenter.onRequestVerifyPasswordComplete(response.body());
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                iJoinGroupPresenter.onRequestVerifyPasswordComplete(null);
            }
        });
    }

}
