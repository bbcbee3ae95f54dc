/*
 * Runs a step-by-step tooltip walkthrough over a copy of the card screen. onCreate fills in the
 * card's title, balance, points, reward count, level color and progress bar from
 * HomeActivity.SINGLE_CARD. It takes the logo and cover image from
 * CustomerConstant.SELECTED_GIFT_CARD_IMAGES when that is set, and otherwise fetches them with a
 * WebRequest; then it starts the tooltip chain at the root layout. showOverlay builds one
 * SimpleTooltip per anchor, and each tooltip's button calls showOverlay with the next anchor:
 * relativeLayout, imageViewCard, imageViewHistory, imageViewSetting, imageViewMenu,
 * layoutRewardCount1, then textViewView. Every step after the first dismisses the previous tooltip
 * through the obj fields. The skip link or the last button closes the screen, and when the
 * launching intent carries a "from" extra they also open LoadCardActivity with "from" set to
 * "registration".
 */
package com.mobile.ubrand.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.giftcards.CardImageLogoHandler;
import com.mobile.ubrand.model.giftcards.ImageAndLogoResponse;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.loadcard.LoadCardActivity;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewMedium;
import com.mobile.ubrand.view.custom.TextViewRegular;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

/**
 * HomeActivity.SINGLE_CARD must be set before this screen starts: onCreate and showOverlay read it
 * many times with no null check, and most of those reads are outside any try block.
 */
public class TutorialActivity extends AppCompatActivity {
    /**
     * Set in onCreate and cleared in onDestroy if it still holds that instance. The skip handlers finish the screen through
     * getInstance(), so they close the most recently created instance.
     */
    static TutorialActivity activity;

    /**
     * Anchor of the second step, whose text points at the payment options; its button moves on to
     * imageViewHistory.
     */
    @BindView(R.id.imageViewCard)
    ImageView imageViewCard;

    /**
     * Receives the decoded logo bitmap, from the cached images in onCreate or from the setData
     * callback.
     */
    @BindView(R.id.imageViewLogo)
    RoundedImageView imageViewLogo;

    /**
     * Receives the decoded cover image bitmap from the same two sources as imageViewLogo.
     */
    @BindView(R.id.imageViewCardImage)
    RoundedImageView imageViewCardImage;

    @BindView(R.id.textViewTitle)
    TextViewRegular textViewTitle;

    /**
     * Anchor of the third step, about history.
     */
    @BindView(R.id.imageViewHistory)
    ImageView imageViewHistory;

    /**
     * Anchor of the fourth step, about profile and security settings.
     */
    @BindView(R.id.imageViewSetting)
    ImageView imageViewSetting;

    @BindView(R.id.textViewBalance)
    TextViewBold textViewBalance;

    @BindView(R.id.textViewTotalPoints)
    TextViewRegular textViewTotalPoints;

    @BindView(R.id.textViewPendingPoints)
    TextViewBold textViewPendingPoints;

    @BindView(R.id.textViewRewardsCount)
    TextViewBold textViewRewardsCount;

    /**
     * Its background is cast to GradientDrawable in onCreate, so the layout must give it a shape
     * drawable; otherwise a ClassCastException is thrown.
     */
    @BindView(R.id.layoutRewardCount)
    RelativeLayout layoutRewardCount;

    /**
     * Container for the progress bar, which onCreate builds in code instead of declaring it in the
     * layout.
     */
    @BindView(R.id.progssBarContinaer)
    RelativeLayout progssBarContinaer;

    /**
     * Anchor of the fifth step, about the three-dot menu.
     */
    @BindView(R.id.imageViewMenu)
    ImageView imageViewMenu;

    /**
     * Anchor of the sixth step, about rewards, offers and badges.
     */
    @BindView(R.id.layoutRewardCount1)
    RelativeLayout layoutRewardCount1;

    /**
     * Anchor of the seventh and last step; its button ends the tutorial instead of calling
     * showOverlay again.
     */
    @BindView(R.id.textViewView)
    TextViewBold textViewView;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Root layout and anchor of the first step; showOverlay checks for this id to pick the
     * tooltip_custom layout, which shows a title.
     */
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    View viewFrament;
    /**
     * One tooltip per step, numbered in step order. Each step from the second on dismisses the
     * previous one and sets that field to null, so at most the newest tooltip stays shown once its
     * delayed task has run.
     */
    SimpleTooltip obj1 = null, obj2 = null, obj3 = null, obj4 = null, obj5 = null, obj6 = null, obj7 = null;

    private String merchant_id;

    /**
     * Returns the last instance that ran onCreate, or null if none has yet or it was destroyed.
     */
    public static TutorialActivity getInstance() {
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        // Stored before anything else so the skip handlers, which call getInstance().finish(),
        // find this instance.
        activity = this;
        // Must come after setContentView, because the @BindView fields are looked up in the
        // inflated layout; every view field is null before this call.
        ButterKnife.bind(this);
        // Uses the images already held in memory if there are any. Otherwise setData fetches them,
        // and the image views stay as the layout defines them until the response arrives.
        if (CustomerConstant.SELECTED_GIFT_CARD_IMAGES != null) {
            if (CustomerConstant.SELECTED_GIFT_CARD_IMAGES.getLogo() != null) {
                // The value is a data URI. Only the "data:image/png;base64," prefix is stripped
                // before Base64 decoding with default flags; decodeByteArray returns null for
                // bytes it can't read as an image, and the view is then left empty.
                byte[] imageBytes = Base64.decode(CustomerConstant.SELECTED_GIFT_CARD_IMAGES.getLogo().replace("data:image/png;base64,", ""), 0);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                imageViewLogo.setImageBitmap(bitmap);
            }

            if (CustomerConstant.SELECTED_GIFT_CARD_IMAGES.getCoverImage() != null) {
                // Same decoding as the logo, applied to the cover image.
                byte[] imageBytes = Base64.decode(CustomerConstant.SELECTED_GIFT_CARD_IMAGES.getCoverImage().replace("data:image/png;base64,", ""), 0);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                imageViewCardImage.setImageBitmap(bitmap);
            }
        } else {
            setData();
        }

        textViewTitle.setText(HomeActivity.SINGLE_CARD.getTitle());
        // Formats the balance to two decimals with the default locale, so 12.5 becomes " " + the
        // sign_dollar string + "12.50", and a locale that uses a decimal comma gives "12,50".
        textViewBalance.setText(" " + getString(R.string.sign_dollar) + "" + String.format("%.2f", HomeActivity.SINGLE_CARD.getBalanceAmount()));
        // These toString calls throw if the upcoming reward or its point values are null, because
        // they run before the try block below.
        textViewTotalPoints.setText(HomeActivity.SINGLE_CARD.getUpComingReward().getTotalRewardPoints().toString());
        textViewPendingPoints.setText(HomeActivity.SINGLE_CARD.getUpComingReward().getRequriedRewardPoints().toString());
        textViewRewardsCount.setText(HomeActivity.SINGLE_CARD.getRewardCount().toString());
        // The color is stored as hex digits without the leading '#'. It is trimmed and prefixed
        // here, so a value such as "FF8800" becomes "#FF8800" for Color.parseColor.
        if (HomeActivity.SINGLE_CARD.getCustomerLevelColor() != null) {
            // This changes the color of the layout's own background drawable. A shared drawable
            // from resources may carry the color into other views that use it, unless it was
            // mutated first.
            GradientDrawable shape = (GradientDrawable) layoutRewardCount.getBackground();
            shape.setColor(Color.parseColor("#" + HomeActivity.SINGLE_CARD.getCustomerLevelColor().trim()));
        }
        try {
            // Clears the container first so only one bar is in it.
            progssBarContinaer.removeAllViews();
            RoundCornerProgressBar bar = new RoundCornerProgressBar(this, null);
            bar.setRadius(10);
            bar.setProgressBackgroundColor(Color.parseColor("#EFEFF4"));
            // Height is 45 pixels, because LayoutParams sizes are in raw pixels, not dp.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 45);
            bar.setMax(HomeActivity.SINGLE_CARD.getUpComingReward().getTotalRewardPoints().intValue());
            // Progress is total minus required. For example, total 100 and required 30 give a bar
            // filled to 70 of 100. If required is larger than total, the value passed is negative.
            bar.setProgress(HomeActivity.SINGLE_CARD.getUpComingReward().getTotalRewardPoints().intValue() - HomeActivity.SINGLE_CARD.getUpComingReward().getRequriedRewardPoints().intValue());
            bar.setProgressColor(Color.parseColor("#75CF12"));
            bar.setLayoutParams(params);
            progssBarContinaer.addView(bar);
        }catch (NullPointerException e){}catch (NumberFormatException e){}

        // Starts the walkthrough; each later step is started only by a button click inside the
        // current tooltip.
        showOverlay(relativeLayout);
    }

    /**
     * Fetches the logo and cover image for the current card with the email and password saved in
     * shared preferences. It passes the static Merchant.merchant_id, not this class's merchant_id
     * field. The response is only drawn into the two image views and is not saved into
     * CustomerConstant.SELECTED_GIFT_CARD_IMAGES.
     */
    private void setData() {
        WebRequest webRequest = new WebRequest();
        String username = SharePreferenceApp.getString(this, CustomerConstant.USER_EMAIL);
        String password = SharePreferenceApp.getString(this, CustomerConstant.USER_PASSWORD);
        webRequest.requestImageAndLogo(username, password, Merchant.merchant_id, HomeActivity.SINGLE_CARD.getId(), new CardImageLogoHandler() {
            @Override
            public void loadImageAndLogoSuccess(ImageAndLogoResponse imageAndLogoResponse) {
                // Uses the same prefix stripping and decoding as the cached branch in onCreate.
                if (imageAndLogoResponse.getLogo() != null) {
                    byte[] imageBytes = Base64.decode(imageAndLogoResponse.getLogo().replace("data:image/png;base64,", ""), 0);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                    imageViewLogo.setImageBitmap(bitmap);
                }

                if (imageAndLogoResponse.getCoverImage() != null) {
                    byte[] imageBytes = Base64.decode(imageAndLogoResponse.getCoverImage().replace("data:image/png;base64,", ""), 0);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                    imageViewCardImage.setImageBitmap(bitmap);
                }
            }

            // On failure the image views keep whatever the layout gave them, and the tutorial goes
            // on without the images.
            @Override
            public void loadImageAndLogoFail(ImageAndLogoResponse baseModel) {

            }

        });

    }

    /**
     * Builds and shows the tooltip for one step, chosen by the anchor view's id. It sets the
     * step's text, points the button at the next step and makes the skip link end the tutorial. An
     * id outside the seven anchors inflates a layout but shows nothing.
     */
    private void showOverlay(View view) {
        View inflatedView = null;
        // Only the first step uses tooltip_custom; every later step uses tooltip_custom2.
        if (view.getId() == R.id.relativeLayout) {
            inflatedView = LayoutInflater.from(this).inflate(R.layout.tooltip_custom, null);
        }else{
            inflatedView = LayoutInflater.from(this).inflate(R.layout.tooltip_custom2, null);
        }

        // Both tooltip layouts must hold views with these ids and these types, or the casts or the
        // text calls below fail.
        Button btnToolTip = (Button) inflatedView.findViewById(R.id.btnToolTip);
        TextViewRegular tvToolTipTitle = (TextViewRegular) inflatedView.findViewById(R.id.tvToolTipTitle);
        TextViewMedium tvToolTipMessage = (TextViewMedium) inflatedView.findViewById(R.id.tvToolTipMessage);
        TextViewBold textViewSkip = (TextViewBold) inflatedView.findViewById(R.id.textViewSkip);

        if (view.getId() == R.id.relativeLayout) {
            // Touches inside or outside don't close the tooltip and it takes no focus, so only its
            // button or its skip link moves the walkthrough on or ends it.
            obj1 = new SimpleTooltip.Builder(this)
                    .anchorView(view)
                    .contentView(inflatedView,android.R.id.text1)
                    .gravity(Gravity.BOTTOM)
                    .transparentOverlay(false)
                    .backgroundColor(Color.WHITE)
                    .textColor(Color.BLACK)
                    .arrowColor(Color.WHITE)
                    .focusable(false)
                    .dismissOnInsideTouch(false)
                    .arrowWidth(40)
                    .animated(false)
                    .dismissOnOutsideTouch(false)
                    .build();
            btnToolTip.setText("LET'S GET STARTED");
            // The first step's title is the card's title; later steps hide the title view.
            tvToolTipTitle.setText(HomeActivity.SINGLE_CARD.getTitle());
            tvToolTipMessage.setText("Thank you for joining.");
            btnToolTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Moves to step two. obj1 isn't dismissed here; step two removes it with a
                    // delayed task.
                    showOverlay(imageViewCard);
                }
            });
            // Shown while onCreate is still running, anchored to the root layout.
            obj1.show();

            textViewSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    obj1.dismiss();
                    // Any non-null "from" extra counts as the registration path, whatever its
                    // value.
                    if(getIntent().getStringExtra("from")!=null){
                        Intent intent=new Intent(TutorialActivity.this, LoadCardActivity.class);
                        intent.putExtra("from","registration");
                        startActivity(intent);
                        // Finishes the instance held in the static field, which is this one unless
                        // a newer TutorialActivity has run onCreate since then.
                        TutorialActivity.getInstance().finish();
                        // Passing 0 for both animations turns off the transition when this screen
                        // closes.
                        overridePendingTransition(0,0);
                    }else {
                        finish();
                        overridePendingTransition(0, 0);
                    }

                }
            });
        } else if (view.getId() == R.id.imageViewCard) {
            // Step two sets arrowHeight(30), which the first step leaves at the library default;
            // otherwise the tooltip settings match step one.
            obj2 = new SimpleTooltip.Builder(this)
                    .anchorView(view)
                    .contentView(inflatedView,android.R.id.text1)
                    .gravity(Gravity.BOTTOM)
                    .transparentOverlay(false)
                    .backgroundColor(Color.WHITE)
                    .textColor(Color.BLACK)
                    .arrowColor(Color.WHITE)
                    .focusable(false)
                    .dismissOnInsideTouch(false)
                    .arrowWidth(40)
                    .animated(false)
                    .arrowHeight(30)
                    .dismissOnOutsideTouch(false)
                    .build();
            btnToolTip.setText("GOT IT!");
            tvToolTipTitle.setVisibility(View.GONE);
            // The registration path uses a string resource; the other path uses a literal message.
            if(getIntent().getStringExtra("from")!=null){
                tvToolTipMessage.setText(getString(R.string.addPaymentOptionHereRegistration));
            }else {
                tvToolTipMessage.setText("Add your payment options here.");
            }
            btnToolTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showOverlay(imageViewHistory);
                }
            });
            obj2.show();
            // The Handler is bound to the main thread's looper, so 11 ms after the new tooltip is
            // shown the previous one is removed on the UI thread. The null check and the reset
            // make a second run of this task do nothing.
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (obj1 != null) {
                                obj1.dismiss();
                                obj1 = null;
                            }
                        }
                    },
                    11);
            textViewSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    obj2.dismiss();
                    if(getIntent().getStringExtra("from")!=null){
                        Intent intent=new Intent(TutorialActivity.this, LoadCardActivity.class);
                        intent.putExtra("from","registration");
                        startActivity(intent);
                        TutorialActivity.getInstance().finish();
                        overridePendingTransition(0,0);
                    }else {
                        finish();
                        overridePendingTransition(0, 0);
                    }

                }
            });
        } else if (view.getId() == R.id.imageViewHistory) {
            // Step three, anchored to imageViewHistory; its button leads to imageViewSetting.
            obj3 = new SimpleTooltip.Builder(this)
                    .anchorView(view)
                    .contentView(inflatedView,android.R.id.text1)
                    .gravity(Gravity.BOTTOM)
                    .transparentOverlay(false)
                    .backgroundColor(Color.WHITE)
                    .textColor(Color.BLACK)
                    .arrowColor(Color.WHITE)
                    .focusable(false)
                    .dismissOnInsideTouch(false)
                    .arrowWidth(40)
                    .animated(false)
                    .arrowHeight(30)
                    .dismissOnOutsideTouch(false)
                    .build();
            btnToolTip.setText("GOT IT!");
            tvToolTipTitle.setVisibility(View.GONE);
            tvToolTipMessage.setText("Check your history here.");
            btnToolTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showOverlay(imageViewSetting);
                }
            });
            obj3.show();
            // Removes step two's tooltip in the same delayed way as the step before.
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (obj2 != null) {
                                obj2.dismiss();
                                obj2 = null;
                            }
                        }
                    },
                    11);
            textViewSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    obj3.dismiss();

                    if(getIntent().getStringExtra("from")!=null){
                        Intent intent=new Intent(TutorialActivity.this, LoadCardActivity.class);
                        intent.putExtra("from","registration");
                        startActivity(intent);
                        TutorialActivity.getInstance().finish();
                        overridePendingTransition(0,0);
                    }else {
                        finish();
                        overridePendingTransition(0, 0);
                    }

                }
            });
        } else if (view.getId() == R.id.imageViewSetting) {
            // Step four, anchored to imageViewSetting; its button leads to imageViewMenu.
            obj4 = new SimpleTooltip.Builder(this)
                    .anchorView(view)
                    .contentView(inflatedView,android.R.id.text1)
                    .gravity(Gravity.BOTTOM)
                    .transparentOverlay(false)
                    .backgroundColor(Color.WHITE)
                    .textColor(Color.BLACK)
                    .arrowColor(Color.WHITE)
                    .focusable(false)
                    .dismissOnInsideTouch(false)
                    .arrowWidth(40)
                    .animated(false)
                    .arrowHeight(30)
                    .dismissOnOutsideTouch(false)
                    .build();
            btnToolTip.setText("GOT IT!");
            tvToolTipTitle.setVisibility(View.GONE);
            tvToolTipMessage.setText("Manage your profile and security settings here.");
            btnToolTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showOverlay(imageViewMenu);
                }
            });
            obj4.show();
            // Removes step three's tooltip after the delay.
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (obj3 != null) {
                                obj3.dismiss();
                                obj3 = null;
                            }
                        }
                    },
                    11);
            textViewSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    obj4.dismiss();
                    if(getIntent().getStringExtra("from")!=null){
                        Intent intent=new Intent(TutorialActivity.this, LoadCardActivity.class);
                        intent.putExtra("from","registration");
                        startActivity(intent);
                        TutorialActivity.getInstance().finish();
                        overridePendingTransition(0,0);
                    }else {
                        finish();
                        overridePendingTransition(0, 0);
                    }

                }
            });
        } else if (view.getId() == R.id.imageViewMenu) {
            // Step five, anchored to imageViewMenu; its button leads to layoutRewardCount1.
            obj5 = new SimpleTooltip.Builder(this)
                    .anchorView(view)
                    .contentView(inflatedView,android.R.id.text1)
                    .gravity(Gravity.BOTTOM)
                    .transparentOverlay(false)
                    .backgroundColor(Color.WHITE)
                    .textColor(Color.BLACK)
                    .arrowColor(Color.WHITE)
                    .focusable(false)
                    .dismissOnInsideTouch(false)
                    .arrowWidth(40)
                    .animated(false)
                    .arrowHeight(30)
                    .dismissOnOutsideTouch(false)
                    .build();
            btnToolTip.setText("GOT IT!");
            tvToolTipTitle.setVisibility(View.GONE);
            tvToolTipMessage.setText("Advanced functions await you behind these three vertical dots.");
            btnToolTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showOverlay(layoutRewardCount1);
                }
            });
            obj5.show();
            // Removes step four's tooltip after the delay.
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (obj4 != null) {
                                obj4.dismiss();
                                obj4 = null;
                            }
                        }
                    },
                    11);
            textViewSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    obj5.dismiss();
                    if(getIntent().getStringExtra("from")!=null){
                        Intent intent=new Intent(TutorialActivity.this, LoadCardActivity.class);
                        intent.putExtra("from","registration");
                        startActivity(intent);
                        TutorialActivity.getInstance().finish();
                        overridePendingTransition(0,0);
                    }else {
                        finish();
                        overridePendingTransition(0, 0);
                    }

                }
            });
        } else if (view.getId() == R.id.layoutRewardCount1) {
            // Step six, anchored to layoutRewardCount1; its button leads to the last step on
            // textViewView.
            obj6 = new SimpleTooltip.Builder(this)
                    .anchorView(view)
                    .contentView(inflatedView,android.R.id.text1)
                    .gravity(Gravity.BOTTOM)
                    .transparentOverlay(false)
                    .backgroundColor(Color.WHITE)
                    .textColor(Color.BLACK)
                    .arrowColor(Color.WHITE)
                    .focusable(false)
                    .dismissOnInsideTouch(false)
                    .arrowWidth(40)
                    .animated(false)
                    .arrowHeight(30)
                    .dismissOnOutsideTouch(false)
                    .build();
            btnToolTip.setText("GOT IT!");
            tvToolTipTitle.setVisibility(View.GONE);
            tvToolTipMessage.setText("View your Rewards, Offers & Badges here.");
            btnToolTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showOverlay(textViewView);
                }
            });
            obj6.show();
            // Removes step five's tooltip after the delay.
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (obj5 != null) {
                                obj5.dismiss();
                                obj5 = null;
                            }
                        }
                    },
                    11);
            textViewSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    obj6.dismiss();
                    if(getIntent().getStringExtra("from")!=null){
                        Intent intent=new Intent(TutorialActivity.this, LoadCardActivity.class);
                        intent.putExtra("from","registration");
                        startActivity(intent);
                        TutorialActivity.getInstance().finish();
                        overridePendingTransition(0,0);
                    }else {
                        finish();
                        overridePendingTransition(0, 0);
                    }

                }
            });
        } else if (view.getId() == R.id.textViewView) {
            // Last step. Its button does not open another step and closes the screen in the same
            // way as the skip link.
            obj7 = new SimpleTooltip.Builder(this)
                    .anchorView(view)
                    .contentView(inflatedView,android.R.id.text1)
                    .gravity(Gravity.BOTTOM)
                    .transparentOverlay(false)
                    .backgroundColor(Color.WHITE)
                    .textColor(Color.BLACK)
                    .arrowColor(Color.WHITE)
                    .focusable(false)
                    .dismissOnInsideTouch(false)
                    .arrowWidth(40)
                    .animated(false)
                    .arrowHeight(30)
                    .dismissOnOutsideTouch(false)
                    .build();
            btnToolTip.setText("GOT IT!");
            tvToolTipTitle.setVisibility(View.GONE);
            tvToolTipMessage.setText("See details about our reward program here.");
            btnToolTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses the tooltip before leaving on both paths, and so matches the skip
                    // handlers of the earlier steps.
                    if(getIntent().getStringExtra("from")!=null){
                        obj7.dismiss();
                        Intent intent=new Intent(TutorialActivity.this, LoadCardActivity.class);
                        intent.putExtra("from","registration");
                        startActivity(intent);
                        TutorialActivity.getInstance().finish();
                        overridePendingTransition(0,0);
                    }else {
                        obj7.dismiss();
                        finish();
                        overridePendingTransition(0, 0);
                    }
                }
            });
            obj7.show();
            // Removes step six's tooltip after the delay. If the button is clicked within 11 ms,
            // this task may run after the screen has started finishing.
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (obj6 != null) {
                                obj6.dismiss();
                                obj6 = null;
                            }
                        }
                    },
                    11);
            textViewSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    obj7.dismiss();
                    if(getIntent().getStringExtra("from")!=null){
                        Intent intent=new Intent(TutorialActivity.this, LoadCardActivity.class);
                        intent.putExtra("from","registration");
                        startActivity(intent);
                        // Unlike the earlier skip handlers, this one calls finish() on this
                        // instance directly instead of going through getInstance().
                        finish();
                        overridePendingTransition(0,0);
                    }else {
                        finish();
                        overridePendingTransition(0, 0);
                    }

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The static field is cleared before super.onDestroy, so getInstance() no longer returns
        // an instance that is being destroyed.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

    }
}
