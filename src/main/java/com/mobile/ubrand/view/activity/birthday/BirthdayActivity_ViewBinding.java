/*
 * Connects BirthdayActivity's birthday text, gender spinner, terms checkbox, next button and
 * header image from the activity's window (or a given root). It also sets click listeners that
 * call birthDayClick, buttonNextClick and showTerms. A view with a required id missing makes
 * binding fail straight away. unbind reverses all of this, and a second unbind throws
 * IllegalStateException.
 */
package com.mobile.ubrand.view.activity.birthday;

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
import com.mobile.ubrand.view.custom.TextViewBold;

public class BirthdayActivity_ViewBinding implements Unbinder {
  private BirthdayActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View textViewBirthdayView;

  private View buttonNextView;

  private View termLinkView;

  @UiThread
  public BirthdayActivity_ViewBinding(BirthdayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BirthdayActivity_ViewBinding(final BirthdayActivity target, View source) {
    this.target = target;

    View view;
    // The same view fills the field and receives the click listener, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.textViewBirthday, "field 'textViewBirthday' and method 'birthDayClick'");
    target.textViewBirthday = Utils.castView(view, R.id.textViewBirthday, "field 'textViewBirthday'", TextViewBold.class);
    textViewBirthdayView = view;
    // ButterKnife's debouncing listener drops a quick repeated click, so one tap will not open two
    // date pickers.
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
    buttonNextView = view;
    // Also debounced, so a double tap does not stack two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonNextClick();
      }
    });
    target.imageViewHeader = Utils.findRequiredViewAsType(source, R.id.imageViewHeader, "field 'imageViewHeader'", ImageView.class);
    // termLink is looked up only for its click handler. It has no field on the activity.
    view = Utils.findRequiredView(source, R.id.termLink, "method 'showTerms'");
    termLinkView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind fails at the guard.
    this.target = null;

    target.textViewBirthday = null;
    target.spinnerGender = null;
    target.checkboxAccept = null;
    target.buttonNext = null;
    target.imageViewHeader = null;

    // Listeners are removed so the views no longer hold references to the activity.
    textViewBirthdayView.setOnClickListener(null);
    textViewBirthdayView = null;
    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
    termLinkView.setOnClickListener(null);
    termLinkView = null;
  }
}
