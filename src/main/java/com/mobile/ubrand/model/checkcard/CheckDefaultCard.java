package com.mobile.ubrand.model.checkcard;

import com.mobile.ubrand.model.register.RegisterResponse;

/**
 * Read through the same keys as RegisterResponse, the app's common status reply.
 */
public class CheckDefaultCard extends RegisterResponse {
}
