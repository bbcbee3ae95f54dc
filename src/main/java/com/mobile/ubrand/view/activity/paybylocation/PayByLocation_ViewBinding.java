/*
 * Connects a PayByLocation activity to its layout with ButterKnife. The constructor looks up each
 * view by resource id, stores it in a field on the activity, and attaches click listeners or a
 * text watcher that call the activity's handler methods. Views that carry a listener are also kept
 * in this object's own fields so that unbind can detach exactly those listeners. unbind must run
 * at most once after the constructor; it clears the activity's view fields and every listener
 * added here.
 */
package com.mobile.ubrand.view.activity.paybylocation;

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

public class PayByLocation_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and handler calls; unbind sets it to null, and that null is
   * how a second unbind call is detected.
   */
  private PayByLocation target;

  private View view2131231222;

  private View view2131230878;

  /**
   * Kept as a field because removeTextChangedListener needs the same instance that was added, not
   * an equal new watcher.
   */
  private TextWatcher view2131230878TextWatcher;

  private View view2131231189;

  private View view2131230981;

  private View view2131230818;

  private View view2131230823;

  private View view2131230832;

  @UiThread
  public PayByLocation_ViewBinding(PayByLocation target) {
    // Searches the activity's whole window hierarchy, starting from its decor view, for the ids
    // bound below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayByLocation_ViewBinding(final PayByLocation target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the source hierarchy, and the
    // description string names the field and handler in that error; this view is both stored and
    // made clickable.
    view = Utils.findRequiredView(source, R.id.textViewLocationName, "field 'textViewLocationName' and method 'textViewLocationNameClicked'");
    target.textViewLocationName = Utils.castView(view, R.id.textViewLocationName, "field 'textViewLocationName'", TextViewBold.class);
    view2131231222 = view;
    // The debouncing listener suppresses rapid repeat taps, so the handler does not run many times
    // from one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textViewLocationNameClicked();
      }
    });
    target.textViewBalance = Utils.findRequiredViewAsType(source, R.id.textViewBalance, "field 'textViewBalance'", TextViewRegular.class);
    target.editTextCheckNo = Utils.findRequiredViewAsType(source, R.id.editTextRegular, "field 'editTextCheckNo'", EditTextRegular.class);
    target.editTextConfirmCheck = Utils.findRequiredViewAsType(source, R.id.editTextConfirmCheck, "field 'editTextConfirmCheck'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.editTextAmount, "field 'editTextAmount' and method 'onTextChange'");
    target.editTextAmount = Utils.castView(view, R.id.editTextAmount, "field 'editTextAmount'", EditTextRegular.class);
    view2131230878 = view;
    // Only onTextChanged forwards, passing the full current text on every edit; the before and
    // after callbacks are left empty.
    view2131230878TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131230878TextWatcher);
    target.layoutLocation = Utils.findRequiredViewAsType(source, R.id.layoutLocation, "field 'layoutLocation'", LinearLayout.class);
    target.layoutEnterCheck = Utils.findRequiredViewAsType(source, R.id.layoutEnterCheck, "field 'layoutEnterCheck'", LinearLayout.class);
    target.layoutConfirmCheck = Utils.findRequiredViewAsType(source, R.id.layoutConfirmCheck, "field 'layoutConfirmCheck'", LinearLayout.class);
    // The remaining views are bound only for their click handlers; no activity field receives
    // them.
    view = Utils.findRequiredView(source, R.id.textViewCancel, "method 'onCancelClick'");
    view2131231189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCheckNo, "method 'doClickOnChequeNumber'");
    view2131230981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClickOnChequeNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onNextButtonClick'");
    view2131230818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPay, "method 'onEnterClick'");
    view2131230823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonScanQR, "method 'onButtonScanQRClick'");
    view2131230832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonScanQRClick();
      }
    });
  }

  /**
   * Throws IllegalStateException when called a second time. target is cleared first so that check
   * holds, then every view field is nulled and each listener is removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayByLocation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewLocationName = null;
    target.textViewBalance = null;
    target.editTextCheckNo = null;
    target.editTextConfirmCheck = null;
    target.editTextAmount = null;
    target.layoutLocation = null;
    target.layoutEnterCheck = null;
    target.layoutConfirmCheck = null;

    view2131231222.setOnClickListener(null);
    view2131231222 = null;
    ((TextView) view2131230878).removeTextChangedListener(view2131230878TextWatcher);
    view2131230878TextWatcher = null;
    view2131230878 = null;
    view2131231189.setOnClickListener(null);
    view2131231189 = null;
    view2131230981.setOnClickListener(null);
    view2131230981 = null;
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
  }
}
