/*
 * Runs the home screen of a gift-card app: after an optional PIN check it asks WebRequest for the
 * user's cards, shows the first card in a CardFragment over a two-column grid of cards, and may
 * jump straight to another screen named by the launching intent. Server results come back through
 * public handlers such as loadAllGiftCardsResponse, loadDeviceTokenUpdate and the DefaultLocation
 * methods, which read and update the shared ALL_CARDS list and dismiss the loadGifCardDialog
 * progress dialog. The call and direction popups list the first card's locations, record the
 * user's pick in SELECTED_LOCATION, and can mark it as the preferred location on the server. A
 * static instance reference lets other classes reach the live activity, and a pinch gesture swaps
 * the swipe-refresh card view for the grid.
 */
package com.mobile.ubrand.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.allgiftcards.DefaultLocationResponse;
import com.mobile.ubrand.model.allgiftcards.LocationDetail;
import com.mobile.ubrand.model.allgiftcards.SetDefaultLocation;
import com.mobile.ubrand.model.allgiftcards.UserGiftCardsResponse;
import com.mobile.ubrand.model.checkcard.CheckDefaultCard;
import com.mobile.ubrand.model.register.UpdateDeviceResponse;
import com.mobile.ubrand.model.register.UpdateDeviceTokenBody;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.feedback.FeedbackActivity;
import com.mobile.ubrand.view.activity.history.HistoryActivity;
import com.mobile.ubrand.view.activity.joingroup.JoinGroupActivity;
import com.mobile.ubrand.view.activity.loadcard.LoadCardActivity;
import com.mobile.ubrand.view.activity.login.LoginActivity;
import com.mobile.ubrand.view.activity.paybylocation.PayByLocation;
import com.mobile.ubrand.view.activity.referfriend.ReferAFriend;
import com.mobile.ubrand.view.activity.transferbalance.Transfer_BalanceActivity;
import com.mobile.ubrand.view.activity.transferfixamount.TransferFixAmountActivity;
import com.mobile.ubrand.view.adapter.CardsPagerAdapter;
import com.mobile.ubrand.view.adapter.GetDirectionAdapter;
import com.mobile.ubrand.view.adapter.GetLocationAdapter;
import com.mobile.ubrand.view.adapter.GridCardAdapter;
import com.mobile.ubrand.view.adapter.LocationPayAdapter;
import com.mobile.ubrand.view.custom.EditTextRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;
import com.mobile.ubrand.view.fragment.CardFragment;
import com.mobile.ubrand.view.utils.ExceptionToast;
import com.mobile.ubrand.view.utils.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Most handlers read ALL_CARDS.get(0) without checking the size, so they assume at least one card
 * has been loaded; loadAllGiftCardsResponse moves to another screen when the list is empty or
 * null.
 */
public class HomeActivity extends AppCompatActivity {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerViewCards)
    RecyclerView recyclerViewCards;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.layoutGrid)
    RelativeLayout layoutGrid;
    @BindView(R.id.layoutMessage)
    RelativeLayout layoutMessage;
    /**
     * Default-location checkbox of whichever popup last assigned it: makeCall points it at the
     * call popup and setValueDirectionDetailAdapter at the direction popup, and
     * DefaultLocationResponse checks or unchecks it after the server replies.
     */
    CheckBox toggleButtonDirection;
    TextViewRegular textViewLocationMessageDirection;
    SetDefaultLocation DEFAULT_LOCATION_DATA;
    GetLocationAdapter getLocationAdapter;
    List<LocationDetail> locations = new ArrayList<>();
    /**
     * Static copy of the first card from the latest load, also placed in
     * CustomerConstant.SELECTED_GIFT_CARD, so other classes can read it without holding this
     * activity.
     */
    public static UserGiftCardsResponse SINGLE_CARD;
    /**
     * Counts tutorial launches from DefaultLocationOnRegistrationResponse; it starts at 0 and goes
     * up after the first launch, so later success replies do not open the tutorial a second time.
     */
    int counter;
    /**
     * Set in onCreate; the load methods skip their request when it is null, and other classes
     * reach the activity through getInstance.
     */
    private static HomeActivity instance;
    /**
     * Full-screen progress dialog of the request in flight; each new request overwrites the field,
     * and the response handlers dismiss whatever it holds.
     */
    private Dialog loadGifCardDialog;
    private Dialog locationDialog;
    private CardsPagerAdapter pageAdapter;
    private String merchant_id;
    private GridCardAdapter gridCardAdapter;
    private PopupWindow callDialog;
    private View dialogViewCall;
    private LinearLayout layoutBody, layoutBodyDirection;
    private RecyclerView recyclerViewCall, recyclerViewLocation;
    private GetDirectionAdapter getDirectionAdapter;
    private View dialogViewDirection;
    private PopupWindow directionDialog;
    private TextViewRegular textViewDefaultLocationMessage;
    private LocationPayAdapter locationAdapter;
    ScaleGestureDetector scaleGestureDetector;

    /**
     * Index into ALL_CARDS used by openShare and openWebsite; nothing in this class changes it, so
     * they act on the first card unless another class sets it.
     */
    int SELECTED_PAGE = 0;
    /**
     * Id of the location last picked in a popup; -1 until a pick, and the toggle listeners send no
     * request unless it is above 0.
     */
    private int SELECTED_LOCATION = -1;
    /**
     * Home-location picker shown after registration by setLocationDialog;
     * DefaultLocationOnRegistrationResponse closes it on success.
     */
    private PopupWindow defaultLocationDialog;

    /**
     * Cards from the latest load; loadAllGiftCardsResponse clears it and then assigns the list it
     * was given, so the field holds that list object itself, not a copy.
     */
    public List<UserGiftCardsResponse> ALL_CARDS = new ArrayList<>();

    /**
     * Returns the activity stored by onCreate or setInstance, or null when neither has run yet.
     */
    public static HomeActivity getInstance() {
        return instance;
    }


    public static void setInstance(HomeActivity instance) {
        HomeActivity.instance = instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(getLayoutInflater().inflate(R.layout.activity_home, null));
        instance = this;
        // Binding has to follow setContentView so the @BindView fields find their views in the
        // inflated layout.
        ButterKnife.bind(instance);
        // The PIN screen is skipped when PIN is not enabled, when no PIN is stored, when FROM is
        // LOGIN or REGISTRATION, or when FROM is absent and fromMenu is set. Every other launch,
        // including one with another FROM value, opens ConfirmPinActivityHOME under request code 1
        // and loads nothing until onActivityResult.
        if (SharePreferenceApp.getString(HomeActivity.this, CustomerConstant.IS_PIN_ENABLED).equalsIgnoreCase("YES")) {
            if (SharePreferenceApp.getString(getApplicationContext(), CustomerConstant.USR_PIN).length() > 0) {
                if (getIntent().getStringExtra("FROM") != null) {
                    if (getIntent().getStringExtra("FROM").equalsIgnoreCase("LOGIN") || getIntent().getStringExtra("FROM").equalsIgnoreCase("REGISTRATION")) {
                        loadCards();
                    } else {
                        Intent i = new Intent(HomeActivity.this, ConfirmPinActivityHOME.class);
                        i.putExtra("from", "home");
                        startActivityForResult(i, 1);
                    }
                } else if (getIntent().getStringExtra("fromMenu") != null) {
                    Log.e("data>>>>>>>>>>>", "adddddddddd");
                    loadCards();
                } else {
                    Intent i = new Intent(HomeActivity.this, ConfirmPinActivityHOME.class);
                    i.putExtra("from", "home");
                    startActivityForResult(i, 1);
                }
            } else {
                loadCards();
            }
        } else {

            loadCards();

        }

    }

    /**
     * Login and registration launches first register the device token, and loadDeviceTokenUpdate
     * loads the cards when that succeeds; any other launch loads the cards at once. Swipe refresh
     * and the pinch detector are set up here too, so they exist only after the PIN check has
     * passed or been skipped.
     */
    private void loadCards() {

        if (getIntent().getStringExtra("FROM") == null) {
            loadAllGiftCards1();
        } else {
            if (getIntent().getStringExtra("FROM").equalsIgnoreCase("LOGIN")) {
                updateDeviceToken();
            } else if (getIntent().getStringExtra("FROM").equalsIgnoreCase("REGISTRATION")) {
                updateDeviceToken();
            } else {
                loadAllGiftCards1();
            }
        }
        setSwipeRefreshLayout();

        // onTouchEvent forwards every unhandled touch to this detector, whose listener switches
        // between the card view and the grid.
        scaleGestureDetector = new ScaleGestureDetector(this, new MyOnScaleGestureListener());

    }

    /**
     * Handles the PIN screen under request code 1: RESULT_OK with VALIDATED true loads the cards,
     * RESULT_OK without it or RESULT_CANCELED closes the activity, and any other result code
     * leaves the screen as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data.getBooleanExtra("VALIDATED", false)) {
                    loadCards();
                } else {
                    finish();
                }
            }
            if (resultCode == RESULT_CANCELED) {
                finish();
            }
        }
    }

    /**
     * True only when an active network exists and reports itself both connected and available;
     * with no active network it returns false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnected() && netInfo.isAvailable());
    }

    /**
     * Initialize and set the On Refresh Listener for the Swipe List and Setup the Swipe list Colors
     */
    private void setSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The pull spinner is stopped at once because loadAllGiftCards1 shows its own
                // full-screen progress dialog for the reload.
                swipeRefreshLayout.setRefreshing(false);
                loadAllGiftCards1();

            }
        });


        // Setup container for swipe list to change
        swipeRefreshLayout.setColorSchemeResources(
                R.color.blue_color, R.color.blue_color, R.color.blue_color,
                R.color.blue_color);

    }

    /***
     * LoadAllGift Cards
     */
    public void loadAllGiftCards1() {
        // Sends the stored email and password with the merchant id; loadAllGiftCardsResponse is
        // the handler that dismisses the progress dialog opened here.
        if (instance != null) {
            loadGifCardDialog = CustomDialogs.startFullProgressScreenDialog(HomeActivity.this);
            WebRequest request = new WebRequest();
            request.requestGiftCards(SharePreferenceApp.getString(HomeActivity.this, CustomerConstant.USER_EMAIL)
                    , SharePreferenceApp.getString(HomeActivity.this, CustomerConstant.USER_PASSWORD),
                    Merchant.merchant_id, 1);
        }
    }
    /**
     * Reloads by restarting the activity with its own intent plus fromMenu, so onCreate skips the
     * PIN screen when FROM is absent and loadAllGiftCardsResponse skips the tutorial and
     * home-location flow.
     */
    public void loadAllGiftCards() {
        finish();
        startActivity(getIntent().putExtra("fromMenu", "fromMenu"));
    }

    /**
     * Show the thank-you message for a review, then reload the cards
     */
    public void showRatePopup() {

        // The card reload starts right after the thank-you alert is shown, without waiting for the
        // user to press OK.
        if (instance != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
            builder.setMessage(R.string.thanksForGeneriousReview)
                    .setCancelable(true)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
            // The message view exists only after show(), so centering has to come after it; the
            // null check covers a dialog layout without android.R.id.message.
            TextView msgTxt = (TextView) (alert.findViewById(android.R.id.message));
            if (msgTxt != null) {
                msgTxt.setGravity(Gravity.CENTER);
            }
            loadGifCardDialog = CustomDialogs.startFullProgressScreenDialog(HomeActivity.this);
            WebRequest request = new WebRequest();
            request.requestGiftCards(SharePreferenceApp.getString(HomeActivity.this, CustomerConstant.USER_EMAIL)
                    , SharePreferenceApp.getString(HomeActivity.this, CustomerConstant.USER_PASSWORD),
                    Merchant.merchant_id, 1);
        }
    }

    /**
     * Load cards without showing the progress dialog
     */
    public void loadAllGiftCardsWithoutLoader() {
        // Same request as loadAllGiftCards1 but leaves loadGifCardDialog untouched, so
        // loadAllGiftCardsResponse dismisses whatever dialog that field still holds, if any.
        if (instance != null) {
            WebRequest request = new WebRequest();
            request.requestGiftCards(SharePreferenceApp.getString(HomeActivity.this, CustomerConstant.USER_EMAIL)
                    , SharePreferenceApp.getString(HomeActivity.this, CustomerConstant.USER_PASSWORD),
                    Merchant.merchant_id, 1);
        }
    }

    public void updateDeviceToken() {

        // Registers the Firebase token with the server; the user name sent is the stored email
        // with the merchant id appended, so email "abc" and merchant id "12" give "abc12".
        if (instance != null) {
            loadGifCardDialog = CustomDialogs.startFullProgressScreenDialog(HomeActivity.this);
            UpdateDeviceTokenBody data = new UpdateDeviceTokenBody();
            String token = FirebaseInstanceId.getInstance().getToken();
            data.setDeviceId(token);
            List<String> deviceType = new ArrayList<>();
            deviceType.add("andriodPhone");
            data.setDeviceType(deviceType);
            data.setUserName(SharePreferenceApp.getString(HomeActivity.this, CustomerConstant.USER_EMAIL) + Merchant.merchant_id);
            WebRequest request = new WebRequest();
            request.requestUpdateDeviceToken(SharePreferenceApp.getString(HomeActivity.this, CustomerConstant.USER_EMAIL)
                    , SharePreferenceApp.getString(HomeActivity.this, CustomerConstant.USER_PASSWORD),
                    Merchant.merchant_id, data);
        }
    }

    /**
     * @param giftCards loaded gift cards; shows the first card and opens the screen requested by the intent
     */

    public void loadAllGiftCardsResponse(List<UserGiftCardsResponse> giftCards) {
        // The old list is emptied first; on a null response nothing replaces it, so ALL_CARDS
        // stays empty afterwards.
        ALL_CARDS.clear();
        if (loadGifCardDialog != null) {
            // Any exception from dismiss is swallowed so the card list is still handled.
            try {
                loadGifCardDialog.dismiss();
            } catch (Exception e) {

            }
        }
        if (giftCards != null) {
            ALL_CARDS = giftCards;
            if (ALL_CARDS.size() > 0) {
                // The first card is treated as the user's own: its customer PIN and id go to
                // preferences, and it becomes SINGLE_CARD and the globally selected card.
                SharePreferenceApp.setString(getApplicationContext(), CustomerConstant.USR_PIN, ALL_CARDS.get(0).getCustomerPin());

                SINGLE_CARD = giftCards.get(0);
                CustomerConstant.SELECTED_GIFT_CARD = SINGLE_CARD;
                SharePreferenceApp.setInt(getApplicationContext(), CustomerConstant.USER_ID, ALL_CARDS.get(0).getCustomerId());
                SharePreferenceApp.setString(getApplicationContext(), CustomerConstant.USR_PIN, ALL_CARDS.get(0).getCustomerPin());

                frameLayout.setVisibility(View.VISIBLE);
                layout_bottom.setVisibility(View.VISIBLE);
                layoutMessage.setVisibility(View.GONE);
                CardFragment fragment = new CardFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("Object", SINGLE_CARD);
                // Redemption details from the launching intent reach the card fragment only when
                // redemptionMessage is present; type and amount are copied even if they are null.
                if (getIntent().getStringExtra("redemptionMessage") != null) {
                    bundle.putString("redemptionMessage", getIntent().getStringExtra("redemptionMessage"));
                    bundle.putString("redeemptionType", getIntent().getStringExtra("redeemptionType"));
                    bundle.putString("amount", getIntent().getStringExtra("amount"));
                }
                fragment.setArguments(bundle);

                // An openScreen extra starts the named screen and finishes this one; a value not
                // listed falls through and the home screen stays. finish() does not return from
                // this method, so the fragment and grid setup below still run in every case.
                if (getIntent().getStringExtra("openScreen") != null) {
                    switch (getIntent().getStringExtra("openScreen")){

                        case "send_gift":
                        case "reward":
                        case "gift_code":
                        case "redeem_card":
                            startActivity(new Intent(HomeActivity.this, RewardActivity.class));
                            finish();
                            break;

                        case "pbl":
                        case "pay":
                            startActivity(new Intent(HomeActivity.this, PayByLocation.class));
                            finish();
                            break;

                        case "history":
                            startActivity(new Intent(HomeActivity.this, HistoryActivity.class));
                            finish();
                            break;

                        case "feedback":
                            startActivity(new Intent(HomeActivity.this, FeedbackActivity.class));
                            finish();
                            break;

                        case "reload":
                            startActivity(new Intent(HomeActivity.this, LoadCardActivity.class));
                            finish();
                            break;

                        case "auto_reload":
                            startActivity(new Intent(HomeActivity.this, TransferFixAmountActivity.class));
                            finish();
                            break;

                        case "transfer_balance":
                            startActivity(new Intent(HomeActivity.this, Transfer_BalanceActivity.class));
                            finish();
                            break;

                        case "join_group":
                            startActivity(new Intent(HomeActivity.this, JoinGroupActivity.class));
                            finish();
                            break;

                        case "refer_friend":
                            startActivity(new Intent(HomeActivity.this, ReferAFriend.class));
                            finish();
                            break;

                        case "external":
                            // Uri.parse needs a non-null link extra; ACTION_VIEW hands the URI to
                            // whichever app can open it.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("link"))));
                            finish();
                            break;

                        case "user_qrcode":
                            startActivity(new Intent(HomeActivity.this, QRActivity.class));
                            finish();
                            break;

                    }
                }

                // commitAllowingStateLoss does not throw when the activity's state has already
                // been saved; addToBackStack adds one entry on every successful load.
                getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout,
                        fragment).addToBackStack(null).commitAllowingStateLoss();

                // The decoration, layout manager and adapter are created only on the first load;
                // later loads just notify, which keeps the spacing decoration from being added
                // more than once.
                if (gridCardAdapter != null) {
                    gridCardAdapter.notifyDataSetChanged();
                } else {
                    recyclerViewCards.addItemDecoration(new GridSpacingItemDecoration(2, 10, true));
                    gridCardAdapter = new GridCardAdapter(HomeActivity.this);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(HomeActivity.this, 2); // (Context context, int spanCount)
                    recyclerViewCards.setLayoutManager(gridLayoutManager); // set LayoutManager to RecyclerView
                    recyclerViewCards.setAdapter(gridCardAdapter);
                    gridCardAdapter.notifyDataSetChanged();
                }

                // The tutorial and home-location flow runs only for launches with FROM set and no
                // fromMenu, and only while IS_TUTORIAL_VIEWED still reads back as empty.
                if (getIntent().getStringExtra("fromMenu") == null) {
                    if (getIntent().getStringExtra("FROM") != null) {
                        if (SharePreferenceApp.getStringTutorial(HomeActivity.this, CustomerConstant.IS_TUTORIAL_VIEWED).equalsIgnoreCase("")) {

                            // After registration, a first card with exactly one location gets it
                            // set as home automatically and the tutorial opens from that reply;
                            // with more locations the user picks one in setLocationDialog. Any
                            // other FROM value, such as LOGIN, marks the tutorial viewed and opens
                            // it right here.
                            if (getIntent().getStringExtra("FROM").equals("REGISTRATION")) {
                                if (ALL_CARDS.get(0).getLocationDetails().size() == 1) {
                                    SetDefaultLocation setDefaultLocation = new SetDefaultLocation();
                                    setDefaultLocation.setGiftCardId(ALL_CARDS.get(0).getId());
                                    setDefaultLocation.setLocationId(ALL_CARDS.get(0).getLocationDetails().get(0).getId());
                                    loadGifCardDialog = CustomDialogs.startFullProgressScreenDialog(getInstance());
                                    WebRequest request = new WebRequest();
                                    request.requestSetDefaultLocationOnRegistrationSingle(SharePreferenceApp.getString(getInstance(), CustomerConstant.USER_EMAIL)
                                            , SharePreferenceApp.getString(getInstance(), CustomerConstant.USER_PASSWORD),
                                            Merchant.merchant_id, setDefaultLocation);
                                } else {
                                    setLocationDialog();
                                }
                            } else {
                                SharePreferenceApp.setStringTutorial(HomeActivity.this, CustomerConstant.IS_TUTORIAL_VIEWED, "viewed");
                                startActivity(new Intent(HomeActivity.this, TutorialActivity.class));
                                overridePendingTransition(0, 0);
                            }
                        }
                    }
                }


            } else {
                // A reply with an empty list hides the home layout and sends the user to the
                // barcode screen instead.
                frameLayout.setVisibility(View.GONE);
                layoutMessage.setVisibility(View.GONE);
                layout_bottom.setVisibility(View.GONE);
                startActivity(new Intent(HomeActivity.this, BarCodeActivity.class).putExtra("from", "View"));
                finish();
            }
        } else {
            // A null list toasts a load error and shows the message layout, then still finishes
            // and moves on to the barcode screen.
            Toast.makeText(getApplicationContext(), getString(R.string.unabletoloadgiftcards), Toast.LENGTH_SHORT).show();
            frameLayout.setVisibility(View.GONE);
            layoutMessage.setVisibility(View.VISIBLE);
            layout_bottom.setVisibility(View.GONE);
            startActivity(new Intent(HomeActivity.this, BarCodeActivity.class).putExtra("from", "View"));
            finish();
        }
    }

    /**
     * Used by the pinch listener: off while a scale is in progress and back on when it ends.
     */
    private void enableDisableSwipeRefresh(boolean enable) {
        swipeRefreshLayout.setEnabled(enable);
    }


    /**
     * Open the barcode screen
     */
    @OnClick(R.id.refresh_cards)
    public void refreshData() {
        // No reload happens here despite the refresh_cards id: the click opens UserQRActivity with
        // from=View.
        startActivity(new Intent(HomeActivity.this, com.mobile.ubrand.view.activity.userqrcode.UserQRActivity.class).putExtra("from", "View"));
    }


    /**
     * Call On Click
     */
    @OnClick(R.id.call)
    public void makeCall() {

        // A new popup and view are inflated on every click; dialogViewCall is kept in a field
        // because setValueLocationDetailAdapter looks up its views later.
        dialogViewCall = LayoutInflater.from(HomeActivity.this).inflate(R.layout.dialog_call, null);
        callDialog = new PopupWindow(dialogViewCall, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        callDialog.showAtLocation(dialogViewCall, Gravity.CENTER, 0, 0);

        // Moves the preferred location to the front by removing it and inserting a copy at index
        // 0; the copy carries only id, contact number, address, name, geo location and merchant
        // id. Example: ids [3, 7, 9] with preferred 7 become [7, 3, 9], and the loop goes on at i
        // = 2. The list is changed in place, so later popups see the new order.
        for (int i = 0; i < ALL_CARDS.get(0).getLocationDetails().size(); i++) {
            if (ALL_CARDS.get(0).getPreferredLocationId().intValue() == ALL_CARDS.get(0).getLocationDetails().get(i).getId().intValue()) {
                LocationDetail locationDetail = new LocationDetail();
                locationDetail.setId(ALL_CARDS.get(0).getLocationDetails().get(i).getId());
                locationDetail.setContactNumber(ALL_CARDS.get(0).getLocationDetails().get(i).getContactNumber());
                locationDetail.setAddress(ALL_CARDS.get(0).getLocationDetails().get(i).getAddress());
                locationDetail.setName(ALL_CARDS.get(0).getLocationDetails().get(i).getName());
                locationDetail.setGeoLocation(ALL_CARDS.get(0).getLocationDetails().get(i).getGeoLocation());
                locationDetail.setMerchantId(ALL_CARDS.get(0).getLocationDetails().get(i).getMerchantId());
                ALL_CARDS.get(0).getLocationDetails().remove(i);
                ALL_CARDS.get(0).getLocationDetails().add(0, locationDetail);
            }
        }

        layoutBody = (LinearLayout) dialogViewCall.findViewById(R.id.layoutBody);
        // The detail area shows at once only when a preferred location exists (id above 0);
        // otherwise it appears when the user picks a location.
        if (ALL_CARDS.get(0).getPreferredLocationId() > 0) {
            layoutBody.setVisibility(View.VISIBLE);
        }

        getLocationAdapter = new GetLocationAdapter(ALL_CARDS.get(0).getLocationDetails(), HomeActivity.this, -1, ALL_CARDS.get(0).getPreferredLocationId(), 0);
        recyclerViewCall = (RecyclerView) dialogViewCall.findViewById(R.id.recyclerViewCall);
        LinearLayoutManager layoutManager = new LinearLayoutManager(HomeActivity.this);
        recyclerViewCall.setLayoutManager(layoutManager);
        recyclerViewCall.setAdapter(getLocationAdapter);
        final EditTextRegular editTextSearch = (EditTextRegular) dialogViewCall.findViewById(R.id.editTextSearch);
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change hands the whole current text to the adapter's filter.
                getLocationAdapter.filterText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        dialogViewCall.findViewById(R.id.textViewCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callDialog.dismiss();
            }
        });

        // Stored in fields because DefaultLocationResponse updates this label and toggle after the
        // server replies.
        textViewLocationMessageDirection = (TextViewRegular) dialogViewCall.findViewById(R.id.textViewLocationMessage);
        toggleButtonDirection = (CheckBox) dialogViewCall.findViewById(R.id.toggleButton);

        // With exactly one card that already has a preferred location, the toggle starts checked
        // and locked as the default.
        if (ALL_CARDS.size() == 1) {
            if (ALL_CARDS.get(0).getPreferredLocationId() > 0) {
                toggleButtonDirection.setChecked(true);
                toggleButtonDirection.setEnabled(false);
                textViewLocationMessageDirection.setText("Your default location");
            }
        }

        toggleButtonDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only checking sends a request; unchecking does nothing. With no location picked,
                // the toggle is reset to unchecked and a toast asks for one.
                if (SELECTED_LOCATION > 0) {
                    if (toggleButtonDirection.isChecked()) {
                        SetDefaultLocation setDefaultLocation = new SetDefaultLocation();
                        setDefaultLocation.setGiftCardId(ALL_CARDS.get(0).getId());
                        setDefaultLocation.setLocationId(SELECTED_LOCATION);
                        loadGifCardDialog = CustomDialogs.startFullProgressScreenDialog(getInstance());
                        WebRequest request = new WebRequest();
                        request.requestSetDefaultLocation(SharePreferenceApp.getString(getInstance(), CustomerConstant.USER_EMAIL)
                                , SharePreferenceApp.getString(getInstance(), CustomerConstant.USER_PASSWORD),
                                Merchant.merchant_id, setDefaultLocation);
                    }
                } else {
                    Toast.makeText(instance, "Please choose at least one location", Toast.LENGTH_SHORT).show();
                    toggleButtonDirection.setChecked(false);
                }
            }
        });
    }

    /**
     * Show the selected location in the call dialog
     *
     * @param locationDetail selected location
     */
    public void setValueLocationDetailAdapter(final LocationDetail locationDetail) {
        // Records the pick for the toggle listener; it relies on makeCall having inflated
        // dialogViewCall and set layoutBody.
        SELECTED_LOCATION = locationDetail.getId();
        layoutBody.setVisibility(View.VISIBLE);
        TextViewBold textViewAddress = (TextViewBold) dialogViewCall.findViewById(R.id.textViewAddress);
        CheckBox toggleButtonDirection = (CheckBox) dialogViewCall.findViewById(R.id.toggleButton);
        try {
            // Picking the preferred location locks the toggle checked; any other pick unlocks it
            // unchecked. A NullPointerException, such as from a null preferred id, is swallowed
            // and leaves the toggle as it was.
            if (ALL_CARDS.get(0).getPreferredLocationId().intValue() == locationDetail.getId().intValue()) {
                this.toggleButtonDirection.setChecked(true);
                this.toggleButtonDirection.setEnabled(false);
                textViewLocationMessageDirection.setText("Your default location");
            } else {
                this.toggleButtonDirection.setChecked(false);
                this.toggleButtonDirection.setEnabled(true);
                textViewLocationMessageDirection.setText("Mark as default location");
            }
        } catch (NullPointerException e) {

        }
        textViewAddress.setText(locationDetail.getName());

        dialogViewCall.findViewById(R.id.textViewCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without CALL_PHONE the click only requests it and shows a toast; this class does
                // not start the call after the grant, so the user has to tap again.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + locationDetail.getContactNumber()));
                if (ActivityCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(HomeActivity.this,
                            new String[]{Manifest.permission.CALL_PHONE},
                            1);
                    Toast.makeText(getApplicationContext(), "Please enable permissions from settings to make a call.", Toast.LENGTH_LONG).show();
                } else {
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Dialog For Show Location On map
     */
    @OnClick(R.id.imageViewDirection)
    public void imageViewDirectionDirectionClick() {
        // Same flow as makeCall, with GetDirectionAdapter and the direction layout: the popup is
        // inflated again on every click and the preferred location is moved to the front of the
        // same shared list.
        dialogViewDirection = LayoutInflater.from(HomeActivity.this).inflate(R.layout.dialog_direction, null);
        directionDialog = new PopupWindow(dialogViewDirection, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        directionDialog.showAtLocation(dialogViewDirection, Gravity.CENTER, 0, 0);

        for (int i = 0; i < ALL_CARDS.get(0).getLocationDetails().size(); i++) {
            if (ALL_CARDS.get(0).getPreferredLocationId().intValue() == ALL_CARDS.get(0).getLocationDetails().get(i).getId().intValue()) {
                LocationDetail locationDetail = new LocationDetail();
                locationDetail.setId(ALL_CARDS.get(0).getLocationDetails().get(i).getId());
                locationDetail.setContactNumber(ALL_CARDS.get(0).getLocationDetails().get(i).getContactNumber());
                locationDetail.setAddress(ALL_CARDS.get(0).getLocationDetails().get(i).getAddress());
                locationDetail.setName(ALL_CARDS.get(0).getLocationDetails().get(i).getName());
                locationDetail.setGeoLocation(ALL_CARDS.get(0).getLocationDetails().get(i).getGeoLocation());
                locationDetail.setMerchantId(ALL_CARDS.get(0).getLocationDetails().get(i).getMerchantId());
                ALL_CARDS.get(0).getLocationDetails().remove(i);
                ALL_CARDS.get(0).getLocationDetails().add(0, locationDetail);
            }
        }
        getDirectionAdapter = new GetDirectionAdapter(ALL_CARDS.get(0).getLocationDetails(), HomeActivity.this, -1, ALL_CARDS.get(0).getPreferredLocationId(), 0);
        recyclerViewLocation = (RecyclerView) dialogViewDirection.findViewById(R.id.recyclerViewLocation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(HomeActivity.this);
        recyclerViewLocation.setLayoutManager(layoutManager);
        recyclerViewLocation.setAdapter(getDirectionAdapter);

        // Kept local here; setValueDirectionDetailAdapter later stores this same view in
        // toggleButtonDirection.
        final CheckBox toggleButton = (CheckBox) dialogViewDirection.findViewById(R.id.toggleButton);
        textViewDefaultLocationMessage = (TextViewRegular) dialogViewDirection.findViewById(R.id.textViewLocationMessage);

        if (ALL_CARDS.size() == 1) {
            if (ALL_CARDS.get(0).getPreferredLocationId() > 0) {
                toggleButton.setChecked(true);
                toggleButton.setEnabled(false);
                textViewDefaultLocationMessage.setText("Your default location");
            }
        }

        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only checking sends a request; without a picked location the toggle is reset and
                // a toast asks for one.
                if (SELECTED_LOCATION > 0) {
                    if (toggleButton.isChecked()) {
                        SetDefaultLocation setDefaultLocation = new SetDefaultLocation();
                        setDefaultLocation.setGiftCardId(ALL_CARDS.get(0).getId());
                        setDefaultLocation.setLocationId(SELECTED_LOCATION);
                        loadGifCardDialog = CustomDialogs.startFullProgressScreenDialog(getInstance());
                        WebRequest request = new WebRequest();
                        request.requestSetDefaultLocation(SharePreferenceApp.getString(getInstance(), CustomerConstant.USER_EMAIL)
                                , SharePreferenceApp.getString(getInstance(), CustomerConstant.USER_PASSWORD),
                                Merchant.merchant_id, setDefaultLocation);
                    }
                } else {
                    Toast.makeText(instance, "Please choose at least one location", Toast.LENGTH_SHORT).show();
                    toggleButton.setChecked(false);
                }


            }
        });

        final EditTextRegular editTextSearch = (EditTextRegular) dialogViewDirection.findViewById(R.id.editTextSearch);
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change hands the whole current text to the direction adapter's filter.
                getDirectionAdapter.filterText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialogViewDirection.findViewById(R.id.textViewCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                directionDialog.dismiss();
            }
        });
    }

    /**
     * @param locationDetail location to show in the direction dialog and open on the map
     */

    public void setValueDirectionDetailAdapter(final LocationDetail locationDetail) {
        // Relies on imageViewDirectionDirectionClick having set dialogViewDirection and
        // textViewDefaultLocationMessage. It also points toggleButtonDirection and
        // textViewLocationMessageDirection at the direction popup, so DefaultLocationResponse then
        // updates this popup rather than the call popup.
        SELECTED_LOCATION = locationDetail.getId();
        layoutBodyDirection = (LinearLayout) dialogViewDirection.findViewById(R.id.layoutBody);
        layoutBodyDirection.setVisibility(View.VISIBLE);
        TextViewRegular textViewLocation = (TextViewRegular) dialogViewDirection.findViewById(R.id.textViewLocation);
        TextView textViewAddress = (TextView) dialogViewDirection.findViewById(R.id.textViewAddress);
        TextViewRegular textViewCityState = (TextViewRegular) dialogViewDirection.findViewById(R.id.textViewCityState);
        toggleButtonDirection = (CheckBox) dialogViewDirection.findViewById(R.id.toggleButton);
        // Reads the address line outside the try block below, so the location's address must be
        // non-null here.
        textViewAddress.setText(locationDetail.getAddress().getAddressLine());
        dialogViewDirection.findViewById(R.id.textViewOpenMap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                    // Builds a geo URI with the coordinates, the URL-encoded address as the query
                    // and zoom 16; any exception, such as no app able to open it, is ignored.
                    intent.setData(Uri.parse("geo:"+locationDetail.getGeoLocation().getLatitude() + "," + locationDetail.getGeoLocation().getLongitude()+"?q="+Uri.encode(locationDetail.getAddress().getAddressLine())+"&z=16"));
                    startActivity(intent);
                } catch (Exception e) {
                }

            }
        });
        textViewLocationMessageDirection = (TextViewRegular) dialogViewDirection.findViewById(R.id.textViewLocationMessage);
        // Picking the preferred location locks the toggle checked with the default label; any
        // other pick unlocks it. A NullPointerException is swallowed and leaves the toggle as it
        // was.
        try {
            if (ALL_CARDS.get(0).getPreferredLocationId().intValue() == locationDetail.getId().intValue()) {
                toggleButtonDirection.setChecked(true);
                toggleButtonDirection.setEnabled(false);
                textViewDefaultLocationMessage.setText("Your default location");
            } else {
                toggleButtonDirection.setChecked(false);
                toggleButtonDirection.setEnabled(true);
                textViewDefaultLocationMessage.setText("Mark as default location");
            }
        } catch (NullPointerException e) {

        }


    }


    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Checks whether all given permissions are granted
     */
    public boolean hasPermissions(Context context, String... permissions) {
        // Returns true below API 23, for a null context or permission array, and for an empty
        // array; otherwise it returns false at the first permission not granted.
        if (Build.VERSION.SDK_INT >= 23 && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @OnClick(R.id.imageViewShare)
    public void openShare() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // Shares the title and business URL of the card at SELECTED_PAGE, on two lines, through
        // the system chooser.
        sendIntent.putExtra(Intent.EXTRA_TEXT, ALL_CARDS.get(SELECTED_PAGE).getTitle() + "\n" + ALL_CARDS.get(SELECTED_PAGE).getBusinessUrl());
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_using)));
    }

    @OnClick(R.id.imageViewWebsite)
    public void openWebsite() {
        // Exceptions from a null URL or no app able to open it are ignored.
        try {
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
            intent.setData(Uri.parse(ALL_CARDS.get(SELECTED_PAGE).getBusinessUrl()));
            startActivity(intent);
        } catch (Exception e) {
        }

    }

    /**
     * Logout On click
     */
    @OnClick(R.id.textViewLogout)
    public void textViewClick() {
        // Logout runs only from the positive button; Cancel and tapping outside just close the
        // dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.doyouwanttologout)
                .setCancelable(true)
                .setPositiveButton(R.string.logout, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        doLogout();
                    }
                })
                .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();


    }

    private void doLogout() {
        // Clears the saved preferences, then starts login in a new task with the old task cleared,
        // so back cannot return to this screen.
        SharePreferenceApp.clear(this);
        Intent i = new Intent(instance, LoginActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Success 1 goes on to load the cards; any other success value, or no body and no error,
     * toasts and logs the user out. An error body only shows its message and leaves the screen
     * without cards.
     */
    public void loadDeviceTokenUpdate(UpdateDeviceResponse updateDeviceResponse, ResponseBody errResponse) {
        // Dismissed first so every branch closes the dialog that updateDeviceToken opened.
        loadGifCardDialog.dismiss();
        if (updateDeviceResponse != null) {
            if (updateDeviceResponse.getSuccess() == 1) {
                loadAllGiftCards1();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.reloadfail), Toast.LENGTH_SHORT).show();
                doLogout();
            }
        } else if (errResponse != null) {
            ExceptionToast.showException(errResponse, HomeActivity.this);

        } else {
            System.out.println("");
            Toast.makeText(getApplicationContext(), getString(R.string.unbaletoreload), Toast.LENGTH_SHORT).show();
            doLogout();
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent sees only touches no view consumed; they all go to the scale
        // detector and are always reported as handled.
        scaleGestureDetector.onTouchEvent(event);
        return true;
    }

    public void showPager(int position) {
        // Shows the card view and bottom bar and hides the grid, the same as hideView.
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        layout_bottom.setVisibility(View.VISIBLE);
        layoutGrid.setVisibility(View.GONE);
    }

    public void DefaultLocationResponse(DefaultLocationResponse body) {
        // On success the first card's preferred id and the call adapter's preferred id become
        // SELECTED_LOCATION, and the popup currently wired into the shared toggle and label shows
        // it as the default; any failure unchecks the toggle.
        loadGifCardDialog.dismiss();
        if (body != null) {
            if (body.getSuccess() == 1) {
                toggleButtonDirection.setChecked(true);
                ALL_CARDS.get(0).setPreferredLocationId(SELECTED_LOCATION);
                if (getLocationAdapter != null) getLocationAdapter.setPrefId(SELECTED_LOCATION);
                textViewLocationMessageDirection.setText("Your default location");
                textViewLocationMessageDirection.setEnabled(false);
            } else {
                Toast.makeText(this, "Unable to set default location", Toast.LENGTH_LONG).show();
                toggleButtonDirection.setChecked(false);
            }
        } else {
            Toast.makeText(this, "Unable to set default location", Toast.LENGTH_LONG).show();
            toggleButtonDirection.setChecked(false);
        }
    }

    public void DefaultLocationOnRegistrationResponse(DefaultLocationResponse body) {
        // Only the first success (counter 0) dismisses the dialogs, marks the tutorial viewed and
        // opens it with from=registration; later successes close the picker and update the
        // preferred id. Failures close only the progress dialog and leave the picker open so
        // another location can be chosen.
        if (body != null) {
            if (body.getSuccess() == 1) {
                if (defaultLocationDialog.isShowing()){
                    defaultLocationDialog.dismiss();
                }
                ALL_CARDS.get(0).setPreferredLocationId(SELECTED_LOCATION);
                if (counter == 0) {
                    loadGifCardDialog.dismiss();
                    defaultLocationDialog.dismiss();
                    SharePreferenceApp.setStringTutorial(HomeActivity.this, CustomerConstant.IS_TUTORIAL_VIEWED, "viewed");
                    startActivity(new Intent(HomeActivity.this, TutorialActivity.class).putExtra("from", "registration"));
                    overridePendingTransition(0, 0);
                    counter++;

                }
            } else {
                loadGifCardDialog.dismiss();
                Toast.makeText(this, "Unable to set default location", Toast.LENGTH_LONG).show();
            }
        } else {
            loadGifCardDialog.dismiss();
            Toast.makeText(this, "Unable to set default location", Toast.LENGTH_LONG).show();
        }
    }

    public void DefaultLocationOnRegistrationSingleResponse(DefaultLocationResponse body) {
        // Reached after the single location was set automatically; success stores it as preferred
        // and opens the tutorial with from=registration, while a failure or empty reply still
        // marks the tutorial viewed and opens it without that extra.
        loadGifCardDialog.dismiss();
        if (body != null) {
            if (body.getSuccess() == 1) {
                ALL_CARDS.get(0).setPreferredLocationId(ALL_CARDS.get(0).getLocationDetails().get(0).getId());
                SharePreferenceApp.setStringTutorial(HomeActivity.this, CustomerConstant.IS_TUTORIAL_VIEWED, "viewed");
                startActivity(new Intent(HomeActivity.this, TutorialActivity.class).putExtra("from", "registration"));
                overridePendingTransition(0, 0);
            } else {
                SharePreferenceApp.setStringTutorial(HomeActivity.this, CustomerConstant.IS_TUTORIAL_VIEWED, "viewed");
                startActivity(new Intent(HomeActivity.this, TutorialActivity.class));
                overridePendingTransition(0, 0);
            }
        } else {
            SharePreferenceApp.setStringTutorial(HomeActivity.this, CustomerConstant.IS_TUTORIAL_VIEWED, "viewed");
            startActivity(new Intent(HomeActivity.this, TutorialActivity.class));
            overridePendingTransition(0, 0);
        }
    }

    public void setDefaultLocationOnRegister(LocationDetail locationDetail) {
        // Takes the location picked in the registration picker; it closes the current progress
        // dialog before opening a new one, so loadGifCardDialog must already be set. Ids of 0 or
        // below send nothing.
        SELECTED_LOCATION = locationDetail.getId();

        if (SELECTED_LOCATION > 0) {
            SetDefaultLocation setDefaultLocation = new SetDefaultLocation();
            setDefaultLocation.setGiftCardId(ALL_CARDS.get(0).getId());
            setDefaultLocation.setLocationId(SELECTED_LOCATION);
            loadGifCardDialog.dismiss();
            loadGifCardDialog = CustomDialogs.startFullProgressScreenDialog(getInstance());
            WebRequest request = new WebRequest();
            request.requestSetDefaultLocationOnRegistration(SharePreferenceApp.getString(getInstance(), CustomerConstant.USER_EMAIL)
                    , SharePreferenceApp.getString(getInstance(), CustomerConstant.USER_PASSWORD),
                    Merchant.merchant_id, setDefaultLocation);
        }
    }

    @OnClick(R.id.back)
    public void hideView() {
        // Leaves the grid: restores the card view and bottom bar that the pinch listener hid.
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        layout_bottom.setVisibility(View.VISIBLE);
        layoutGrid.setVisibility(View.GONE);
    }

    public void setBottomColor() {
        // Color.parseColor reads the string as #AARRGGBB, so the bar gets a partly transparent
        // black background.
        layout_bottom.setBackgroundColor(Color.parseColor("#30000000"));
    }

    public void checkDefaultCard(CheckDefaultCard body, ResponseBody errorBody) {
    }

    public void setLocationDialog() {

        // Reuses the direction layout as a home-location picker, with the toggle, cancel, map link
        // and message hidden and a new title. It overwrites dialogViewDirection and
        // getDirectionAdapter, which the direction popup also uses.
        dialogViewDirection = LayoutInflater.from(HomeActivity.this).inflate(R.layout.dialog_direction, null);
        defaultLocationDialog = new PopupWindow(dialogViewDirection, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        defaultLocationDialog.showAtLocation(dialogViewDirection, Gravity.CENTER, 0, 0);

        getDirectionAdapter = new GetDirectionAdapter(ALL_CARDS.get(0).getLocationDetails(), HomeActivity.this, -1, ALL_CARDS.get(0).getPreferredLocationId(), 2);
        recyclerViewLocation = (RecyclerView) dialogViewDirection.findViewById(R.id.recyclerViewLocation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(HomeActivity.this);
        recyclerViewLocation.setLayoutManager(layoutManager);
        recyclerViewLocation.setAdapter(getDirectionAdapter);
        CheckBox toggleButton = (CheckBox) dialogViewDirection.findViewById(R.id.toggleButton);
        toggleButton.setVisibility(View.GONE);
        TextViewBold textViewTitle = (TextViewBold) dialogViewDirection.findViewById(R.id.textViewTitle);
        textViewTitle.setText("Select a home location");
        textViewTitle.setTextSize(20);
        TextViewRegular textViewCancel = (TextViewRegular) dialogViewDirection.findViewById(R.id.textViewCancel);
        TextViewRegular textViewOpenMap = (TextViewRegular) dialogViewDirection.findViewById(R.id.textViewOpenMap);
        TextViewRegular textViewLocationMessage = (TextViewRegular) dialogViewDirection.findViewById(R.id.textViewLocationMessage);
        textViewCancel.setVisibility(View.GONE);
        textViewOpenMap.setVisibility(View.GONE);
        textViewLocationMessage.setVisibility(View.GONE);
        textViewLocationMessage.setText("Mark as default location");


        final EditTextRegular editTextSearch = (EditTextRegular) dialogViewDirection.findViewById(R.id.editTextSearch);
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change hands the whole current text to the picker's adapter filter.
                getDirectionAdapter.filterText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        textViewCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                defaultLocationDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // An open reload tooltip from CardFragment is closed first; in every other case back
        // finishes the activity instead of popping fragment back-stack entries.
        if (CardFragment.toolTipReloadButton != null) {
            if (CardFragment.toolTipReloadButton.isShowing()) {
                CardFragment.toolTipReloadButton.dismiss();
            } else {
                finish();
            }
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                finish();
            } else {
                finish();
            }
        }
    }

    /**
     * Any pinch switches to the grid: swipe refresh is disabled and hidden along with the bottom
     * bar while scaling, and re-enabled when the pinch ends. The grid stays until hideView or
     * showPager brings the card view back.
     */
    public class MyOnScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            enableDisableSwipeRefresh(false);
            swipeRefreshLayout.setVisibility(View.GONE);
            layout_bottom.setVisibility(View.GONE);
            layoutGrid.setVisibility(View.VISIBLE);
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Returning true accepts the gesture, so onScale calls follow.
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            enableDisableSwipeRefresh(true);
        }
    }


}
