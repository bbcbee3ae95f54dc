/*
 * Connects a HistoryActivity to its layout by looking up each annotated view id under a root view,
 * casting it, and storing it in the activity's field. Each of the three radio buttons also gets a
 * click listener that calls the activity's onTransactionClick with the clicked button. The three
 * button views are kept here so unbind can detach their listeners; unbind also nulls every bound
 * field on the activity.
 */
package com.mobile.ubrand.view.activity.history;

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
  /**
   * Non-null between construction and unbind; unbind uses null as the already-unbound marker.
   */
  private HistoryActivity target;

  private View rbTransactionView;
  private View rbOffersView;
  private View rbRewardsView;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content view can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    target.segmented = Utils.findRequiredViewAsType(source, R.id.segmented, "field 'segmented'", SegmentedGroup.class);
    // Fails with an exception if the id is absent from the layout; the description string names
    // the field and method, for that error message.
    view = Utils.findRequiredView(source, R.id.rbTransaction, "field 'rbTransaction' and method 'onTransactionClick'");
    target.rbTransaction = Utils.castView(view, R.id.rbTransaction, "field 'rbTransaction'", RadioButton.class);
    rbTransactionView = view;
    // A debouncing listener is used, so closely repeated clicks do not all reach the handler; the
    // clicked view is cast to RadioButton before being passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmented = null;
    target.rbTransaction = null;
    target.rbOffers = null;
    target.rbRewards = null;
    target.vpHistory = null;

    // Detaching the listeners drops their references to the activity held by the views.
    rbTransactionView.setOnClickListener(null);
    rbTransactionView = null;
    rbOffersView.setOnClickListener(null);
    rbOffersView = null;
    rbRewardsView.setOnClickListener(null);
    rbRewardsView = null;
  }
}
