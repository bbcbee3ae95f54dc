/*
 * Shows a confirmation screen after payment, built from intent extras and from the shared
 * gift-card objects SELECTED_GIFT_CARD and GIFT_CARD_AFTER_PAYMENT in CustomerConstant. When no
 * "needToShow" extra arrives, it fills two animated progress bars, one for reward points and one
 * for the level. It then compares the two gift-card objects to decide whether to reveal a
 * new-level panel and a raised reward count, each with a color fade. A ten-second delayed task, or
 * the continue button, then opens a rating screen or a feedback screen, or just closes, depending
 * on a stored transaction count. The needToShow flag is shared between the button handlers and
 * that delayed task, so a button press stops the automatic routing.
 */
package com.mobile.ubrand.view.activity;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.mobile.ubrand.view.activity.settings.SettingActivity;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class ConfirmActivity extends AppCompatActivity {

    @BindView(R.id.textViewMessage)
    TextViewBold textViewMessage;


    @BindView(R.id.textViewTotalPoints)
    TextViewRegular textViewTotalPoints;

    @BindView(R.id.layoutRewardColor)
    RelativeLayout layoutRewardColor;

    @BindView(R.id.textViewPendingPoints)
    TextViewBold textViewPendingPoints;

    @BindView(R.id.textViewReward)
    TextViewRegular textViewReward;

    @BindView(R.id.textViewLevelEarnedPoints)
    TextViewRegular textViewLevelEarnedPoints;

    @BindView(R.id.textViewRewardsCount)
    TextViewBold textViewRewardsCount;

    @BindView(R.id.textViewRewardsCount1)
    TextViewBold textViewRewardsCount1;

    @BindView(R.id.textViewNewLevelName)
    TextViewRegular textViewNewLevelName;

    @BindView(R.id.layoutRewardCount)
    RelativeLayout layoutRewardCount;

    @BindView(R.id.layoutLevelReward)
    RelativeLayout layoutLevelReward;

    @BindView(R.id.layoutAnimation)
    RelativeLayout layoutAnimation;

    @BindView(R.id.layoutNewLevel)
    RelativeLayout layoutNewLevel;

    @BindView(R.id.buttonLevel)
    ButtonRegular buttonLevel;

    @BindView(R.id.progssBarContinaer)
    RelativeLayout progssBarContinaer;

    @BindView(R.id.progressBarLevelContainer)
    RelativeLayout progressBarLevelContainer;

    @BindView(R.id.layoutSuccess)
    LinearLayout layoutSuccess;

    /**
     * Value currently drawn on the level progress bar. setProgressBarProgress1 raises it step by
     * step toward its target, so it must start at 0 for the fill to begin from empty.
     */
    int progrssValue1=0;

    /**
     * The same kind of counter for the reward-points bar, driven by setProgressBarProgress.
     */
    int progrssValue=0;

    /**
     * Cleared by the continue and settings handlers, and when a "needToShow" extra exists, so the
     * ten-second task started in onCreate skips opening the rating or feedback screen.
     */
    boolean needToShow=true;

    /**
     * Any non-null "from" extra makes both the timer and the continue button just close this
     * screen.
     */
    String from;

    /**
     * Holds the raw "needToShow" extra, and only whether it is null matters. Non-null selects the
     * short success layout and the gift-card reload on continue; null selects the full rewards
     * animation.
     */
    private String showFeedBack;

    /**
     * When smsMessage is non-null, onCreate opens an SMS compose screen addressed to smsReceiver
     * with this text as the body.
     */
    private String smsMessage;
    private String smsReceiver;
    @BindView(R.id.activity_confirm)
    RelativeLayout activity_confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);
        // Binding must follow setContentView because the annotated fields are looked up in the
        // inflated layout; before it, every bound view is null.
        ButterKnife.bind(this);

        String msg = getIntent().getStringExtra("message");
        String isPayMyShare = getIntent().getStringExtra("isPayMyShare");
        from = getIntent().getStringExtra("from");
        showFeedBack = getIntent().getStringExtra("needToShow");


        // A null extra selects the full rewards display. Everything down to the else branch reads
        // GIFT_CARD_AFTER_PAYMENT and assumes it has been set.
        if(showFeedBack==null){
            // A missing upcoming reward or points value throws NullPointerException here. It is
            // caught and logged, so the screen still opens, just without this progress bar.
            try{
                // Only the "Birthday Reward" type rewrites the caption under the pending points;
                // other types keep the caption from the layout.
                if (CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getType().equals("Birthday Reward")) {
                    textViewPendingPoints.setText(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getRequriedRewardPoints().toString());
                    textViewReward.setText("POINTS TILL YOUR " + CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getType());
                } else {
                    textViewPendingPoints.setText(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getRequriedRewardPoints().toString());
                }

                textViewTotalPoints.setText(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getRecurringRewardPoints() + "");
                textViewLevelEarnedPoints.setText(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getRecurringRewardPoints() + "");

                // Clears any earlier bar before adding a fresh one. The height of 45 passed to the
                // layout params is in pixels.
                progssBarContinaer.removeAllViews();
                final RoundCornerProgressBar pb = new RoundCornerProgressBar(this, null);
                pb.setRadius(10);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        45);
                // The maximum is the reward's total points and the animated target is its current
                // points. For example, total 1000 and current 600 fills the bar to 60 percent.
                pb.setMax(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getTotalRewardPoints().intValue());


                setProgressBarProgress(pb, CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getCurrentRewardPoints());

                pb.setProgressColor(Color.parseColor("#75CF12"));
                pb.setProgressBackgroundColor(Color.parseColor("#EFEFF4"));
                pb.setLayoutParams(lp);
                progssBarContinaer.addView(pb);
            }catch (NullPointerException | NumberFormatException e){
                Log.e("ConfirmActivity", "Upcoming reward data could not be shown", e);
            }


            // The level section is built only when an upcoming level object exists and its
            // getUpcomingLevel flag is true; otherwise the level container stays empty.
            if (CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward() != null
                    && CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO() != null
                    && CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getUpcomingLevel()) {
                // A NullPointerException anywhere in this block is swallowed, which can leave the
                // level area partly built.
                try {
                    progressBarLevelContainer.removeAllViews();
                    final RoundCornerProgressBar pb1 = new RoundCornerProgressBar(this, null);
                    pb1.setRadius(10);

                    pb1.setProgressColor(Color.parseColor("#75CF12"));
                    buttonLevel.setText(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getLevelType());


                    GradientDrawable drawable = new GradientDrawable();

                    // A five-character color gets "F" prepended to make six hex digits, so "75CF1"
                    // becomes "#F75CF1". Any other length is only prefixed with "#", so it must
                    // already be six or eight hex digits for parseColor to accept it. The same
                    // rule is repeated for the stroke and the bar color.
                    if (CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getLevelColor().length() == 5) {
                        drawable.setColor(Color.parseColor("#F" + CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getLevelColor()));
                    } else {
                        drawable.setColor(Color.parseColor("#" + CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getLevelColor()));
                    }
                    drawable.setCornerRadius(5);

                    if (CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getLevelColor().length() == 5) {
                        drawable.setStroke(3, Color.parseColor("#F" + CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getLevelColor()));
                    } else {
                        drawable.setStroke(3, Color.parseColor("#" + CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getLevelColor()));
                    }

                    buttonLevel.setBackground(drawable);


                    pb1.setProgressBackgroundColor(Color.parseColor("#EFEFF4"));
                    RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            30);
                    // The maximum is the level's total points and the target passed below is total
                    // minus required. For example, total 500 and required 120 animates the bar to
                    // 380.
                    pb1.setMax(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getTotalLevelPoints().intValue());

                    setProgressBarProgress1(pb1, CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getTotalLevelPoints().intValue() - CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getRequriedLevelPoints().intValue());


                    // Replaces the fixed progress color set earlier with the level color, using
                    // the same five-character rule as the button.
                    if (CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getLevelColor().length() == 5) {
                        pb1.setProgressColor(Color.parseColor("#F" + CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getLevelColor()));
                    } else {
                        pb1.setProgressColor(Color.parseColor("#" + CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getLevelColor()));
                    }
                    pb1.setLayoutParams(lp1);
                    progressBarLevelContainer.addView(pb1);
                } catch (NullPointerException e) {

                }
            }

            // The panel slides in, and its listener is attached after startAnimation. It still
            // receives onAnimationEnd because the animation runs during later frame draws.
            layoutAnimation.setVisibility(View.VISIBLE);
            Animation bottomUp = AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.anim_slide_in_right);


            layoutAnimation.startAnimation(bottomUp);
            bottomUp.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Level names are compared ignoring case. A match means the level did not
                    // change, so the new-level panel stays hidden. Both gift-card objects and
                    // their level strings must be non-null here.
                    if (CustomerConstant.SELECTED_GIFT_CARD.getCustomerLevel().equalsIgnoreCase(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getCustomerLevel())) {
                        layoutNewLevel.setVisibility(View.GONE);
                    } else {

                        // After 2 s the new-level panel slides in, and the reward-count background
                        // fades over 3 s from SELECTED_GIFT_CARD's level color to
                        // GIFT_CARD_AFTER_PAYMENT's level color.
                        new android.os.Handler().postDelayed(
                                new Runnable() {
                                    public void run() {
                                        layoutNewLevel.setVisibility(View.VISIBLE);
                                        textViewNewLevelName.setText(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getCustomerLevel());
                                        layoutNewLevel.setVisibility(View.VISIBLE);
                                        Animation bottomUp = AnimationUtils.loadAnimation(getApplicationContext(),
                                                R.anim.anim_slide_in_right);


                                        layoutNewLevel.startAnimation(bottomUp);

                                        String fromColor = "";
                                        // A six-character color is taken to lack the "#" and gets
                                        // it added. Other lengths are used as given, so they must
                                        // already start with "#".
                                        if (CustomerConstant.SELECTED_GIFT_CARD.getCustomerLevelColor().length() == 6) {
                                            fromColor = "#" + CustomerConstant.SELECTED_GIFT_CARD.getCustomerLevelColor();
                                        } else {
                                            fromColor = CustomerConstant.SELECTED_GIFT_CARD.getCustomerLevelColor();
                                        }

                                        String toColor = "";

                                        if (CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getCustomerLevelColor().length() == 6) {
                                            toColor = "#" + CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getCustomerLevelColor();
                                        } else {
                                            toColor = CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getCustomerLevelColor();
                                        }
                                        int colorFrom = Color.parseColor(fromColor);
                                        int colorTo = Color.parseColor(toColor);
                                        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                                        colorAnimation.setDuration(3000); // milliseconds
                                        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                                            // Casts the background to GradientDrawable, so
                                            // layoutRewardCount needs a shape drawable background
                                            // or each update throws ClassCastException.
                                            @Override
                                            public void onAnimationUpdate(ValueAnimator animator) {
                                                ((GradientDrawable) layoutRewardCount.getBackground()).setColor((int) animator.getAnimatedValue());
                                            }

                                        });
                                        colorAnimation.start();

                                    }
                                },
                                2000);
                    }


                    // The reward panel appears only when the reward count went up after payment;
                    // an equal or lower count hides it.
                    if (CustomerConstant.SELECTED_GIFT_CARD.getRewardCount() < CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getRewardCount()) {


                        // Shows the old count first and hides the other count view, so the panel
                        // can later switch in place to the new number.
                        textViewRewardsCount1.setText(String.valueOf(CustomerConstant.SELECTED_GIFT_CARD.getRewardCount()));
                        textViewRewardsCount.setVisibility(View.GONE);
                        // One second after the entry animation ends, the reward panel slides in.
                        // 200 ms after that slide ends, the text changes to the new reward count,
                        // for example from 2 to 3.
                        new android.os.Handler().postDelayed(
                                new Runnable() {
                                    public void run() {
                                        layoutLevelReward.setVisibility(View.VISIBLE);
                                        layoutLevelReward.setVisibility(View.VISIBLE);
                                        Animation bottomUp = AnimationUtils.loadAnimation(getApplicationContext(),
                                                R.anim.anim_slide_in_right);

                                        bottomUp.setAnimationListener(new Animation.AnimationListener() {
                                            @Override
                                            public void onAnimationStart(Animation animation) {

                                            }

                                            @Override
                                            public void onAnimationEnd(Animation animation) {
                                                new android.os.Handler().postDelayed(
                                                        new Runnable() {
                                                            public void run() {
                                                                textViewRewardsCount1.setText(String.valueOf(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getRewardCount()));
                                                            }
                                                        }, 200);


                                            }

                                            @Override
                                            public void onAnimationRepeat(Animation animation) {

                                            }
                                        });


                                        layoutLevelReward.startAnimation(bottomUp);

                                        // Uses the same color conversion and 3-second fade as the
                                        // new-level panel, applied here to layoutRewardColor,
                                        // which also needs a GradientDrawable background.
                                        String fromColor = "";
                                        if (CustomerConstant.SELECTED_GIFT_CARD.getCustomerLevelColor().length() == 6) {
                                            fromColor = "#" + CustomerConstant.SELECTED_GIFT_CARD.getCustomerLevelColor();
                                        } else {
                                            fromColor = CustomerConstant.SELECTED_GIFT_CARD.getCustomerLevelColor();
                                        }

                                        String toColor = "";

                                        if (CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getCustomerLevelColor().length() == 6) {
                                            toColor = "#" + CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getCustomerLevelColor();
                                        } else {
                                            toColor = CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getCustomerLevelColor();
                                        }
                                        int colorFrom = Color.parseColor(fromColor);
                                        int colorTo = Color.parseColor(toColor);
                                        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                                        colorAnimation.setDuration(3000); // milliseconds
                                        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                                            @Override
                                            public void onAnimationUpdate(ValueAnimator animator) {
                                                ((GradientDrawable) layoutRewardColor.getBackground()).setColor((int) animator.getAnimatedValue());
                                            }

                                        });
                                        colorAnimation.start();
                                    }
                                },
                                1000);
                    } else {
                        layoutLevelReward.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });


            // Closes the screen ten seconds after onCreate in this branch. It is posted with the
            // same delay as the routing task below.
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            finish();
                        }
                    },
                    10000);


        }else{
            // Success-only path: the rewards panel is hidden and the success block is pushed down
            // by replacing its layout params with a 300-pixel top margin.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 300, 0, 0);
            layoutSuccess.setLayoutParams(layoutParams);

            layoutAnimation.setVisibility(View.GONE);
        }



        smsMessage=getIntent().getStringExtra("smsMessage");
        smsReceiver=getIntent().getStringExtra("smsReceiver");

        textViewMessage.setText(msg);
        // Only the exact string "1" switches the root background to a fixed color; null or any
        // other value keeps the layout default.
        if (isPayMyShare != null && isPayMyShare.equals("1")) {
            activity_confirm.setBackgroundColor(Color.parseColor("#FFCD00"));
        }
        // Ten seconds later this routes onward unless a button press has already cleared
        // needToShow. When "from" is set, it only finishes.
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        if (from == null) {

                            if (showFeedBack != null) {
                                needToShow = false;
                            }

                            if (needToShow) {
                                // Reads the transaction count from shared preferences under
                                // TRANSACTION_COUNT; its value picks which screen opens next.
                                int transactionCount = SharePreferenceApp.getTransactionCount(ConfirmActivity.this, CustomerConstant.TRANSACTION_COUNT);

                                // A count of 1 always opens the rating screen. Counts 4, 7, 10 and
                                // so on (count % 3 == 1) open it only while RATE_POPUP_REMINDER is
                                // true, and every other count opens feedback. Each branch finishes
                                // this screen right after starting the next one, and no result for
                                // request code 1 is handled here.
                                if (transactionCount == 1) {
                                    Intent i = new Intent(ConfirmActivity.this, RateUsActivity.class);
                                    startActivityForResult(i, 1);
                                    finish();
                                } else if (transactionCount % 3 == 1 && CustomerConstant.RATE_POPUP_REMINDER) {
                                    Intent i = new Intent(ConfirmActivity.this, RateUsActivity.class);
                                    startActivityForResult(i, 1);
                                    finish();
                                } else {
                                    Intent i = new Intent(ConfirmActivity.this, com.mobile.ubrand.view.activity.feedback.FeedbackActivity.class);
                                    startActivityForResult(i, 1);
                                    finish();
                                }
                            }
                        } else {
                            finish();
                        }
                    }
                },
                10000);




        // Runs at once rather than on a timer, so the messaging app opens over this screen while
        // the delayed tasks above are still pending.
        if(smsMessage!=null){
            Uri uri = Uri.parse("smsto:"+smsReceiver);
            Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, uri);
            intent.putExtra("sms_body", smsMessage);
            try {
                // If no app handles ACTION_SENDTO, the exception is logged and the confirmation
                // screen carries on normally.
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("ConfirmActivity", "No messaging app available", e);
            }

        }

    }

    @OnClick(R.id.textViewContinue)
    public void textViewContinue() {

        // Cleared first so the still-pending ten-second task does not open a second screen after
        // this handler has routed.
        needToShow = false;
        if (from == null) {
            // With a "needToShow" extra, the handler asks HomeActivity to reload gift cards before
            // closing. The null check skips the reload when getInstance returns null, and a
            // NullPointerException raised during the reload is swallowed.
            if (showFeedBack != null) {
                try {
                    if (HomeActivity.getInstance() != null) {
                        HomeActivity.getInstance().loadAllGiftCards();
                    }
                } catch (NullPointerException e) {

                }
                finish();
            } else {
                // Applies the same count rule as the timer: a count of 1 always opens rating,
                // counts with remainder 1 mod 3 open rating only when RATE_POPUP_REMINDER is set,
                // and the rest go to feedback.
                int transactionCount = SharePreferenceApp.getTransactionCount(ConfirmActivity.this, CustomerConstant.TRANSACTION_COUNT);

                if (transactionCount == 1) {

                    Intent i = new Intent(ConfirmActivity.this, RateUsActivity.class);
                    startActivityForResult(i, 1);
                    finish();
                } else if (transactionCount % 3 == 1 && CustomerConstant.RATE_POPUP_REMINDER) {
                    Intent i = new Intent(ConfirmActivity.this, RateUsActivity.class);
                    startActivityForResult(i, 1);
                    finish();
                } else {
                    Intent i = new Intent(ConfirmActivity.this, com.mobile.ubrand.view.activity.feedback.FeedbackActivity.class);
                    startActivityForResult(i, 1);
                    finish();
                }
            }

        } else {
            finish();
        }
    }

    /*Progress bar view*/
    public void setProgressBarProgress(final RoundCornerProgressBar pb,final int progressCustomValue) {


        // The step is a hundredth of the target, computed in integer arithmetic before widening to
        // double, so 250 gives 2 and any target under 200 gives a step of 1. Each call adds one
        // step and schedules a 10 ms tick that clamps, draws and calls this method again. For
        // example, target 250 takes 125 ticks, about 1.25 s.
        double redution=progressCustomValue/100;

        if(redution<1){
            redution=1;
        }
        progrssValue=progrssValue+(int) redution;
        final android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {


                // Clamping keeps the last step from overshooting. For example, target 255 with
                // step 2 reaches 254, then 256, which is cut back to 255.
                if(progrssValue>progressCustomValue){
                    progrssValue=progressCustomValue;
                }
                pb.setProgress(progrssValue);

                // Recursion stops once the counter equals the target. A target of 0 draws 0 after
                // a single tick and stops.
                if(progrssValue<progressCustomValue) {
                    setProgressBarProgress(pb, progressCustomValue);
                }

            }
        }, 10);
    }

    /*Progress bar view*/
    public void setProgressBarProgress1(final RoundCornerProgressBar pb,final int progressCustomValue) {



        // Uses the same stepping as setProgressBarProgress but its own counter, progrssValue1, so
        // both bars can animate at the same time without affecting each other.
        double redution=progressCustomValue/100;

        if(redution<1){
            redution=1;
        }
        progrssValue1=progrssValue1+(int) redution;
         final android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {


                if(progrssValue1>progressCustomValue){
                    progrssValue1=progressCustomValue;
                }
                pb.setProgress(progrssValue1);

                if(progrssValue1<progressCustomValue) {
                    setProgressBarProgress1(pb, progressCustomValue);
                }

            }
        }, 10);
    }


    /**
     * An empty override that does not call super, so the back key does nothing. The screen leaves
     * only through its buttons or its timers.
     */
    public void onBackPressed(){

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick(R.id.buttonSetting)
    public void goToSettings() {
        // Clears needToShow so the pending timer does not open rating or feedback on top of
        // settings; then opens settings and closes this screen.
        needToShow = false;
        startActivity(new Intent(this, SettingActivity.class));
        finish();
    }

}
