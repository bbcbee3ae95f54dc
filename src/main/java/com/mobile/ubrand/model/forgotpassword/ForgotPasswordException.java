package com.mobile.ubrand.model.forgotpassword;

import com.mobile.ubrand.model.universalerror.UniversalError;

/**
 * An error body parsed with Gson, not a Throwable.
 */
public class ForgotPasswordException extends UniversalError {
}
