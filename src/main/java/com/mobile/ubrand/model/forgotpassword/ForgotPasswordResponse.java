package com.mobile.ubrand.model.forgotpassword;

import com.mobile.ubrand.model.register.RegisterResponse;

/**
 * Read through the same keys as RegisterResponse, the app's common status reply.
 */
public class ForgotPasswordResponse extends RegisterResponse {
}
