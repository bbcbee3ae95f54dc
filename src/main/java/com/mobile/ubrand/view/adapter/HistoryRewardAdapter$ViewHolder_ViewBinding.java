/*
 * Wires the views of one history-reward row into the fields of HistoryRewardAdapter.ViewHolder,
 * and clears them again later. The constructor looks up each view by id inside the given source
 * view and assigns it to the holder. unbind releases the holder and nulls every field. Because the
 * holder reference is dropped on the first unbind, a second call throws instead of running again.
 */
package com.mobile.ubrand.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class HistoryRewardAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private HistoryRewardAdapter.ViewHolder target;

  @UiThread
  public HistoryRewardAdapter$ViewHolder_ViewBinding(HistoryRewardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent from source or the view
    // is not of the given class. The quoted field name is used in that error message.
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextViewRegular.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.textViewStatus, "field 'textViewStatus'", TextViewBold.class);
    target.textViewAppName = Utils.findRequiredViewAsType(source, R.id.textViewAppName, "field 'textViewAppName'", TextViewRegular.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextViewRegular.class);
    target.textViewExpires = Utils.findRequiredViewAsType(source, R.id.textViewExpires, "field 'textViewExpires'", TextViewRegular.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", LinearLayout.class);
    target.layoutExpRedeem = Utils.findRequiredViewAsType(source, R.id.layoutExpRedeem, "field 'layoutExpRedeem'", LinearLayout.class);
    target.textViewExp = Utils.findRequiredViewAsType(source, R.id.textViewExp, "field 'textViewExp'", TextViewBold.class);
    target.textViewRedeemDate = Utils.findRequiredViewAsType(source, R.id.textViewRedeemDate, "field 'textViewRedeemDate'", TextViewRegular.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryRewardAdapter.ViewHolder target = this.target;
    // A second unbind is rejected here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field so the holder keeps no references to the row's views after unbinding.
    target.textViewDate = null;
    target.textViewStatus = null;
    target.textViewAppName = null;
    target.textViewTitle = null;
    target.textViewExpires = null;
    target.icon = null;
    target.content = null;
    target.bottomBar = null;
    target.layoutExpRedeem = null;
    target.textViewExp = null;
    target.textViewRedeemDate = null;
  }
}
