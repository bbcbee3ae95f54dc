/*
 * Static wrappers over SharedPreferences. Each call opens the file by name, writes with commit,
 * which blocks until the value is on disk, and ignores the boolean result. The main file is named
 * by CustomerConstant.PREF_NAME. Tutorial flags, the pay tutorial flag and transaction counts live
 * in three other files whose names add a suffix to that base. Because of this split, clear() wipes
 * the main file but leaves those three untouched. Missing keys read as "" for strings and 0 for
 * ints.
 */
package com.mobile.ubrand.app.helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class SharePreferenceApp {

    public static void setString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(
                CustomerConstant.PREF_NAME, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getString(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(
                CustomerConstant.PREF_NAME, Context.MODE_PRIVATE);
        // Returns "" when the key was never written, so callers cannot tell an absent value from a
        // stored empty string.
        return sp.getString(key, "");
    }

    public static void setInt(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences(
                CustomerConstant.PREF_NAME, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Same file and same behaviour as setInt, so a key written here can be read with getInt and
     * the other way round.
     */
    public static void setIntBadge(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences(
                CustomerConstant.PREF_NAME, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getInt(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(
                CustomerConstant.PREF_NAME, Context.MODE_PRIVATE);
        // Absent keys read as 0. A counter that was never stored therefore starts from zero.
        return sp.getInt(key, 0);
    }

    /**
     * Same file and default as getInt; MyFirebaseMessagingService uses it to read the badge count
     * before adding one.
     */
    public static int getIntBadge(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(
                CustomerConstant.PREF_NAME, Context.MODE_PRIVATE);
        return sp.getInt(key, 0);
    }

    /**
     * Only the main file is emptied. Tutorial flags and transaction counts survive, since they are
     * kept in suffixed files.
     */
    public static void clear(Activity act) {
        SharedPreferences sp = act.getSharedPreferences(CustomerConstant.PREF_NAME, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Writes to its own suffixed file, so the value outlives clear().
     */
    public static void setStringTutorial(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(
                CustomerConstant.PREF_NAME + "TETETET", Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getStringTutorial(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(
                CustomerConstant.PREF_NAME + "TETETET", Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    /**
     * Uses a different suffix from the tutorial methods, so a key stored here is not visible
     * through getStringTutorial.
     */
    public static void setStringTutorialPay(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(
                CustomerConstant.PREF_NAME + "FEFEFE", Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getStringTutorialPay(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(
                CustomerConstant.PREF_NAME + "FEFEFE", Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    /**
     * The key passed in only matters within this suffixed file. The same key name in the main file
     * is a separate value.
     */
    public static void setTransactionCount(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences(
                CustomerConstant.PREF_NAME + "WEWEWWE", Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Returns 0 for a key never set and keeps its count after clear().
     */
    public static int getTransactionCount(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(
                CustomerConstant.PREF_NAME + "WEWEWWE", Context.MODE_PRIVATE);
        return sp.getInt(key, 0);
    }
}
