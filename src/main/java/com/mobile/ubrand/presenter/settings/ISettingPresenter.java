/*
 * Callbacks a settings presenter implements to receive the fetched notification setting and the
 * result of changing it.
 */
package com.mobile.ubrand.presenter.settings;

import com.mobile.ubrand.model.notification.NotificationBodyResponse;
import com.mobile.ubrand.model.notification.NotificationUpdateResponse;

public interface ISettingPresenter {

    void onNotificationStatusReceived(NotificationBodyResponse notificationBodyResponse);
    void onUpdateNotificationStatus(NotificationUpdateResponse notificationUpdateResponse);
}
