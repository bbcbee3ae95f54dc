package com.mobile.ubrand.model.pay;

/**
 * No member of it is read by the app.
 */
public class PayLocation {
}
