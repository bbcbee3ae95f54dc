/*
 * Wires AddCardActivity's views and click handlers. The constructor looks up each required view in
 * the source hierarchy, casts it to the field's type and stores it on the activity, then attaches
 * debounced click listeners that forward to the activity's handler methods. Views that carry
 * listeners are also kept in this binder's own fields so that unbind can detach them. unbind may
 * run only once after construction, because a second call finds target already cleared and throws.
 */
package com.mobile.ubrand.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.EditTextRegular;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class AddCardActivity_ViewBinding implements Unbinder {
  private AddCardActivity target;

  private View view2131231271;

  private View view2131231175;

  private View view2131230831;

  private View view2131231189;

  /**
   * Binds against the activity window's decor view, so the content view must already be set or the
   * required lookups fail.
   */
  @UiThread
  public AddCardActivity_ViewBinding(AddCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // string only names the field in that error message.
    target.editTextRecipientNane = Utils.findRequiredViewAsType(source, R.id.editTextRecipientName, "field 'editTextRecipientNane'", EditTextRegular.class);
    target.editTextCardNumber = Utils.findRequiredViewAsType(source, R.id.editTextCardNumber, "field 'editTextCardNumber'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.textViewValidDate, "field 'textViewValidDate' and method 'selectMonthAndYear'");
    target.textViewValidDate = Utils.castView(view, R.id.textViewValidDate, "field 'textViewValidDate'", TextViewRegular.class);
    // Kept so unbind can remove the listener, because clearing the activity field alone would
    // leave the listener attached.
    view2131231271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMonthAndYear();
      }
    });
    target.edittextCvv = Utils.findRequiredViewAsType(source, R.id.edittextCvv, "field 'edittextCvv'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.textViewAdd, "field 'textViewAdd' and method 'addCardClick'");
    target.textViewAdd = Utils.castView(view, R.id.textViewAdd, "field 'textViewAdd'", TextViewRegular.class);
    view2131231175 = view;
    // DebouncingOnClickListener drops further clicks until a reset posted to the main thread runs,
    // so a rapid double tap calls addCardClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonScanCard, "field 'buttonScanCard' and method 'onbuttonScanCardClick'");
    target.buttonScanCard = Utils.castView(view, R.id.buttonScanCard, "field 'buttonScanCard'", ButtonRegular.class);
    view2131230831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbuttonScanCardClick();
      }
    });
    target.imageViewCard = Utils.findRequiredViewAsType(source, R.id.imageViewCard, "field 'imageViewCard'", RoundedImageView.class);
    // The cancel view has no activity field; only its listener is bound, so this binder holds the
    // sole reference to it.
    view = Utils.findRequiredView(source, R.id.textViewCancel, "method 'cancelActivity'");
    view2131231189 = view;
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
    // target is nulled before the views are cleared, so any repeated unbind fails here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextRecipientNane = null;
    target.editTextCardNumber = null;
    target.textViewValidDate = null;
    target.edittextCvv = null;
    target.textViewAdd = null;
    target.buttonScanCard = null;
    target.imageViewCard = null;

    // Removing each listener drops the anonymous object that holds the activity, so the views no
    // longer reference it.
    view2131231271.setOnClickListener(null);
    view2131231271 = null;
    view2131231175.setOnClickListener(null);
    view2131231175 = null;
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
    view2131231189.setOnClickListener(null);
    view2131231189 = null;
  }
}
