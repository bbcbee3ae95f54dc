/*
 * Binds the name text, the bold initial text and the row container of a staff row to
 * StaffAdapter.ViewHolder by id, each cast to its declared type. unbind nulls the three fields and
 * the stored target, and throws IllegalStateException if called again.
 */
package com.mobile.ubrand.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class StaffAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StaffAdapter.ViewHolder target;

  @UiThread
  public StaffAdapter$ViewHolder_ViewBinding(StaffAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the field named in the
    // message.
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextViewRegular.class);
    target.textViewInitialName = Utils.findRequiredViewAsType(source, R.id.textViewInitialName, "field 'textViewInitialName'", TextViewBold.class);
    target.linearLayoutStaff = Utils.findRequiredViewAsType(source, R.id.linearLayoutStaff, "field 'linearLayoutStaff'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewName = null;
    target.textViewInitialName = null;
    target.linearLayoutStaff = null;
  }
}
