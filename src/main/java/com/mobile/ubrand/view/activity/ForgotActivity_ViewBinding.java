/*
 * Connects ForgotActivity to its layout. The constructor looks up the four views by id, stores
 * them in the activity's fields and routes send-button clicks to buttonSendClick. unbind reverses
 * this and may run only once per binding.
 */
package com.mobile.ubrand.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.EditTextRegular;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class ForgotActivity_ViewBinding implements Unbinder {
  private ForgotActivity target;

  private View view2131230833;

  @UiThread
  public ForgotActivity_ViewBinding(ForgotActivity target) {
    // With no explicit root, the window's decor view is searched, which holds everything set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotActivity_ViewBinding(final ForgotActivity target,
      View source) {
    this.target = target;

    View view;
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.editTextPhoneNumber, "field 'editTextPhoneNumber'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.buttonSend, "field 'buttonSend' and method 'buttonSendClick'");
    target.buttonSend = Utils.castView(view, R.id.buttonSend, "field 'buttonSend'", ButtonRegular.class);
    view2131230833 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonSendClick();
      }
    });
    target.textViewsubtitle = Utils.findRequiredViewAsType(source, R.id.textViewsubtitle, "field 'textViewsubtitle'", TextViewRegular.class);
    target.imageViewHeader = Utils.findRequiredViewAsType(source, R.id.imageViewHeader, "field 'imageViewHeader'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotActivity target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextPhoneNumber = null;
    target.buttonSend = null;
    target.textViewsubtitle = null;
    target.imageViewHeader = null;

    // Removing the listener drops the reference its anonymous class keeps to the activity.
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
  }
}
