/*
 * Chooses this build's merchant settings once, when the Android application process starts, and
 * publishes them through three static fields. Other screens read those fields directly;
 * AddCardActivity, for example, sends merchant_id with every card request. Application.onCreate
 * runs before any activity is created, so the fields are set by the time a screen reads them. The
 * choice is a chain of case-insensitive comparisons: the first brand constant in Constants that
 * equals "carcraft_customer" decides all three values. The final else supplies a default set when
 * none matches.
 */
package com.mobile.ubrand.view;

import android.app.Application;

import com.mobile.ubrand.app.helper.Constants;

public class Merchant extends Application {
    /**
     * These are set only in onCreate and stay null until then. Every branch writes all three
     * together, so the id, display name and about link always come from the same branch.
     */
    public static String merchant_id;
    public static String about_url;
    public static String app_name;

    @Override
    public void onCreate() {
        super.onCreate();

        // The literal is on the left, so a null constant simply fails the test instead of
        // throwing. Branch order matters only if two constants hold the same text; the earlier
        // branch then wins.
        if ("carcraft_customer".equalsIgnoreCase(Constants.BURGER_HEAVEN)) {
            merchant_id = "1";
            app_name = "Merchant Alpha";
            about_url = "http://www.merchant-alpha.example/";

        } else if ("carcraft_customer".equalsIgnoreCase(Constants.EVI)) {
            merchant_id = "149";
            app_name = "Merchant Bravo";
            about_url = "https://www.merchant-bravo.example/";

        } else if ("carcraft_customer".equalsIgnoreCase(Constants.EV0)) {
            merchant_id = "151";
            app_name = "Merchant Charlie";
            about_url = "https://www.merchant-charlie.example/";

        } else if ("carcraft_customer".equalsIgnoreCase(Constants.KISSGC)) {
            merchant_id = "155";
            app_name = "Merchant Delta";
            about_url = "https://www.merchant-delta.example";

        } else if ("carcraft_customer".equalsIgnoreCase(Constants.CUR_LASER)) {
            merchant_id = "153";
            app_name = "Merchant Echo";
            about_url = "https://www.merchant-echo.example/about-us/";

        } else if ("carcraft_customer".equalsIgnoreCase(Constants.KALENA_SHOES)) {
            merchant_id = "157";
            app_name = "Merchant Foxtrot";
            about_url = "https://www.merchant-foxtrot.example/";

        } else if ("carcraft_customer".equalsIgnoreCase(Constants.AB_TRANSMISISSIONS)) {
            merchant_id = "655";
            app_name = "Merchant Golf";
            about_url = "https://www.merchant-golf.example/about/";

        } else if ("carcraft_customer".equalsIgnoreCase(Constants.BONVITA)) {
            merchant_id = "652";
            app_name = "Merchant Hotel";
            about_url = "http://merchant-hotel.example/";

        } else if ("carcraft_customer".equalsIgnoreCase(Constants.FEDERICO)) {
            merchant_id = "650";
            app_name = "Merchant India";
            about_url = "http://www.merchant-india.example/welcome.asp";

        } else if ("carcraft_customer".equalsIgnoreCase(Constants.RAND)) {
            merchant_id = "659";
            app_name = "Merchant Juliet";
            about_url = "http://www.merchant-juliet.example/about/";

        } else if ("carcraft_customer".equalsIgnoreCase(Constants.HUDSON)) {
            merchant_id = "657";
            app_name = "Merchant Kilo";
            about_url = "https://www.merchant-kilo.example/about-us/";

        } else if ("carcraft_customer".equalsIgnoreCase(Constants.NEWPORT)) {
            merchant_id = "661";
            app_name = "Merchant Lima";
            about_url = "http://merchant-lima.example/about-us/";

        } else if ("carcraft_customer".equalsIgnoreCase(Constants.CARCRAFT)) {
            merchant_id = "687";
            app_name = "Merchant Mike";
            about_url = "https://merchant-mike.example/about/";

        } else if ("carcraft_customer".equalsIgnoreCase(Constants.PRECISION)) {
            merchant_id = "707";
            app_name = "Merchant November";
            about_url = "https://www.merchant-november.example/about/";

        } else if ("carcraft_customer".equalsIgnoreCase(Constants.SOPRA_SOTTO)) {
            merchant_id = "1026";
            app_name = "Merchant Oscar";
            about_url = "http://www.merchant-oscar.example/#about";

        } else if ("carcraft_customer".equalsIgnoreCase(Constants.JOEFORTES)) {
            merchant_id = "2079";
            app_name = "Merchant Papa";
            about_url = "http://www.merchant-papa.example/";

        } else if ("carcraft_customer".equalsIgnoreCase(Constants.JRG)) {
            merchant_id = "1026";
            app_name = "Merchant Quebec";
            about_url = "http://www.merchant-quebec.example/about-us/";

        } else if ("carcraft_customer".equalsIgnoreCase(Constants.CDNGRN)) {
            merchant_id = "2492";
            app_name = "Merchant Romeo";
            about_url = "http://merchant-romeo.example/";

        } else if ("carcraft_customer".equalsIgnoreCase(Constants.CONFUSION_CORNER)) {
            merchant_id = "3274";
            app_name = "Merchant Sierra";
            about_url = "https://www.merchant-sierra.example/";

        } else {
            merchant_id = "74";
            app_name = "Merchant Tango";
            about_url = "http://merchant-tango.example/";

        }
    }
}
