/*
 * Wires a direction row holder's five view fields (the location name, address and city-state
 * texts, the tick image and the container layout) to the views with those ids under the given
 * root, and nulls them again on unbind. Each lookup also checks the view's class, so the row
 * layout must use the matching text view types.
 */
package com.mobile.ubrand.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class GetDirectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GetDirectionAdapter.ViewHolder target;

  @UiThread
  public GetDirectionAdapter$ViewHolder_ViewBinding(GetDirectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Only the location name is looked up as TextViewBold; the address and city-state lines are
    // TextViewRegular.
    target.textViewLocation = Utils.findRequiredViewAsType(source, R.id.textViewLocation, "field 'textViewLocation'", TextViewBold.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextViewRegular.class);
    target.textViewCityState = Utils.findRequiredViewAsType(source, R.id.textViewCityState, "field 'textViewCityState'", TextViewRegular.class);
    target.imageViewTick = Utils.findRequiredViewAsType(source, R.id.imageViewTick, "field 'imageViewTick'", ImageView.class);
    target.linearLayoutLocation = Utils.findRequiredViewAsType(source, R.id.linearLayoutLocation, "field 'linearLayoutLocation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetDirectionAdapter.ViewHolder target = this.target;
    // A second unbind finds target already nulled below and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewLocation = null;
    target.textViewAddress = null;
    target.textViewCityState = null;
    target.imageViewTick = null;
    target.linearLayoutLocation = null;
  }
}
