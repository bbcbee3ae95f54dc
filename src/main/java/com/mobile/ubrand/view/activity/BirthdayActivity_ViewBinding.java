/*
 * Connects BirthdayActivity to its layout: the view constructor looks up each required view by id
 * under the given root, stores the typed ones in the activity's fields, and attaches debounced
 * click listeners that call the activity's birthDayClick, buttonNextClick and showTerms methods.
 * The clicked views are kept in fields so that unbind can detach their listeners later. A binding
 * may be unbound once only, because a second unbind finds target cleared and throws.
 */
package com.mobile.ubrand.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class BirthdayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already
   * released.
   */
  private BirthdayActivity target;

  /**
   * Holds the birthday text view so unbind can remove its click listener after the activity's
   * field is nulled.
   */
  private View view2131231186;

  private View view2131231168;

  private View view2131230818;

  @UiThread
  public BirthdayActivity_ViewBinding(BirthdayActivity target) {
    // Binds against the window's decor view, so every id is searched across the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BirthdayActivity_ViewBinding(final BirthdayActivity target, View source) {
    this.target = target;

    View view;
    // The same view serves as both a typed field and a click source, so it is found once, then
    // cast and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.textViewBirthday, "field 'textViewBirthday' and method 'birthDayClick'");
    target.textViewBirthday = Utils.castView(view, R.id.textViewBirthday, "field 'textViewBirthday'", TextViewRegular.class);
    view2131231186 = view;
    // The debouncing listener drops taps that arrive while an earlier click is still being
    // handled, so a double tap calls birthDayClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.birthDayClick();
      }
    });
    target.spinnerGender = Utils.findRequiredViewAsType(source, R.id.spinnerGender, "field 'spinnerGender'", Spinner.class);
    target.checkboxAccept = Utils.findRequiredViewAsType(source, R.id.checkboxAccept, "field 'checkboxAccept'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.buttonNext, "field 'buttonNext' and method 'buttonNextClick'");
    target.buttonNext = Utils.castView(view, R.id.buttonNext, "field 'buttonNext'", ButtonRegular.class);
    view2131230818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonNextClick();
      }
    });
    target.imageViewHeader = Utils.findRequiredViewAsType(source, R.id.imageViewHeader, "field 'imageViewHeader'", ImageView.class);
    // The terms link only gets a click handler and has no field on the activity, so only the local
    // view reference keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.termLink, "method 'showTerms'");
    view2131231168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTerms();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BirthdayActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewBirthday = null;
    target.spinnerGender = null;
    target.checkboxAccept = null;
    target.buttonNext = null;
    target.imageViewHeader = null;

    // The listeners hold the activity through their closures, so removing them drops those
    // references along with the field values.
    view2131231186.setOnClickListener(null);
    view2131231186 = null;
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
    view2131231168.setOnClickListener(null);
    view2131231168 = null;
  }
}
