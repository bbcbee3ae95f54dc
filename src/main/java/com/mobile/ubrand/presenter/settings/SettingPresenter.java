/*
 * Reads and changes the user's notification setting for the settings screen. Each request reads
 * the stored email and password and the global merchant id, then passes them to a WebRequest with
 * this presenter as the callback. Results come back through the two ISettingPresenter methods,
 * which drive the SettingView's checkbox, progress bar and toast. requestUpdateNotification stores
 * the value it asked for in requestedNotification, so the update callback can put the checkbox
 * back to the opposite value when the change does not succeed.
 */
package com.mobile.ubrand.presenter.settings;

import android.content.Context;

import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.notification.NotificationBodyResponse;
import com.mobile.ubrand.model.notification.NotificationUpdateResponse;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.settings.SettingView;

public class SettingPresenter implements ISettingPresenter{

    SettingView settingView;
    Context context;
    WebRequest webRequest;
    /**
     * Last value passed to requestUpdateNotification; a failed update sets the checkbox to its
     * inverse.
     */
    boolean requestedNotification;

    public SettingPresenter(SettingView settingView, Context context) {
        this.settingView = settingView;
        this.context = context;
        webRequest = new WebRequest();
    }

    public void getNotificationStatus(){
        String email = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String password = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
        String merchant_id = Merchant.merchant_id;
        webRequest.requestNotificationStatus(email, password, merchant_id, this);

    }

    @Override
    public void onNotificationStatusReceived(NotificationBodyResponse notificationBodyResponse) {

        // A null response means the setting could not be read: the checkbox is left unchanged and
        // only a toast is shown.
        if(notificationBodyResponse != null){
            if(notificationBodyResponse.getNotificationEnabled()){
                settingView.setCheckboxNotification(true);
            }else {
                settingView.setCheckboxNotification(false);
            }
        }else{
            settingView.showToastMessage(context.getString(R.string.unabletoreadnotificationsettings));
        }
    }

    @Override
    public void onUpdateNotificationStatus(NotificationUpdateResponse notificationUpdateResponse) {

        // The progress bar is hidden on every path. A success value other than 1 reverts the
        // checkbox silently, while a null response reverts it and also shows a toast.
        if(notificationUpdateResponse != null){
            if(notificationUpdateResponse.getSuccess() == 1){
               settingView.hideProgressBar();
            }else{
                settingView.hideProgressBar();
                settingView.setCheckboxNotification(!requestedNotification);
            }
        }else {
            settingView.hideProgressBar();
            settingView.setCheckboxNotification(!requestedNotification);
            settingView.showToastMessage(context.getString(R.string.unabletoreadnotificationsettings));
        }

    }

    public void requestUpdateNotification(boolean notification){
        String email = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String password = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
        String merchant_id = Merchant.merchant_id;
        requestedNotification = notification;
        // The update body reuses the read-response model. The user name is the email followed
        // directly by the merchant id, so email x and merchant id 7 give x7.
        NotificationBodyResponse notificationBodyResponse =new NotificationBodyResponse();
        notificationBodyResponse.setNotificationEnabled(notification);
        notificationBodyResponse.setUserName(email+merchant_id);
        webRequest.requestUpdateNotificationStatus(email, password, merchant_id, notificationBodyResponse, this);
    }
}
