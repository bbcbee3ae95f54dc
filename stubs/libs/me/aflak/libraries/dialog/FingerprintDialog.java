// Stand-in for the fingerprint dialog library (the fingerprint reader is a device, and the library
// is not served in a usable form): isAvailable reports no reader, so the app's PIN path runs;
// show() opens nothing and reports the authentication cancelled.
package me.aflak.libraries.dialog;

import android.content.Context;

import me.aflak.libraries.callback.FingerprintDialogCallback;

public class FingerprintDialog {

    private FingerprintDialogCallback callback;

    private FingerprintDialog() {
    }

    public static boolean isAvailable(Context context) {
        return false;
    }

    public static FingerprintDialog initialize(Context context) {
        return new FingerprintDialog();
    }

    public FingerprintDialog title(int resTitle) {
        return this;
    }

    public FingerprintDialog message(int resMessage) {
        return this;
    }

    public FingerprintDialog cancelOnPressBack(boolean cancelOnPressBack) {
        return this;
    }

    public FingerprintDialog callback(FingerprintDialogCallback callback) {
        this.callback = callback;
        return this;
    }

    public void show() {
        if (callback != null) {
            callback.onAuthenticationCancel();
        }
    }
}
