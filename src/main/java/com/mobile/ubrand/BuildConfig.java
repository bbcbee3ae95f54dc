package com.mobile.ubrand;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mobile.car_craft_customer";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "carcraft_customer";
  public static final int VERSION_CODE = 14;
  public static final String VERSION_NAME = "3.5.7";
}
