package com.mobile.ubrand.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;

/**
 * Asks the user to rate the app; ConfirmActivity opens it after the first transaction, and again
 * every third transaction while RATE_POPUP_REMINDER is set. Every choice closes the screen and
 * refreshes the home screen's cards, as the feedback screen does in its place.
 */
public class RateUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_us);
        ButterKnife.bind(this);
    }

    /**
     * Opens the app's page in the store app, if there is one, and thanks the user on the home
     * screen.
     */
    @OnClick(R.id.buttonRateNow)
    public void rateNow() {
        CustomerConstant.RATE_POPUP_REMINDER = false;
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            // No store app on the device.
        }
        // showRatePopup thanks the user and reloads the cards.
        if (HomeActivity.getInstance() != null)
            HomeActivity.getInstance().showRatePopup();
        finish();
    }

    @OnClick(R.id.buttonRemindLater)
    public void remindLater() {
        CustomerConstant.RATE_POPUP_REMINDER = true;
        refreshHomeAndFinish();
    }

    @OnClick(R.id.buttonNoThanks)
    public void noThanks() {
        CustomerConstant.RATE_POPUP_REMINDER = false;
        refreshHomeAndFinish();
    }

    /**
     * Back counts as "remind me later".
     */
    @Override
    public void onBackPressed() {
        remindLater();
    }

    private void refreshHomeAndFinish() {
        if (HomeActivity.getInstance() != null)
            HomeActivity.getInstance().loadAllGiftCards();
        finish();
    }
}
