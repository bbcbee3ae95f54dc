/*
 * Butter Knife binding for ReloadActivity. The constructor looks up each bound view under the
 * given root, stores it in the activity's fields, and wires the Update and Cancel clicks and the
 * reload spinner's selection to the activity's methods. unbind undoes all of it. Binding must
 * happen after setContentView, or the views will not exist yet.
 */
package com.mobile.ubrand.view.activity.autoreload;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.TextViewBlack;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class ReloadActivity_ViewBinding implements Unbinder {
  private ReloadActivity target;

  /**
   * Views that received a listener, kept so unbind can remove those listeners.
   */
  private View view2131231270;
  private View view2131230734;
  private View view2131231189;

  @UiThread
  public ReloadActivity_ViewBinding(ReloadActivity target) {
    // The window's decor view is the root, so lookups search all the content the activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReloadActivity_ViewBinding(final ReloadActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the view is missing or has the
    // wrong type.
    target.checkboxReload = Utils.findRequiredViewAsType(source, R.id.checkboxReload, "field 'checkboxReload'", CheckBox.class);
    target.txtViewAutoReload = Utils.findRequiredViewAsType(source, R.id.txtViewAutoReload, "field 'txtViewAutoReload'", TextViewRegular.class);
    view = Utils.findRequiredView(source, R.id.textViewUpdate, "field 'textViewUpdate' and method 'reloadCard'");
    target.textViewUpdate = Utils.castView(view, R.id.textViewUpdate, "field 'textViewUpdate'", TextViewBlack.class);
    view2131231270 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not start two
    // expiry checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadCard();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layout_On = Utils.findRequiredViewAsType(source, R.id.layout_On, "field 'layout_On'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.SpinnerReloadAmount, "field 'SpinnerReloadAmount' and method 'selectReloadValue'");
    target.SpinnerReloadAmount = Utils.castView(view, R.id.SpinnerReloadAmount, "field 'SpinnerReloadAmount'", Spinner.class);
    view2131230734 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.selectReloadValue(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.SpinnerThreshHoldAmount = Utils.findRequiredViewAsType(source, R.id.SpinnerThreshHoldAmount, "field 'SpinnerThreshHoldAmount'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.textViewCancel, "method 'onCancel'");
    view2131231189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReloadActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxReload = null;
    target.txtViewAutoReload = null;
    target.textViewUpdate = null;
    target.recyclerView = null;
    target.layout_On = null;
    target.SpinnerReloadAmount = null;
    target.SpinnerThreshHoldAmount = null;

    // Listeners are removed so these views no longer call into the activity.
    view2131231270.setOnClickListener(null);
    view2131231270 = null;
    ((AdapterView<?>) view2131230734).setOnItemSelectedListener(null);
    view2131230734 = null;
    view2131231189.setOnClickListener(null);
    view2131231189 = null;
  }
}
