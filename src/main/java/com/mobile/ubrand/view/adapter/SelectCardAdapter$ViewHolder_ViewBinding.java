/*
 * Looks up each view of a card row by id inside the inflated row and stores it, cast to its
 * expected type, in the matching field of SelectCardAdapter.ViewHolder. unbind later clears those
 * fields. The constructor must run before the holder's fields are read. unbind works only once: it
 * nulls the stored target and throws IllegalStateException on a second call.
 */
package com.mobile.ubrand.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class SelectCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private SelectCardAdapter.ViewHolder target;

  @UiThread
  public SelectCardAdapter$ViewHolder_ViewBinding(SelectCardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in the message, if the id is absent from
    // source or the view has another type, so the row layout must contain all nine ids.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeLayout.class);
    target.textViewNumber = Utils.findRequiredViewAsType(source, R.id.textViewNumber, "field 'textViewNumber'", TextViewRegular.class);
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
    target.checkBoxSelect = Utils.findRequiredViewAsType(source, R.id.checkboxSelect, "field 'checkBoxSelect'", CheckBox.class);
    target.layoutCardView = Utils.findRequiredViewAsType(source, R.id.layoutCardView, "field 'layoutCardView'", RelativeLayout.class);
    target.textViewAddCard = Utils.findRequiredViewAsType(source, R.id.textViewAddCard, "field 'textViewAddCard'", TextViewRegular.class);
    target.textViewAddDebitCard = Utils.findRequiredViewAsType(source, R.id.textViewAddDebitCard, "field 'textViewAddDebitCard'", TextViewRegular.class);
    // The delete icon id imageview_delete fills the field requestDeleteCard, so the field name and
    // the id differ here.
    target.requestDeleteCard = Utils.findRequiredViewAsType(source, R.id.imageview_delete, "field 'requestDeleteCard'", ImageView.class);
    target.imageview_edit = Utils.findRequiredViewAsType(source, R.id.imageview_edit, "field 'imageview_edit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing this.target, so the fields can still be
    // nulled after the binding drops its own reference.
    SelectCardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.textViewNumber = null;
    target.imageViewIcon = null;
    target.checkBoxSelect = null;
    target.layoutCardView = null;
    target.textViewAddCard = null;
    target.textViewAddDebitCard = null;
    target.requestDeleteCard = null;
    target.imageview_edit = null;
  }
}
