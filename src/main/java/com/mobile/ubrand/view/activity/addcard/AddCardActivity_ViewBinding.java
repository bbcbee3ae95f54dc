/*
 * Binds AddCardActivity's fields and click handlers to its layout and removes them again in
 * unbind. The date label, add button and scan button serve both as fields and as click targets.
 * The cancel view is only a click target. Each handler is a Butter Knife DebouncingOnClickListener
 * that calls the matching activity method, so clicks end up in selectMonthAndYear, addCardClick,
 * onbuttonScanCardClick or cancelActivity. unbind works once: a second call throws
 * IllegalStateException.
 */
package com.mobile.ubrand.view.activity.addcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.ButtonBlack;
import com.mobile.ubrand.view.custom.EditTextBold;
import com.mobile.ubrand.view.custom.TextViewBlack;
import com.mobile.ubrand.view.custom.TextViewBold;

public class AddCardActivity_ViewBinding implements Unbinder {
  private AddCardActivity target;

  /**
   * Views that received listeners are kept here so unbind can detach those listeners, including
   * the cancel view, which has no field in the activity.
   */
  private View validDateView;
  private View addView;
  private View scanButtonView;
  private View cancelView;

  @UiThread
  public AddCardActivity_ViewBinding(AddCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    View view;
    target.editTextRecipientNane = Utils.findRequiredViewAsType(source, R.id.editTextRecipientName, "field 'editTextRecipientNane'", EditTextBold.class);
    target.editTextCardNumber = Utils.findRequiredViewAsType(source, R.id.editTextCardNumber, "field 'editTextCardNumber'", EditTextBold.class);
    // findRequiredView followed by castView lets one lookup supply both the typed field and the
    // view that gets the listener; the message names both in case the lookup fails.
    view = Utils.findRequiredView(source, R.id.textViewValidDate, "field 'textViewValidDate' and method 'selectMonthAndYear'");
    target.textViewValidDate = Utils.castView(view, R.id.textViewValidDate, "field 'textViewValidDate'", TextViewBold.class);
    validDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMonthAndYear();
      }
    });
    target.edittextCvv = Utils.findRequiredViewAsType(source, R.id.edittextCvv, "field 'edittextCvv'", EditTextBold.class);
    view = Utils.findRequiredView(source, R.id.textViewAdd, "field 'textViewAdd' and method 'addCardClick'");
    target.textViewAdd = Utils.castView(view, R.id.textViewAdd, "field 'textViewAdd'", TextViewBlack.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonScanCard, "field 'buttonScanCard' and method 'onbuttonScanCardClick'");
    target.buttonScanCard = Utils.castView(view, R.id.buttonScanCard, "field 'buttonScanCard'", ButtonBlack.class);
    scanButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbuttonScanCardClick();
      }
    });
    target.imageViewCard = Utils.findRequiredViewAsType(source, R.id.imageViewCard, "field 'imageViewCard'", RoundedImageView.class);
    // Only a click method is bound here; the activity has no field for the cancel view.
    view = Utils.findRequiredView(source, R.id.textViewCancel, "method 'cancelActivity'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextRecipientNane = null;
    target.editTextCardNumber = null;
    target.textViewValidDate = null;
    target.edittextCvv = null;
    target.textViewAdd = null;
    target.buttonScanCard = null;
    target.imageViewCard = null;

    // Removing each listener drops the listener's captured reference to the activity before the
    // view reference is cleared.
    validDateView.setOnClickListener(null);
    validDateView = null;
    addView.setOnClickListener(null);
    addView = null;
    scanButtonView.setOnClickListener(null);
    scanButtonView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
