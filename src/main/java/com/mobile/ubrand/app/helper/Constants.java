/*
 * Holds named string identifiers, one per customer build. CARCRAFT equals the FLAVOR value in
 * BuildConfig. It also holds a few shared values: a reload timestamp, a minute in milliseconds,
 * and key names for an amount and a threshold. Every field is static and non-final, so any class
 * can reassign it.
 */
package com.mobile.ubrand.app.helper;

public class Constants {

    public static String CUR_LASER = "customer_CuR";
    public static String EV0="evo_customer";
    public static String EVI = "evi_customer";
    public static String BONVITA = "bonvita_customer";
    public static String EVH="east_van_hospitality";
    public static String SOPRA_SOTTO="soprasotto";
    public static String CARCRAFT="carcraft_customer";
    public static String BURGER_HEAVEN="burgerheavenrest";
    public static String CDNGRN="cdngrn";
    public static String CONFUSION_CORNER="confusioncorner";

    public static String JOEFORTES="joefortes";
    public static String FEDERICO="federico_customer";
    public static String KALENA_SHOES="kalena_customer";
    public static String RAND="rand_customer";
    public static String NEWPORT="newport_customer";
    public static String PRECISION="precision_customer";
    public static String HUDSON="hudson_customer";
    public static String JRG="josephrichardgroup";
    /**
     * Starts at 0 until some caller assigns it.
     */
    public static long RELOAD_TIME;

    /**
     * 1000 × 60 = 60000 milliseconds.
     */
    public static int ONE_MINUTE = 1000*60;
    public static String THRESHOLD="THRESHOLD";
    public static String AMOUNT="AMOUNT";
    public static String TWENTY_FIVE="25";

    public static String AB_TRANSMISISSIONS="ab_transmissions_customer";
    public static String KISSGC="kissgc_mt_customer";

}
