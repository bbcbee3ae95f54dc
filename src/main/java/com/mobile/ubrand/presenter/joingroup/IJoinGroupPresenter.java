/*
 * Callbacks for three group requests: the group list, the join result and the group password
 * check; the implementation treats a null Boolean like false.
 */
package com.mobile.ubrand.presenter.joingroup;

import com.mobile.ubrand.model.customergroup.CustomerGroup;
import com.mobile.ubrand.model.customergroup.CustomerGroupResponse;

import java.util.List;

public interface IJoinGroupPresenter {
    void onRequestCustomerGroupCompleted(List<CustomerGroup> customerGroupResponses);

    void requestAddGroupCompleted(CustomerGroupResponse customerGroupResponse);

    void onRequestVerifyPasswordComplete(Boolean response);

}
