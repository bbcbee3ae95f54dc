/*
 * Adds money to the selected gift card, either from a saved credit card or through Google Pay.
 * onCreate binds the views, builds the Google Pay client, then asks LoadCardPresenter for the
 * saved cards and the payment key. The presenter calls back through LoadCardView to fill the card
 * list, to decide whether the Google Pay button appears, and to report expiry checks and reload
 * results. A reload tap runs an expiry check, then a confirmation dialog, then a PIN screen. Only
 * a validated PIN result sends the reload request. A static instance reference lets other classes
 * reach the screen, and each exit path clears it.
 */
package com.mobile.ubrand.view.activity.loadcard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentMethodToken;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.Constants;
import com.mobile.ubrand.app.helper.CustomerApp_Static;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.model.checkcard.CreditCard;
import com.mobile.ubrand.model.reloadcard.ReloadCardResponse;
import com.mobile.ubrand.model.usercard.CardListResponse;
import com.mobile.ubrand.model.usercard.CreateCardResponse;
import com.mobile.ubrand.model.usercard.DeleteCardRespose;
import com.mobile.ubrand.presenter.loadcard.LoadCardPresenter;
import com.mobile.ubrand.view.activity.ConfirmActivity;
import com.mobile.ubrand.view.activity.TutorialActivity;
import com.mobile.ubrand.view.activity.confirmpin.ConfirmPinActivity;
import com.mobile.ubrand.view.adapter.SelectCardAdapter;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewMedium;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;
import com.mobile.ubrand.view.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class LoadCardActivity extends AppCompatActivity implements LoadCardView {
    /**
     * Static so that refreshAfterDelete can reach the adapter's loadCardDialog; bindCardAdapter
     * replaces it on every card list it shows.
     */
    private static SelectCardAdapter selectCardAdapter;
    /**
     * Set only by setCardIdFromGooglePay and read by the presenter through getCardId; being
     * static, the value outlives this activity instance.
     */
    private static String CARD_ID = "";
    /**
     * Set in onCreate and cleared by reloadCardFinished, onCancelButtonClick and onBackPressed, so
     * getInstance can return null once the screen is leaving.
     */
    static LoadCardActivity instance;
    /**
     * Amount sent by requestReloadCard until setStaticValue replaces it with the amount the user
     * picked.
     */
    double reloadAmount = 25.00;
    LoadCardPresenter loadCardPresenter;
    @BindView(R.id.textViewAmount)
    TextViewMedium textViewAmount;
    @BindView(R.id.textViewBalance)
    TextViewRegular textViewBalance;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;
    @BindView(R.id.more)
    LinearLayout more;
    @BindView(R.id.textViewReload)
    TextViewBold textViewReload;
    /**
     * At most one progress dialog is tracked: showProgressBar replaces it and hideProgressBar
     * drops the reference.
     */
    private Dialog progressDialog;

    public static LoadCardActivity getInstance() {
        return instance;
    }

    public static void setInstance(LoadCardActivity instance) {
        LoadCardActivity.instance = instance;
    }

    // A client for interacting with the Google Pay API.
    private PaymentsClient mPaymentsClient;
    /**
     * Becomes true only in showGooglePayButton; onDebitCardClick warns before requesting payment
     * while it is false.
     */
    private boolean isGPayEnabled;
    @BindView(R.id.googlepay_button)
    RelativeLayout googlepay_button;


    /**
     * Arbitrarily-picked result code.
     */
    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 42;
    /**
     * A View that Google Pay uses to start a payment.
     */
    private View mGooglePayButton;
    /**
     * Card details handed over by the presenter; the gateway type stored here decides whether
     * Google Pay is offered.
     */
    private CreditCard creditCardBody;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_reload);

        ButterKnife.bind(this);

        // Set before any listener or dialog can call getInstance, since those pass it on as the
        // Activity.
        instance = this;
        loadCardPresenter = new LoadCardPresenter(this, this);
        // loadUIComponents creates mPaymentsClient, which must exist before any presenter callback
        // passes it back to possiblyShowGooglePayButton or requestGooglePayment.
        loadUIComponents();
        // The progress screen stays up until onCreditCardReceived or showToastMessage hides it.
        showProgressBar();
        loadCardPresenter.requestCards();
        loadCardPresenter.requestStripeKey();

    }

    @Override
    public String getCardId() {
        return CARD_ID;
    }

    @Override
    public double getReloadAmount() {
        return reloadAmount;
    }

    @Override
    public CreditCard getCreditCardDetails() {
        return creditCardBody;
    }

    @Override
    public void setCreditCardDetails(CreditCard creditCardBody) {
        this.creditCardBody = creditCardBody;
        // Any gateway type other than MONERIS, compared case-insensitively, asks the presenter to
        // check Google Pay readiness; for MONERIS the button keeps its layout state.
        if (!creditCardBody.getPgType().equalsIgnoreCase("MONERIS")) {
            loadCardPresenter.possiblyShowGooglePayButton(mPaymentsClient);
        }
    }

    @Override
    public void onDebitCardClick() {
        // When Google Pay was not confirmed as ready, the user is warned first, but pressing OK
        // still starts the same payment request.
        if (isGPayEnabled) {
            loadCardPresenter.requestGooglePayment(mPaymentsClient,getInstance());
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.enableGooglePay))
                    .setCancelable(true)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            loadCardPresenter.requestGooglePayment(mPaymentsClient,getInstance());
                        }
                    })
                    .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            dialog.cancel();
                        }
                    });
            final AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    @Override
    public void onExpiryCreditCard() {
        // Progress is hidden first so the expiry alert is not covered by the full-screen dialog.
        hideProgressBar();
        AppUtils.showAlert(this,getString(R.string.expiryCCMessage));
    }

    @Override
    public void onExpiryCCResponse(boolean expired) {
        // An expired card stops the flow here; otherwise the prompt text depends on
        // Constants.RELOAD_TIME, the time of the last successful reload.
        if(expired){
            AppUtils.showAlert(this,getString(R.string.expiryCCMessage));
        }else {
            // A value that is not positive means no reload has been recorded, which falls to the
            // plain confirmation in the outer else.
            if (Constants.RELOAD_TIME > 0) {
                // The last reload is older than now minus ONE_MINUTE, so the usual prompt with the
                // amount is shown.
                if (Constants.RELOAD_TIME < (System.currentTimeMillis() - Constants.ONE_MINUTE)) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(getString(R.string.pleaseconfirmload)+" "+ getString(R.string.sign_dollar) + textViewAmount.getText().toString())
                            .setCancelable(true)
                            .setPositiveButton(R.string.Confirm, new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    // Disabled so a second confirmation cannot start another
                                    // reload; hideProgressBar and reloadCardFinished enable it
                                    // again.
                                    textViewReload.setClickable(false);
                                    Intent intent = new Intent(getInstance(), ConfirmPinActivity.class);
                                    intent.putExtra("showFingerPrint", "YES");
                                    // Request code 1 is what onActivityResult checks before it
                                    // sends the reload.
                                    startActivityForResult(intent, 1);
                                }
                            })
                            .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    dialog.cancel();
                                }
                            });
                    final AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } else {
                    // A reload within the last ONE_MINUTE gets the "load again" wording but leads
                    // to the same PIN flow.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(getString(R.string.pleaseconfirmloadAgain))
                            .setCancelable(true)
                            .setPositiveButton(R.string.Confirm, new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    textViewReload.setClickable(false);
                                    Intent intent = new Intent(getInstance(), ConfirmPinActivity.class);
                                    intent.putExtra("showFingerPrint", "YES");
                                    startActivityForResult(intent, 1);
                                }
                            })
                            .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    dialog.cancel();
                                }
                            });
                    final AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getString(R.string.pleaseconfirmload)+" "+ getString(R.string.sign_dollar) + textViewAmount.getText().toString())
                        .setCancelable(true)
                        .setPositiveButton(R.string.Confirm, new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                textViewReload.setClickable(false);
                                Intent intent = new Intent(getInstance(), ConfirmPinActivity.class);
                                intent.putExtra("showFingerPrint", "YES");
                                startActivityForResult(intent, 1);
                            }
                        })
                        .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                            }
                        });
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        }
    }

    @Override
    public void showToastMessage(String string) {
        // Hiding progress here lets any presenter error message also end the loading state.
        hideProgressBar();
        Toast.makeText(getApplicationContext(), string, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreditCardReceived(List<CardListResponse> cardList) {
        hideProgressBar();

        // Each call while the launching intent carries from=registration shows the welcome popup,
        // including calls that follow a card refresh.
        if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("registration")) {
            View view = LayoutInflater.from(instance).inflate(R.layout.dialog_welcome, null);
            TextViewBold textViewOk = (TextViewBold) view.findViewById(R.id.textViewOk);
            final PopupWindow dialogReward = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
            dialogReward.showAtLocation(view, Gravity.CENTER, 0, 0);
            textViewOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogReward.dismiss();
                }
            });
        }

        // One blank CardListResponse is appended after the real cards, and it changes the list
        // passed in; for example, two saved cards give the adapter three items.
        if (cardList != null) {
            cardList.add(new CardListResponse());
            bindCardAdapter(cardList);
        } else {
            // With no list at all, the adapter still gets a single blank item, and a
            // non-cancelable notice explains the feature is unavailable; its OK button only closes
            // it.
            List<CardListResponse> cardList1 = new ArrayList<>();
            cardList1.add(new CardListResponse());
            bindCardAdapter(cardList1);
            AlertDialog.Builder builder = new AlertDialog.Builder(getInstance());
            builder.setMessage(R.string.merchantnotenabledthisfeatureyet)
                    .setCancelable(false)
                    .setPositiveButton(R.string.Ok, new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {

                        }
                    });
            final AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    private void bindCardAdapter(List<CardListResponse> cardList) {
        // A new adapter and layout manager are created on every call rather than updating the old
        // adapter.
        selectCardAdapter = new SelectCardAdapter(this, cardList, "");
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(selectCardAdapter);
    }

    @Override
    public void showProgressBar() {
        // Dismissing the old dialog first keeps repeated calls from stacking progress screens.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = CustomDialogs.startFullProgressScreenDialog(this);
    }

    @Override
    public void hideProgressBar() {
        // Re-enabled on every hide, which ends the lock set when the user confirms a reload.
        textViewReload.setClickable(true);
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                // The dialog's base context is unwrapped; if it is an Activity that is finishing
                // or destroyed, dismiss is skipped because the window may already be gone.
                Context context = ((ContextWrapper) progressDialog.getContext()).getBaseContext();
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing()) {
                        if (!((Activity) context).isDestroyed())
                            progressDialog.dismiss();
                    }
                } else progressDialog.dismiss();
            }
            // The reference is dropped even when dismiss was skipped, so the next showProgressBar
            // starts fresh.
            progressDialog = null;
        }
    }

    @Override
    public void reloadCardFinished() {
        // This timestamp is what onExpiryCCResponse compares against to choose the "load again"
        // prompt.
        Constants.RELOAD_TIME = System.currentTimeMillis();
        textViewReload.setClickable(true);
        hideProgressBar();
        Intent intent = new Intent(getInstance(), ConfirmActivity.class);
        intent.putExtra("message", getString(R.string.your_transaction_was_successful));
        intent.putExtra("needToShow", "false");
        startActivity(intent);
        // The screen finishes after opening the confirmation, and the static instance is cleared
        // with it.
        finish();
        setInstance(null);
    }

    @Override
    public void showGooglePayButton() {
        isGPayEnabled = true;
        // Finds the view again here rather than using the bound googlepay_button field; the
        // listener sends the same payment request as onDebitCardClick.
        mGooglePayButton = findViewById(R.id.googlepay_button);
        mGooglePayButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadCardPresenter.requestGooglePayment(mPaymentsClient,getInstance());
                    }
                });
        mGooglePayButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCardIdFromGooglePay(String cardIdFromGooglePay) {
        CARD_ID = cardIdFromGooglePay;
    }

    private void loadUIComponents() {
        // Recolors the reload button when either Constants.EVH or Constants.EVI equals
        // "carcraft_customer".
        if ("carcraft_customer".equals(Constants.EVH) || "carcraft_customer".equals(Constants.EVI))
            textViewReload.setTextColor(getResources().getColor(R.color.googleBlue));
        textViewAmount.setText(Constants.TWENTY_FIVE);
        textViewReload.setText("Add $" + Constants.TWENTY_FIVE);
        // The client targets the production Google Pay environment.
        mPaymentsClient =
                Wallet.getPaymentsClient(
                        this,
                        new Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                                .build());
        // A positive balance is formatted to two decimals and then passed through currencyFormat;
        // for example, 12.5 becomes "12.50". A zero or negative balance, or any exception such as
        // a missing selected gift card, shows $0.00.
        try {
            if (CustomerConstant.SELECTED_GIFT_CARD.getBalanceAmount() > Double.parseDouble("0.00"))
                textViewBalance.setText(getString(R.string.sign_dollar) + CustomerApp_Static.currencyFormat(String.format("%.2f", CustomerConstant.SELECTED_GIFT_CARD.getBalanceAmount())));
            else
                textViewBalance.setText(getString(R.string.sign_dollar) + "0.00");

        } catch (Exception e) {
            textViewBalance.setText(getString(R.string.sign_dollar) + "0.00");
        }

    }

    /**
     * Needs selectCardAdapter to have been set by an earlier card list, then reloads the cards
     * with progress shown.
     */
    public void refreshAfterDelete(DeleteCardRespose deleteCardRespose) {
        if (selectCardAdapter.loadCardDialog != null)
            selectCardAdapter.loadCardDialog.dismiss();
        showProgressBar();
        loadCardPresenter.requestCards();
    }

    @OnClick(R.id.txt__more)
    public void onMoreButtonClick() {
        // Toggles between the main layout and the amount picker; exactly one of the two is visible
        // after each tap.
        if (more.getVisibility() == View.VISIBLE) {
            layoutMain.setVisibility(View.VISIBLE);
            more.setVisibility(View.GONE);
        } else {
            layoutMain.setVisibility(View.GONE);
            more.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.textViewCancel)
    public void onCancelButtonClick() {
        AppUtils.hideKeyboard(this);
        // A TutorialActivity still alive is finished along with this screen.
        if (TutorialActivity.getInstance() != null)
            TutorialActivity.getInstance().finish();
        getInstance().finish();
        setInstance(null);
    }

    @OnClick(R.id.textViewReload)
    public void onReloadButtonClick() {
        AppUtils.hideKeyboard(this);
        // With no card selected, only a toast is shown; otherwise the expiry result comes back
        // through onExpiryCCResponse or onExpiryCreditCard.
        if (CustomerConstant.SELECTED_CARD_ID.equalsIgnoreCase(""))
            showToastMessage(getString(R.string.pleaseselectatleastOneCard));
        else
            loadCardPresenter.checkCCExpiry();
    }

    /**
     * The view must be a TextViewMedium whose text is a whole dollar amount such as "$50"; that
     * becomes "$50.00", then "50.00", so reloadAmount is 50.0. The amount field then shows "50",
     * and the button text gets "$50" in place of [amount]. The main layout is shown again.
     */
    public void setStaticValue(View view) {
        layoutMain.setVisibility(View.VISIBLE);
        more.setVisibility(View.GONE);
        TextViewMedium textViewMedium = (TextViewMedium) view;
        reloadAmount = Double.parseDouble((textViewMedium.getText().toString() + ".00").replace("$", ""));
        textViewAmount.setText(textViewMedium.getText().toString().replace("$", ""));
        textViewReload.setText(getResources().getString(R.string.addDollarsAmount).replace("[amount]", textViewMedium.getText().toString()));
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == 1) {
            // The reload is sent only when the PIN screen returns RESULT_OK with a true VALIDATED
            // extra; a cancel or failed check leaves the screen as it is.
            if (resultCode == Activity.RESULT_OK && data.getBooleanExtra("VALIDATED", false)) {
                showProgressBar();
                loadCardPresenter.requestReloadCard(reloadAmount);
            }
        } else
            // value passed in AutoResolveHelper
            if (requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE) {
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        PaymentData paymentData = PaymentData.getFromIntent(data);
                        paymentData.getCardInfo();

                        // The Google Pay token is handed to the presenter to add a card; progress
                        // stays up until the presenter reports back.
                        final PaymentMethodToken paymentMethodToken = paymentData.getPaymentMethodToken();
                        String BasePaymentToken = paymentMethodToken.getToken();

                        showProgressBar();
                        loadCardPresenter.addCardByGooglePay(BasePaymentToken);
                        break;
                    case AutoResolveHelper.RESULT_ERROR:
                        AutoResolveHelper.getStatusFromIntent(data);
                        break;
                    default:
                        // Do nothing.
                }

            }
    }

    /**
     * Clients outside this class call this to reload the card list with progress shown.
     */
    public void refreshCards() {
        showProgressBar();
        loadCardPresenter.requestCards();
    }

    /*
     * The callbacks below serve the static WebRequest overloads and the flat AddCardActivity.
     * Each hands its result to the presenter method that handles the same request for this
     * screen.
     */

    public void loadAllCards() {
        refreshCards();
    }

    public void loadAllCardsResponce(List<CardListResponse> cardList) {
        loadCardPresenter.requestCardCompleted(cardList);
    }

    public void loadCardAddResponse(CreateCardResponse response, ResponseBody errorBody) {
        loadCardPresenter.addCardCompleted(response, errorBody);
    }

    public void reloadCardResponse(ReloadCardResponse response, ResponseBody errorBody) {
        loadCardPresenter.reloadRequestCompleted(response, errorBody);
    }

    public void reloadCardAfterGooglePayResponse(ReloadCardResponse response, ResponseBody errorBody) {
        loadCardPresenter.googlePayReloadComplete(response, errorBody);
    }

    public void deleteCard(DeleteCardRespose deleteCardRespose) {
        loadCardPresenter.googleCardDeleted(deleteCardRespose);
    }

    @Override
    public void onBackPressed() {
        // The static reference is cleared before the default back handling finishes the screen.
        setInstance(null);
        super.onBackPressed();
    }
}
