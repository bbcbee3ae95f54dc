/*
 * Callbacks a join-group presenter uses to drive its screen: progress, keyboard, toasts, and the
 * results of group lookup, joining and password checks.
 */
package com.mobile.ubrand.view.activity.joingroup;

import com.mobile.ubrand.model.customergroup.CustomerGroup;

import java.util.List;

public interface JoinGroupView {
    void loadUIComponents();

    void showProgressBar();

    void hideProgressBar();

    void hideKeyboard();

    void showToastMessage(String message);

    void onAddGroupSuccess();

    void onCustomerGroupRetrieved(List<CustomerGroup> customerGroupList);

    void onVerifyPassword();
}
