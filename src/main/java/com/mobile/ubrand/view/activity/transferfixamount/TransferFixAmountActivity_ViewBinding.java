/*
 * Binds the TransferFixAmountActivity layout's container, logo, cover image, footer and pay view
 * to the activity's fields, and routes pay and cancel taps to onPayClick and onCancel. The two
 * views that receive listeners are kept here so unbind can detach them. unbind also nulls the five
 * fields and throws if it is called a second time.
 */
package com.mobile.ubrand.view.activity.transferfixamount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.TextViewBlack;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class TransferFixAmountActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. That null is how a repeated unbind is detected.
   */
  private TransferFixAmountActivity target;

  private View textViewPayView;

  private View textViewCancelView;

  /**
   * Searches the window's decor view, so it must run after setContentView, as onCreate does before
   * ButterKnife.bind.
   */
  @UiThread
  public TransferFixAmountActivity_ViewBinding(TransferFixAmountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferFixAmountActivity_ViewBinding(final TransferFixAmountActivity target,
      View source) {
    this.target = target;

    View view;
    target.layoutHolder = Utils.findRequiredViewAsType(source, R.id.layoutHolder, "field 'layoutHolder'", LinearLayout.class);
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageViewLogo, "field 'imageViewLogo'", RoundedImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", RoundedImageView.class);
    target.textViewfooter = Utils.findRequiredViewAsType(source, R.id.textViewfooter, "field 'textViewfooter'", TextViewRegular.class);
    // The pay view is both stored on the activity and given a debounced click listener, so a fast
    // double tap starts onPayClick only once.
    view = Utils.findRequiredView(source, R.id.textViewPay, "field 'textViewPay' and method 'onPayClick'");
    target.textViewPay = Utils.castView(view, R.id.textViewPay, "field 'textViewPay'", TextViewBlack.class);
    textViewPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick();
      }
    });
    // Cancel only gets a listener and is not stored in any activity field.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before clearing, so a second call fails the check above.
    this.target = null;

    target.layoutHolder = null;
    target.imageViewLogo = null;
    target.imageView3 = null;
    target.textViewfooter = null;
    target.textViewPay = null;

    textViewPayView.setOnClickListener(null);
    textViewPayView = null;
    textViewCancelView.setOnClickListener(null);
    textViewCancelView = null;
  }
}
