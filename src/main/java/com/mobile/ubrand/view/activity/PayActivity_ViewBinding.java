/*
 * Binds PayActivity's layout views to its fields with ButterKnife and wires four click handlers:
 * pay, pay-my-share, cancel and add-custom-tip. The constructor stores the looked-up views on the
 * target and keeps the clickable views privately. unbind nulls the target's fields, detaches those
 * click listeners, and throws if it is called a second time.
 */
package com.mobile.ubrand.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;

import ru.kolotnev.formattedittext.DecimalEditText;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * References to the clicked views, kept only so unbind can remove their listeners; cancel and
   * custom-tip exist nowhere else.
   */
  private View textViewPayView;
  private View btnPayMyShareView;
  private View textViewCancelView;
  private View textViewAddCutomTipView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTip = Utils.findRequiredViewAsType(source, R.id.layoutTip, "field 'layoutTip'", LinearLayout.class);
    target.percentButtonContainer = Utils.findRequiredViewAsType(source, R.id.percentButtonContainer, "field 'percentButtonContainer'", LinearLayout.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.textViewAmount, "field 'textViewAmount'", TextViewRegular.class);
    // No text watcher is attached to this DecimalEditText, so this binding reports no amount edits
    // to PayActivity.
    target.editTextAmount = Utils.findRequiredViewAsType(source, R.id.editTextAmount, "field 'editTextAmount'", DecimalEditText.class);
    target.textViewSubTotal = Utils.findRequiredViewAsType(source, R.id.textViewSubTotal, "field 'textViewSubTotal'", TextViewRegular.class);
    target.textViewTipAmount = Utils.findRequiredViewAsType(source, R.id.textViewTipAmount, "field 'textViewTipAmount'", TextViewRegular.class);
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.textViewTotal, "field 'textViewTotal'", TextViewBold.class);
    target.tipAmoutTitle = Utils.findRequiredViewAsType(source, R.id.tipAmoutTitle, "field 'tipAmoutTitle'", TextViewRegular.class);
    // One required lookup serves both the field and the click handler; castView then checks that
    // the view is a TextViewBold.
    view = Utils.findRequiredView(source, R.id.textViewPay, "field 'textViewPay' and method 'onPayClick'");
    target.textViewPay = Utils.castView(view, R.id.textViewPay, "field 'textViewPay'", TextViewBold.class);
    textViewPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick();
      }
    });
    target.textViewBalance = Utils.findRequiredViewAsType(source, R.id.textViewBalance, "field 'textViewBalance'", TextViewRegular.class);
    // The pay-my-share button gets a debounced listener, so rapid repeat taps call
    // onbtnPayMyShareClick once.
    view = Utils.findRequiredView(source, R.id.btnPayMyShare, "field 'btnPayMyShare' and method 'onbtnPayMyShareClick'");
    target.btnPayMyShare = Utils.castView(view, R.id.btnPayMyShare, "field 'btnPayMyShare'", ButtonRegular.class);
    btnPayMyShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtnPayMyShareClick();
      }
    });
    // Cancel and add-custom-tip are bound for clicks only, so a missing id still fails here even
    // though no field depends on it.
    view = Utils.findRequiredView(source, R.id.textViewCancel, "method 'onCancelClick'");
    textViewCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewAddCutomTip, "method 'addCustomTip'");
    textViewAddCutomTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCustomTip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTip = null;
    target.percentButtonContainer = null;
    target.textViewAmount = null;
    target.editTextAmount = null;
    target.textViewSubTotal = null;
    target.textViewTipAmount = null;
    target.textViewTotal = null;
    target.tipAmoutTitle = null;
    target.textViewPay = null;
    target.textViewBalance = null;
    target.btnPayMyShare = null;

    // Each of the four stored views has its listener removed before its reference is dropped, so
    // no handler keeps the target reachable.
    textViewPayView.setOnClickListener(null);
    textViewPayView = null;
    btnPayMyShareView.setOnClickListener(null);
    btnPayMyShareView = null;
    textViewCancelView.setOnClickListener(null);
    textViewCancelView = null;
    textViewAddCutomTipView.setOnClickListener(null);
    textViewAddCutomTipView = null;
  }
}
