/*
 * Binds a ConfirmPinActivity to its inflated layout in the same way: the constructor fills the
 * activity's PIN display, message and fingerprint fields and sets debounced click listeners that
 * call the activity's handlers. Here imageViewFingerTip is both a field and a click target, while
 * textViewCancel is only a click target and gets no activity field. The ten digit buttons and
 * buttonCancel all go to clickOne with the tapped button. unbind reverses the constructor once and
 * throws if called again.
 */
package com.mobile.ubrand.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.TextViewBold;

public class ConfirmPinActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, so a null here marks a released binding.
   */
  private ConfirmPinActivity target;

  /**
   * These references exist only so that unbind can detach each view's listener; none of them is
   * read anywhere else.
   */
  private View imageViewFingerTipView;

  private View textViewCancelView;

  private View textViewForgotPinView;

  private View buttonOneView;

  private View buttonTwoView;

  private View buttonThreeView;

  private View buttonFourView;

  private View buttonFiveView;

  private View buttonSixView;

  private View buttonSevenView;

  private View buttonEightView;

  private View buttonNineView;

  private View buttonZeroView;

  private View buttonCancelView;

  /**
   * Uses the window decor view as the search root, which requires the activity's content view to
   * be set beforehand.
   */
  @UiThread
  public ConfirmPinActivity_ViewBinding(ConfirmPinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmPinActivity_ViewBinding(final ConfirmPinActivity target, View source) {
    this.target = target;

    View view;
    // The PIN container, the four PIN views and the message label are fields without listeners.
    target.layoutPin = Utils.findRequiredViewAsType(source, R.id.layoutPin, "field 'layoutPin'", RelativeLayout.class);
    target.PIN1 = Utils.findRequiredViewAsType(source, R.id.PIN1, "field 'PIN1'", TextView.class);
    target.PIN2 = Utils.findRequiredViewAsType(source, R.id.PIN2, "field 'PIN2'", TextView.class);
    target.PIN3 = Utils.findRequiredViewAsType(source, R.id.PIN3, "field 'PIN3'", TextView.class);
    target.PIN4 = Utils.findRequiredViewAsType(source, R.id.PIN4, "field 'PIN4'", TextView.class);
    target.textViewPinMessage = Utils.findRequiredViewAsType(source, R.id.textViewPinMessage, "field 'textViewPinMessage'", TextViewBold.class);
    // Found once as a View so the same instance serves the typed imageViewFingerTip field and the
    // stored reference used by unbind.
    view = Utils.findRequiredView(source, R.id.imageViewFingerTip, "field 'imageViewFingerTip' and method 'onImageViewFingerTipClicked'");
    target.imageViewFingerTip = Utils.castView(view, R.id.imageViewFingerTip, "field 'imageViewFingerTip'", ImageView.class);
    imageViewFingerTipView = view;
    // All DebouncingOnClickListener instances share one flag that a post to the main thread turns
    // back on. A tap on another bound view before that post runs is ignored, so fast successive
    // key presses can be dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageViewFingerTipClicked();
      }
    });
    // textViewCancel is bound for clicks only; the activity receives no reference to it.
    view = Utils.findRequiredView(source, R.id.textViewCancel, "method 'onCancel'");
    textViewCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewForgotPin, "method 'navigateToForgotPin'");
    textViewForgotPinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToForgotPin();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonOne, "method 'clickOne'");
    buttonOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam requires the clicked view to be a ButtonRegular and throws
        // IllegalStateException otherwise; clickOne therefore always receives the exact keypad
        // button that was tapped.
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonTwo, "method 'clickOne'");
    buttonTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonThree, "method 'clickOne'");
    buttonThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonFour, "method 'clickOne'");
    buttonFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonFive, "method 'clickOne'");
    buttonFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSix, "method 'clickOne'");
    buttonSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSeven, "method 'clickOne'");
    buttonSevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonEight, "method 'clickOne'");
    buttonEightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonNine, "method 'clickOne'");
    buttonNineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonZero, "method 'clickOne'");
    buttonZeroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    // buttonCancel shares clickOne with the digit keys rather than calling onCancel, so clickOne
    // handles it by inspecting the button passed in.
    view = Utils.findRequiredView(source, R.id.buttonCancel, "method 'clickOne'");
    buttonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
  }

  /**
   * Reverses the constructor: nulls the activity's bound fields and removes all fourteen click
   * listeners; an overriding subclass must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConfirmPinActivity target = this.target;
    // Clearing this.target right after the check makes any later call throw here, before it
    // reaches view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // textViewCancel is absent from this list because this binding never assigned it on the
    // activity.
    target.layoutPin = null;
    target.PIN1 = null;
    target.PIN2 = null;
    target.PIN3 = null;
    target.PIN4 = null;
    target.textViewPinMessage = null;
    target.imageViewFingerTip = null;

    // Clearing each listener releases the listener's captured reference to the activity, then the
    // stored view is dropped as well.
    imageViewFingerTipView.setOnClickListener(null);
    imageViewFingerTipView = null;
    textViewCancelView.setOnClickListener(null);
    textViewCancelView = null;
    textViewForgotPinView.setOnClickListener(null);
    textViewForgotPinView = null;
    buttonOneView.setOnClickListener(null);
    buttonOneView = null;
    buttonTwoView.setOnClickListener(null);
    buttonTwoView = null;
    buttonThreeView.setOnClickListener(null);
    buttonThreeView = null;
    buttonFourView.setOnClickListener(null);
    buttonFourView = null;
    buttonFiveView.setOnClickListener(null);
    buttonFiveView = null;
    buttonSixView.setOnClickListener(null);
    buttonSixView = null;
    buttonSevenView.setOnClickListener(null);
    buttonSevenView = null;
    buttonEightView.setOnClickListener(null);
    buttonEightView = null;
    buttonNineView.setOnClickListener(null);
    buttonNineView = null;
    buttonZeroView.setOnClickListener(null);
    buttonZeroView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
  }
}
