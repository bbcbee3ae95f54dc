/*
 * Collects a star rating and a comment for a feedback screen, then hands them to FeedbackPresenter
 * when Send is tapped. The presenter reports back through the FeedbackView methods, and
 * afterFeedbackSubmission requests the user's gift cards, whose list arrives in giftCardResponse
 * to open FeedbackSuccessActivity. The static instance is set in onCreate and cleared on every
 * exit path (skip, back, auto-close, gift-card result), so outside code can reach the live screen
 * or get null. One Handler drives both the 45-second auto-close and the spin-wheel animation, and
 * onDestroy clears everything posted to it. needToClose is shared between the user-action handlers
 * and the auto-close task.
 */
package com.mobile.ubrand.view.activity.feedback;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.aigestudio.wheelpicker.WheelPicker;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.allgiftcards.UserGiftCardsResponse;
import com.mobile.ubrand.presenter.feedback.FeedbackPresenter;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.FeedbackSuccessActivity;
import com.mobile.ubrand.view.activity.HomeActivity;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.EditTextRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class FeedbackActivity extends AppCompatActivity implements FeedbackView {

    @BindView(R.id.ratingbarFeedback)
    RatingBar ratingbarFeedback;
    @BindView(R.id.etComment)
    EditTextRegular etComment;
    @BindView(R.id.textViewPendingChars)
    TextViewRegular textViewPendingChars;

    private FeedbackPresenter presenter;

    private Dialog progressDialog;

    @Override
    public void loadUIComponents() {
        // Preselects five stars, so sending without touching the bar submits a rating of 5.
        ratingbarFeedback.setRating(5);
        // without a "from" extra, close the screen automatically unless the user interacts
        if (getIntent().getStringExtra("from") == null) {
            // Runs 45000 ms (45 s) later and does anything only if needToClose is still true;
            // typing a comment or tapping Skip clears it, leaving this task a no-op.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (needToClose) {
                        try {
                            if (HomeActivity.getInstance() != null)
                                HomeActivity.getInstance().loadAllGiftCards();
                        } catch (NullPointerException e) {
                            // ignore
                        }
                        finish();
                        // Clearing the static reference after finish makes getInstance return null
                        // for any later caller.
                        setInstance(null);
                    }
                }
            }, 45000);
        }
    }

    @Override
    public void showToastMessage(String message) {
        // Every toast also ends the progress dialog, so a message shown after a request never
        // leaves the spinner up.
        hideProgressBar();
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showProgressBar() {
        // Dismisses an earlier dialog before replacing the field, so repeated sends do not stack
        // dialogs or lose the reference to one still showing.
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

    public static FeedbackActivity getInstance() {
        return instance;
    }

    public static void setInstance(FeedbackActivity instance) {
        FeedbackActivity.instance = instance;
    }

    /**
     * Points at the current feedback screen from onCreate until one of the exit paths calls
     * setInstance(null).
     */
    private static FeedbackActivity instance;

    @Override
    public void afterFeedbackSubmission() {
        // Uses the stored email, password and the merchant id; the resulting card list comes back
        // through giftCardResponse.
        new WebRequest().requestGiftCards(SharePreferenceApp.getString(this, CustomerConstant.USER_EMAIL), SharePreferenceApp.getString(this, CustomerConstant.USER_PASSWORD), Merchant.merchant_id, 4);
    }

    private Dialog spinnerDialog;
    WheelPicker wheelPickerReward;

    private View dialogViewSpinner;

    @Override
    public void showSpinner() {

        // Builds a fresh dialog on each call; spinnerDialog and wheelPickerReward then refer to
        // the latest one, which spinRunnable and onBackPressed use.
        spinnerDialog = new Dialog(this);
        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogViewSpinner = LayoutInflater.from(this).inflate(R.layout.dialog_spinner_gift, null);
        spinnerDialog.setContentView(dialogViewSpinner);
        spinnerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        wheelPickerReward = (WheelPicker) dialogViewSpinner.findViewById(R.id.wheelPickerReward);

        final ButtonRegular btnStart = (ButtonRegular) dialogViewSpinner.findViewById(R.id.btnStart);
        final TextViewBold textViewSelectedReward = (TextViewBold) dialogViewSpinner.findViewById(R.id.textViewSelectedReward);
        final ButtonRegular btnSurpise = (ButtonRegular) dialogViewSpinner.findViewById(R.id.btnSurpise);
        // the wheel is driven only by the spin button, so swallow touches
        wheelPickerReward.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });
        btnStart.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View view) {
                // The same button toggles. The first press shows the wheel and starts spinRunnable
                // after 100 * spinFactor ms (100 ms with spinFactor 1). The second press stops the
                // loop and shows the item at the selected position as a toast and as text.
                if (!isSpinning) {
                    btnStart.setText("Stop");
                    btnSurpise.setVisibility(View.GONE);
                    wheelPickerReward.setVisibility(View.VISIBLE);
                    textViewSelectedReward.setVisibility(View.GONE);
                    btnStart.setBackground(getDrawable(R.drawable.button_red));
                    handler.postDelayed(spinRunnable, 100 * spinFactor);
                    isSpinning = true;
                } else {
                    btnSurpise.setVisibility(View.VISIBLE);
                    btnStart.setText("SPIN AGAIN");
                    btnSurpise.setText("Just Give it to me!");
                    btnStart.setBackground(getDrawable(R.drawable.button_signin_touchtheme));
                    Toast.makeText(FeedbackActivity.this, "" + wheelPickerReward.getData().get(wheelPickerReward.getSelectedItemPosition()), Toast.LENGTH_SHORT).show();
                    handler.removeCallbacks(spinRunnable);
                    isSpinning = false;
                    wheelPickerReward.setVisibility(View.GONE);
                    textViewSelectedReward.setText("" + wheelPickerReward.getData().get(wheelPickerReward.getSelectedItemPosition()));
                    textViewSelectedReward.setVisibility(View.VISIBLE);
                }
            }
        });
        wheelPickerReward.setCurved(false);
        // Twelve entries (indices 0 to 11); spinRunnable wraps from index 11 back to 0.
        List data = new ArrayList<>();
        data.add("Item 1");
        data.add("Item 2");
        data.add("Item 3");
        data.add("Item 4");
        data.add("Item 5");
        data.add("Item 6");
        data.add("Item 7");
        data.add("Item 8");
        data.add("Item 9");
        data.add("Item 10");
        data.add("Item 11");
        data.add("Item 12");

        wheelPickerReward.setData(data);
        // Dismissing the dialog in any way stops the spin loop and resets isSpinning, so the next
        // dialog starts stopped.
        spinnerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                handler.removeCallbacks(spinRunnable);
                isSpinning = false;
            }
        });
        spinnerDialog.show();
    }

    /**
     * Starts true and is only ever cleared; the auto-close task is its only reader.
     */
    boolean needToClose = true;

    @OnTextChanged(R.id.etComment)
    public void ontextChange(CharSequence comment) {
        // Any edit, even deleting text, cancels the auto-close. The counter shows 125 minus the
        // length, e.g. 20 characters gives "105 Left".
        needToClose = false;
        textViewPendingChars.setText(((125 - comment.toString().length()) + " Left"));
    }

    @OnClick(R.id.btnSkip)
    public void btnSkipClick() {
        // Cleared so the pending auto-close task does not try to finish the screen again.
        needToClose = false;
        try {
            if (HomeActivity.getInstance() != null)
                HomeActivity.getInstance().loadAllGiftCards();
        } catch (NullPointerException e) {
            // ignore
        }
        finish();
        setInstance(null);
    }

    @OnClick(R.id.btnSend)
    public void sendFeedback() {
        showProgressBar();
        // The float rating is cast to int, so 3.5 stars is sent as 3.
        presenter.sendFeedback(etComment.getText().toString(), (int) ratingbarFeedback.getRating());
    }


    @Override
    public void onBackPressed() {
        // Dismissing the spin dialog triggers its dismiss listener, which stops the spin loop
        // before the screen closes.
        if (spinnerDialog != null)
            if (spinnerDialog.isShowing())
                spinnerDialog.dismiss();

        setInstance(null);
        super.onBackPressed();
    }

    boolean isSpinning;
    /**
     * Shared by the auto-close task and spinRunnable, so a single removeCallbacksAndMessages(null)
     * in onDestroy cancels both.
     */
    final Handler handler = new Handler();
    /**
     * Multiplies both the 100 ms start delay and the 10 ms step delay; nothing here changes it
     * from 1.
     */
    private int spinFactor = 1;

    // advances the wheel by one item, wrapping to the first, and reschedules itself
    Runnable spinRunnable = new Runnable() {

        @Override
        public void run() {
            // At the last index (11 of 12), jumps to 0; otherwise moves one forward. It then
            // reposts itself every 10 * spinFactor ms until removed.
            if (wheelPickerReward.getCurrentItemPosition() == wheelPickerReward.getData().size() - 1) {
                wheelPickerReward.setSelectedItemPosition(0);
                wheelPickerReward.setCyclic(true);
            } else {
                wheelPickerReward.setCyclic(true);
                wheelPickerReward.setSelectedItemPosition(wheelPickerReward.getCurrentItemPosition() + 1);
            }

            handler.postDelayed(this, 10 * spinFactor);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        // Set before loadUIComponents, so the auto-close task and outside callers can already see
        // this screen.
        instance = this;
        presenter = new FeedbackPresenter(this, this);
        loadUIComponents();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending auto-close or spin step so neither runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Result of the static WebRequest.requestFeedback overload, handled as the presenter handles
     * its own request's result.
     */
    public void feedBackResponse(Boolean sessionEnd, ResponseBody responseBody) {
        presenter.onSuccessFeedback(sessionEnd, responseBody);
    }

    public void giftCardResponse(List<UserGiftCardsResponse> response) {
        // Stores the first card of the returned list in the shared static field before switching
        // to the success screen.
        CustomerConstant.GIFT_CARD_AFTER_PAYMENT = response.get(0);
        hideProgressBar();
        startActivity(new Intent(this, FeedbackSuccessActivity.class));
        finish();
        // Called right after finish with zero animations, so the switch to the success screen is
        // not animated.
        overridePendingTransition(0, 0);
        setInstance(null);
    }

}
