/*
 * Connects UserQRActivity's four annotated view fields and three click handlers to the views of a
 * layout, and undoes that in unbind. The constructor looks up each id as required, so a missing
 * view fails at once with a message naming the field or method. Each click goes through a
 * DebouncingOnClickListener, which drops rapid repeat clicks, and then calls showAlert, logout or
 * onTextViewShareClicked. unbind sets the fields to null and removes the listeners, and it may be
 * called only once per binding.
 */
package com.mobile.ubrand.view.activity.userqrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class UserQRActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees that and throws.
   */
  private UserQRActivity target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131231276;

  private View view2131231256;

  private View view2131231255;

  @UiThread
  public UserQRActivity_ViewBinding(UserQRActivity target) {
    // Uses the window's decor view as the search root, so the activity must have set its content
    // view first, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserQRActivity_ViewBinding(final UserQRActivity target, View source) {
    this.target = target;

    View view;
    target.textViewEmail = Utils.findRequiredViewAsType(source, R.id.textViewEmail, "field 'textViewEmail'", TextViewBold.class);
    target.imageViewBarCode = Utils.findRequiredViewAsType(source, R.id.imageViewBarCode, "field 'imageViewBarCode'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
    target.textViewWelcome = Utils.findRequiredViewAsType(source, R.id.textViewWelcome, "field 'textViewWelcome'", TextViewRegular.class);
    view = Utils.findRequiredView(source, R.id.textViewclickHere, "method 'showAlert'");
    view2131231276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showAlert();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSignOut, "method 'logout'");
    view2131231256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewShare, "method 'onTextViewShareClicked'");
    view2131231255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTextViewShareClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserQRActivity target = this.target;
    // The target is read and cleared before any field is nulled, so a second call fails fast
    // rather than half-running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewEmail = null;
    target.imageViewBarCode = null;
    target.progressBar = null;
    target.textViewWelcome = null;

    // Removing the listeners drops the anonymous handlers, and with them their reference to the
    // activity.
    view2131231276.setOnClickListener(null);
    view2131231276 = null;
    view2131231256.setOnClickListener(null);
    view2131231256 = null;
    view2131231255.setOnClickListener(null);
    view2131231255 = null;
  }
}
