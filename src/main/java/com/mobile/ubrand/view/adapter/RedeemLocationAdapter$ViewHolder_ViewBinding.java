/*
 * Binds the four views of one location row to a RedeemLocationAdapter.ViewHolder. The constructor
 * looks up each id inside the given source view and stores the view, cast to its expected type,
 * into the matching holder field. unbind clears the same fields. unbind can run only once: it
 * nulls target first, so a second call throws.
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

public class RedeemLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RedeemLocationAdapter.ViewHolder target;

  @UiThread
  public RedeemLocationAdapter$ViewHolder_ViewBinding(RedeemLocationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If the id is not found in source, the library raises an error, and the quoted text names the
    // field in that error.
    target.textViewLocation = Utils.findRequiredViewAsType(source, R.id.textViewLocation, "field 'textViewLocation'", TextViewRegular.class);
    target.textViewCityState = Utils.findRequiredViewAsType(source, R.id.textViewCityState, "field 'textViewCityState'", TextViewRegular.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextViewRegular.class);
    target.linearLayoutLocation = Utils.findRequiredViewAsType(source, R.id.linearLayoutLocation, "field 'linearLayoutLocation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeemLocationAdapter.ViewHolder target = this.target;
    // Because target is set to null before the fields are cleared, a repeated unbind fails here
    // rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewLocation = null;
    target.textViewCityState = null;
    target.textViewAddress = null;
    target.linearLayoutLocation = null;
  }
}
