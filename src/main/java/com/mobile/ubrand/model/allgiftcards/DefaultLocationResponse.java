package com.mobile.ubrand.model.allgiftcards;

import com.mobile.ubrand.model.register.RegisterResponse;

/**
 * Read through the same keys as RegisterResponse, the app's common status reply.
 */
public class DefaultLocationResponse extends RegisterResponse {
}
