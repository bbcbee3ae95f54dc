/*
 * Wires SettingActivity's annotated fields and click methods to views in its layout. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * looks up each required view, assigns recycler_viewSetting and checkboxNotification, and sets
 * click listeners that call onCheckChanged, showAboutUs, showTerms, showPrivacy and logout. The
 * view references are kept so that unbind can remove those listeners.
 */
package com.mobile.ubrand.view.activity.settings;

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

  private View checkboxNotification;

  private View txtViewAbout;

  private View txtViewterm;

  private View txtViewPolicy;

  private View txtViewLogout;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the inflated layout.
    target.recycler_viewSetting = Utils.findRequiredViewAsType(source, R.id.recycler_viewSetting, "field 'recycler_viewSetting'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.checkboxNotification, "field 'checkboxNotification' and method 'onCheckChanged'");
    target.checkboxNotification = Utils.castView(view, R.id.checkboxNotification, "field 'checkboxNotification'", CheckBox.class);
    checkboxNotification = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a single tap on the checkbox runs
    // onCheckChanged only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtViewAbout, "method 'showAboutUs'");
    txtViewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtViewterm, "method 'showTerms'");
    txtViewterm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTerms();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtViewPolicy, "method 'showPrivacy'");
    txtViewPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtViewLogout, "method 'logout'");
    txtViewLogout = view;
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
    // target is cleared first, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_viewSetting = null;
    target.checkboxNotification = null;

    // Removing the listeners drops their references to the activity held by the anonymous classes.
    checkboxNotification.setOnClickListener(null);
    checkboxNotification = null;
    txtViewAbout.setOnClickListener(null);
    txtViewAbout = null;
    txtViewterm.setOnClickListener(null);
    txtViewterm = null;
    txtViewPolicy.setOnClickListener(null);
    txtViewPolicy = null;
    txtViewLogout.setOnClickListener(null);
    txtViewLogout = null;
  }
}
