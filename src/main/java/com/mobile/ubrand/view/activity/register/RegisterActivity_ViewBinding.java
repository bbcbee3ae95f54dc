/*
 * ButterKnife Unbinder for RegisterActivity. The constructor finds each bound view by id and
 * assigns it to the activity's field. It also hooks up two views: the email field through a
 * TextWatcher that calls onEmailTextChange, and the Next button through a debouncing click
 * listener that calls onButtonNextClick. Those two views and the watcher are stored in fields
 * because unbind needs the very same objects to detach them. unbind nulls every bound field and
 * throws if called a second time.
 */
package com.mobile.ubrand.view.activity.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.ButtonBold;
import com.mobile.ubrand.view.custom.EditTextBold;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View editTextEmailView;

  private TextWatcher editTextEmailTextWatcher;

  private View buttonNextView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the decor view, so it only works after setContentView; RegisterActivity binds
    // after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.activity_signin = Utils.findRequiredViewAsType(source, R.id.activity_signin, "field 'activity_signin'", RelativeLayout.class);
    target.layoutRegister = Utils.findRequiredViewAsType(source, R.id.layoutRegister, "field 'layoutRegister'", RelativeLayout.class);
    target.editText_username = Utils.findRequiredViewAsType(source, R.id.editText_username, "field 'editText_username'", EditTextBold.class);
    // Found as a plain View first because it serves both the field and the watcher. castView then
    // checks the type and fails with the description string if the view is not an EditTextBold.
    view = Utils.findRequiredView(source, R.id.editTextEmail, "field 'editTextEmail' and method 'onEmailTextChange'");
    target.editTextEmail = Utils.castView(view, R.id.editTextEmail, "field 'editTextEmail'", EditTextBold.class);
    editTextEmailView = view;
    // The watcher is kept in a field so unbind can pass this same instance to
    // removeTextChangedListener.
    editTextEmailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards, passing the field's full current text; the before and after
        // callbacks are empty, so onEmailTextChange runs once per change.
        target.onEmailTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextEmailTextWatcher);
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.editTextPhoneNumber, "field 'editTextPhoneNumber'", EditTextBold.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", EditTextBold.class);
    target.editTextConfirmPassword = Utils.findRequiredViewAsType(source, R.id.editTextConfirmPassword, "field 'editTextConfirmPassword'", EditTextBold.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextViewRegular.class);
    target.spinnerCountryCode = Utils.findRequiredViewAsType(source, R.id.spinnerCountryCode, "field 'spinnerCountryCode'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.buttonNext, "field 'buttonNext' and method 'onButtonNextClick'");
    target.buttonNext = Utils.castView(view, R.id.buttonNext, "field 'buttonNext'", ButtonBold.class);
    buttonNextView = view;
    // The debouncing listener ignores a repeat click delivered before the earlier one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonNextClick();
      }
    });
    target.imageViewHeader = Utils.findRequiredViewAsType(source, R.id.imageViewHeader, "field 'imageViewHeader'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // This guard makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call trips the guard.
    this.target = null;

    target.activity_signin = null;
    target.layoutRegister = null;
    target.editText_username = null;
    target.editTextEmail = null;
    target.editTextPhoneNumber = null;
    target.editTextPassword = null;
    target.editTextConfirmPassword = null;
    target.textViewTitle = null;
    target.spinnerCountryCode = null;
    target.buttonNext = null;
    target.imageViewHeader = null;

    ((TextView) editTextEmailView).removeTextChangedListener(editTextEmailTextWatcher);
    editTextEmailTextWatcher = null;
    editTextEmailView = null;

    // Detaching the listener stops the button from calling into the activity after unbinding.
    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
  }
}
