/*
 * Connects a PayActivity to its layout with ButterKnife. The constructor stores the tip, amount,
 * subtotal, total and balance views in the activity's fields. It routes taps on the pay,
 * pay-my-share, cancel and custom-tip views to the activity's handlers, keeping those four views
 * here for unbind. unbind may run once; it nulls the activity's view fields and detaches the four
 * click listeners.
 */
package com.mobile.ubrand.view.activity.payscreen;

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
  /**
   * Activity whose fields are filled and handlers called; set to null by unbind, after which a
   * further unbind throws.
   */
  private PayActivity target;

  private View view2131231232;

  private View view2131230799;

  private View view2131231189;

  private View view2131231177;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Binds against the decor view, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class, so a
    // layout change that drops or retypes a view fails here at bind time.
    target.layoutTip = Utils.findRequiredViewAsType(source, R.id.layoutTip, "field 'layoutTip'", LinearLayout.class);
    target.layoutTipMessage = Utils.findRequiredViewAsType(source, R.id.layoutTipMessage, "field 'layoutTipMessage'", LinearLayout.class);
    target.textViewTipMessage = Utils.findRequiredViewAsType(source, R.id.textViewTipMessage, "field 'textViewTipMessage'", TextViewRegular.class);
    target.percentButtonContainer = Utils.findRequiredViewAsType(source, R.id.percentButtonContainer, "field 'percentButtonContainer'", LinearLayout.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.textViewAmount, "field 'textViewAmount'", TextViewRegular.class);
    // The amount field is a DecimalEditText from the formattedittext library, not a plain
    // EditText, so the layout must declare that class.
    target.editTextAmount = Utils.findRequiredViewAsType(source, R.id.editTextAmount, "field 'editTextAmount'", DecimalEditText.class);
    target.textViewSubTotal = Utils.findRequiredViewAsType(source, R.id.textViewSubTotal, "field 'textViewSubTotal'", TextViewRegular.class);
    target.textViewTipAmount = Utils.findRequiredViewAsType(source, R.id.textViewTipAmount, "field 'textViewTipAmount'", TextViewRegular.class);
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.textViewTotal, "field 'textViewTotal'", TextViewBold.class);
    target.tipAmoutTitle = Utils.findRequiredViewAsType(source, R.id.tipAmoutTitle, "field 'tipAmoutTitle'", TextViewRegular.class);
    // The pay view is both stored on the activity and given a debounced click handler that calls
    // onPayClick.
    view = Utils.findRequiredView(source, R.id.textViewPay, "field 'textViewPay' and method 'onPayClick'");
    target.textViewPay = Utils.castView(view, R.id.textViewPay, "field 'textViewPay'", TextViewBold.class);
    view2131231232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick();
      }
    });
    target.textViewBalance = Utils.findRequiredViewAsType(source, R.id.textViewBalance, "field 'textViewBalance'", TextViewRegular.class);
    // The pay-my-share button is likewise stored and clickable; its view is also kept locally so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btnPayMyShare, "field 'btnPayMyShare' and method 'onbtnPayMyShareClick'");
    target.btnPayMyShare = Utils.castView(view, R.id.btnPayMyShare, "field 'btnPayMyShare'", ButtonRegular.class);
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtnPayMyShareClick();
      }
    });
    // Cancel and add-custom-tip are bound only for clicks, with no activity field assigned.
    view = Utils.findRequiredView(source, R.id.textViewCancel, "method 'onCancelClick'");
    view2131231189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewAddCutomTip, "method 'addCustomTip'");
    view2131231177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCustomTip();
      }
    });
  }

  /**
   * Clears target before anything else so a repeated call is rejected by the null check, then
   * drops the view references held by the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTip = null;
    target.layoutTipMessage = null;
    target.textViewTipMessage = null;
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

    // Each anonymous listener captures target, so removing it stops the views from holding the
    // activity after unbinding.
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131231189.setOnClickListener(null);
    view2131231189 = null;
    view2131231177.setOnClickListener(null);
    view2131231177 = null;
  }
}
