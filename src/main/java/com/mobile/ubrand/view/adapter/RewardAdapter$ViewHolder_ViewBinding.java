/*
 * Binds the four views of one reward row to a RewardAdapter.ViewHolder. The constructor finds each
 * id inside the source view and assigns it, cast to its expected type, to the holder's fields.
 * unbind nulls the target first and then the fields, so a second call throws.
 */
package com.mobile.ubrand.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class RewardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RewardAdapter.ViewHolder target;

  @UiThread
  public RewardAdapter$ViewHolder_ViewBinding(RewardAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when that id is missing from the row
    // layout.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextViewRegular.class);
    target.layoutOne = Utils.findRequiredViewAsType(source, R.id.layoutOne, "field 'layoutOne'", RelativeLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.textViewExpriesOn = Utils.findRequiredViewAsType(source, R.id.textViewExpriesOn, "field 'textViewExpriesOn'", TextViewRegular.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice; the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.layoutOne = null;
    target.icon = null;
    target.textViewExpriesOn = null;
  }
}
