package com.mobile.ubrand.view.activity.settings;

/**
 * What SettingPresenter calls on the screen.
 */
public interface SettingView {

    void loadUIComponents();

    //=================show toast message on UI===================
    /**
     *
     * @param msg message
     */
    void showToastMessage(String msg);

    //================ show progress bar ====================
    void showProgressBar();
    //================ hide progress bar ====================
    void hideProgressBar();

    /**
     * A null argument throws when SettingActivity unboxes it.
     */
    void setCheckboxNotification(Boolean shouldSendNotifications);
}
