/*
 * Runs fingerprint authentication through FingerprintManager and lets the caller cancel it.
 * startAuth returns without authenticating when USE_FINGERPRINT is not granted. Otherwise it
 * registers this object as the callback with a new CancellationSignal, which stopFingerAuth
 * cancels. Among the callbacks, only help messages reach the user, as a long toast; errors,
 * failures and success produce no action here.
 */
package com.mobile.ubrand.view.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

@SuppressLint("NewApi")
public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {
    private CancellationSignal cancellationSignal;
    private Context context;
    private Activity activity;

    public FingerprintHandler(Activity activity, Context context) {
        this.context = context;
        this.activity = activity;
    }

    @SuppressLint("NewApi")
    public void startAuth(FingerprintManager fingerprintManager,
                          FingerprintManager.CryptoObject cryptoObject) {
        cancellationSignal = new CancellationSignal();
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        cancellationSignal = new CancellationSignal();
        // Flags are 0 and the Handler is null, so the callbacks arrive on the main looper.
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }


    /**
     * Does nothing if no authentication was started or if the signal is already cancelled.
     */
    public void stopFingerAuth() {
        if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
            cancellationSignal.cancel();
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        Toast.makeText(context,
                "Authentication help\n" + helpString,
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthenticationFailed() {
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {


    }
}
