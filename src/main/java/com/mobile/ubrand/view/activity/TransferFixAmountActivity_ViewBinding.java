/*
 * Connects TransferFixAmountActivity's bound fields to views found by id and wires its pay and
 * cancel click handlers. unbind reverses all of it. ButterKnife.bind(activity) creates this
 * binding using the activity's window decor view as the search root.
 */
package com.mobile.ubrand.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class TransferFixAmountActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which also marks the binding as cleared.
   */
  private TransferFixAmountActivity target;

  /**
   * Views whose listeners were set here, kept so unbind can remove them.
   */
  private View textViewPayView;
  private View textViewCancelView;

  @UiThread
  public TransferFixAmountActivity_ViewBinding(TransferFixAmountActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferFixAmountActivity_ViewBinding(final TransferFixAmountActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the id is missing or the view has the wrong type.
    target.layoutHolder = Utils.findRequiredViewAsType(source, R.id.layoutHolder, "field 'layoutHolder'", LinearLayout.class);
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageViewLogo, "field 'imageViewLogo'", RoundedImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", RoundedImageView.class);
    target.textViewfooter = Utils.findRequiredViewAsType(source, R.id.textViewfooter, "field 'textViewfooter'", TextViewRegular.class);
    // The description names both the field and the method, so an error message tells which binding
    // needs this view.
    view = Utils.findRequiredView(source, R.id.textViewPay, "field 'textViewPay' and method 'makePayment'");
    target.textViewPay = Utils.castView(view, R.id.textViewPay, "field 'textViewPay'", TextViewRegular.class);
    textViewPayView = view;
    // ButterKnife's debouncing listener ignores a repeated click that arrives before the current
    // one has been processed, so makePayment is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makePayment();
      }
    });
    // Cancel has no field, only a click handler that calls onCancel.
    view = Utils.findRequiredView(source, R.id.textViewCancel, "method 'onCancel'");
    textViewCancelView = view;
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
    TransferFixAmountActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHolder = null;
    target.imageViewLogo = null;
    target.imageView3 = null;
    target.textViewfooter = null;
    target.textViewPay = null;

    // Removing the listeners leaves the views without handlers that call back into the activity.
    textViewPayView.setOnClickListener(null);
    textViewPayView = null;
    textViewCancelView.setOnClickListener(null);
    textViewCancelView = null;
  }
}
