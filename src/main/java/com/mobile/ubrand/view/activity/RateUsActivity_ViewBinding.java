/*
 * Connects RateUsActivity's three buttons to its click methods. The constructor looks up each
 * button in a root view, keeps it, and installs a click listener that calls the matching method on
 * the activity. unbind removes those listeners and drops every reference. The one-argument
 * constructor uses the activity's window decor view as the root. unbind may run only once.
 */
package com.mobile.ubrand.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;

public class RateUsActivity_ViewBinding implements Unbinder {
  private RateUsActivity target;

  private View viewRateNow;

  private View viewRemindLater;

  private View viewNoThanks;

  @UiThread
  public RateUsActivity_ViewBinding(RateUsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RateUsActivity_ViewBinding(final RateUsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the message names the method, so a
    // renamed button fails at bind time rather than on a click.
    view = Utils.findRequiredView(source, R.id.buttonRateNow, "method 'rateNow'");
    viewRateNow = view;
    // The debouncing listener ignores a second click that arrives too soon after the first, so a
    // double tap does not call rateNow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rateNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonRemindLater, "method 'remindLater'");
    viewRemindLater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.remindLater();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonNoThanks, "method 'noThanks'");
    viewNoThanks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.noThanks();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks the bindings as already cleared, so a second call fails here instead of
    // on the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewRateNow.setOnClickListener(null);
    viewRateNow = null;
    viewRemindLater.setOnClickListener(null);
    viewRemindLater = null;
    viewNoThanks.setOnClickListener(null);
    viewNoThanks = null;
  }
}
