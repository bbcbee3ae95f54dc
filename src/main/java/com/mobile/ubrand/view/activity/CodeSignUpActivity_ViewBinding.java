/*
 * Connects CodeSignUpActivity to its layout. The constructor fills the five text fields and the
 * country spinner from the given root view. It routes spinner selections to selectCountry and Next
 * clicks, through a debounced listener, to onButtonNextClick. The spinner and the button are kept
 * in fields so that unbind can detach both listeners after clearing the activity's fields. Like
 * the other bindings, unbind throws if it is called a second time.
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
import com.mobile.ubrand.view.custom.EditTextRegular;

public class CodeSignUpActivity_ViewBinding implements Unbinder {
  private CodeSignUpActivity target;

  private View view2131231143;

  private View view2131230818;

  @UiThread
  public CodeSignUpActivity_ViewBinding(CodeSignUpActivity target) {
    // Searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeSignUpActivity_ViewBinding(final CodeSignUpActivity target, View source) {
    this.target = target;

    View view;
    target.editText_username = Utils.findRequiredViewAsType(source, R.id.editText_username, "field 'editText_username'", EditTextRegular.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditTextRegular.class);
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.editTextPhoneNumber, "field 'editTextPhoneNumber'", EditTextRegular.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", EditTextRegular.class);
    target.editTextConfirmPassword = Utils.findRequiredViewAsType(source, R.id.editTextConfirmPassword, "field 'editTextConfirmPassword'", EditTextRegular.class);
    // The spinner is both a typed field and a selection source, so it is found once, cast, and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.spinnerCountryCode, "field 'spinnerCountryCode' and method 'selectCountry'");
    target.spinnerCountryCode = Utils.castView(view, R.id.spinnerCountryCode, "field 'spinnerCountryCode'", Spinner.class);
    view2131231143 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on; the parent, row view and row id are ignored.
        target.selectCountry(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The Next button has no field on the activity; this reference exists only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onButtonNextClick'");
    view2131230818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeSignUpActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText_username = null;
    target.editTextEmail = null;
    target.editTextPhoneNumber = null;
    target.editTextPassword = null;
    target.editTextConfirmPassword = null;
    target.spinnerCountryCode = null;

    ((AdapterView<?>) view2131231143).setOnItemSelectedListener(null);
    // Clearing both stored views, together with their listeners, releases the last references this
    // binding holds to the activity.
    view2131231143 = null;
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
  }
}
