package com.mobile.ubrand.model.pay.chequebody;

/**
 * No member of it is read by the app.
 */
public class CheckChequeBody {
}
