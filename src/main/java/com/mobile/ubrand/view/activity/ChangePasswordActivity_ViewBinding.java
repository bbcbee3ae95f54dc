/*
 * Connects ChangePasswordActivity to its layout. The constructor fills the three password fields
 * from the given root view and wires the cancel and update texts to onCancel and onUpdate through
 * debounced click listeners. unbind clears those fields and listeners and may run only once per
 * binding.
 */
package com.mobile.ubrand.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.EditTextRegular;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View view2131231189;

  private View view2131231270;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Binds against the decor view, which covers the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent or the view has a
    // different type.
    target.editTextCurrentPassword = Utils.findRequiredViewAsType(source, R.id.editTextCurrentPassword, "field 'editTextCurrentPassword'", EditTextRegular.class);
    target.editTextNewPassword = Utils.findRequiredViewAsType(source, R.id.editTextNewPassword, "field 'editTextNewPassword'", EditTextRegular.class);
    target.editTextConfirmPassword = Utils.findRequiredViewAsType(source, R.id.editTextConfirmPassword, "field 'editTextConfirmPassword'", EditTextRegular.class);
    // The cancel and update views only trigger methods and have no field on the activity, so these
    // references exist just for unbind.
    view = Utils.findRequiredView(source, R.id.textViewCancel, "method 'onCancel'");
    view2131231189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewUpdate, "method 'onUpdate'");
    view2131231270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextCurrentPassword = null;
    target.editTextNewPassword = null;
    target.editTextConfirmPassword = null;

    // Dropping the listeners removes their references to the activity.
    view2131231189.setOnClickListener(null);
    view2131231189 = null;
    view2131231270.setOnClickListener(null);
    view2131231270 = null;
  }
}
