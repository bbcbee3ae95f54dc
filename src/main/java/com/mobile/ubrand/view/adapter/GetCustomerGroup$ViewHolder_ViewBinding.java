/*
 * Wires a customer-group row holder's name text and its container layout to the views with those
 * ids under the given root, and clears both fields again on unbind. The constructor must run with
 * the inflated row, and unbind may run only once for each binding.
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

public class GetCustomerGroup$ViewHolder_ViewBinding implements Unbinder {
  private GetCustomerGroup.ViewHolder target;

  @UiThread
  public GetCustomerGroup$ViewHolder_ViewBinding(GetCustomerGroup.ViewHolder target, View source) {
    this.target = target;

    target.textViewGroupName = Utils.findRequiredViewAsType(source, R.id.textViewGroupName, "field 'textViewGroupName'", TextViewRegular.class);
    target.linearLayoutGroupName = Utils.findRequiredViewAsType(source, R.id.linearLayoutGroupName, "field 'linearLayoutGroupName'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCustomerGroup.ViewHolder target = this.target;
    // target is nulled just below, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewGroupName = null;
    target.linearLayoutGroupName = null;
  }
}
