package com.mobile.ubrand.model.autoreload;

/**
 * No member of it is read by the app.
 */
public class CreditCardInfo {
}
