package com.mobile.ubrand.model.redemerewards;

/**
 * The same staff record as pay.Staff, from the same URL.
 */
public class Staff extends com.mobile.ubrand.model.pay.Staff {
}
