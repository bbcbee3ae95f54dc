/*
 * Static helpers for activities: a one-shot payment sound, hiding the soft keyboard, checking a
 * phone number with libphonenumber, and a plain OK alert.
 */
package com.mobile.ubrand.view.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.mobile.ubrand.R;

public class AppUtils {
    /** Plays the payment sound once and releases its player when it ends. */
    public static void playPaymentSound(Context context) {
        MediaPlayer player = MediaPlayer.create(context, R.raw.payment_success);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The player is released in the completion callback so that it is freed only after
                // playback has finished.
                mp.release();
            }
        });
        player.start();
    }

    public static void hideKeyboard(Activity context) {
        InputMethodManager inputManager = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // only when some view has focus
        View view = context.getCurrentFocus();
        if (view != null) {
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The dial code and number are joined and parsed with an empty default region, so the joined
     * text must begin with a plus and a country code to parse; for example "+44" and "2079460000"
     * give "+442079460000". The result is true only when libphonenumber judges the number valid
     * and maps it to a non-empty region code. A parse failure is logged and gives false.
     */
    public static boolean validatePhoneNumber(String countryDialCode, String mobileNumber) {
        String phonenumber = countryDialCode + mobileNumber;
        String region = "";
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber phNumberProto = phoneUtil.parse(phonenumber, region);
            System.out.println("Number is of region - " + phoneUtil.getRegionCodeForNumber(phNumberProto));
            System.out.println("Is the input number valid - " + (phoneUtil.isValidNumber(phNumberProto) ? "Yes" : "No"));

            return phoneUtil.isValidNumber(phNumberProto) && (phoneUtil.getRegionCodeForNumber(phNumberProto).length() > 0);
        } catch (NumberParseException e) {
            System.err.println("NumberParseException was thrown: " + e.toString());
        }
        return false;
    }

    /**
     * The dialog is not cancelable, so back and outside taps don't close it; the OK button has no
     * extra action beyond closing the dialog.
     */
    public static void showAlert(Activity activity, String msg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage(msg).setCancelable(false)
                .setPositiveButton(R.string.Ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

}
