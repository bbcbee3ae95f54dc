/*
 * Shows the selected gift card on one home pager page: balance, reward and level progress, card
 * artwork, and buttons that open other screens. onCreateView binds the views and fills them at
 * once from the static CustomerConstant.SELECTED_GIFT_CARD. It then fires web requests for card
 * availability, artwork, extra menu entries and pay buttons, and their callbacks fill fields and
 * views later. Before most navigation the fragment's imageResponse is copied into the shared
 * CustomerConstant.SELECTED_GIFT_CARD_IMAGES slot. Both progress bars animate through Handler
 * posts every 10 ms, driven by counter fields that live as long as the fragment.
 */
package com.mobile.ubrand.view.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.cunoraz.gifview.library.GifView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.Constants;
import com.mobile.ubrand.app.helper.CustomerApp_Static;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.allgiftcards.LocationDetail;
import com.mobile.ubrand.model.allgiftcards.UserGiftCardsResponse;
import com.mobile.ubrand.model.buttons.ButtonResponse;
import com.mobile.ubrand.model.checkcard.CheckCard;
import com.mobile.ubrand.model.config.ConfigResponse;
import com.mobile.ubrand.model.giftcards.CardImageLogoHandler;
import com.mobile.ubrand.model.giftcards.ImageAndLogoResponse;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.LoyalityActivity;
import com.mobile.ubrand.view.activity.RedemeRewardActivity;
import com.mobile.ubrand.view.activity.RewardActivity;
import com.mobile.ubrand.view.activity.SendGiftActivity;
import com.mobile.ubrand.view.activity.TransferFixAmountActivity;
import com.mobile.ubrand.view.activity.Transfer_BalanceActivity;
import com.mobile.ubrand.view.activity.TutorialActivity;
import com.mobile.ubrand.view.activity.WebViewActivity;
import com.mobile.ubrand.view.activity.autoreload.ReloadActivity;
import com.mobile.ubrand.view.activity.barcodescanner.QRScannerActivity;
import com.mobile.ubrand.view.activity.feedback.FeedbackActivity;
import com.mobile.ubrand.view.activity.history.HistoryActivity;
import com.mobile.ubrand.view.activity.joingroup.JoinGroupActivity;
import com.mobile.ubrand.view.activity.loadcard.LoadCardActivity;
import com.mobile.ubrand.view.activity.paybylocation.PayByLocation;
import com.mobile.ubrand.view.activity.referfriend.ReferAFriend;
import com.mobile.ubrand.view.activity.settings.SettingActivity;
import com.mobile.ubrand.view.activity.userqrcode.UserQRActivity;
import com.mobile.ubrand.view.custom.ButtonBold;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.utils.ButtonHandler;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the card-availability result through CheckCardHandler, with itself passed as the
 * callback in requestCheckCard.
 */
public class CardFragment extends Fragment implements CheckCardHandler {


    public static boolean showView = true;
    @BindView(R.id.textViewTitle)
    TextViewBold textViewTitle;
    @BindView(R.id.textViewBalance)
    TextViewBold textViewBalance;
    @BindView(R.id.textViewPendingPoints)
    TextViewBold textViewPendingPoints;
    @BindView(R.id.textViewReward)
    TextViewRegular textViewReward;
    @BindView(R.id.textViewTotalPts)
    TextViewRegular textViewTotalPts;
    @BindView(R.id.textViewTotalPoints)
    TextViewBold textViewTotalPoints;
    @BindView(R.id.textViewRewardsCount)
    TextViewBold textViewRewardsCount;
    @BindView(R.id.imageViewSetting)
    ImageView imageViewSetting;
    @BindView(R.id.imageViewMenu)
    ImageView imageViewMenu;
    @BindView(R.id.buttonReload)
    ButtonRegular buttonReload;
    @BindView(R.id.buttonPay)
    ButtonBold buttonPay;
    @BindView(R.id.layout1)
    RelativeLayout layout1;
    @BindView(R.id.textViewRewardMessageDescription)
    TextViewRegular textViewRewardMessageDescription;
    @BindView(R.id.layoutOverlay1)
    RelativeLayout layoutOverlay1;
    @BindView(R.id.tempLayout)
    RelativeLayout tempLayout;

    @BindView(R.id.buttonLevel)
    ButtonRegular buttonLevel;
    @BindView(R.id.textViewLevelPendingPoints)
    TextViewBold textViewLevelPendingPoints;
    @BindView(R.id.textViewLevelTotalPts)
    TextViewRegular textViewLevelTotalPts;
    @BindView(R.id.layoutLevel)
    RelativeLayout layoutLevel;
    @BindView(R.id.textViewSlash)
    TextViewRegular textViewSlash;
    @BindView(R.id.textViewLevelEarnedPoints)
    TextViewBold textViewLevelEarnedPoints;
    @BindView(R.id.imageViewCard)
    ImageView imageViewCard;
    @BindView(R.id.imageViewLogo)
    RoundedImageView imageViewLogo;
    @BindView(R.id.layoutRewardCount)
    RelativeLayout layoutRewardCount;

    /**
     * Reassigned on every onCreateView, so it points at the most recently created view of this
     * fragment; loadButtons and loadConfiguration only send their requests while it is non-null.
     */
    private static CardFragment instance;
    /**
     * Built once in loadMenu and shown by showMenu; loadConfiguration later appends server-defined
     * items to its menu.
     */
    PopupMenu popup;

    @BindView(R.id.progssBarContinaer)
    RelativeLayout progssBarContinaer;
    @BindView(R.id.progressBarLevelContainer)
    RelativeLayout progressBarLevelContainer;
    @BindView(R.id.layoutRewardCount1)
    RelativeLayout layoutRewardCount1;
    @BindView(R.id.layoutThreeDots)
    RelativeLayout layoutThreeDots;
    @BindView(R.id.imageViewPulsating)
    GifView imageViewPulsating;
    @BindView(R.id.imageViewCardImage)
    RoundedImageView imageViewCardImage;

    UserGiftCardsResponse CARD;
    View viewFrament;

    /**
     * Rebuilt by setData as a copy of the selected card's location details.
     */
    public List<LocationDetail> locationDetailList;
    /**
     * Null until the configuration request succeeds; the menu click listener searches it for
     * entries that match none of the built-in titles.
     */
    List<ConfigResponse> configResponseList;
    int fragmentPosition = 0;
    /**
     * Starts empty and is replaced by cached or freshly fetched artwork; every navigation handler
     * copies it into CustomerConstant.SELECTED_GIFT_CARD_IMAGES just before starting a screen.
     */
    ImageAndLogoResponse imageResponse = new ImageAndLogoResponse();
    /**
     * Static so that the click listeners created in showPay can dismiss the tooltip that was shown
     * last.
     */
    public static SimpleTooltip toolTipReloadButton;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    /**
     * Stays null until loadButtons gets a non-null response; while it is null or empty, showPay
     * does nothing.
     */
    private List<ButtonResponse> BUTTON_DATA;

    public static CardFragment getInstance() {
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before loadButtons and loadConfiguration run, because both skip their requests when
        // instance is null.
        instance = this;
        viewFrament = inflater.inflate(R.layout.view_homepager, container, false);
        ButterKnife.bind(this, viewFrament);
        // setData fills the views synchronously. loadMenu must run before loadConfiguration,
        // because the configuration callback only adds items when popup is already non-null.
        setData();
        requestCheckCard();
        loadMenu();
        loadButtons();
        loadConfiguration();
        // Raises this layout above its siblings so it is drawn over them and receives touches
        // first.
        relativeLayout.bringToFront();

        return viewFrament;
    }

    /**
     * Sends the availability request with this fragment as the callback, then looks in
     * CustomerConstant.imageAndLogoResponsesList for cached artwork whose id matches the selected
     * card. Matching artwork is applied directly. Only when no entry matches is a network fetch
     * started through requestImage.
     */
    private void requestCheckCard() {
        new WebRequest().requestCheckCard(SharePreferenceApp.getString(getActivity(), CustomerConstant.USER_EMAIL),
                SharePreferenceApp.getString(getActivity(), CustomerConstant.USER_PASSWORD), Merchant.merchant_id, CustomerConstant.SELECTED_GIFT_CARD.getId(), this);

        boolean isImagAvailable = false;
        // An empty list skips the loop, so isImagAvailable stays false and the artwork is fetched.
        if (CustomerConstant.imageAndLogoResponsesList.size() > 0) {
            for (int i = 0; i < CustomerConstant.imageAndLogoResponsesList.size(); i++) {
                // Ids are compared as strings without regard to case, so the numeric and text
                // forms of the same id match; null entries are skipped. When several entries
                // match, each is applied in list order and the last one is what remains on screen.
                if (CustomerConstant.imageAndLogoResponsesList.get(i) != null && (CustomerConstant.imageAndLogoResponsesList.get(i).getId() + "").equalsIgnoreCase(CustomerConstant.SELECTED_GIFT_CARD.getId() + "")) {
                    if (CustomerConstant.imageAndLogoResponsesList.get(i) == null) {
                        imageResponse = new ImageAndLogoResponse();
                        requestImage();
                    } else {
                        // Pushes the cached artwork to any open transfer, gift or redeem screen
                        // for the same card.
                        imageResponse = CustomerConstant.imageAndLogoResponsesList.get(i);
                        loadImageInActivities(CustomerConstant.imageAndLogoResponsesList.get(i));
                    }
                    if (CustomerConstant.imageAndLogoResponsesList.get(i).getLogo() != null) {
                        // Only the exact PNG data-URI prefix is removed before Base64 decoding;
                        // BitmapFactory then turns the bytes into the logo bitmap.
                        byte[] decodedString = Base64.decode(CustomerConstant.imageAndLogoResponsesList.get(i).getLogo().replace("data:image/png;base64,", ""), Base64.DEFAULT);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        imageViewLogo.setImageBitmap(decodedByte);
                    }

                    if (CustomerConstant.imageAndLogoResponsesList.get(i).getCoverImage() != null) {
                        byte[] decodedString = Base64.decode(CustomerConstant.imageAndLogoResponsesList.get(i).getCoverImage().replace("data:image/png;base64,", ""), Base64.DEFAULT);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        imageViewCardImage.setImageBitmap(decodedByte);
                    }
                    // Any match, even one with neither logo nor cover image, counts as found and
                    // prevents the network fetch.
                    isImagAvailable = true;
                }
            }
        }
        if (isImagAvailable == false)
            requestImage();
    }


    /**
     * Fetches logo and cover image for the selected card. A null success result leaves an empty
     * response in place. A non-null one is stored, pushed to open screens and appended to the
     * shared cache, so the next creation for this card id finds it there instead of fetching it
     * again.
     */
    private void requestImage() {
        new WebRequest().requestImageAndLogo(SharePreferenceApp.getString(getActivity(), CustomerConstant.USER_EMAIL),
                SharePreferenceApp.getString(getActivity(), CustomerConstant.USER_PASSWORD), Merchant.merchant_id, CustomerConstant.SELECTED_GIFT_CARD.getId(), new CardImageLogoHandler() {
                    @Override
                    public void loadImageAndLogoSuccess(ImageAndLogoResponse imageResponse) {
                        if (imageResponse == null) {
                            CardFragment.this.imageResponse = new ImageAndLogoResponse();
                        } else {
                            CardFragment.this.imageResponse = imageResponse;
                            loadImageInActivities(imageResponse);
                            // Appended on every non-null success, with no check for an entry that
                            // already has the same id.
                            CustomerConstant.imageAndLogoResponsesList.add(imageResponse);
                        }

                        if (imageResponse != null && imageResponse.getLogo() != null) {
                            byte[] decodedString = Base64.decode(imageResponse.getLogo().replace("data:image/png;base64,", ""), Base64.DEFAULT);
                            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                            imageViewLogo.setImageBitmap(decodedByte);
                            // Keeps the round logo drawn above the cover image, which is raised
                            // again after the cover is set below.
                            imageViewLogo.bringToFront();
                        }

                        if (imageResponse != null && imageResponse.getCoverImage() != null) {
                            byte[] decodedString = Base64.decode(imageResponse.getCoverImage().replace("data:image/png;base64,", ""), Base64.DEFAULT);
                            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                            imageViewCardImage.setImageBitmap(decodedByte);
                            imageViewLogo.bringToFront();
                        }
                    }

                    @Override
                    public void loadImageAndLogoFail(ImageAndLogoResponse imageResponse) {
                        // On failure imageResponse becomes an empty response, so later navigation
                        // still copies a non-null object.
                        CardFragment.this.imageResponse = new ImageAndLogoResponse();
                    }
                });
    }

    /**
     * When the response's id matches the selected card, it becomes
     * CustomerConstant.SELECTED_GIFT_CARD_IMAGES. Then each of four screens whose static
     * getInstance is non-null is refreshed for the same matching id: three through setData and
     * RedemeRewardActivity through loadLogo.
     */
    private void loadImageInActivities(ImageAndLogoResponse imageResponse) {
        System.out.println(">><<>><<><><<><<><< " + imageResponse.getId());
        if ((CustomerConstant.SELECTED_GIFT_CARD.getId() + "").equalsIgnoreCase(imageResponse.getId() + ""))
            CustomerConstant.SELECTED_GIFT_CARD_IMAGES = imageResponse;
        if (CustomerConstant.SELECTED_GIFT_CARD != null) {
            // Each block sets the shared image slot again before refreshing, so the screen reads
            // the new artwork when it refreshes.
            if (Transfer_BalanceActivity.getInstance() != null && (CustomerConstant.SELECTED_GIFT_CARD.getId() + "").equalsIgnoreCase(imageResponse.getId() + "")) {
                CustomerConstant.SELECTED_GIFT_CARD_IMAGES = imageResponse;
                Transfer_BalanceActivity.getInstance().setData();
            }
            if (SendGiftActivity.getInstance() != null && (CustomerConstant.SELECTED_GIFT_CARD.getId() + "").equalsIgnoreCase(imageResponse.getId() + "")) {
                CustomerConstant.SELECTED_GIFT_CARD_IMAGES = imageResponse;
                SendGiftActivity.getInstance().setData();
            }
            if (TransferFixAmountActivity.getInstance() != null && (CustomerConstant.SELECTED_GIFT_CARD.getId() + "").equalsIgnoreCase(imageResponse.getId() + "")) {
                CustomerConstant.SELECTED_GIFT_CARD_IMAGES = imageResponse;
                TransferFixAmountActivity.getInstance().setData();
            }
            if (RedemeRewardActivity.getInstance() != null && (CustomerConstant.SELECTED_GIFT_CARD.getId() + "").equalsIgnoreCase(imageResponse.getId() + "")) {
                CustomerConstant.SELECTED_GIFT_CARD_IMAGES = imageResponse;
                RedemeRewardActivity.getInstance().loadLogo();
            }
        }
    }

    /**
     * Sends the default-card request with stored credentials and the merchant id; it is given no
     * handler, so no result comes back to this fragment.
     */
    private void checkDefaultCard() {
        new WebRequest().checkDefaultCard(SharePreferenceApp.getString(getActivity(), CustomerConstant.USER_EMAIL),
                SharePreferenceApp.getString(getActivity(), CustomerConstant.USER_PASSWORD), Merchant.merchant_id);
    }

    /**
     * Fills every card view from CustomerConstant.SELECTED_GIFT_CARD. The card, its upcoming
     * reward and that reward's level object must be non-null, because several reads sit outside
     * any try block. Parts inside the try blocks that hit a null are skipped, and the views keep
     * their layout defaults.
     */
    private void setData() {

        locationDetailList = new ArrayList<>();
        // Each element is cast to LocationDetail while being copied.
        for (int i = 0; i < CustomerConstant.SELECTED_GIFT_CARD.getLocationDetails().size(); i++) {
            LocationDetail locationDetail = (LocationDetail) CustomerConstant.SELECTED_GIFT_CARD.getLocationDetails().get(i);
            locationDetailList.add(locationDetail);
        }

        // With no upcoming level, the whole level section is hidden and the level block further
        // down is skipped.
        if (CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getUpcomingLevel() == false)
            layoutLevel.setVisibility(View.GONE);
        // When reward progress has started, the pending-points number is shown; otherwise a level
        // message from a string template replaces it.
        if (CustomerConstant.SELECTED_GIFT_CARD.getRewardStarted() == true) {
            textViewPendingPoints.setVisibility(View.VISIBLE);
            textViewReward.setVisibility(View.VISIBLE);
            textViewRewardMessageDescription.setVisibility(View.GONE);

            // Only the "Birthday Reward" type changes the label under the number; for other types
            // the label keeps its layout text.
            if (CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getType().equals("Birthday Reward")) {
                textViewPendingPoints.setText(CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getRequriedRewardPoints().toString());
                textViewReward.setText("POINTS TILL YOUR " + CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getType());

            } else {
                textViewPendingPoints.setText(CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getRequriedRewardPoints().toString());

            }

        } else {

            textViewPendingPoints.setVisibility(View.GONE);
            textViewReward.setVisibility(View.GONE);
            textViewRewardMessageDescription.setVisibility(View.VISIBLE);
            try {
                // Replaces the [level] placeholder with the upper-cased recurring level. If that
                // level is null, the NullPointerException is caught and the message keeps its
                // layout text.
                String text = getString(R.string.earnRewardAtLevel).replace("[level]", CustomerConstant.SELECTED_GIFT_CARD.getRecurringRewardLevel().toUpperCase());

                // API 24 added the flag-taking fromHtml overload; older devices use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= 24) {
                    textViewRewardMessageDescription.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)); // for 24 api and more
                } else {
                    textViewRewardMessageDescription.setText(Html.fromHtml(text)); // or for older api
                }
            } catch (NullPointerException e) {
            } catch (NumberFormatException e) {
            }
        }

        // For one value of the build constant Constants.EVI, the title is drawn in red.
        if ("carcraft_customer".equals(Constants.EVI))
            textViewTitle.setTextColor(Color.RED);
        textViewTitle.setText(CustomerConstant.SELECTED_GIFT_CARD.getTitle());
        // Formats the balance to two decimals before currencyFormat, then adds a leading space and
        // the dollar-sign resource; for example, 12.5 becomes "12.50" before formatting.
        // String.format uses the default locale, so the decimal separator follows the device
        // settings.
        String numberFormate = " " + getString(R.string.sign_dollar) + CustomerApp_Static.currencyFormat(String.format("%.2f", CustomerConstant.SELECTED_GIFT_CARD.getBalanceAmount()));
        textViewBalance.setText(numberFormate);
        textViewTotalPts.setText(CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getTotalRewardPoints().toString());
        textViewRewardsCount.setText(CustomerConstant.SELECTED_GIFT_CARD.getRewardCount().toString());

        // The level colour is stored without '#' and is trimmed, so the result must be a value
        // Color.parseColor accepts, such as six or eight hex digits. The cast requires the count
        // badge's background to be a GradientDrawable.
        if (CustomerConstant.SELECTED_GIFT_CARD.getCustomerLevelColor() != null) {
            GradientDrawable drawable = (GradientDrawable) layoutRewardCount.getBackground();
            drawable.setColor(Color.parseColor("#" + CustomerConstant.SELECTED_GIFT_CARD.getCustomerLevelColor().trim()));
        }


        try {
            // Old bars are removed first, so running setData again does not stack a second bar in
            // the container.
            progssBarContinaer.removeAllViews();
            RoundCornerProgressBar progress1 = new RoundCornerProgressBar(getActivity(), null);
            progress1.setRadius(10);
            progress1.setProgressBackgroundColor(Color.parseColor("#EFEFF4"));
            // Full width and 45 pixels high, since LayoutParams sizes are in pixels.
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 45);
            // The bar's maximum is the total reward points; setProgressBarProgress then animates
            // up to the current points and writes the count into textViewTotalPoints.
            progress1.setMax(CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getTotalRewardPoints());
            setProgressBarProgress(progress1, CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getCurrentRewardPoints());
            progress1.setProgressColor(Color.parseColor("#75CF12"));
            progress1.setLayoutParams(params1);
            progssBarContinaer.addView(progress1);

            System.out.println(">>>>> " + CustomerConstant.SELECTED_GIFT_CARD.getTitle());
            System.out.println(">>>>> " + progress1.getMax());
            System.out.println(">>>>> " + progress1.getProgress());
            System.out.println(">>>>> <<<<<<<<");
        } catch (NullPointerException e) {
        } catch (NumberFormatException e) {
        }

        if (CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getUpcomingLevel() == true) {
            try {
                textViewLevelTotalPts.setText(CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getTotalLevelPoints() + "");
                textViewLevelPendingPoints.setText(CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getRequriedLevelPoints() + "");
                buttonLevel.setText(CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getLevelType());
                GradientDrawable drawable = new GradientDrawable();
                // A five-character colour gets an "F" prepended to make six hex digits; for
                // example, "ABCDE" becomes "#FABCDE". Any other length is used as it is. The same
                // rule is repeated for the stroke and the progress colour.
                if (CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getLevelColor().length() == 5)
                    drawable.setColor(Color.parseColor("#" + "F" + CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getLevelColor()));
                else
                    drawable.setColor(Color.parseColor("#" + CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getLevelColor()));
                // A 5-pixel corner radius and, below, a 3-pixel stroke in the same colour give the
                // level button a rounded, filled look.
                drawable.setCornerRadius(5);


                if (CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getLevelColor().length() == 5)
                    drawable.setStroke(3, Color.parseColor("#" + "F" + CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getLevelColor()));
                else
                    drawable.setStroke(3, Color.parseColor("#" + CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getLevelColor()));


                buttonLevel.setBackground(drawable);

                // UPCOMING LEVEL PROGRESS BAR
                progressBarLevelContainer.removeAllViews();
                // Level bar, built like the reward bar but 30 pixels high, inside its own
                // container, which is cleared first.
                RoundCornerProgressBar progress = new RoundCornerProgressBar(getActivity(), null);
                progress.setRadius(10);
                progress.setProgressBackgroundColor(Color.parseColor("#EFEFF4"));
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 30);
                progress.setMax(CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getTotalLevelPoints());

                // Animates to points already earned toward the level, that is, total minus
                // still-required points; for example, total 500 and required 120 give 380, also
                // written into textViewLevelEarnedPoints.
                setProgressBarProgress1(progress, CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getTotalLevelPoints() - CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getRequriedLevelPoints());


                if (CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getLevelColor().length() == 5)
                    progress.setProgressColor(Color.parseColor("#F" + CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getLevelColor()));
                else
                    progress.setProgressColor(Color.parseColor("#" + CustomerConstant.SELECTED_GIFT_CARD.getUpComingReward().getUpcomingLevelUO().getLevelColor()));

                progress.setLayoutParams(params);
                progressBarLevelContainer.addView(progress);

            } catch (NullPointerException e) {
            }
        }
    }

    /**
     * Copies the current imageResponse into the shared slot, which is the cached artwork or an
     * empty response if the fetch is still pending. It then builds the popup, whose listener
     * compares the clicked title with string resources and otherwise looks among the
     * server-defined configuration entries.
     */
    private void loadMenu() {

        CustomerConstant.SELECTED_GIFT_CARD_IMAGES = imageResponse;
        popup = new PopupMenu(getActivity(), imageViewMenu);
        popup.getMenuInflater()
                .inflate(R.menu.create_post_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // Copied again at click time, so artwork that arrived after the menu was built is
                // passed on.
                CustomerConstant.SELECTED_GIFT_CARD_IMAGES = imageResponse;
                if (item.getTitle().equals(getString(R.string.TransferBalance))) {
                    startActivity(new Intent(getActivity(), com.mobile.ubrand.view.activity.transferbalance.Transfer_BalanceActivity.class));
                } else if (item.getTitle().equals(getString(R.string.SendGift))) {
                    startActivity(new Intent(getActivity(), com.mobile.ubrand.view.activity.sendgift.SendGiftActivity.class));
                } else if (item.getTitle().equals(getString(R.string.referAFriend))) {
                    // The referAFriend title opens TransferFixAmountActivity, and the
                    // enter_giftCode title below opens ReferAFriend.
                    startActivity(new Intent(getActivity(), com.mobile.ubrand.view.activity.transferfixamount.TransferFixAmountActivity.class));
                } else if (item.getTitle().equals(getString(R.string.AutoReload))) {
                    startActivity(new Intent(getActivity(), ReloadActivity.class));
                } else if (item.getTitle().equals(getString(R.string.personal_qr_code))) {
                    startActivity(new Intent(getActivity(), UserQRActivity.class).putExtra("from", "View"));
                } else if (item.getTitle().equals(getString(R.string.joinAGroup))) {
                    startActivity(new Intent(getActivity(), JoinGroupActivity.class).putExtra("fromMenu", "menu"));
                } else if (item.getTitle().equals(getString(R.string.enter_giftCode))) {
                    startActivity(new Intent(getActivity(), ReferAFriend.class).putExtra("fromMenu", "menu"));
                } else if (item.getTitle().equals(getString(R.string.feedback))) {
                    startActivity(new Intent(getActivity(), FeedbackActivity.class).putExtra("from", "menu"));
                } else {
                    // Titles that match no built-in string come from loadConfiguration. If the
                    // list is still null or nothing matches, the click does nothing.
                    if (configResponseList != null) {
                        ConfigResponse selectedConfigResponse = null;
                        for (int i = 0; i < configResponseList.size(); i++) {
                            if (configResponseList.get(i).getMenuName() == item.getTitle()) {
                                selectedConfigResponse = configResponseList.get(i);
                                break;
                            }
                        }
                        if (selectedConfigResponse != null) {
                            final ConfigResponse finalSelectedConfigResponse = selectedConfigResponse;
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            // The confirmation text starts with "Call" whatever the entry's
                            // function is.
                            builder.setMessage("Call " + selectedConfigResponse.getMenuName() + " " + selectedConfigResponse.getValue())
                                    .setCancelable(false)
                                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, final int id) {
                                            dialog.cancel();
                                        }
                                    })
                                    .setPositiveButton(R.string.Ok, new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, final int id) {
                                            // A function of "call", in any case, dials the value
                                            // as a phone number. Any other function opens the
                                            // value as a URL in WebViewActivity, using the menu
                                            // name as the title.
                                            if (finalSelectedConfigResponse.getFunction().equalsIgnoreCase("call")) {
                                                Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + finalSelectedConfigResponse.getValue()));
                                                // Without CALL_PHONE permission, the request is made
                                                // with code 1, a long toast is shown and nothing is
                                                // dialled; the user must choose the item again after
                                                // granting it.
                                                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) !=
                                                        PackageManager.PERMISSION_GRANTED) {
                                                    ActivityCompat.requestPermissions(getActivity(),
                                                            new String[]{Manifest.permission.CALL_PHONE}, 1);
                                                    Toast.makeText(getActivity().getApplicationContext(), "Please enable permissions from settings to make a call.", 1).show();
                                                    return;
                                                }
                                                startActivity(call);
                                            } else {
                                                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("TITLE", finalSelectedConfigResponse.getMenuName()).putExtra("URL", finalSelectedConfigResponse.getValue()));
                                            }
                                        }
                                    });
                            final AlertDialog alert = builder.create();
                            alert.show();
                        }
                    }
                    // Every click is reported as handled, whether or not any entry matched.
                    return true;
                }
                return true;
            }
        });
    }

    /**
     * Shows the popup and switches the menu icon and three-dot background to their selected look.
     * The dismiss listener, set again on each show, puts back the plain icon and a transparent
     * background.
     */
    @OnClick(R.id.imageViewMenu)
    public void showMenu(ImageView imageView) {
        popup.show();
        imageViewMenu.setImageResource(R.drawable.icon_menu_selected);
        layoutThreeDots.setBackgroundColor(getResources().getColor(R.color.white));
        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
                imageViewMenu.setImageResource(R.drawable.icon_menu);
                layoutThreeDots.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            }
        });
    }

    /**
     * Same guard as the other navigation handlers: a missing card or card id shows a refresh
     * toast; otherwise the artwork is shared and RewardActivity is started.
     */
    @OnClick(R.id.layoutRewardCount)
    public void showRewards() {
        if (CustomerConstant.SELECTED_GIFT_CARD == null)
            Toast.makeText(getActivity(), "Please refresh the card", Toast.LENGTH_SHORT).show();
        else if (CustomerConstant.SELECTED_GIFT_CARD.getId() == null)
            Toast.makeText(getActivity(), "Please refresh the card", Toast.LENGTH_SHORT).show();
        else {
            CustomerConstant.SELECTED_GIFT_CARD_IMAGES = imageResponse;
            startActivity(new Intent(getActivity(), RewardActivity.class));
        }
    }

    /**
     * Gives the level button the same behaviour as tapping the reward count.
     */
    @OnClick(R.id.buttonLevel)
    public void showRewardsbuttonLevel() {
        if (CustomerConstant.SELECTED_GIFT_CARD == null)
            Toast.makeText(getActivity(), "Please refresh the card", Toast.LENGTH_SHORT).show();
        else if (CustomerConstant.SELECTED_GIFT_CARD.getId() == null)
            Toast.makeText(getActivity(), "Please refresh the card", Toast.LENGTH_SHORT).show();
        else {
            CustomerConstant.SELECTED_GIFT_CARD_IMAGES = imageResponse;
            startActivity(new Intent(getActivity(), RewardActivity.class));
        }
    }

    /**
     * Uses the host activity to start the card-loading screen, after the usual guard and artwork
     * copy.
     */
    @OnClick(R.id.buttonReload)
    public void showLoadCard() {
        if (CustomerConstant.SELECTED_GIFT_CARD == null)
            Toast.makeText(getActivity(), "Please refresh the card", Toast.LENGTH_SHORT).show();
        else if (CustomerConstant.SELECTED_GIFT_CARD.getId() == null)
            Toast.makeText(getActivity(), "Please refresh the card", Toast.LENGTH_SHORT).show();
        else {
            CustomerConstant.SELECTED_GIFT_CARD_IMAGES = imageResponse;
            getActivity().startActivity(new Intent(getActivity(), LoadCardActivity.class));
        }
    }

    @OnClick(R.id.imageViewHistory)
    public void showHistory() {
        if (CustomerConstant.SELECTED_GIFT_CARD == null)
            Toast.makeText(getActivity(), "Please refresh the card", Toast.LENGTH_SHORT).show();
        else if (CustomerConstant.SELECTED_GIFT_CARD.getId() == null)
            Toast.makeText(getActivity(), "Please refresh the card", Toast.LENGTH_SHORT).show();
        else {
            CustomerConstant.SELECTED_GIFT_CARD_IMAGES = imageResponse;
            getActivity().startActivity(new Intent(getActivity(), HistoryActivity.class));
        }
    }

    @OnClick(R.id.imageViewSetting)
    public void showSettings() {
        if (CustomerConstant.SELECTED_GIFT_CARD == null)
            Toast.makeText(getActivity(), "Please refresh the card", Toast.LENGTH_SHORT).show();
        else if (CustomerConstant.SELECTED_GIFT_CARD.getId() == null)
            Toast.makeText(getActivity(), "Please refresh the card", Toast.LENGTH_SHORT).show();
        else {
            CustomerConstant.SELECTED_GIFT_CARD_IMAGES = imageResponse;
            getActivity().startActivity(new Intent(getActivity(), SettingActivity.class));
        }
    }

    /**
     * Opens a tooltip of pay actions above tempLayout. With exactly two BUTTON_DATA entries, the
     * first name labels pay-by-location and the second labels pay. With one entry, or more than
     * two, only the first name is used and the pay button and the imageView2 view are hidden.
     */
    @OnClick(R.id.buttonPay)
    public void showPay() {
        if (CustomerConstant.SELECTED_GIFT_CARD == null)
            Toast.makeText(getActivity(), "Please refresh the card", Toast.LENGTH_SHORT).show();
        else if (CustomerConstant.SELECTED_GIFT_CARD.getId() == null)
            Toast.makeText(getActivity(), "Please refresh the card", Toast.LENGTH_SHORT).show();
        else if (BUTTON_DATA == null || BUTTON_DATA.size() <= 0) {

        } else {
            CustomerConstant.SELECTED_GIFT_CARD_IMAGES = imageResponse;
            View toolTips = LayoutInflater.from(getActivity()).inflate(R.layout.tooltip_custom_twobuttons, null);
            ButtonBold buttonReload = (ButtonBold) toolTips.findViewById(R.id.buttonReload);
            ButtonBold buttonPay = (ButtonBold) toolTips.findViewById(R.id.buttonPay);

            ButtonBold buttonPayByLocation = (ButtonBold) toolTips.findViewById(R.id.buttonPayByLocation);
            // For example, entries [A, B] give labels A and B; a single entry [A] leaves one
            // visible button, labelled A.
            if (BUTTON_DATA.size() == 2) {

                buttonPayByLocation.setText(BUTTON_DATA.get(0).getName());
                buttonPay.setText(BUTTON_DATA.get(1).getName());


            } else {
                buttonPay.setVisibility(View.GONE);
                ImageView imageView2 = (ImageView) toolTips.findViewById(R.id.imageView2);
                buttonPayByLocation.setText(BUTTON_DATA.get(0).getName());
                imageView2.setVisibility(View.GONE);

            }
            // The tooltip is not focusable, has no arrow and no animation, and closes on any touch
            // inside or outside it; its background is transparent, so the inflated layout supplies
            // the visuals.
            toolTipReloadButton = new SimpleTooltip.Builder(getActivity())
                    .anchorView(tempLayout)
                    .contentView(toolTips, android.R.id.text1)
                    .gravity(Gravity.TOP)
                    .backgroundColor(Color.TRANSPARENT)
                    .textColor(Color.BLACK)
                    .arrowColor(Color.WHITE)
                    .focusable(false)
                    .dismissOnInsideTouch(true)
                    .arrowWidth(40)
                    .animated(false)
                    .arrowHeight(30)
                    .showArrow(false)
                    .dismissOnOutsideTouch(true)
                    .build();

            toolTipReloadButton.show();

            // These local buttonPay and buttonReload views come from the tooltip layout and hide
            // the bound fields of the same names. Each listener shares the artwork, starts its
            // screen, then dismisses the tooltip through the static field.
            buttonPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomerConstant.SELECTED_GIFT_CARD_IMAGES = imageResponse;
                    getActivity().startActivity(new Intent(getActivity(), QRScannerActivity.class));
                    toolTipReloadButton.dismiss();
                }
            });

            buttonReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomerConstant.SELECTED_GIFT_CARD_IMAGES = imageResponse;
                    getActivity().startActivity(new Intent(getActivity(), LoadCardActivity.class));
                    toolTipReloadButton.dismiss();
                }
            });

            buttonPayByLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomerConstant.SELECTED_GIFT_CARD_IMAGES = imageResponse;
                    getActivity().startActivity(new Intent(getActivity(), PayByLocation.class));
                    toolTipReloadButton.dismiss();
                }
            });

        }
    }

    /**
     * Starts LoyalityActivity after the same refresh guard and artwork copy.
     */
    @OnClick(R.id.viewRewards)
    public void viewRewards() {
        if (CustomerConstant.SELECTED_GIFT_CARD == null)
            Toast.makeText(getActivity(), "Please refresh the card", Toast.LENGTH_SHORT).show();
        else if (CustomerConstant.SELECTED_GIFT_CARD.getId() == null)
            Toast.makeText(getActivity(), "Please refresh the card", Toast.LENGTH_SHORT).show();
        else {
            CustomerConstant.SELECTED_GIFT_CARD_IMAGES = imageResponse;
            startActivity(new Intent(getActivity(), LoyalityActivity.class));
        }
    }

    /**
     * Hides the pulsating indicator only when the status code is 200 and the card is reported
     * available; any other non-null result shows it and starts the animation. A null result leaves
     * the indicator unchanged.
     */
    @Override
    public void checkCardSuccess(CheckCard checkCard) {
        if (checkCard != null) {
            if (checkCard.getStatusCode() == 200 && checkCard.getCardAvailable()) {
                imageViewPulsating.setVisibility(View.INVISIBLE);
            } else {
                imageViewPulsating.setVisibility(View.VISIBLE);
                imageViewPulsating.play();
            }
        }
    }

    /**
     * Failures change nothing, so the indicator keeps the state it had in the layout.
     */
    @Override
    public void checkCardFail(CheckCard checkCard) {

    }

    /**
     * Writes an empty string to the IS_PAY_TUTORIAL preference, then shares the artwork and opens
     * TutorialActivity.
     */
    @OnClick(R.id.imageViewTutorial)
    public void onClickImageViewTutorial() {
        if (CustomerConstant.SELECTED_GIFT_CARD == null)
            Toast.makeText(getActivity(), "Please refresh the card", Toast.LENGTH_SHORT).show();
        else if (CustomerConstant.SELECTED_GIFT_CARD.getId() == null)
            Toast.makeText(getActivity(), "Please refresh the card", Toast.LENGTH_SHORT).show();
        else {
            SharePreferenceApp.setStringTutorialPay(getActivity(), CustomerConstant.IS_PAY_TUTORIAL, "");
            CustomerConstant.SELECTED_GIFT_CARD_IMAGES = imageResponse;
            startActivity(new Intent(getActivity(), TutorialActivity.class));
        }
    }

    /**
     * Fetches server-defined menu entries. On success, the list is kept for the click listener and
     * each entry's menu name is appended to the popup. A later successful call appends its names
     * again, beside those already present; failures are ignored.
     */
    public void loadConfiguration() {
        if (instance != null) {
            new WebRequest().getConfiguration(SharePreferenceApp.getString(getActivity(), CustomerConstant.USER_EMAIL),
                    SharePreferenceApp.getString(getActivity(), CustomerConstant.USER_PASSWORD), Merchant.merchant_id, new ConfigurationHandler() {
                        @Override
                        public void checkConfigurationSuccess(List<ConfigResponse> configResponse) {
                            if (configResponse != null) {
                                configResponseList = configResponse;
                                if (popup != null) {
                                    for (int i = 0; i < configResponse.size(); i++) {
                                        popup.getMenu().add(configResponse.get(i).getMenuName());
                                    }
                                }
                            }
                        }

                        @Override
                        public void checkConfigurationFail(List<ConfigResponse> configResponse) {

                        }
                    });

        }
    }

    /**
     * Fetches the pay-tooltip button definitions into BUTTON_DATA; a null response or a failure
     * leaves the previous value unchanged.
     */
    public void loadButtons() {
        if (instance != null) {
            new WebRequest().getButtons(SharePreferenceApp.getString(getActivity(), CustomerConstant.USER_EMAIL),
                    SharePreferenceApp.getString(getActivity(), CustomerConstant.USER_PASSWORD), Merchant.merchant_id, new ButtonHandler() {
                        @Override
                        public void checkButtonSuccess(List<ButtonResponse> buttonResponse) {
                            if (buttonResponse != null) {
                                BUTTON_DATA = buttonResponse;

                            }
                        }

                        @Override
                        public void checkButtonFail(List<ButtonResponse> buttonResponse) {

                        }
                    });

        }
    }

    /**
     * Running value for the reward-bar animation. It is never reset, so a second animation on the
     * same fragment continues from the last value.
     */
    int progrssValue = 0;

    // Animates the bar towards the target value, one step every 10 ms
    public void setProgressBarProgress(final RoundCornerProgressBar pb, final int getProgressValue) {

        // Step size is 1% of the target, rounded down by integer division before the conversion to
        // double, with a minimum of 1. For example, 250 gives a step of 2, while 50 gives 0, which
        // is raised to 1.
        double value = getProgressValue / 100;
        if (value < 1)
            value = 1;
        // The counter advances before the post, so the first drawn value is already one step above
        // zero.
        progrssValue = progrssValue + (int) value;


        final Handler handler = new Handler();

        Runnable r = new Runnable() {
            public void run() {

                // Clamps any overshoot. For example, with target 255 and step 2, the count goes
                // 254, 256, then clamps to 255. A target of zero or less is reached on the first
                // step, because the counter passes it at once.
                if (progrssValue > getProgressValue) {
                    progrssValue = getProgressValue;
                    textViewTotalPoints.setText(progrssValue + "");
                }
                pb.setProgress(progrssValue);
                textViewTotalPoints.setText(progrssValue + "");

                // Each unfinished step calls the method again, which adds one more step and posts
                // another runnable, until the counter reaches the target.
                if (progrssValue < getProgressValue)
                    setProgressBarProgress(pb, getProgressValue);

            }
        };

        // new Handler() binds to the calling thread's Looper, which is the UI thread here, so the
        // view updates run on it 10 ms later.
        handler.postDelayed(r, 10);
    }

    /**
     * Separate counter for the level bar, so both animations can run at the same time without
     * sharing state.
     */
    int progrssValue1 = 0;

    /**
     * Mirrors setProgressBarProgress for the level bar, writing the count into
     * textViewLevelEarnedPoints.
     */
    public void setProgressBarProgress1(final RoundCornerProgressBar pb, final int getProgressValue) {

        // Same step rule: 1% of the target, rounded down, minimum 1; for example, a target of 380
        // gives a step of 3.
        double value = getProgressValue / 100;
        if (value < 1)
            value = 1;
        progrssValue1 = progrssValue1 + (int) value;


        final Handler handler = new Handler();

        Runnable r = new Runnable() {
            public void run() {

                // Clamps overshoot; for example, 378 plus 3 gives 381, which becomes 380 and ends
                // the animation.
                if (progrssValue1 > getProgressValue) {
                    progrssValue1 = getProgressValue;
                    textViewLevelEarnedPoints.setText(progrssValue1 + "");
                }

                pb.setProgress(progrssValue1);
                textViewLevelEarnedPoints.setText(progrssValue1 + "");

                // Recursion stops once the counter equals the target.
                if (progrssValue1 < getProgressValue)
                    setProgressBarProgress1(pb, getProgressValue);

            }
        };

        handler.postDelayed(r, 10);
    }
}
