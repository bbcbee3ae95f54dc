/*
 * Binds PayActivityPOSFalse's layout views to its fields with ButterKnife, and routes clicks and
 * amount edits to its handler methods. The constructor looks up each view by id under the source
 * view and stores it on the target. It also keeps private references to the views that got
 * listeners. unbind uses those references to detach every listener and nulls the target's fields.
 * The layout must already be set when the constructor runs, since every lookup is required, and
 * unbind may run only once.
 */
package com.mobile.ubrand.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.EditTextRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class PayActivityPOSFalse_ViewBinding implements Unbinder {
  /**
   * Held until unbind; unbind sets it back to null, and that is how a second unbind call is
   * detected.
   */
  private PayActivityPOSFalse target;

  /**
   * Views that received listeners are kept here so unbind can detach them after the target's
   * fields are nulled. The cancel and custom-tip views have no target field at all, so these are
   * their only references.
   */
  private View textViewStaffNameView;
  /**
   * Kept so that unbind removes the very watcher instance that was added;
   * removeTextChangedListener only removes the object it is given.
   */
  private TextWatcher editTextAmountTextWatcher;
  private View editTextAmountView;
  private View textViewPayView;
  private View textViewCancelView;
  private View textViewAddCutomTipView;

  @UiThread
  public PayActivityPOSFalse_ViewBinding(PayActivityPOSFalse target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivityPOSFalse_ViewBinding(final PayActivityPOSFalse target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted description names the field in that error.
    target.layoutSelectStaff = Utils.findRequiredViewAsType(source, R.id.layoutSelectStaff, "field 'layoutSelectStaff'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.textViewStaffName, "field 'textViewStaffName' and method 'textViewStaffNameClicked'");
    target.textViewStaffName = Utils.castView(view, R.id.textViewStaffName, "field 'textViewStaffName'", TextViewBold.class);
    textViewStaffNameView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // textViewStaffNameClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textViewStaffNameClicked();
      }
    });
    target.layoutTip = Utils.findRequiredViewAsType(source, R.id.layoutTip, "field 'layoutTip'", LinearLayout.class);
    target.layoutTipMessage = Utils.findRequiredViewAsType(source, R.id.layoutTipMessage, "field 'layoutTipMessage'", LinearLayout.class);
    target.textViewTipMessage = Utils.findRequiredViewAsType(source, R.id.textViewTipMessage, "field 'textViewTipMessage'", TextViewRegular.class);
    target.percentButtonContainer = Utils.findRequiredViewAsType(source, R.id.percentButtonContainer, "field 'percentButtonContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.editTextAmount, "field 'editTextAmount', method 'onTextChange', and method 'onAmountChnage'");
    target.editTextAmount = Utils.castView(view, R.id.editTextAmount, "field 'editTextAmount'", EditTextRegular.class);
    editTextAmountView = view;
    // Every text change calls onTextChange first and then onAmountChnage, both with the new text;
    // the before and after callbacks do nothing.
    editTextAmountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChange(p0);
        target.onAmountChnage(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextAmountTextWatcher);
    target.textViewSubTotal = Utils.findRequiredViewAsType(source, R.id.textViewSubTotal, "field 'textViewSubTotal'", TextViewRegular.class);
    target.textViewTipAmount = Utils.findRequiredViewAsType(source, R.id.textViewTipAmount, "field 'textViewTipAmount'", TextViewRegular.class);
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.textViewTotal, "field 'textViewTotal'", TextViewBold.class);
    target.tipAmoutTitle = Utils.findRequiredViewAsType(source, R.id.tipAmoutTitle, "field 'tipAmoutTitle'", TextViewRegular.class);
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
    // The cancel and custom-tip views are bound for clicks only and are never stored on the
    // target.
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
    PayActivityPOSFalse target = this.target;
    // The field is copied to a local and cleared before anything else, so a second call fails here
    // instead of touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to the views of the layout being torn down.
    target.layoutSelectStaff = null;
    target.textViewStaffName = null;
    target.layoutTip = null;
    target.layoutTipMessage = null;
    target.textViewTipMessage = null;
    target.percentButtonContainer = null;
    target.editTextAmount = null;
    target.textViewSubTotal = null;
    target.textViewTipAmount = null;
    target.textViewTotal = null;
    target.tipAmoutTitle = null;
    target.textViewPay = null;
    target.textViewBalance = null;

    // Detaching the listeners stops the views from holding the anonymous handlers, which reference
    // the target.
    textViewStaffNameView.setOnClickListener(null);
    textViewStaffNameView = null;
    ((TextView) editTextAmountView).removeTextChangedListener(editTextAmountTextWatcher);
    // The watcher is nulled only after removeTextChangedListener has used it; swapping the order
    // would pass null and leave the watcher attached.
    editTextAmountTextWatcher = null;
    editTextAmountView = null;
    textViewPayView.setOnClickListener(null);
    textViewPayView = null;
    textViewCancelView.setOnClickListener(null);
    textViewCancelView = null;
    textViewAddCutomTipView.setOnClickListener(null);
    textViewAddCutomTipView = null;
  }
}
