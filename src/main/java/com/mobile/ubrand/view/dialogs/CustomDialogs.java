/*
 * Builds, shows and returns a full-screen progress dialog with no title bar, so the caller can
 * dismiss it once its work ends.
 */
package com.mobile.ubrand.view.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.mobile.ubrand.R;

public class CustomDialogs {

    public static Dialog startFullProgressScreenDialog(Activity activity) {
        Dialog progress = new Dialog(activity, R.style.full_screen_dialog);
        progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses cannot close it, so only dismiss() on the returned Dialog removes it.
        progress.setCancelable(false);
        progress.setContentView(R.layout.view_fullscreen_dialog);
        progress.show();
        return progress;
    }
}
