/*
 * Wires SignInActivity's fields and click handlers to its layout and clears them in unbind. The
 * username and password inputs are bound both as fields and as click targets, forwarding to
 * editTextUserClick and editTextPasswordClick. The header image and the error layout are bound as
 * fields only. The forgot link and the sign-in button forward to onForgotClick and onSignInClick
 * through DebouncingOnClickListener, each clickable view is kept so its listener can be removed
 * later, and unbind may run only once.
 */
package com.mobile.ubrand.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.EditTextBold;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  private View view2131230897;

  private View view2131230888;

  private View view2131231201;

  private View view2131230836;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.editText_username, "field 'editText_username' and method 'editTextUserClick'");
    // castView checks that the view is an EditTextBold and throws with this description otherwise.
    target.editText_username = Utils.castView(view, R.id.editText_username, "field 'editText_username'", EditTextBold.class);
    view2131230897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editTextUserClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextPassword, "field 'editTextPassword' and method 'editTextPasswordClick'");
    target.editTextPassword = Utils.castView(view, R.id.editTextPassword, "field 'editTextPassword'", EditTextBold.class);
    view2131230888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editTextPasswordClick();
      }
    });
    // Views with no click handler are looked up with findRequiredViewAsType and need no stored
    // reference for unbind.
    target.imageViewHeader = Utils.findRequiredViewAsType(source, R.id.imageViewHeader, "field 'imageViewHeader'", ImageView.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layoutError, "field 'layoutError'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.textViewForgot, "method 'onForgotClick'");
    view2131231201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSignIn, "method 'onSignInClick'");
    view2131230836 = view;
    // Debouncing filters rapid repeated taps on sign-in, each of which would otherwise start a new
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText_username = null;
    target.editTextPassword = null;
    target.imageViewHeader = null;
    target.layoutError = null;

    // Each listener is removed before its view reference is dropped, so the inputs and buttons
    // stop calling into the activity.
    view2131230897.setOnClickListener(null);
    view2131230897 = null;
    view2131230888.setOnClickListener(null);
    view2131230888 = null;
    view2131231201.setOnClickListener(null);
    view2131231201 = null;
    view2131230836.setOnClickListener(null);
    view2131230836 = null;
  }
}
