/*
 * Fills a CountryAdapter.ViewHolder's flag image and country text fields from an inflated
 * view_country row, and clears them in unbind. Both lookups are required, so a layout missing
 * either id fails when the holder is built. Once unbound, the binding throws on any further unbind
 * call.
 */
package com.mobile.ubrand.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class CountryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CountryAdapter.ViewHolder target;

  @UiThread
  public CountryAdapter$ViewHolder_ViewBinding(CountryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtViewCountryName = Utils.findRequiredViewAsType(source, R.id.txtViewCountryName, "field 'txtViewCountryName'", TextViewRegular.class);
    target.imgViewFlag = Utils.findRequiredViewAsType(source, R.id.imgViewFlag, "field 'imgViewFlag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw rather than null fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtViewCountryName = null;
    target.imgViewFlag = null;
  }
}
