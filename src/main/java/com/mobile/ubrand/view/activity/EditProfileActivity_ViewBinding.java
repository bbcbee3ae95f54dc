/*
 * Binds EditProfileActivity's seven view fields and wires four views to its methods. Taps on the
 * birthday, update and cancel views go through debouncing click listeners, and country spinner
 * selections call selectCountry with the selected position. unbind clears those fields, removes
 * the listeners and releases the activity; it may run only once and throws if called again.
 */
package com.mobile.ubrand.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.EditTextBold;
import com.mobile.ubrand.view.custom.EditTextRegular;
import com.mobile.ubrand.view.custom.TextViewBlack;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  private View birthdayView;

  private View countryCodeView;

  private View updateView;

  private View cancelView;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a handler is found once, then cast to the field's type; a
    // missing id or a wrong type fails here with the given description.
    view = Utils.findRequiredView(source, R.id.textViewBirthday, "field 'textViewBirthday' and method 'birthDayClick'");
    target.textViewBirthday = Utils.castView(view, R.id.textViewBirthday, "field 'textViewBirthday'", TextViewRegular.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.birthDayClick();
      }
    });
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditTextBold.class);
    target.editText_username = Utils.findRequiredViewAsType(source, R.id.editText_username, "field 'editText_username'", EditTextBold.class);
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.editTextPhoneNumber, "field 'editTextPhoneNumber'", EditTextRegular.class);
    // Only the selected position is forwarded, and it indexes the activity's country list;
    // onNothingSelected leaves the activity untouched.
    view = Utils.findRequiredView(source, R.id.spinnerCountryCode, "field 'spinnerCountryCode' and method 'selectCountry'");
    target.spinnerCountryCode = Utils.castView(view, R.id.spinnerCountryCode, "field 'spinnerCountryCode'", Spinner.class);
    countryCodeView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.selectCountry(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.spinnerGender = Utils.findRequiredViewAsType(source, R.id.spinnerGender, "field 'spinnerGender'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.textViewUpdate, "field 'textViewUpdate' and method 'onUpdate'");
    target.textViewUpdate = Utils.castView(view, R.id.textViewUpdate, "field 'textViewUpdate'", TextViewBlack.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCancel, "method 'onCancel'");
    cancelView = view;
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
    EditProfileActivity target = this.target;
    // Clearing target before the fields makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.textViewBirthday = null;
    target.editTextEmail = null;
    target.editText_username = null;
    target.editTextPhoneNumber = null;
    target.spinnerCountryCode = null;
    target.spinnerGender = null;
    target.textViewUpdate = null;

    // Each listener is removed before its reference is dropped; the country spinner has a
    // selection listener rather than a click listener, so it is detached through
    // setOnItemSelectedListener.
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    ((AdapterView<?>) countryCodeView).setOnItemSelectedListener(null);
    countryCodeView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
