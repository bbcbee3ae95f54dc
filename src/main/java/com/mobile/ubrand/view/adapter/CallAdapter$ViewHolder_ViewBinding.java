/*
 * Fills a CallAdapter.ViewHolder's location text and row layout fields from an inflated row, and
 * clears them in unbind. Each lookup is required, so a row layout missing either id fails when the
 * holder is created. After unbind the binding refuses a second call.
 */
package com.mobile.ubrand.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class CallAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CallAdapter.ViewHolder target;

  @UiThread
  public CallAdapter$ViewHolder_ViewBinding(CallAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textViewLocation = Utils.findRequiredViewAsType(source, R.id.textViewLocation, "field 'textViewLocation'", TextViewRegular.class);
    target.linearLayoutLocation = Utils.findRequiredViewAsType(source, R.id.linearLayoutLocation, "field 'linearLayoutLocation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallAdapter.ViewHolder target = this.target;
    // The target is nulled first, so a repeat call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewLocation = null;
    target.linearLayoutLocation = null;
  }
}
