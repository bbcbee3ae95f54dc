/*
 * Wires RegisterActivity's view fields and three of its handlers to the layout, and removes them
 * in unbind. The two-argument constructor fills each field from a required view under the given
 * root; the one-argument form uses the window decor view. The email field gets a TextWatcher that
 * forwards each change to onEmailTextChange. Country spinner selections go to selectCountry with
 * their position, and debounced next-button clicks go to onButtonNextClick. unbind clears the
 * fields, removes the watcher and both listeners, and throws if called twice.
 */
package com.mobile.ubrand.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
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

  /**
   * The same watcher object must be passed to removeTextChangedListener, so it is kept rather than
   * created inline.
   */
  private TextWatcher editTextEmailTextWatcher;

  private View spinnerCountryCodeView;

  private View buttonNextView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.activity_signin = Utils.findRequiredViewAsType(source, R.id.activity_signin, "field 'activity_signin'", RelativeLayout.class);
    target.layoutRegister = Utils.findRequiredViewAsType(source, R.id.layoutRegister, "field 'layoutRegister'", RelativeLayout.class);
    target.editText_username = Utils.findRequiredViewAsType(source, R.id.editText_username, "field 'editText_username'", EditTextBold.class);
    view = Utils.findRequiredView(source, R.id.editTextEmail, "field 'editTextEmail' and method 'onEmailTextChange'");
    target.editTextEmail = Utils.castView(view, R.id.editTextEmail, "field 'editTextEmail'", EditTextBold.class);
    editTextEmailView = view;
    // Only onTextChanged forwards anything; it hands on the field's whole current text, so the
    // handler can test its length.
    editTextEmailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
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
    view = Utils.findRequiredView(source, R.id.buttonNext, "field 'buttonNext' and method 'onButtonNextClick'");
    target.buttonNext = Utils.castView(view, R.id.buttonNext, "field 'buttonNext'", ButtonBold.class);
    buttonNextView = view;
    // Debounced: a tap that arrives before the main thread has handled the previous one is
    // dropped, so onButtonNextClick does not run twice for a double tap.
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
    // Copied to a local before this.target is nulled, so the activity's fields can still be
    // cleared. A second call finds null and throws.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    // The watcher, item listener and click listener each reference the activity. Removing and
    // nulling them, along with their views, releases it.
    editTextEmailTextWatcher = null;
    editTextEmailView = null;
    ((AdapterView<?>) spinnerCountryCodeView).setOnItemSelectedListener(null);
    spinnerCountryCodeView = null;
    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
  }
}
