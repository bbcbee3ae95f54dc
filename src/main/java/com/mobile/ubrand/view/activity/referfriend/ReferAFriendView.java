/*
 * Callbacks ReferAFriend implements for its presenter: progress and keyboard control, toast
 * messages, navigation after success and delivery of the physical gift card model.
 */
package com.mobile.ubrand.view.activity.referfriend;

import com.mobile.ubrand.model.physicalgiftcard.PhysicalGC;

public interface ReferAFriendView {

    void showToastMessage(String message);

    void showProgressBar();

    void hideProgressBar();

    void hideKeyboard();

    void onSuccessRefer();

    void physicalGCModel(PhysicalGC physicalGC);

    void onPhysicalGCValidated(PhysicalGC physicalGC);

    void onPhysicalGCSuccess(PhysicalGC physicalGC);

    void loadUIComponents();

}
