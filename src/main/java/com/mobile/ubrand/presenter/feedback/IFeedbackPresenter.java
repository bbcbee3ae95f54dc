/*
 * Callback for the feedback result: a session flag or a raw response body.
 */
package com.mobile.ubrand.presenter.feedback;

import okhttp3.ResponseBody;

public interface IFeedbackPresenter {

    public void onSuccessFeedback(Boolean sessionEnd, ResponseBody responseBody);

}
