package com.mobile.ubrand.model.transferbalance;

import com.mobile.ubrand.model.sendgift.SendGiftResponse;

/**
 * Same reply as SendGiftResponse: the common status keys plus a message.
 */
public class TransferBalanceResponse extends SendGiftResponse {
}
