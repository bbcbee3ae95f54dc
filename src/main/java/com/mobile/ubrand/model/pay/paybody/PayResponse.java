package com.mobile.ubrand.model.pay.paybody;

import com.mobile.ubrand.model.sendgift.SendGiftResponse;

/**
 * Same reply as SendGiftResponse: the common status keys plus a message.
 */
public class PayResponse extends SendGiftResponse {
}
