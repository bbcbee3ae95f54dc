/*
 * Operations the feedback screen offers: setup, messages, progress, post-submission work and the
 * spin dialog.
 */
package com.mobile.ubrand.view.activity.feedback;

public interface FeedbackView {
    void loadUIComponents();

    void showToastMessage(String message);

    void showProgressBar();

    void hideProgressBar();

    void afterFeedbackSubmission();

    void showSpinner();
}
