/*
 * Shows a confirmation screen after a payment, with a message and, unless the "needToShow" extra
 * is present, animated progress bars and panels comparing the gift card before payment
 * (CustomerConstant.SELECTED_GIFT_CARD) with the one after it
 * (CustomerConstant.GIFT_CARD_AFTER_PAYMENT). loadUI reads the intent extras and these static
 * objects, builds the bars, and chains a slide-in animation into delayed level-change and
 * reward-count animations through Handler callbacks. Timed callbacks and the Continue tap then
 * close the screen or route to RateUsActivity or FeedbackActivity, based on the stored transaction
 * count, unless the "from" extra is set. The needToShow flag is shared between the tap handlers
 * and the delayed routing callback. Each bar is filled step by step by a self-reposting Handler
 * callback that advances its own counter field.
 */
package com.mobile.ubrand.view.activity.confirm;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.view.activity.HomeActivity;
import com.mobile.ubrand.view.activity.RateUsActivity;
import com.mobile.ubrand.view.activity.settings.SettingActivity;
import com.mobile.ubrand.view.activity.feedback.FeedbackActivity;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class ConfirmActivity extends AppCompatActivity implements ConfirmView {

    @BindView(R.id.textViewMessage)
    TextViewBold textViewMessage;

    @BindView(R.id.activity_confirm)
    RelativeLayout activity_confirm;

    @BindView(R.id.textViewLevelEarnedPoints)
    TextViewRegular textViewLevelEarnedPoints;

    @BindView(R.id.progssBarContinaer)
    RelativeLayout progssBarContinaer;

    @BindView(R.id.progressBarLevelContainer)
    RelativeLayout progressBarLevelContainer;

    @BindView(R.id.layoutLevelReward)
    RelativeLayout layoutLevelReward;

    @BindView(R.id.textViewRewardsCount1)
    TextViewBold textViewRewardsCount1;

    @BindView(R.id.textViewRewardsCount)
    TextViewBold textViewRewardsCount;

    @BindView(R.id.layoutNewLevel)
    RelativeLayout layoutNewLevel;

    @BindView(R.id.textViewNewLevelName)
    TextViewRegular textViewNewLevelName;

    @BindView(R.id.layoutRewardCount)
    RelativeLayout layoutRewardCount;

    @BindView(R.id.layoutRewardColor)
    RelativeLayout layoutRewardColor;

    @BindView(R.id.layoutAnimation)
    RelativeLayout layoutAnimation;

    @BindView(R.id.layoutSuccess)
    LinearLayout layoutSuccess;



    @BindView(R.id.textViewPendingPoints)
    TextViewBold textViewPendingPoints;


    @BindView(R.id.textViewReward)
    TextViewRegular textViewReward;

    @BindView(R.id.buttonLevel)
    ButtonRegular buttonLevel;

    /**
     * Running progress value for the level bar, advanced only by setProgressBarProgress1; it
     * starts at 0 and is never reset.
     */
    int progrssValue1 = 0;

    @BindView(R.id.textViewTotalPoints)
    TextViewRegular textViewTotalPoints;

    /**
     * Holds the "needToShow" extra; only whether it is null matters, and non-null selects the
     * compact layout without bars, animations or rate and feedback routing.
     */
    private String showFeedBack;

    /**
     * Running progress value for the reward bar, advanced only by setProgressBarProgress; it
     * starts at 0 and is never reset.
     */
    int progrssValue = 0;

    /**
     * Non-null "from" extra means both the timer and Continue simply finish instead of routing.
     */
    String from;

    /**
     * Cleared by goToSettings and textViewContinue so the delayed routing callback, which still
     * runs after finish, does not open a second screen.
     */
    boolean needToShow = true;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);

        // Binding must follow setContentView so the annotated views exist, and loadUI must follow
        // binding because it writes to those views.
        ButterKnife.bind(this);
        loadUI();

    }

    @Override
    public void loadUI() {
        String message = getIntent().getStringExtra("message");
        String isPayMyShare= getIntent().getStringExtra("isPayMyShare");
        from = getIntent().getStringExtra("from");
        showFeedBack = getIntent().getStringExtra("needToShow");

        // A missing "needToShow" extra selects the full rewards view; any value, even an empty
        // one, selects the compact view.
        if(showFeedBack == null) {

            // A null anywhere in the upcoming-reward getter chain is caught and logged; because
            // the bar is added to its container last, a failure leaves no reward bar shown.
            try {

                // Only a "Birthday Reward" type rewrites the caption; other types keep the
                // layout's caption and update only the points count.
                if(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getType().equals("Birthday Reward")) {
                    textViewPendingPoints.setText(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getRequriedRewardPoints().toString());
                    textViewReward.setText("POINTS TILL YOUR " + CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getType());
                } else {
                    textViewPendingPoints.setText(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getRequriedRewardPoints().toString());
                }

                textViewTotalPoints.setText("" + CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getRecurringRewardPoints());

                textViewLevelEarnedPoints.setText("" + CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getRecurringRewardPoints());


                // Clearing first keeps the container to a single bar if this method runs again.
                progssBarContinaer.removeAllViews();

                RoundCornerProgressBar progressBar = new RoundCornerProgressBar(this,null);
                progressBar.setRadius(10);
                // Height is in pixels, since LayoutParams takes raw pixel sizes.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 45);


                // The bar's scale is the reward's total points, and it animates up to the current
                // points; for example, 120 current of 400 total fills about 30 percent.
                progressBar.setMax(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getTotalRewardPoints().intValue());
                setProgressBarProgress(progressBar,CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getCurrentRewardPoints());

                progressBar.setProgressColor(Color.parseColor("#75CF12"));


                progressBar.setProgressBackgroundColor(Color.parseColor("#EFEFF4"));
                progressBar.setLayoutParams(layoutParams);
                progssBarContinaer.addView(progressBar);

            } catch (NullPointerException e) {
                Log.e("errror","error");
            } catch (NumberFormatException e) {
                Log.e("errror","error");
            }


            // The level bar is built only when the upcoming reward and its level object are
            // present and an upcoming level is flagged.
            if(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward() != null
                    && CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO() != null
                    && CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getUpcomingLevel()) {

                // Only NullPointerException is caught here, so a level color that parseColor
                // rejects throws out of loadUI.
                try {

                    progressBarLevelContainer.removeAllViews();

                    RoundCornerProgressBar progressBarLevel = new RoundCornerProgressBar(this,null);

                    progressBarLevel.setRadius(10);
                    progressBarLevel.setProgressColor(Color.parseColor("#75CF12"));
                    buttonLevel.setText( CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getLevelType());

                    GradientDrawable gradientDrawableLevel = new GradientDrawable();
                    // A five-character level color gets "#F" in front so parseColor sees six hex
                    // digits, for example "ABCDE" becomes "#FABCDE"; any other length just gets
                    // "#".
                    if (CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getLevelColor().length() == 5) {
                        gradientDrawableLevel.setColor(Color.parseColor("#F" + CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getLevelColor()));
                    } else {
                        gradientDrawableLevel.setColor(Color.parseColor("#" + CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getLevelColor()));
                    }

                    // The same level color fills and outlines the button, with a 5 pixel corner
                    // radius and a 3 pixel stroke.
                    gradientDrawableLevel.setCornerRadius(5);
                    if (CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getLevelColor().length() == 5) {
                        gradientDrawableLevel.setStroke(3, Color.parseColor("#F" + CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getLevelColor()));
                    } else {
                        gradientDrawableLevel.setStroke(3, Color.parseColor("#" + CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getLevelColor()));

                    }


                    buttonLevel.setBackground(gradientDrawableLevel);

                    progressBarLevel.setProgressBackgroundColor(Color.parseColor("#EFEFF4"));
                    // Level bar is 30 pixels high, thinner than the 45 pixel reward bar.
                    RelativeLayout.LayoutParams layoutParamsLevel = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 30);

                    progressBarLevel.setMax(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getTotalLevelPoints().intValue() );
                    // The fill target is total level points minus the points still required, that
                    // is points already earned; for example, total 500 and required 200 fills to
                    // 300 of 500.
                    setProgressBarProgress1(progressBarLevel,CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getTotalLevelPoints().intValue() - CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getRequriedLevelPoints().intValue());

                    if(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getLevelColor().length() == 5) {
                        progressBarLevel.setProgressColor(Color.parseColor("#F"+CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getLevelColor()));
                    } else
                    {
                        progressBarLevel.setProgressColor(Color.parseColor("#"+CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getLevelColor()));

                    }
                    progressBarLevel.setLayoutParams(layoutParamsLevel);
                    progressBarLevelContainer.addView(progressBarLevel);

                } catch (NullPointerException e) {

                }

            }

            // The slide-in end callback drives everything else: first the level-change panel, then
            // the reward-count panel.
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_in_right);

            layoutAnimation.setVisibility(View.VISIBLE);

            layoutAnimation.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    // Level names are compared ignoring case; if they match the new-level panel
                    // stays hidden, otherwise after 2 seconds it slides in with the new level
                    // name.
                    if (CustomerConstant.SELECTED_GIFT_CARD.getCustomerLevel().equalsIgnoreCase(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getCustomerLevel())) {
                        layoutNewLevel.setVisibility(View.GONE);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                layoutNewLevel.setVisibility(View.VISIBLE);

                                textViewNewLevelName.setText(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getCustomerLevel());
                                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_in_right);
                                layoutNewLevel.startAnimation(animation);

                                // Colors of exactly six characters get a "#" prefix, for example
                                // "12AB34" becomes "#12AB34"; other lengths go to parseColor
                                // unchanged, so they must already be in a form it accepts.
                                String fromColorStr = CustomerConstant.SELECTED_GIFT_CARD.getCustomerLevelColor().length() == 6 ? "#"+CustomerConstant.SELECTED_GIFT_CARD.getCustomerLevelColor() : CustomerConstant.SELECTED_GIFT_CARD.getCustomerLevelColor();
                                String toColorStr = CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getCustomerLevelColor().length() == 6 ? "#"+CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getCustomerLevelColor() : CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getCustomerLevelColor();

                                int fromColor = Color.parseColor(fromColorStr);
                                int toColor = Color.parseColor(toColorStr);

                                // Fades layoutRewardCount's background from the old level color to
                                // the new one over 3 seconds; the cast in the listener requires
                                // that background to be a GradientDrawable.
                                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
                                colorAnimation.setDuration(3000); // milliseconds
                                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                    @Override
                                    public void onAnimationUpdate(ValueAnimator animator) {

                                        ((GradientDrawable)layoutRewardCount.getBackground()).setColor((Integer) animator.getAnimatedValue());

                                    }
                                });

                                colorAnimation.start();
                            }
                        }, 2000);
                    }


                    // An increased reward count is animated, for example from 2 to 3: after 1
                    // second the panel slides in showing "2", and 200 ms after the slide ends it
                    // shows "3".
                    if (CustomerConstant.SELECTED_GIFT_CARD.getRewardCount() < CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getRewardCount()) {

                        // The second count view is hidden while its text is set, so only the old
                        // count shows at first.
                        textViewRewardsCount.setVisibility(View.GONE);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                textViewRewardsCount1.setText("" + CustomerConstant.SELECTED_GIFT_CARD.getRewardCount());
                                textViewRewardsCount.setText("" + CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getRewardCount());
                                layoutLevelReward.setVisibility(View.VISIBLE);
                                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_in_right);
                                animation.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                textViewRewardsCount1.setText("" + CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getRewardCount());
                                            }
                                        },200);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                                layoutLevelReward.startAnimation(animation);

                                // Same color handling as the level panel, here fading
                                // layoutRewardColor's background, which must also be a
                                // GradientDrawable.
                                String fromColorStr = CustomerConstant.SELECTED_GIFT_CARD.getCustomerLevelColor().length() == 6 ? "#"+CustomerConstant.SELECTED_GIFT_CARD.getCustomerLevelColor() : CustomerConstant.SELECTED_GIFT_CARD.getCustomerLevelColor();
                                String toColorStr = CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getCustomerLevelColor().length() == 6 ? "#"+CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getCustomerLevelColor() : CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getCustomerLevelColor();

                                int fromColor = Color.parseColor(fromColorStr);
                                int toColor = Color.parseColor(toColorStr);

                                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
                                colorAnimation.setDuration(3000); // milliseconds
                                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                    @Override
                                    public void onAnimationUpdate(ValueAnimator animator) {

                                        ((GradientDrawable)layoutRewardColor.getBackground()).setColor((Integer) animator.getAnimatedValue());

                                    }
                                });

                                colorAnimation.start();
                            }
                        },1000);
                    } else {
                        // If the count stayed the same or dropped, the reward panel is hidden.
                        layoutLevelReward.setVisibility(View.GONE);
                    }




                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            // The full view closes itself after 10 seconds; finishing does not cancel the routing
            // callback posted below with the same delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ConfirmActivity.this.finish();
                }
            },10000);

        } else {
            // The compact view drops the animation block and pushes the success block down by a
            // 300 pixel top margin.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0,300,0,0);
            layoutSuccess.setLayoutParams(layoutParams);
            layoutAnimation.setVisibility(View.GONE);
        }

        textViewMessage.setText(message);


        // The null check guards the equals call, and only the value "1" switches the background to
        // the share color.
        if(isPayMyShare!=null)
        {
            if(isPayMyShare.equals("1"))
            {
                activity_confirm.setBackgroundColor(Color.parseColor("#FFCD00"));
            }
        }

        // After 10 seconds, move on to the rating or feedback screen, or just close
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // With "from" set the screen only closes; in the compact view needToShow is
                // cleared here, so nothing happens and the screen stays until the user taps
                // Continue or the back arrow.
                if(from==null) {
                    if(showFeedBack != null){
                        needToShow=false;
                    }
                    if (needToShow) {

                        int transactionCount = SharePreferenceApp.getTransactionCount(ConfirmActivity.this, CustomerConstant.TRANSACTION_COUNT);

                        // A count of 1 always routes to rating; after that, counts of 4, 7, 10 and
                        // so on route to rating only while RATE_POPUP_REMINDER is on; everything
                        // else, including 0, routes to feedback.
                        if (transactionCount == 1) {
                            Intent intent = new Intent(ConfirmActivity.this, RateUsActivity.class);
                            startActivityForResult(intent, 1);
                            finish();
                        } else if (transactionCount % 3 == 1 && CustomerConstant.RATE_POPUP_REMINDER) {
                            Intent intent = new Intent(ConfirmActivity.this, RateUsActivity.class);
                            startActivityForResult(intent, 1);
                            finish();
                        } else {
                            Intent intent = new Intent(ConfirmActivity.this, FeedbackActivity.class);
                            startActivityForResult(intent, 1);
                            finish();
                        }
                    }
                }else{
                    finish();
                }



            }
        }, 10000);


    }

    /**
     * Opens settings and clears needToShow so the pending 10 second callback does not also open a
     * rating or feedback screen.
     */
    @OnClick(R.id.imageViewBack)
    public void goToSettings() {
        needToShow=false;
        startActivity(new Intent(ConfirmActivity.this, SettingActivity.class));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Does the same routing as the timer at once, clearing needToShow so the later timer callback
     * does nothing.
     */
    @OnClick(R.id.textViewContinue)
    public void textViewContinue() {
        needToShow=false;

        if(from==null) {

            // In the compact view the home screen reloads its gift cards if its instance exists,
            // and this screen closes without routing.
            if(showFeedBack != null) {
                try {
                 if(HomeActivity.getInstance() != null) {
                     HomeActivity.getInstance().loadAllGiftCards();
                 }
                } catch (NullPointerException e) {

                }
                finish();
            } else {
                int transactionCount = SharePreferenceApp.getTransactionCount(ConfirmActivity.this, CustomerConstant.TRANSACTION_COUNT);

                if (transactionCount == 1) {
                    startActivityForResult(new Intent(ConfirmActivity.this, RateUsActivity.class), 1);
                    finish();
                } else if (transactionCount % 3 == 1 && CustomerConstant.RATE_POPUP_REMINDER) {
                    startActivityForResult(new Intent(ConfirmActivity.this, RateUsActivity.class), 1);
                    finish();
                } else {
                    startActivityForResult(new Intent(ConfirmActivity.this, FeedbackActivity.class), 1);
                    finish();
                }
            }

        }else{
            finish();
        }
    }



    /**
     * Back does nothing, so the screen can only be left through Continue, the back arrow, or the
     * timers.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Fills pb up to value in steps: each call adds a step to progrssValue, and 10 ms later the
     * callback clamps to value, shows it, and calls again until value is reached; value 250 gives
     * a step of 2 and about 125 rounds.
     */
    public void setProgressBarProgress(final RoundCornerProgressBar pb, final int value) {
        // value/100 is integer division done before widening to double, so values under 100 give 0
        // and are raised to a step of 1 below.
        double secondsDelayed = value/100;

        if(secondsDelayed < 1.0)
            secondsDelayed=1.0;

        // The counter is a field, so a second call on the same bar continues from where the last
        // one stopped; a value of 0 or less is reached after one step by clamping.
        progrssValue += (int) secondsDelayed;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(progrssValue > value )
                    progrssValue = value;

                pb.setProgress(progrssValue);

                if (progrssValue < value) {
                    setProgressBarProgress(pb, value);
                }
            }
        }, 10);
    }


    /**
     * Same stepping as setProgressBarProgress, but with its own counter so the level bar and the
     * reward bar fill independently at the same time.
     */
    public void setProgressBarProgress1(final RoundCornerProgressBar pb, final int value) {
        double secondsDelayed = value/100;
        if(secondsDelayed < 1.0)
            secondsDelayed=1.0;
        progrssValue1 += (int) secondsDelayed;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(progrssValue1 > value )
                    progrssValue1 = value;
                pb.setProgress(progrssValue1);
                if (progrssValue1 < value) {
                    setProgressBarProgress1(pb, value);
                }
            }
        }, 10);
    }


}
