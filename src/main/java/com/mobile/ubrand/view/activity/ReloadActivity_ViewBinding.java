/*
 * Connects ReloadActivity's layout views to its fields and wires the Update click, the Cancel
 * click and reload-amount selection to reloadCard, onCancel and selectReloadValue. The constructor
 * looks up each view by id under source and throws if a required view is missing or of the wrong
 * type. The three views that get listeners are also kept here so unbind can detach them. unbind
 * nulls the activity's view fields and listeners and can run only once.
 */
package com.mobile.ubrand.view.activity;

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
import com.mobile.ubrand.view.custom.TextViewRegular;

public class ReloadActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ReloadActivity target;

  /**
   * These three fields keep the Update view, the reload-amount spinner and the Cancel view only so
   * unbind can remove their listeners.
   */
  private View view2131231270;

  private View view2131230734;

  private View view2131231189;

  @UiThread
  public ReloadActivity_ViewBinding(ReloadActivity target) {
    // Searches the whole window through its decor view, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReloadActivity_ViewBinding(final ReloadActivity target, View source) {
    this.target = target;

    View view;
    target.checkboxReload = Utils.findRequiredViewAsType(source, R.id.checkboxReload, "field 'checkboxReload'", CheckBox.class);
    target.txtViewAutoReload = Utils.findRequiredViewAsType(source, R.id.txtViewAutoReload, "field 'txtViewAutoReload'", TextViewRegular.class);
    view = Utils.findRequiredView(source, R.id.textViewUpdate, "field 'textViewUpdate' and method 'reloadCard'");
    target.textViewUpdate = Utils.castView(view, R.id.textViewUpdate, "field 'textViewUpdate'", TextViewRegular.class);
    view2131231270 = view;
    // The debouncing listener filters repeated clicks in quick succession before calling
    // reloadCard.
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
    // Cancel needs no field, only its click handler.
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
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxReload = null;
    target.txtViewAutoReload = null;
    target.textViewUpdate = null;
    target.recyclerView = null;
    target.layout_On = null;
    target.SpinnerReloadAmount = null;
    target.SpinnerThreshHoldAmount = null;

    view2131231270.setOnClickListener(null);
    view2131231270 = null;
    ((AdapterView<?>) view2131230734).setOnItemSelectedListener(null);
    view2131230734 = null;
    view2131231189.setOnClickListener(null);
    view2131231189 = null;
  }
}
