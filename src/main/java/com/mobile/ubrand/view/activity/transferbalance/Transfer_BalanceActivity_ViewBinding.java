/*
 * Binds the views of the Transfer_BalanceActivity layout to the activity's fields and routes the
 * country spinner and four clickable views to the activity's handler methods. The constructor
 * looks up each view by id under one root view, casts it, and assigns it to the target. It also
 * keeps its own reference to every view that receives a listener. unbind later uses those
 * references to detach the listeners, then nulls the target's fields. Call order matters:
 * construct once after the layout is set, then unbind once, because a second unbind throws.
 */
package com.mobile.ubrand.view.activity.transferbalance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.AutoResizeEditText;
import com.mobile.ubrand.view.custom.EditTextBold;
import com.mobile.ubrand.view.custom.TextViewBlack;
import com.mobile.ubrand.view.custom.TextViewBold;

public class Transfer_BalanceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It stays non-null until unbind, which treats null as "already cleared".
   */
  private Transfer_BalanceActivity target;

  /**
   * This and the other View fields below are kept only so unbind can remove the listeners attached
   * in the constructor.
   */
  private View spinnerCountryCodeView;

  private View textViewPayView;

  private View textViewCancelView;

  private View imageViewAddMoreView;

  private View imageViewBarCodeView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window. This only works after the activity has set its content view.
   */
  @UiThread
  public Transfer_BalanceActivity_ViewBinding(Transfer_BalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Transfer_BalanceActivity_ViewBinding(final Transfer_BalanceActivity target, View source) {
    this.target = target;

    View view;
    target.textViewBalance = Utils.findRequiredViewAsType(source, R.id.textViewBalance, "field 'textViewBalance'", TextViewBold.class);
    target.editTextRecipientName = Utils.findRequiredViewAsType(source, R.id.editTextRecipientName, "field 'editTextRecipientName'", EditTextBold.class);
    // The description string goes into the exception that Butter Knife raises when the id is
    // missing, so it names both the field and the handler that depend on this view.
    view = Utils.findRequiredView(source, R.id.spinnerCountryCode, "field 'spinnerCountryCode' and method 'selectCountry'");
    target.spinnerCountryCode = Utils.castView(view, R.id.spinnerCountryCode, "field 'spinnerCountryCode'", Spinner.class);
    spinnerCountryCodeView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.selectCountry(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.editTextPhoneOrEmail = Utils.findRequiredViewAsType(source, R.id.editTextPhoneOrEmail, "field 'editTextPhoneOrEmail'", AutoResizeEditText.class);
    target.editTextAmount = Utils.findRequiredViewAsType(source, R.id.editTextAmount, "field 'editTextAmount'", EditTextBold.class);
    view = Utils.findRequiredView(source, R.id.textViewPay, "field 'textViewPay' and method 'onTextViewPay'");
    target.textViewPay = Utils.castView(view, R.id.textViewPay, "field 'textViewPay'", TextViewBlack.class);
    textViewPayView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first is handled, so a
    // double tap calls onTextViewPay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextViewPay();
      }
    });
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageViewLogo, "field 'imageViewLogo'", RoundedImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", RoundedImageView.class);
    // The cancel view is not stored on the activity. It only gets a click listener, so unbind has
    // just that listener to remove.
    view = Utils.findRequiredView(source, R.id.textViewCancel, "method 'onCancel'");
    textViewCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewAddMore, "method 'selectContact'");
    imageViewAddMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewBarCode, "method 'clickBarcode'");
    imageViewBarCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam converts the clicked view to ImageView before calling clickBarcode. If the
        // cast fails, the error names parameter 0 of doClick and parameter 0 of clickBarcode.
        target.clickBarcode(Utils.castParam(p0, "doClick", 0, "clickBarcode", 0, ImageView.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a repeated unbind hits the
    // null check and throws instead of clearing twice.
    Transfer_BalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewBalance = null;
    target.editTextRecipientName = null;
    target.spinnerCountryCode = null;
    target.editTextPhoneOrEmail = null;
    target.editTextAmount = null;
    target.textViewPay = null;
    target.imageViewLogo = null;
    target.imageView3 = null;

    ((AdapterView<?>) spinnerCountryCodeView).setOnItemSelectedListener(null);
    spinnerCountryCodeView = null;
    textViewPayView.setOnClickListener(null);
    textViewPayView = null;
    textViewCancelView.setOnClickListener(null);
    textViewCancelView = null;
    imageViewAddMoreView.setOnClickListener(null);
    imageViewAddMoreView = null;
    imageViewBarCodeView.setOnClickListener(null);
    imageViewBarCodeView = null;
  }
}
