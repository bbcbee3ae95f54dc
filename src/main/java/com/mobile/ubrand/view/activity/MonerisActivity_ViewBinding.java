/*
 * Connects MonerisActivity's webView and progressBar2 fields to the views with those ids, and
 * clears them on unbind. The one-argument constructor searches the activity window's decor view,
 * and each lookup throws when a required view is missing.
 */
package com.mobile.ubrand.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;

public class MonerisActivity_ViewBinding implements Unbinder {
    private MonerisActivity target;

    @UiThread
    public MonerisActivity_ViewBinding(MonerisActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MonerisActivity_ViewBinding(MonerisActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MonerisActivity target = this.target;
        // Clearing target first means unbind works only once; a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.progressBar2 = null;
    }
}
