/*
 * Connects SettingActivity's annotated fields and click handlers to the views in its layout, and
 * undoes that in unbind. The constructor looks up each view by id and assigns the list and
 * notification checkbox fields. It then attaches a DebouncingOnClickListener to each clickable
 * view that forwards to onCheckChanged, showAboutUs, showTerms, showPrivacy or logout. Each
 * clickable view is kept in a field so unbind can remove its listener, and unbind may be called
 * only once.
 */
package com.mobile.ubrand.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131230854;

  private View view2131231301;

  private View view2131231309;

  private View view2131231305;

  private View view2131231304;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_viewSetting = Utils.findRequiredViewAsType(source, R.id.recycler_viewSetting, "field 'recycler_viewSetting'", RecyclerView.class);
    // findRequiredView throws an exception naming this field and method if the id is not found
    // under the root.
    view = Utils.findRequiredView(source, R.id.checkboxNotification, "field 'checkboxNotification' and method 'onCheckChanged'");
    target.checkboxNotification = Utils.castView(view, R.id.checkboxNotification, "field 'checkboxNotification'", CheckBox.class);
    view2131230854 = view;
    // The debouncing listener ignores clicks that arrive before the main thread resets it,
    // filtering rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtViewAbout, "method 'showAboutUs'");
    view2131231301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtViewterm, "method 'showTerms'");
    view2131231309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTerms();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtViewPolicy, "method 'showPrivacy'");
    view2131231305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtViewLogout, "method 'logout'");
    view2131231304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_viewSetting = null;
    target.checkboxNotification = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    view2131230854.setOnClickListener(null);
    view2131230854 = null;
    view2131231301.setOnClickListener(null);
    view2131231301 = null;
    view2131231309.setOnClickListener(null);
    view2131231309 = null;
    view2131231305.setOnClickListener(null);
    view2131231305 = null;
    view2131231304.setOnClickListener(null);
    view2131231304 = null;
  }
}
