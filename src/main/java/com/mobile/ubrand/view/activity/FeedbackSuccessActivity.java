/*
 * Shows a post-payment success screen that compares the previously selected gift card with the
 * post-payment one, both read from static fields in CustomerConstant. onCreate builds a reward
 * progress bar in code, and a level progress bar when a level is upcoming. It then slides in
 * layoutAnimation; when that slide ends, it reveals a new-level panel and a reward-count panel
 * only if the level or the reward count changed. Two recursive counters fill the bars in 10 ms
 * ticks. The screen closes on the continue tap or 10 seconds after onCreate, and every pause asks
 * HomeActivity to reload its gift cards.
 */
package com.mobile.ubrand.view.activity;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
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
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class FeedbackSuccessActivity extends AppCompatActivity {
    @BindView(R.id.progssBarContinaer)
    RelativeLayout progssBarContinaer;

    @BindView(R.id.progressBarLevelContainer)
    RelativeLayout progressBarLevelContainer;

    @BindView(R.id.layoutNewLevel)
    RelativeLayout layoutNewLevel;

    @BindView(R.id.layoutLevelReward)
    RelativeLayout layoutLevelReward;

    @BindView(R.id.layoutRewardColor)
    RelativeLayout layoutRewardColor;

    @BindView(R.id.layoutAnimation)
    RelativeLayout layoutAnimation;

    @BindView(R.id.textViewRewardsCount1)
    TextViewBold textViewRewardsCount1;

    @BindView(R.id.textViewRewardsCount)
    TextViewBold textViewRewardsCount;

    @BindView(R.id.textViewNewLevelName)
    TextViewRegular textViewNewLevelName;

    @BindView(R.id.layoutRewardCount)
    RelativeLayout layoutRewardCount;

    @BindView(R.id.textViewTotalPoints)
    TextViewRegular textViewTotalPoints;

    @BindView(R.id.textViewReward)
    TextViewRegular textViewReward;

    @BindView(R.id.layoutSuccess)
    LinearLayout layoutSuccess;

    @BindView(R.id.textViewLevelEarnedPoints)
    TextViewRegular textViewLevelEarnedPoints;

    @BindView(R.id.buttonLevel)
    ButtonRegular buttonLevel;

    @BindView(R.id.textViewPendingPoints)
    TextViewBold textViewPendingPoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_success);
        ButterKnife.bind(this);


        //Reward points progress bar
        try{
            // The type check is exact and case-sensitive: only "Birthday Reward" rewrites the
            // caption in textViewReward, and other types keep the layout's caption. Both branches
            // show the same required-points count. A null anywhere in the chain is swallowed by
            // the catch below and leaves the reward bar unbuilt.
            if(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getType().equals("Birthday Reward")){
                textViewPendingPoints.setText(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getRequriedRewardPoints().toString());
                textViewReward.setText("POINTS TILL YOUR "+CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getType());
            }else{
                textViewPendingPoints.setText(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getRequriedRewardPoints().toString());
            }
            // The container is cleared first so the bar built here is its only child.
            progssBarContinaer.removeAllViews();
            RoundCornerProgressBar progressBarReward = new RoundCornerProgressBar(FeedbackSuccessActivity.this, null);
            progressBarReward.setRadius(10);
            // The height of 45 is in raw pixels, because LayoutParams takes pixels, not dp.
            RelativeLayout.LayoutParams params= new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,45);
            // The bar's max is the reward's total points, so the filled share is current over
            // total; for example, 120 of 400 fills 30%.
            progressBarReward.setMax(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getTotalRewardPoints().intValue());
            // Starts the stepped fill, which also counts textViewTotalPoints up to the current
            // points.
            setProgressBarProgress(progressBarReward,CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getCurrentRewardPoints());
            progressBarReward.setProgressColor(Color.parseColor("#75CF12"));
            progressBarReward.setProgressBackgroundColor(Color.parseColor("#EFEFF4"));
            progressBarReward.setLayoutParams(params);
            progssBarContinaer.addView(progressBarReward);

        }catch (NullPointerException | NumberFormatException e){
        }

        //Level points progress bar
        //Check if upcoming level
        if(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward()!=null && CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO()!=null && CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getUpcomingLevel()){
            // The guard above checks the null chain itself because it sits outside any try.
            // Inside, a null level field throws after removeAllViews, which leaves the container
            // empty with no bar.
            try{
                progressBarLevelContainer.removeAllViews();
                RoundCornerProgressBar progressBarLevel = new RoundCornerProgressBar(FeedbackSuccessActivity.this, null);
                progressBarLevel.setRadius(10);
                progressBarLevel.setProgressColor(Color.parseColor("#75CF12"));

                //Set upcoming level name
                buttonLevel.setText(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getLevelType());

                //Set upcoming level color
                GradientDrawable shape = new GradientDrawable();

                // A five-character level color gets "#F" in front to make six hex digits, so
                // "12345" becomes "#F12345"; any other length gets only "#". The same rule is
                // repeated below for the stroke and for the bar color.
                if(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getLevelColor().length()==5){
                    shape.setColor(Color.parseColor("#F"+CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getLevelColor()));
                }else{
                    shape.setColor(Color.parseColor("#"+CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getLevelColor()));
                }
                // The corner radius and the stroke width of 3 are raw pixels.
                shape.setCornerRadius(5);
                if(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getLevelColor().length()==5){
                    shape.setStroke(3, Color.parseColor("#F"+CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getLevelColor()));
                }else{
                    shape.setStroke(3, Color.parseColor("#"+CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getLevelColor()));
                }
                buttonLevel.setBackground(shape);

                
                progressBarLevel.setProgressBackgroundColor(Color.parseColor("#EFEFF4"));
                RelativeLayout.LayoutParams paramsLevel= new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,30);
                
                // The bar's max is the level's total points.
                progressBarLevel.setMax(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getTotalLevelPoints().intValue());
                // The fill target is total minus required, which is the points already earned
                // toward the level; for example, total 500 and required 200 fill to 300 and count
                // textViewLevelEarnedPoints up to 300.
                setProgressBarProgress1(progressBarLevel,CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getTotalLevelPoints().intValue() - CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getRequriedLevelPoints().intValue());
                // This replaces the fixed progress color set earlier with the parsed level color.
                if(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getLevelColor().length()==5){
                    progressBarLevel.setProgressColor(Color.parseColor("#F"+CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getLevelColor()));
                }else{
                    progressBarLevel.setProgressColor(Color.parseColor("#"+CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getUpComingReward().getUpcomingLevelUO().getLevelColor()));
                }
                progressBarLevel.setLayoutParams(paramsLevel);
                progressBarLevelContainer.addView(progressBarLevel);
            }catch (NullPointerException e){

            }
        }

        //Animate To Level
        final Animation animSlideRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_in_right);
        layoutAnimation.setVisibility(View.VISIBLE);
        layoutAnimation.startAnimation(animSlideRight);
        // The listener is attached in the same UI-thread pass as startAnimation, before the
        // animation draws a frame. Its end callback drives both the level reveal and the reward
        // reveal.
        animSlideRight.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Level names are compared case-insensitively. Both branches hide layoutNewLevel
                // first, so in the changed case the panel appears only after the 2000 ms delay.
                if(CustomerConstant.SELECTED_GIFT_CARD.getCustomerLevel().equalsIgnoreCase(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getCustomerLevel())){
                    //Level unchanged
                    layoutNewLevel.setVisibility(View.GONE);
                }else{
                    //Appear next level
                    layoutNewLevel.setVisibility(View.GONE);
                    // 2000 ms after the slide ends, this shows the new level name, slides the
                    // panel in and fades layoutRewardCount's background from the old level color
                    // to the new one.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            layoutNewLevel.setVisibility(View.VISIBLE);
                            textViewNewLevelName.setText(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getCustomerLevel());

                            final Animation animSlideRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_in_right);
                            layoutNewLevel.startAnimation(animSlideRight);

                            String fromColor = CustomerConstant.SELECTED_GIFT_CARD.getCustomerLevelColor();
                            // Only a six-character color gets "#" added, e.g. "00ff00" becomes
                            // "#00ff00". Any other value must already be parseColor-ready, like
                            // "#ff0000", or parseColor throws.
                            if(CustomerConstant.SELECTED_GIFT_CARD.getCustomerLevelColor().length()==6){
                                fromColor = "#"+CustomerConstant.SELECTED_GIFT_CARD.getCustomerLevelColor();
                            }
                            String toColor = CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getCustomerLevelColor();
                            if(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getCustomerLevelColor().length()==6){
                                toColor = "#"+CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getCustomerLevelColor();
                            }

                            int fromC = Color.parseColor(fromColor);
                            int toC = Color.parseColor(toColor);

                            // ArgbEvaluator blends each colour channel over the 3000 ms. The
                            // update listener casts layoutRewardCount's background to
                            // GradientDrawable, so that background must be one or the cast throws
                            // ClassCastException.
                            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), fromC, toC);
                            colorAnimation.setDuration(3000);
                            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                                @Override
                                public void onAnimationUpdate(ValueAnimator animator) {
                                    ((GradientDrawable) layoutRewardCount.getBackground()).setColor((Integer) animator.getAnimatedValue());
                                }

                            });

                            colorAnimation.start();
                        }
                    },2000);
                }

                //Reward count
                if(CustomerConstant.SELECTED_GIFT_CARD.getRewardCount().intValue()<CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getRewardCount().intValue()){
                    // The counter starts at the previous reward count and switches to the new one
                    // 200 ms after the slide-in ends.
                    textViewRewardsCount1.setText(String.valueOf(CustomerConstant.SELECTED_GIFT_CARD.getRewardCount().intValue()));
                    // textViewRewardsCount is hidden, and layoutLevelReward stays hidden until the
                    // delayed slide-in posted below.
                    textViewRewardsCount.setVisibility(View.GONE);
                    layoutLevelReward.setVisibility(View.GONE);
                    // After 1000 ms, layoutLevelReward slides in with its own listener, separate
                    // from the outer one, and its color fades at the same time.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final Animation animSlideRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_in_right);
                            animSlideRight.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            textViewRewardsCount1.setText(String.valueOf(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getRewardCount().intValue()));
                                        }
                                    },200);

                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            layoutLevelReward.setVisibility(View.VISIBLE);
                            layoutLevelReward.startAnimation(animSlideRight);
                            //Color animation
                            String fromColor = CustomerConstant.SELECTED_GIFT_CARD.getCustomerLevelColor();
                            // The same six-character rule as in the level reveal applies here.
                            if(CustomerConstant.SELECTED_GIFT_CARD.getCustomerLevelColor().length()==6){
                                fromColor = "#"+CustomerConstant.SELECTED_GIFT_CARD.getCustomerLevelColor();
                            }
                            String toColor = CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getCustomerLevelColor();
                            if(CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getCustomerLevelColor().length()==6){
                                toColor = "#"+CustomerConstant.GIFT_CARD_AFTER_PAYMENT.getCustomerLevelColor();
                            }

                            int fromC = Color.parseColor(fromColor);
                            int toC = Color.parseColor(toColor);

                            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), fromC, toC);
                            colorAnimation.setDuration(3000);
                            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                                @Override
                                public void onAnimationUpdate(ValueAnimator animator) {
                                    ((GradientDrawable) layoutRewardColor.getBackground()).setColor((Integer) animator.getAnimatedValue());
                                }

                            });

                            colorAnimation.start();
                        }
                    },1000);

                }else{
                    // When the reward count stayed the same or dropped, the reward panel stays
                    // hidden.
                    layoutLevelReward.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        //Finish after some time
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This closes the screen 10 s after onCreate, whether or not continue was tapped.
                finish();
            }
        },10000);
    }

    /**
     * The binding class routes the continue tap here. A NullPointerException from the reload is
     * swallowed so that finish still runs. Finishing pauses the activity, so onPause reloads the
     * gift cards a second time.
     */
    @OnClick(R.id.textViewContinue)
    public void textViewContinue() {
        try{
            if(HomeActivity.getInstance()!=null){
                HomeActivity.getInstance().loadAllGiftCards();
            }
        }catch (NullPointerException e){

        }
        finish();
    }

    @Override
    protected void onPause() {
        // The reload runs on every pause, both when the app goes to the background and when the
        // screen finishes, before super.onPause.
        try{
            if(HomeActivity.getInstance()!=null){
                HomeActivity.getInstance().loadAllGiftCards();
            }
        }catch (NullPointerException e){

        }
        super.onPause();
    }

    /**
     * This counter is shared by every tick of the reward fill and is never reset, so it supports
     * one fill per activity instance.
     */
    int progrssValue = 0;
    /**
     * Each call adds one step to the counter and posts a tick 10 ms later. The tick clamps the
     * counter, shows it and calls again while the counter is still below value. For example, value
     * 250 steps by 2 over 125 ticks, or about 1.25 s; value 0 moves the counter to 1, clamps it
     * back to 0 and stops after one tick.
     */
    public void setProgressBarProgress(final RoundCornerProgressBar pb, final int value){
        // value / 100 is integer division, done before widening to double; for example, 199 gives
        // 1, and anything under 100 gives 0, which is raised to 1.
        double progressStep = value / 100;
        if(progressStep < 1){
            progressStep = 1;
        }
        progrssValue += (int) progressStep;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This clamps an overshoot: value 299 steps by 2, so the counter reaches 300 and
                // is set back to 299.
                if(progrssValue > value){
                    progrssValue = value;
                    textViewTotalPoints.setText(progrssValue+"");
                }
                pb.setProgress(progrssValue);
                textViewTotalPoints.setText(progrssValue+"");
                if(progrssValue  < value){
                    setProgressBarProgress(pb,value);
                }
            }
        },10);

    }

    /**
     * A separate counter lets the level bar fill at the same time as the reward bar without either
     * disturbing the other.
     */
    int progrssValue1 = 0;
    /**
     * This works like setProgressBarProgress but drives the level bar and
     * textViewLevelEarnedPoints.
     */
    public void setProgressBarProgress1(final RoundCornerProgressBar pb, final int value){
        double progressStep = value / 100;
        if(progressStep < 1){
            progressStep = 1;
        }
        progrssValue1 += (int) progressStep;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(progrssValue1 > value){
                    progrssValue1 = value;
                    textViewLevelEarnedPoints.setText(progrssValue1+"");
                }
                pb.setProgress(progrssValue1);
                textViewLevelEarnedPoints.setText(progrssValue1+"");
                if(progrssValue1  < value){
                    setProgressBarProgress1(pb,value);
                }
            }
        },10);

    }
}
