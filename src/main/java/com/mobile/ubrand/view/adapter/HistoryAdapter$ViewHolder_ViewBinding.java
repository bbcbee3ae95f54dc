/*
 * Connects a HistoryAdapter.ViewHolder to its row view. The constructor looks up the date and
 * message views by id and stores them in the holder's fields. unbind() clears those fields and the
 * stored target again.
 */
package com.mobile.ubrand.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class HistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.ViewHolder target;

  @UiThread
  public HistoryAdapter$ViewHolder_ViewBinding(HistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextViewRegular.class);
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", TextViewRegular.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.ViewHolder target = this.target;
    // unbind() may run only once. The first call sets target to null, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewDate = null;
    target.textViewMessage = null;
  }
}
