/*
 * Connects HistoryActivity to its layout with ButterKnife: it binds the segmented group, the three
 * radio buttons and the pager, and routes each button's tap to onTransactionClick with the tapped
 * view cast to RadioButton. unbind first nulls the activity's fields, then detaches the three
 * listeners through views it keeps itself, and throws if it is called twice.
 */
package com.mobile.ubrand.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  /**
   * The three button views are held here because unbind nulls the activity fields before it
   * removes the listeners.
   */
  private View rbTransactionView;

  private View rbOffersView;

  private View rbRewardsView;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // Looks views up in the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    target.segmented = Utils.findRequiredViewAsType(source, R.id.segmented, "field 'segmented'", SegmentedGroup.class);
    // Throws if the id is absent; the message names both the field and the click method tied to
    // this view.
    view = Utils.findRequiredView(source, R.id.rbTransaction, "field 'rbTransaction' and method 'onTransactionClick'");
    target.rbTransaction = Utils.castView(view, R.id.rbTransaction, "field 'rbTransaction'", RadioButton.class);
    rbTransactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the tapped view to RadioButton and throws, naming both methods, if the
        // type does not match; all three listeners are the same, and onTransactionClick tells the
        // buttons apart by id.
        target.onTransactionClick(Utils.castParam(p0, "doClick", 0, "onTransactionClick", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rbOffers, "field 'rbOffers' and method 'onTransactionClick'");
    target.rbOffers = Utils.castView(view, R.id.rbOffers, "field 'rbOffers'", RadioButton.class);
    rbOffersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTransactionClick(Utils.castParam(p0, "doClick", 0, "onTransactionClick", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rbRewards, "field 'rbRewards' and method 'onTransactionClick'");
    target.rbRewards = Utils.castView(view, R.id.rbRewards, "field 'rbRewards'", RadioButton.class);
    rbRewardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTransactionClick(Utils.castParam(p0, "doClick", 0, "onTransactionClick", 0, RadioButton.class));
      }
    });
    target.vpHistory = Utils.findRequiredViewAsType(source, R.id.vpHistory, "field 'vpHistory'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmented = null;
    target.rbTransaction = null;
    target.rbOffers = null;
    target.rbRewards = null;
    target.vpHistory = null;

    // Detaching each listener drops the activity reference the anonymous class captured.
    rbTransactionView.setOnClickListener(null);
    rbTransactionView = null;
    rbOffersView.setOnClickListener(null);
    rbOffersView = null;
    rbRewardsView.setOnClickListener(null);
    rbRewardsView = null;
  }
}
