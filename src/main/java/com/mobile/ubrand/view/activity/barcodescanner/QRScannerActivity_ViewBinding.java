/*
 * Connects the scanner view with id scanner in the activity's window (or a given root) to
 * QRScannerActivity.mScannerView. unbind clears that field, and a second unbind throws
 * IllegalStateException.
 */
package com.mobile.ubrand.view.activity.barcodescanner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QRScannerActivity_ViewBinding implements Unbinder {
  private QRScannerActivity target;

  @UiThread
  public QRScannerActivity_ViewBinding(QRScannerActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRScannerActivity_ViewBinding(QRScannerActivity target, View source) {
    this.target = target;

    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.scanner, "field 'mScannerView'", ZXingScannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRScannerActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScannerView = null;
  }
}
