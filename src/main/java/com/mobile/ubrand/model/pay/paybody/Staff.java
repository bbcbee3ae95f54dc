package com.mobile.ubrand.model.pay.paybody;

/**
 * The request-side copy of pay.Staff.
 */
public class Staff extends com.mobile.ubrand.model.pay.Staff {
}
