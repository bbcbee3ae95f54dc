/*
 * Callbacks that carry auto-reload server results; ReloadPresenter implements them and forwards
 * each result to its reload view.
 */
package com.mobile.ubrand.presenter.autoreload;

import com.mobile.ubrand.model.autoreload.AutoReloadResponse;
import com.mobile.ubrand.model.autoreload.ReloadDataResponse;

import okhttp3.ResponseBody;

public interface IReloadPresenter {

    void onRequestReloadFinished(ReloadDataResponse reloadDataResponse);

    /**
     * When the first argument is null, the error body is parsed for a failure message.
     */
    void reloadRequestCompleted(AutoReloadResponse reloadBodyResponse, ResponseBody errorBody);

}
