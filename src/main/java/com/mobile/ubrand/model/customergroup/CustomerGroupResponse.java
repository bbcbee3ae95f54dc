package com.mobile.ubrand.model.customergroup;

import com.mobile.ubrand.model.register.RegisterResponse;

/**
 * Read through the same keys as RegisterResponse, the app's common status reply.
 */
public class CustomerGroupResponse extends RegisterResponse {
}
