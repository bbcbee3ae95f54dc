/*
 * Connects CongratulationActivity's view fields to the views in its layout and routes the proceed
 * button's clicks to goToNext. Each required view is looked up by id, and the lookup fails if a
 * view is missing or has the wrong type. The button view is kept so that unbind can remove its
 * listener. unbind clears the target's fields and may run only once.
 */
package com.mobile.ubrand.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.TextViewMedium;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class CongratulationActivity_ViewBinding implements Unbinder {
  private CongratulationActivity target;

  private View buttonProceedView;

  @UiThread
  public CongratulationActivity_ViewBinding(CongratulationActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CongratulationActivity_ViewBinding(final CongratulationActivity target, View source) {
    this.target = target;

    View view;
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageViewLogo, "field 'imageViewLogo'", RoundedImageView.class);
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", TextViewMedium.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.textViewAmount, "field 'textViewAmount'", TextViewRegular.class);
    target.textViewDollar = Utils.findRequiredViewAsType(source, R.id.textViewDollar, "field 'textViewDollar'", TextViewRegular.class);
    view = Utils.findRequiredView(source, R.id.buttonProceed, "method 'goToNext'");
    buttonProceedView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a double tap does not start
    // HomeActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CongratulationActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewLogo = null;
    target.textViewMessage = null;
    target.textViewAmount = null;
    target.textViewDollar = null;

    buttonProceedView.setOnClickListener(null);
    buttonProceedView = null;
  }
}
