/*
 * Binds RedemeRewardActivity's view fields to its layout, sends three click events to its methods,
 * and undoes all of it in unbind. The two-argument constructor looks up each required view under a
 * root view and stores it in the matching activity field. It also attaches debounced click
 * listeners that call redemeReward, textViewLocationNameClicked and close. The one-argument
 * constructor uses the activity's window decor view as that root. unbind nulls the same fields,
 * detaches the listeners, and may run only once per instance.
 */
package com.mobile.ubrand.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaos.view.PinView;
import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewMedium;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class RedemeRewardActivity_ViewBinding implements Unbinder {
  private RedemeRewardActivity target;

  /**
   * Views that got a click listener are kept here so unbind can remove it. The cancel view has no
   * field on the activity, so cancelView is its only reference.
   */
  private View redemeRewardView;

  private View locationNameView;

  private View cancelView;

  @UiThread
  public RedemeRewardActivity_ViewBinding(RedemeRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedemeRewardActivity_ViewBinding(final RedemeRewardActivity target, View source) {
    this.target = target;

    View view;
    target.textViewHeader = Utils.findRequiredViewAsType(source, R.id.textViewHeader, "field 'textViewHeader'", TextViewMedium.class);
    // Looked up as a plain View first because the same view both fills the typed field and gets
    // the click listener.
    view = Utils.findRequiredView(source, R.id.redemeReward, "field 'redemeRewardButton' and method 'redemeReward'");
    target.redemeRewardButton = Utils.castView(view, R.id.redemeReward, "field 'redemeRewardButton'", ButtonRegular.class);
    redemeRewardView = view;
    // Debounced listener: a tap that arrives before the main thread has finished the previous one
    // is dropped, so a double tap does not run redemeReward twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redemeReward();
      }
    });
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", TextViewRegular.class);
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageViewLogo, "field 'imageViewLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.textViewLocationName, "field 'textViewLocationName' and method 'textViewLocationNameClicked'");
    target.textViewLocationName = Utils.castView(view, R.id.textViewLocationName, "field 'textViewLocationName'", TextViewBold.class);
    locationNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textViewLocationNameClicked();
      }
    });
    target.spinnerStaff = Utils.findRequiredViewAsType(source, R.id.spinnerStaff, "field 'spinnerStaff'", Spinner.class);
    target.spinnerLocation = Utils.findRequiredViewAsType(source, R.id.spinnerLocation, "field 'spinnerLocation'", Spinner.class);
    target.layoutLocation = Utils.findRequiredViewAsType(source, R.id.layoutLocation, "field 'layoutLocation'", LinearLayout.class);
    target.pinEntry = Utils.findRequiredViewAsType(source, R.id.txt_pin_entry, "field 'pinEntry'", PinView.class);
    target.layoutSelectStaff = Utils.findRequiredViewAsType(source, R.id.layoutSelectStaff, "field 'layoutSelectStaff'", LinearLayout.class);
    // Only a click handler is bound for this view; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.textViewCancel, "method 'close'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fields below can still be nulled. A
    // second call finds null and throws.
    RedemeRewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewHeader = null;
    target.redemeRewardButton = null;
    target.textViewMessage = null;
    target.imageViewLogo = null;
    target.textViewLocationName = null;
    target.spinnerStaff = null;
    target.spinnerLocation = null;
    target.layoutLocation = null;
    target.pinEntry = null;
    target.layoutSelectStaff = null;

    // Detaching each listener drops its reference to the activity whose methods it calls. Nulling
    // the view then releases it.
    redemeRewardView.setOnClickListener(null);
    redemeRewardView = null;
    locationNameView.setOnClickListener(null);
    locationNameView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
