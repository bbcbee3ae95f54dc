// Stand-in for the fingerprint dialog library's callback (the fingerprint reader is a device, and
// the library is not served in a usable form): what the dialog reports back.
package me.aflak.libraries.callback;

public interface FingerprintDialogCallback {

    void onAuthenticationSucceeded();

    void onAuthenticationCancel();
}
