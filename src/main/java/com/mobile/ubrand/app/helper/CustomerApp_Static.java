package com.mobile.ubrand.app.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Static UI helpers shared by activities. Only one ProgressDialog reference is held at a time.
 */
public class CustomerApp_Static {

    private static ProgressDialog progressDialog;

    public static void toastMessage(Activity act, String message) {
        Toast toast = Toast.makeText(act, message, Toast.LENGTH_LONG);
        toast.show();
    }

    public static void hideSoftkeyboard(Activity act) {
        // Only hide when a view has focus
        View view = act.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Show Progressbar Dialog with message
     *
     * @param msg
     */
    public static void startDialog(Activity act, String msg) {
        // Replaces the held reference without dismissing a dialog that is already showing.
        // stopDialog then reaches only the newest one.
        progressDialog = new ProgressDialog(act);
        progressDialog.setMessage(msg);
        // The back key cannot close it, so only stopDialog does.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * this method render to validate email address
     *
     * @param email {@link CharSequence}
     * @return True if email address is valid
     */
    public static boolean isValidEmail(CharSequence email) {
        if (email == null)
            return false;
        else
            return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Must follow a startDialog call. Before that, progressDialog is still null.
     */
    public static void stopDialog() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /** Reads a typed amount. Text that is not a number, such as ".", counts as 0. */
    public static double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String currencyFormat(String value) {
        try {
            // Groups thousands and always prints two decimals. For example, "1234.5" becomes
            // "1,234.50" in a locale that uses comma and period.
            DecimalFormat format = new DecimalFormat("###,###,##0.00");
            double amount = Double.parseDouble(value);
            String formatted = format.format(amount);
            return formatted;
        } catch (NumberFormatException e) {
            // Non-numeric text is returned unchanged. A null value is not caught, because
            // parseDouble throws NullPointerException for it.
            return value;
        }
    }

}
