/*
 * Shows the home screen for the gift card held in CustomerConstant.SELECTED_GIFT_CARD: balance,
 * reward points and progress, and an optional level section. onCreate binds the views, creates a
 * HomePresenter and calls loadUIComponents, which passes the stored PIN flag and launch extras to
 * presenter.checkShowHomeScreen. The HomeView callbacks here then open the PIN screen, start card
 * loading with pull-to-refresh, switch to the bar code screen, or log out. setUIData reads only
 * the shared selected card, so it needs that card to have been filled first. A static reference to
 * the live activity is kept and cleared whenever this screen finishes or is backed out of.
 */
package com.mobile.ubrand.view.activity.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.cunoraz.gifview.library.GifView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.Constants;
import com.mobile.ubrand.app.helper.CustomerApp_Static;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.model.allgiftcards.LocationDetail;
import com.mobile.ubrand.presenter.home.HomePresenter;
import com.mobile.ubrand.view.activity.BarCodeActivity;
import com.mobile.ubrand.view.activity.ConfirmPinActivityHOME;
import com.mobile.ubrand.view.activity.login.LoginActivity;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;

import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity implements HomeView {
    /**
     * Set in onCreate and reset to null on every exit path here: back, logout, bar code switch and
     * a failed or cancelled PIN check.
     */
    static HomeActivity instance;
    HomePresenter presenter;

    @BindView(R.id.layout1)
    RelativeLayout layout1;
    @BindView(R.id.imageViewMenu)
    ImageView imageViewMenu;
    @BindView(R.id.textViewTitle)
    TextViewRegular textViewTitle;
    @BindView(R.id.imageViewCardImage)
    RoundedImageView imageViewCardImage;
    @BindView(R.id.layoutOverlay1)
    RelativeLayout layoutOverlay1;
    @BindView(R.id.imageViewCard)
    ImageView imageViewCard;
    @BindView(R.id.imageViewSetting)
    ImageView imageViewSetting;
    @BindView(R.id.imageViewLogo)
    RoundedImageView imageViewLogo;
    @BindView(R.id.imageViewPulsating)
    GifView imageViewPulsating;
    @BindView(R.id.textViewBalance)
    TextViewBold textViewBalance;
    @BindView(R.id.textViewTotalPoints)
    TextViewRegular textViewTotalPoints;
    @BindView(R.id.textViewSlash)
    TextViewRegular textViewSlash;
    @BindView(R.id.textViewTotalPts)
    TextViewRegular textViewTotalPts;
    @BindView(R.id.textViewReward)
    TextViewRegular textViewReward;
    @BindView(R.id.textViewPendingPoints)
    TextViewBold textViewPendingPoints;
    @BindView(R.id.layoutRewardCount)
    RelativeLayout layoutRewardCount;
    @BindView(R.id.textViewRewardsCount)
    TextViewBold textViewRewardsCount;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.buttonPay)
    ButtonRegular buttonPay;
    @BindView(R.id.buttonReload)
    ButtonRegular buttonReload;
    @BindView(R.id.layoutMainView)
    RelativeLayout layoutMainView;
    @BindView(R.id.layoutMessage)
    RelativeLayout layoutMessage;
    @BindView(R.id.textViewRewardMessageDescription)
    TextViewRegular textViewRewardMessageDescription;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.layoutLevel)
    RelativeLayout layoutLevel;
    @BindView(R.id.progressBarLevelContainer)
    RelativeLayout progressBarLevelContainer;
    @BindView(R.id.buttonLevel)
    ButtonRegular buttonLevel;
    @BindView(R.id.textViewLevelEarnedPoints)
    TextViewRegular textViewLevelEarnedPoints;
    @BindView(R.id.textViewLevelTotalPts)
    TextViewRegular textViewLevelTotalPts;
    @BindView(R.id.textViewLevelPendingPoints)
    TextViewBold textViewLevelPendingPoints;
    @BindView(R.id.tempLayout)
    RelativeLayout tempLayout;
    @BindView(R.id.layoutRewardCount1)
    RelativeLayout layoutRewardCount1;
    @BindView(R.id.progssBarContinaer)
    RelativeLayout progssBarContinaer;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    /**
     * Filled by setUIData with the selected card's location details, replaced by a new list on
     * each call.
     */
    private ArrayList<Object> locationDetailList;
    /**
     * At most one progress dialog is tracked; showProgressBar replaces it and hideProgressBar
     * dismisses it.
     */
    private Dialog progressDialog;
    private String USER_PIN;
    private String IS_PIN_ENABLED, FROM, FROM_MENU;

    public static HomeActivity getInstance() {
        return instance;
    }

    public static void setInstance(HomeActivity instance) {
        HomeActivity.instance = instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home1);
        instance = this;
        // Binding uses the static reference, which was just set to this, so it binds this
        // activity.
        ButterKnife.bind(instance);
        presenter = new HomePresenter(this, this);
        loadUIComponents();
    }

    @Override
    public void loadUIComponents() {
        IS_PIN_ENABLED = SharePreferenceApp.getString(this, CustomerConstant.IS_PIN_ENABLED);
        USER_PIN = SharePreferenceApp.getString(this, CustomerConstant.USR_PIN);
        // A missing extra becomes an empty string, so FROM and FROM_MENU are never null when
        // passed to the presenter or to loadCards.
        FROM = getIntent().getStringExtra("FROM") != null ? getIntent().getStringExtra("FROM") : "";
        FROM_MENU = getIntent().getStringExtra("fromMenu") != null ? getIntent().getStringExtra("fromMenu") : "";
        presenter.checkShowHomeScreen(IS_PIN_ENABLED, FROM, FROM_MENU);
    }

    @Override
    public void showToastMessage(String message) {
        // Any progress overlay is dismissed first, so a message shown after a request is not
        // hidden behind it.
        hideProgressBar();
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        // A dialog that is still showing is dismissed before a new one is created, so overlays do
        // not stack.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = CustomDialogs.startFullProgressScreenDialog(this);
    }

    @Override
    public void hideProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showPinScreen() {
        Intent i = new Intent(this, ConfirmPinActivityHOME.class);
        i.putExtra("from", "home");
        // Request code 1 is the value onActivityResult checks to handle this screen's result.
        startActivityForResult(i, 1);
    }

    @Override
    public void showHomeScreen() {
        // Cards are loaded with the same FROM value that later refreshes reuse.
        presenter.loadCards(FROM);
        setSwipeRefreshLayout();
    }

    @Override
    public void showBarCodeScreen() {
        // The main, message and bottom sections are hidden before this activity is replaced by the
        // bar code screen.
        layoutMainView.setVisibility(View.GONE);
        layoutMessage.setVisibility(View.GONE);
        layout_bottom.setVisibility(View.GONE);
        startActivity(new Intent(this, BarCodeActivity.class).putExtra("from", "View"));
        finish();
        setInstance(null);
    }

    @Override
    public void doLogout() {
        // Clears every stored preference, including the PIN values that loadUIComponents reads.
        SharePreferenceApp.clear(this);
        Intent intent = new Intent(instance, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK starts login in a new task with the old back stack
        // removed, so back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Passing 0 for both animations makes the switch to login show no transition.
        overridePendingTransition(0, 0);
        finish();
        setInstance(null);
    }

    @Override
    public void setUIData() {
        // Each entry is cast to LocationDetail, so an element of another type throws
        // ClassCastException here.
        locationDetailList = new ArrayList<>();
        for (int i = 0; i < CustomerConstant.SELECTED_GIFT_CARD.getLocationDetails().size(); i++) {
            LocationDetail locationDetail = (LocationDetail) CustomerConstant.SELECTED_GIFT_CARD.getLocationDetails().get(i);
            locationDetailList.add(locationDetail);
        }
        if (!CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getUpcomingLevel()) {
            // Hides the level section when there is no upcoming level, and shows it otherwise.
            layoutLevel.setVisibility(View.GONE);
        } else {
            layoutLevel.setVisibility(View.VISIBLE);
        }
        if (CustomerConstant.SELECTED_GIFT_CARD.getRewardStarted()) {
            textViewPendingPoints.setVisibility(View.VISIBLE);
            textViewReward.setVisibility(View.VISIBLE);
            textViewRewardMessageDescription.setVisibility(View.GONE);
            // Only for the exact type "Birthday Reward" is the reward caption replaced, reading
            // "POINTS TILL YOUR Birthday Reward". Any other type only updates the pending points,
            // leaving the caption as it was.
            if (CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getType().equals("Birthday Reward")) {
                textViewPendingPoints.setText(CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getRequriedRewardPoints().toString());
                String birthdayMessage = CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getType();
                textViewReward.setText("POINTS TILL YOUR " + birthdayMessage);
            } else {
                textViewPendingPoints.setText(CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getRequriedRewardPoints().toString());
            }
        } else {
            textViewPendingPoints.setVisibility(View.GONE);
            textViewReward.setVisibility(View.GONE);
            textViewRewardMessageDescription.setVisibility(View.VISIBLE);
            try {
                // Substitutes the uppercased recurring level for the "[level]" placeholder. If
                // that level is null, the NPE is caught and the description is hidden.
                String levelMessageString = getString(R.string.earnRewardAtLevel).replace("[level]", CustomerConstant.SELECTED_GIFT_CARD.getRecurringRewardLevel().toUpperCase());
                if (Build.VERSION.SDK_INT >= 24) {
                    textViewRewardMessageDescription.setText(Html.fromHtml(levelMessageString, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    textViewRewardMessageDescription.setText(Html.fromHtml(levelMessageString));
                }
            } catch (NullPointerException ex) {
                textViewRewardMessageDescription.setVisibility(View.GONE);
            } catch (NumberFormatException ex) {
            }

        }

        // For one specific Constants.EVI value the title is drawn in red; other values keep the
        // layout's color.
        if ("carcraft_customer".equals(Constants.EVI))
            textViewTitle.setTextColor(Color.RED);

        textViewTitle.setText(CustomerConstant.SELECTED_GIFT_CARD.getTitle());
        // The balance is formatted to two decimals, so 12.5 becomes "12.50", then passed to
        // currencyFormat and prefixed with a space and the sign_dollar string.
        textViewBalance.setText(" " + getString(R.string.sign_dollar) + "" + CustomerApp_Static.currencyFormat(String.format("%.2f", CustomerConstant.SELECTED_GIFT_CARD.getBalanceAmount())));
        textViewTotalPoints.setText(CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getCurrentRewardPoints().toString());
        textViewTotalPts.setText(CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getTotalRewardPoints().toString());
        textViewRewardsCount.setText(CustomerConstant.SELECTED_GIFT_CARD.getRewardCount().toString());
        // The level color is trimmed and prefixed with "#" before parsing. The cast needs the
        // reward count layout's background to be a GradientDrawable.
        if (CustomerConstant.SELECTED_GIFT_CARD.getCustomerLevelColor() != null) {
            GradientDrawable gd = (GradientDrawable) layoutRewardCount.getBackground();
            gd.setColor(Color.parseColor("#" + CustomerConstant.SELECTED_GIFT_CARD.getCustomerLevelColor().trim()));

        }
        try {
            // Old bars are removed first, so repeated calls from refreshes do not stack several
            // bars in the container.
            progssBarContinaer.removeAllViews();
            RoundCornerProgressBar roundCornerProgressBar = new RoundCornerProgressBar(this, null);
            roundCornerProgressBar.setRadius(10);
            roundCornerProgressBar.setProgressBackgroundColor(Color.parseColor("#EFEFF4"));
            // The height of 45 is in pixels, because LayoutParams takes raw pixel sizes.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    45);
            roundCornerProgressBar.setMax(CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getTotalRewardPoints().intValue());
            // Progress is the points already earned toward the reward. For example, 100 total and
            // 30 still required give max 100 and progress 70.
            roundCornerProgressBar.setProgress(CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getTotalRewardPoints().intValue() - CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getRequriedRewardPoints().intValue());
            roundCornerProgressBar.setProgressColor(Color.parseColor("#75CF12"));
            roundCornerProgressBar.setLayoutParams(params);
            progssBarContinaer.addView(roundCornerProgressBar);
            System.out.println(">>>>> " + CustomerConstant.SELECTED_GIFT_CARD.getTitle());
            System.out.println(">>>>> " + roundCornerProgressBar.getMax());
            System.out.println(">>>>> " + roundCornerProgressBar.getProgress());
            System.out.println(">>>>> <<<<<<<<");
        } catch (NullPointerException e) {
        } catch (NumberFormatException e) {
        }

        if (CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getUpcomingLevel()) {
            try {
                // Concatenating with "" turns each level value into text, and a null value shows
                // as "null".
                textViewLevelEarnedPoints.setText("" + CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getCurrentLevelPoints());
                textViewLevelTotalPts.setText("" + CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getTotalLevelPoints());
                textViewLevelPendingPoints.setText("" + CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getRequriedLevelPoints());
                buttonLevel.setText(CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getLevelType());
                GradientDrawable shape1 = new GradientDrawable();
                // Five-digit level colors are padded with a leading "F"
                if (CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getLevelColor().length() == 5) {
                    // For example, a level color of "ABCDE" becomes "#FABCDE", giving six hex
                    // digits that parseColor accepts.
                    shape1.setColor(Color.parseColor("#F" + CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getLevelColor()));
                } else {
                    shape1.setColor(Color.parseColor("#" + CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getLevelColor()));
                }

                // The same color fills the button and draws its 3-pixel border, so the border
                // blends into the fill.
                shape1.setCornerRadius(5);
                if (CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getLevelColor().length() == 5) {
                    shape1.setStroke(3, Color.parseColor("#F" + CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getLevelColor()));
                } else {
                    shape1.setStroke(3, Color.parseColor("#" + CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getLevelColor()));
                }
                buttonLevel.setBackground(shape1);
                progressBarLevelContainer.removeAllViews();
                RoundCornerProgressBar roundCornerProgressBar1 = new RoundCornerProgressBar(this, null);
                roundCornerProgressBar1.setRadius(10);
                roundCornerProgressBar1.setProgressBackgroundColor(Color.parseColor("#EFEFF4"));
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        30);
                roundCornerProgressBar1.setMax(CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getTotalLevelPoints().intValue());
                // Same arithmetic as the reward bar: progress is total level points minus the
                // points still required.
                roundCornerProgressBar1.setProgress(CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getTotalLevelPoints().intValue() - CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getRequriedLevelPoints().intValue());
                if (CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getLevelColor().length() == 5) {
                    roundCornerProgressBar1.setProgressColor(Color.parseColor("#F" + CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getLevelColor()));
                } else {
                    roundCornerProgressBar1.setProgressColor(Color.parseColor("#" + CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getLevelColor()));
                }

                roundCornerProgressBar1.setLayoutParams(params1);
                progressBarLevelContainer.addView(roundCornerProgressBar1);
            } catch (NullPointerException e) {
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the PIN screen started in showPinScreen are handled; other result
        // codes leave the activity unchanged.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // Read only when the result is RESULT_OK; a missing VALIDATED extra counts as
                // false, which closes the screen.
                Boolean validatedPin = data.getBooleanExtra("VALIDATED", false);
                if (validatedPin) {
                    presenter.loadCards(FROM);
                    // Pull-to-refresh is wired once the card load starts.
                    setSwipeRefreshLayout();
                } else {
                    finish();
                    setInstance(null);
                }
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                // Backing out of the PIN screen also closes home, so the card data is never shown
                // without a PIN check.
                finish();
                setInstance(null);
            }
        }
    }

    private void setSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once; the reload then relies on the presenter's own
                // progress handling.
                swipeRefreshLayout.setRefreshing(false);
                presenter.loadCards(FROM);
            }
        });
        // All four slots get the same color, so the refresh spinner does not cycle through colors.
        swipeRefreshLayout.setColorSchemeResources(R.color.blue_color, R.color.blue_color,
                R.color.blue_color, R.color.blue_color);
    }

    @Override
    public void onBackPressed() {
        // The static reference is cleared before the default back handling finishes the activity.
        setInstance(null);
        super.onBackPressed();
    }
}
