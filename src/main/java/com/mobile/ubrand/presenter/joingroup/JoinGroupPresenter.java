package com.mobile.ubrand.presenter.joingroup;

import android.content.Context;

import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.customergroup.CustomerGroup;
import com.mobile.ubrand.model.customergroup.CustomerGroupResponse;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.joingroup.JoinGroupView;

import java.util.List;

public class JoinGroupPresenter implements IJoinGroupPresenter {

    JoinGroupView joinGroupView;
    Context context;

    WebRequest webRequest;

    /**
     * Constructs the JoinGroupPresenter
     *
     * @param joinGroupView Value type JoinGroupView
     * @param context       context type of Context
     */
    public JoinGroupPresenter(JoinGroupView joinGroupView, Context context) {
        this.joinGroupView = joinGroupView;
        this.context = context;
        this.webRequest = new WebRequest();
    }

    /**
     * Requests the customer groups of the merchant
     */
    public void getCustomerGroups() {
        String email = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String password = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
        String merchant_id = Merchant.merchant_id;
        webRequest.requestCustomerGroup(email, password, merchant_id, this);

    }

    @Override
    public void onRequestCustomerGroupCompleted(List<CustomerGroup> customerGroupResponses) {
        if (customerGroupResponses != null) {
            joinGroupView.hideProgressBar();
            joinGroupView.onCustomerGroupRetrieved(customerGroupResponses);
        } else {
            joinGroupView.showToastMessage(context.getString(R.string.somethingwentwrong));
        }
    }

    /**
     * This method notifies the view about the result of the join group request
     *
     * @param customerGroupResponse Value type CustomerGroupResponse
     */
    @Override
    public void requestAddGroupCompleted(CustomerGroupResponse customerGroupResponse) {

        if (customerGroupResponse != null) {
            if (customerGroupResponse.getStatusCode() == 200) {
                joinGroupView.onAddGroupSuccess();
            } else {
                joinGroupView.showToastMessage(context.getString(R.string.somethingwentwrong));
            }
        } else {
            joinGroupView.showToastMessage(context.getString(R.string.somethingwentwrong));
        }
    }

    /**
     * This method notifies the view about the result of the group password check
     *
     * @param verifyPassword Value type Boolean
     */
    @Override
    public void onRequestVerifyPasswordComplete(Boolean verifyPassword) {

        if (verifyPassword != null) {
            if (verifyPassword) {
                joinGroupView.hideProgressBar();
                joinGroupView.onVerifyPassword();
            } else {
                joinGroupView.showToastMessage(context.getString(R.string.incorrect_password));
            }
        } else {
            joinGroupView.showToastMessage(context.getString(R.string.incorrect_password));
        }
    }

    /**
     * This method requests joining the given customer groups
     *
     * @param customerGroupList type List of CustomerGroup
     */
    public void requestAddCustomerGroup(List<CustomerGroup> customerGroupList) {
        String email = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String password = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
        String merchant_id = Merchant.merchant_id;
        webRequest.addCustomerGroup(email, password, merchant_id, customerGroupList, this);
    }

    /**
     * This method verifyGroupPassword and call verifyGroupPassword of WebRequest Class
     *
     * @param groupId       Value type Integer
     * @param groupPassword Value type String
     */
    public void verifyGroupPassword(Integer groupId, String groupPassword) {
        String email = SharePreferenceApp.getString(context, CustomerConstant.USER_EMAIL);
        String password = SharePreferenceApp.getString(context, CustomerConstant.USER_PASSWORD);
        String merchant_id = Merchant.merchant_id;
        webRequest.verifyGroupPassword(email, password, merchant_id, groupId, groupPassword, this);
    }
}
