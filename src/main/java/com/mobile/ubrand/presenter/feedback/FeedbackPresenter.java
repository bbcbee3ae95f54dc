/*
 * Sends user feedback and tells the view when the attempt has finished. sendFeedback packs the
 * message and rating into FeedbackData. It sends them with the stored email, password and merchant
 * id, passing this presenter as the callback. onSuccessFeedback ends every branch with the same
 * view call.
 */
package com.mobile.ubrand.presenter.feedback;

import android.content.Context;

import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.feedback.FeedbackData;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.feedback.FeedbackView;

import okhttp3.ResponseBody;

public class FeedbackPresenter implements IFeedbackPresenter {

    FeedbackView feedbackView;
    Context context;
    /**
     * Variable webRequest type of WebRequest (Network Request Class)
     */
    WebRequest webRequest;

    /**
     * Constructs the FeedbackPresenter
     *
     * @param feedbackView Value type FeedbackView
     *
     * @param context            context type of Context
     */
    public FeedbackPresenter(FeedbackView feedbackView, Context context) {
        this.feedbackView = feedbackView;
        this.context = context;
        this.webRequest = new WebRequest();
    }

    /**
     * The rating is forwarded unchanged, so any range rule is left to the view or the server.
     */
    public void sendFeedback(String message, int rating) {
        String email = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String password = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
        String merchant_id = Merchant.merchant_id;
        FeedbackData feedbackData = new FeedbackData();
        feedbackData.setMessage(message);
        feedbackData.setRating(rating);
        webRequest.requestFeedback(email, password, merchant_id, feedbackData, this);
    }

    @Override
    public void onSuccessFeedback(Boolean sessionEnd, ResponseBody responseBody) {
        // All four branches call afterFeedbackSubmission, so the session flag and the response
        // body never change the outcome, and the body is never read.
        if (sessionEnd != null) {
            if (sessionEnd) {
                feedbackView.afterFeedbackSubmission();
            } else {
                feedbackView.afterFeedbackSubmission();
            }
        } else if (responseBody != null) {
            feedbackView.afterFeedbackSubmission();
        } else {
            feedbackView.afterFeedbackSubmission();
        }
    }
}
