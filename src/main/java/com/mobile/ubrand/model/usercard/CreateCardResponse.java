package com.mobile.ubrand.model.usercard;

import com.mobile.ubrand.model.register.RegisterResponse;

/**
 * Read through the same keys as RegisterResponse, the app's common status reply.
 */
public class CreateCardResponse extends RegisterResponse {
}
