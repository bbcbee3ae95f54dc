/*
 * Connects HistoryRewardFragment's three @BindView fields to views in the inflated layout and
 * clears them again on unbind. The constructor looks up each id in the source view and requires it
 * to exist with the given type. unbind nulls the fields and can succeed only once.
 */
package com.mobile.ubrand.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class HistoryRewardFragment_ViewBinding implements Unbinder {
  private HistoryRewardFragment target;

  @UiThread
  public HistoryRewardFragment_ViewBinding(HistoryRewardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, and the quoted field
    // name appears in the message.
    target.recyclerViewHistoryRewards = Utils.findRequiredViewAsType(source, R.id.recyclerViewHistoryRewards, "field 'recyclerViewHistoryRewards'", RecyclerView.class);
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", TextViewRegular.class);
    target.activity_history = Utils.findRequiredViewAsType(source, R.id.activity_history, "field 'activity_history'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryRewardFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewHistoryRewards = null;
    target.textViewMessage = null;
    target.activity_history = null;
  }
}
