package com.mobile.ubrand.model.customergroup;

import java.util.List;

/**
 * Holds the customer's groups on the device; it is not sent to or read from the server.
 */
public class CustomerGroupList {

    private List<CustomerGroup> customerGroups = null;

    public List<CustomerGroup> getCustomerGroups() {
        return customerGroups;
    }

    public void setCustomerGroups(List<CustomerGroup> customerGroups) {
        this.customerGroups = customerGroups;
    }

}
