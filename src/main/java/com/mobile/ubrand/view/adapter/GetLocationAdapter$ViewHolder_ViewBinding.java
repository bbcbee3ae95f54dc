/*
 * Wires a call-location row holder's bold name text, phone number text, tick image and container
 * layout to the views with those ids under the given root, and nulls them again on unbind. Each
 * lookup also checks the view's class, so the layout must match these types.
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

public class GetLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GetLocationAdapter.ViewHolder target;

  @UiThread
  public GetLocationAdapter$ViewHolder_ViewBinding(GetLocationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textViewLocation = Utils.findRequiredViewAsType(source, R.id.textViewLocation, "field 'textViewLocation'", TextViewBold.class);
    // The phone number line is expected as TextViewRegular.
    target.textViewPhoneNumber = Utils.findRequiredViewAsType(source, R.id.textViewPhoneNumber, "field 'textViewPhoneNumber'", TextViewRegular.class);
    target.imageViewTick = Utils.findRequiredViewAsType(source, R.id.imageViewTick, "field 'imageViewTick'", ImageView.class);
    target.linearLayoutLocation = Utils.findRequiredViewAsType(source, R.id.linearLayoutLocation, "field 'linearLayoutLocation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetLocationAdapter.ViewHolder target = this.target;
    // target is nulled below, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewLocation = null;
    target.textViewPhoneNumber = null;
    target.imageViewTick = null;
    target.linearLayoutLocation = null;
  }
}
