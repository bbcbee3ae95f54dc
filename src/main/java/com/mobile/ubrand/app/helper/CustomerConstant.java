/*
 * Holds preference key names together with mutable static fields that carry state between screens,
 * such as the selected gift card, credit card, payment and configuration responses. Every field is
 * static and non-final. Values set by one screen are read directly by another, with no copying or
 * locking. Object fields without an initializer stay null until some screen assigns them.
 */
package com.mobile.ubrand.app.helper;

import com.mobile.ubrand.model.allgiftcards.UserGiftCardsResponse;
import com.mobile.ubrand.model.checkcard.CreditCard;
import com.mobile.ubrand.model.config.ConfigResponse;
import com.mobile.ubrand.model.customergroup.CustomerGroupList;
import com.mobile.ubrand.model.giftcards.ImageAndLogoResponse;
import com.mobile.ubrand.model.pay.chequebody.ChequeBodyResponse;
import com.mobile.ubrand.model.qrcode.PaymentV4UO;
import com.mobile.ubrand.model.register.CheckRegisterGiftCodeResponse;
import com.mobile.ubrand.model.usercard.CardListResponse;

import java.util.ArrayList;
import java.util.List;

public class CustomerConstant {
    /**
     * Key of the badge counter that MyFirebaseMessagingService increments for each incoming
     * message.
     */
    public static String APPLICATION_NOTIFICATIONS = "APPLICATION_NOTIFICATIONS";
    //Shared Pref. values
    public static String PREF_NAME = "Customer_App";
    public static String USER_EMAIL = "USER_EMAIL";
    public static String USER_PASSWORD = "USER_PASSWORD";
    public static String USER_ID = "USER_ID";

    public static String IS_TUTORIAL_VIEWED = "IS_TUTORIAL_VIEWED";
    public static String IS_PAY_TUTORIAL = "IS_PAY_TUTORIAL_VIEWED";

    public static String TRANSACTION_COUNT = "TRANSACTION_COUNT";

    public static String IS_PIN_ENABLED = "IS_PIN_ENABLED";
    public static String USR_PIN = "USR_PIN";

    /**
     * Starts as an empty response rather than null, so readers can use it before any selection is
     * made.
     */
    public static ImageAndLogoResponse SELECTED_GIFT_CARD_IMAGES = new ImageAndLogoResponse();

    public static List<ImageAndLogoResponse> imageAndLogoResponsesList = new ArrayList<>();

    public static List<ConfigResponse> CONFIG_DATA;
    public static PaymentV4UO PAYMENTV4UO_RESPONSE;

    public static CreditCard CREDIT_CARD_RESPONSE;
    public static CardListResponse SELECTED_CREDIT_CARD;
    /**
     * Empty string means no card has been chosen yet.
     */
    public static String SELECTED_CARD_ID="";
    public static UserGiftCardsResponse SELECTED_GIFT_CARD;
    public static CheckRegisterGiftCodeResponse USER_GIFT_CARD_ONCE;
    public static UserGiftCardsResponse GIFT_CARD_AFTER_PAYMENT;
    public static ChequeBodyResponse CHECK_RESPONSE;

    public static String QR_STAFF_NAME="";

    public static String APP_NAME="";

    /**
     * Boxed Boolean; it starts at false, and code that unboxes it fails only if it is later set to
     * null.
     */
    public static Boolean RATE_POPUP_REMINDER=false;

    public static Boolean GROUP_FEATURE=false;
    /**
     * Pre-filled with an empty list object so callers can use it before any groups are loaded.
     */
    public static CustomerGroupList CUSTOMER_GROUPS=new CustomerGroupList();

}
