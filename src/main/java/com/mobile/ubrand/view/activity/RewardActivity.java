/*
 * Shows the signed-in customer's loyalty level and rewards for the selected gift card. onCreate
 * binds the views, stores the activity in the static instance and calls getRewards. getRewards
 * hides the content behind a full-screen progress dialog and sends the rewards request.
 * showRewards then either fills the screen through setData or reports the failure and closes. The
 * static instance is cleared when the screen is cancelled, backed out of or destroyed, and
 * showRewards does nothing while it is null.
 */
package com.mobile.ubrand.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.rewards.RewardResponse;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.adapter.RewardAdapter;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;
import com.mobile.ubrand.view.utils.ExceptionToast;

import okhttp3.ResponseBody;

/**
 * This class is used for showing reward activity
 */
public class RewardActivity extends AppCompatActivity {

    @BindView(R.id.textViewHeader)
    TextViewBold textViewHeader;

    @BindView(R.id.layoutLevelHeader)
    RelativeLayout layoutLevelHeader;

    @BindView(R.id.imageViewLogo)
    RoundedImageView imageViewLogo;

    @BindView(R.id.textViewValidTill)
    TextViewRegular textViewValidTill;

    @BindView(R.id.layoutLevel)
    RelativeLayout layoutLevel;

    @BindView(R.id.layoutMorePoints)
    RelativeLayout layoutMorePoints;

    @BindView(R.id.textViewPersonName)
    TextViewBold textViewPersonName;

    @BindView(R.id.textViewTotalPts)
    TextViewBold textViewTotalPts;

    @BindView(R.id.textViewRemainingPoints)
    TextViewBold textViewRemainingPoints;

    @BindView(R.id.textViewRecievedPoints)
    TextViewBold textViewRecievedPoints;


    @BindView(R.id.textViewNextLevel)
    TextViewBold textViewNextLevel;

    @BindView(R.id.textViewLevelName)
    TextViewRegular textViewLevelName;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.progressBarNextLevel)
    ProgressBar progressBarNextLevel;

    @BindView(R.id.buttonLevel)
    ButtonRegular buttonLevel;

    /**
     * Holds the last response shown; setData replaces this default only when the response has an
     * upcoming level.
     */
    private RewardResponse data = new RewardResponse();

    /**
     * Static handle to the open screen, exposed through getInstance; a null value tells
     * showRewards the screen is gone.
     */
    static RewardActivity instance;
    private Dialog loadDialog;

    @BindView(R.id.activity_reward)
    RelativeLayout activity_reward;

    public static RewardActivity getInstance() {
        return instance;
    }

    public static void setInstance(RewardActivity instance) {
        RewardActivity.instance = instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
        ButterKnife.bind(this);
        // Set after binding and before the request goes out, so the screen is registered with its
        // views in place by the time any reply can arrive.
        instance = this;
        getRewards();
    }

    @OnClick(R.id.textViewCancel)
    public void finishActivity(){
        // Clearing instance after finishing turns any later showRewards call into a no-op for this
        // closed screen.
        finish();
        setInstance(null);
    }

    public void getRewards(){
        // The content stays hidden until showRewards receives data, so partly filled views are not
        // shown.
        activity_reward.setVisibility(View.GONE);
        // Kept in loadDialog so showRewards can dismiss it; showRewards therefore depends on
        // getRewards having run first.
        loadDialog = CustomDialogs.startFullProgressScreenDialog(this);
        // Email and password come from shared preferences. The selected gift card id is turned
        // into a string by concatenation, so id 42 is sent as "42".
        new WebRequest().requestRewards(SharePreferenceApp.getString(this, CustomerConstant.USER_EMAIL), SharePreferenceApp.getString(this, CustomerConstant.USER_PASSWORD),Merchant.merchant_id,CustomerConstant.SELECTED_GIFT_CARD.getId() +"");
    }

    /**
     * Data takes priority over error. An error body is shown through ExceptionToast, and if
     * neither is present a generic toast is shown. In both failure cases the screen closes and
     * instance is cleared.
     */
    public void showRewards(RewardResponse data, ResponseBody error){
        // A null instance means the screen was already closed, so the reply is dropped without
        // touching views or the dialog.
        if(instance!=null) {
            loadDialog.dismiss();
            if (data != null) {
                setData(data);
                activity_reward.setVisibility(View.VISIBLE);
            } else if(error!=null){
                ExceptionToast.showException(error,this);
                finish();
                setInstance(null);
            }else {
                Toast.makeText(this, getString(R.string.unabletoretiveRewards),Toast.LENGTH_SHORT).show();
                finish();
                setInstance(null);
            }
        }
    }

    /**
     * Styles and fills the views from the response. It reads
     * getUpComingReward().getUpcomingLevelUO() directly, so the response must carry both objects.
     */
    public void setData(RewardResponse data){
        GradientDrawable shape = new GradientDrawable();
        // The level colour arrives without a leading '#', so one is added before parsing; the same
        // colour fills and outlines the rounded header.
        shape.setColor(Color.parseColor("#"+data.getCustomerLevelColor()));
        shape.setCornerRadius(10f);
        shape.setStroke(3, Color.parseColor("#"+data.getCustomerLevelColor()));
        layoutLevelHeader.setBackground(shape);

        // Uses the static instance as context; it equals this while the screen is open, which
        // showRewards has just checked.
        recycler_view.setLayoutManager(new LinearLayoutManager(instance, LinearLayoutManager.VERTICAL, false));

        RewardAdapter adapter = new RewardAdapter(instance,data.getCurrentRewards(),data.getUpComingReward());
        recycler_view.setAdapter(adapter);

        textViewHeader.setText(data.getCustomerLevel());

        // The WELCOME level has no expiry date. INVISIBLE rather than GONE keeps the space the
        // date takes in the layout.
        if(!data.getCustomerLevel().equals("WELCOME"))
            textViewValidTill.setText(data.getCustomerLevelExpiry());
        else
            textViewValidTill.setVisibility(View.INVISIBLE);

        textViewPersonName.setText(data.getCustomerName());

        buttonLevel.setText(data.getUpComingReward().getUpcomingLevelUO().getLevelType());

        // The next-level button, progress bar and point counts are filled only when an upcoming
        // level exists. Otherwise both level panels are removed from the layout.
        if(data.getUpComingReward().getUpcomingLevelUO().getUpcomingLevel()){
            buttonLevel.setText(data.getUpComingReward().getUpcomingLevelUO().getLevelType());
            GradientDrawable levelShape = new GradientDrawable();
            // A six-character colour is used as is; any other length gets a trailing 0, so a
            // five-character value such as FF000 is parsed as #FF0000. The same rule is repeated
            // for the stroke, the next-level text and the progress bar below.
            if(data.getUpComingReward().getUpcomingLevelUO().getLevelColor().length() == 6){
                levelShape.setColor(Color.parseColor("#"+data.getUpComingReward().getUpcomingLevelUO().getLevelColor()));
            }else {
                levelShape.setColor(Color.parseColor("#" + data.getUpComingReward().getUpcomingLevelUO().getLevelColor() + "0"));
            }
            levelShape.setCornerRadius(5f);
            if(data.getUpComingReward().getUpcomingLevelUO().getLevelColor().length() == 6){
                levelShape.setStroke(3, Color.parseColor("#"+data.getUpComingReward().getUpcomingLevelUO().getLevelColor()));
            }else {
                levelShape.setStroke(3, Color.parseColor("#" + data.getUpComingReward().getUpcomingLevelUO().getLevelColor() + "0"));
            }
            buttonLevel.setBackground(levelShape);

            if(data.getUpComingReward().getUpcomingLevelUO().getLevelColor().length() == 6){
                textViewNextLevel.setTextColor(Color.parseColor("#"+data.getUpComingReward().getUpcomingLevelUO().getLevelColor()));
            }else {
                textViewNextLevel.setTextColor(Color.parseColor("#" + data.getUpComingReward().getUpcomingLevelUO().getLevelColor() + "0"));
            }

            textViewLevelName.setText(data.getUpComingReward().getUpcomingLevelUO().getLevelType());

            textViewLevelName.setSelected(true);

            if(data.getUpComingReward().getUpcomingLevelUO().getLevelColor().length() == 6){
                // SRC_IN paints the progress drawable in the level colour while keeping the
                // drawable's own shape.
                progressBarNextLevel.getProgressDrawable().setColorFilter(Color.parseColor("#"+data.getUpComingReward().getUpcomingLevelUO().getLevelColor()), android.graphics.PorterDuff.Mode.SRC_IN);
            }else {
                progressBarNextLevel.getProgressDrawable().setColorFilter(Color.parseColor("#" + data.getUpComingReward().getUpcomingLevelUO().getLevelColor() + "0"), android.graphics.PorterDuff.Mode.SRC_IN);
            }

            // The bar's maximum is the level's total points.
            progressBarNextLevel.setMax(Integer.parseInt(String.valueOf(data.getUpComingReward().getUpcomingLevelUO().getTotalLevelPoints())));

            // Progress is total minus required points, so a total of 500 with 120 required fills
            // the bar to 380 of 500.
            progressBarNextLevel.setProgress((int)(data.getUpComingReward().getUpcomingLevelUO().getTotalLevelPoints() - data.getUpComingReward().getUpcomingLevelUO().getRequriedLevelPoints()));

            this.data = data;

            // The point counts are shown as plain text by concatenating each number with an empty
            // string.
            textViewTotalPts.setText(data.getUpComingReward().getUpcomingLevelUO().getTotalLevelPoints()+"");
            textViewRecievedPoints.setText(data.getUpComingReward().getUpcomingLevelUO().getCurrentLevelPoints()+"");
            textViewRemainingPoints.setText(data.getUpComingReward().getUpcomingLevelUO().getRequriedLevelPoints()+"");

            spaneText();
        }else{
            layoutLevel.setVisibility(View.GONE);
            layoutMorePoints.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the Collect string and the more-points string, separated by one space, and colours
     * each part black over its full length.
     */
    private void spaneText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        SpannableString str1 = new SpannableString(getString(R.string.Collect));
        str1.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, getString(R.string.Collect).length(), 0);
        builder.append(str1);

        SpannableString str2 = new SpannableString(" " + getString(R.string.motepoints));
        str2.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + getString(R.string.motepoints)).length(), 0);
        builder.append(str2);
    }


    /**
     * Opens LoyalityActivity on top of this screen without finishing it, so back returns here.
     */
    @OnClick(R.id.textViewView)
    public void showRewardProgram(){
        Intent intent = new Intent(this, LoyalityActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // instance is cleared before the default back handling finishes the activity, so a late
        // reply is ignored.
        setInstance(null);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The identity check stops an older RewardActivity being destroyed from clearing a newer
        // one that already holds the static slot.
        if (instance == this) {
            setInstance(null);
        }
        super.onDestroy();
    }
}
