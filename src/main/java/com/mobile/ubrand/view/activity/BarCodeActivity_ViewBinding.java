/*
 * Binds BarCodeActivity's email text, code image, progress bar and welcome text. Debounced clicks
 * on the image, the "click here" text and the sign-out text are routed to finishRegistration,
 * showAlert and logout. The three clickable views are also held here so that unbind can strip
 * their listeners. unbind clears target first and throws if it is called a second time.
 */
package com.mobile.ubrand.view.activity;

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

public class BarCodeActivity_ViewBinding implements Unbinder {
  private BarCodeActivity target;

  private View view2131230940;

  private View view2131231276;

  private View view2131231256;

  @UiThread
  public BarCodeActivity_ViewBinding(BarCodeActivity target) {
    // Binding uses the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BarCodeActivity_ViewBinding(final BarCodeActivity target, View source) {
    this.target = target;

    View view;
    target.textViewEmail = Utils.findRequiredViewAsType(source, R.id.textViewEmail, "field 'textViewEmail'", TextViewBold.class);
    // The image is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.imageViewBarCode, "field 'imageViewBarCode' and method 'finishRegistration'");
    target.imageViewBarCode = Utils.castView(view, R.id.imageViewBarCode, "field 'imageViewBarCode'", ImageView.class);
    view2131230940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishRegistration();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
    target.textViewWelcome = Utils.findRequiredViewAsType(source, R.id.textViewWelcome, "field 'textViewWelcome'", TextViewRegular.class);
    // No activity field exists for this view; only its handler is bound.
    view = Utils.findRequiredView(source, R.id.textViewclickHere, "method 'showAlert'");
    view2131231276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAlert();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSignOut, "method 'logout'");
    view2131231256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BarCodeActivity target = this.target;
    // A null target means unbind already ran, so a second call throws here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewEmail = null;
    target.imageViewBarCode = null;
    target.progressBar = null;
    target.textViewWelcome = null;

    // Clearing the listeners removes the views' references to the activity through the anonymous
    // handlers.
    view2131230940.setOnClickListener(null);
    view2131230940 = null;
    view2131231276.setOnClickListener(null);
    view2131231276 = null;
    view2131231256.setOnClickListener(null);
    view2131231256 = null;
  }
}
