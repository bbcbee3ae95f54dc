/*
 * Finds the title text view and the checkbox of a settings row by id and assigns them to
 * SettingAdapter.ViewHolder. unbind sets both fields and the stored target to null, so a second
 * unbind throws IllegalStateException.
 */
package com.mobile.ubrand.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class SettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SettingAdapter.ViewHolder target;

  @UiThread
  public SettingAdapter$ViewHolder_ViewBinding(SettingAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or has another view type, so both ids
    // must exist in every inflated settings row.
    target.txtViewSettingTitle = Utils.findRequiredViewAsType(source, R.id.txtViewSettingTitle, "field 'txtViewSettingTitle'", TextViewRegular.class);
    target.checkboxNotification = Utils.findRequiredViewAsType(source, R.id.checkboxNotification, "field 'checkboxNotification'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtViewSettingTitle = null;
    target.checkboxNotification = null;
  }
}
