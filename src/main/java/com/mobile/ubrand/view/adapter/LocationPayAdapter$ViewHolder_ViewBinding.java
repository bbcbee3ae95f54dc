/*
 * Binds the name, city-state, address and container views of LocationPayAdapter.ViewHolder from a
 * pay-location row by id, and nulls them on unbind. The row views are resolved once per holder, so
 * binds only set text, colours and listeners. target is cleared on the first unbind, so a second
 * unbind throws IllegalStateException.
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

public class LocationPayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LocationPayAdapter.ViewHolder target;

  @UiThread
  public LocationPayAdapter$ViewHolder_ViewBinding(LocationPayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view is not
    // of the expected class.
    target.textViewLocation = Utils.findRequiredViewAsType(source, R.id.textViewLocation, "field 'textViewLocation'", TextViewRegular.class);
    target.textViewCityState = Utils.findRequiredViewAsType(source, R.id.textViewCityState, "field 'textViewCityState'", TextViewRegular.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextViewRegular.class);
    target.linearLayoutLocation = Utils.findRequiredViewAsType(source, R.id.linearLayoutLocation, "field 'linearLayoutLocation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationPayAdapter.ViewHolder target = this.target;
    // A second unbind is refused here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewLocation = null;
    target.textViewCityState = null;
    target.textViewAddress = null;
    target.linearLayoutLocation = null;
  }
}
