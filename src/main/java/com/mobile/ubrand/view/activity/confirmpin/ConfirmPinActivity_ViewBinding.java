/*
 * Binds ConfirmPinActivity's four PIN slots, message text and fingerprint icon to its fields, and
 * attaches click listeners for the fingertip icon, cancel, forgot-PIN and eleven keypad buttons;
 * unbind detaches them all. Every keypad button, buttonCancel included, routes to clickOne with
 * the clicked view cast to ButtonRegular, so clickOne tells keys apart by view id and reads the
 * digit from the button text. Each of the fourteen views given a listener is kept in its own field
 * only so unbind can clear that listener. unbind may run only once.
 */
package com.mobile.ubrand.view.activity.confirmpin;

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
   * The bound activity; unbind sets it to null, and a null value blocks a second unbind.
   */
  private ConfirmPinActivity target;

  /**
   * This field and the thirteen below each hold one view whose click listener unbind must remove,
   * in the order the listeners are attached below.
   */
  private View view7f0800e3;

  private View view7f0801d5;

  private View view7f0801e2;

  private View view7f080065;

  private View view7f080077;

  private View view7f080076;

  private View view7f08005e;

  private View view7f08005d;

  private View view7f080075;

  private View view7f080073;

  private View view7f08005c;

  private View view7f080063;

  private View view7f080078;

  private View view7f080059;

  @UiThread
  public ConfirmPinActivity_ViewBinding(ConfirmPinActivity target) {
    // Searches from the decor view; ConfirmPinActivity binds after setContentView, so the layout's
    // ids are present by then.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmPinActivity_ViewBinding(final ConfirmPinActivity target, View source) {
    this.target = target;

    View view;
    target.layoutPin = Utils.findRequiredViewAsType(source, R.id.layoutPin, "field 'layoutPin'", RelativeLayout.class);
    // The layout ids PIN1 to PIN4 map to pin1 to pin4, which clickOne fills in that order.
    target.pin1 = Utils.findRequiredViewAsType(source, R.id.PIN1, "field 'pin1'", TextView.class);
    target.pin2 = Utils.findRequiredViewAsType(source, R.id.PIN2, "field 'pin2'", TextView.class);
    target.pin3 = Utils.findRequiredViewAsType(source, R.id.PIN3, "field 'pin3'", TextView.class);
    target.pin4 = Utils.findRequiredViewAsType(source, R.id.PIN4, "field 'pin4'", TextView.class);
    target.textViewPinMessage = Utils.findRequiredViewAsType(source, R.id.textViewPinMessage, "field 'textViewPinMessage'", TextViewBold.class);
    // The fingertip icon is both a field and a click target, so it is found once as a plain View,
    // then castView checks that it is an ImageView; the description names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.imageViewFingerTip, "field 'imageViewFingerTip' and method 'onImageViewFingerTipClicked'");
    target.imageViewFingerTip = Utils.castView(view, R.id.imageViewFingerTip, "field 'imageViewFingerTip'", ImageView.class);
    view7f0800e3 = view;
    // The debouncing listener collapses rapid repeat taps, so a quick double tap calls
    // onImageViewFingerTipClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageViewFingerTipClicked();
      }
    });
    // Cancel and forgot-PIN have no fields on the activity; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.textViewCancel, "method 'onCancel'");
    view7f0801d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewForgotPin, "method 'navigateToForgotPin'");
    view7f0801e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToForgotPin();
      }
    });
    // buttonOne through buttonZero all share clickOne, each through its own listener instance.
    view = Utils.findRequiredView(source, R.id.buttonOne, "method 'clickOne'");
    view7f080065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a ButtonRegular and throws an exception naming
        // doClick and clickOne if not; the numbers are the parameter positions in each method.
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonTwo, "method 'clickOne'");
    view7f080077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonThree, "method 'clickOne'");
    view7f080076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonFour, "method 'clickOne'");
    view7f08005e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonFive, "method 'clickOne'");
    view7f08005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSix, "method 'clickOne'");
    view7f080075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSeven, "method 'clickOne'");
    view7f080073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonEight, "method 'clickOne'");
    view7f08005c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonNine, "method 'clickOne'");
    view7f080063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonZero, "method 'clickOne'");
    view7f080078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    // buttonCancel also goes to clickOne, which treats it as backspace by comparing the view id.
    view = Utils.findRequiredView(source, R.id.buttonCancel, "method 'clickOne'");
    view7f080059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmPinActivity target = this.target;
    // A second unbind lands here, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code running on the activity after unbind
    // must not touch them.
    target.layoutPin = null;
    target.pin1 = null;
    target.pin2 = null;
    target.pin3 = null;
    target.pin4 = null;
    target.textViewPinMessage = null;
    target.imageViewFingerTip = null;

    // Each listener is removed and its view released, so no listener keeps the activity reachable.
    view7f0800e3.setOnClickListener(null);
    view7f0800e3 = null;
    view7f0801d5.setOnClickListener(null);
    view7f0801d5 = null;
    view7f0801e2.setOnClickListener(null);
    view7f0801e2 = null;
    view7f080065.setOnClickListener(null);
    view7f080065 = null;
    view7f080077.setOnClickListener(null);
    view7f080077 = null;
    view7f080076.setOnClickListener(null);
    view7f080076 = null;
    view7f08005e.setOnClickListener(null);
    view7f08005e = null;
    view7f08005d.setOnClickListener(null);
    view7f08005d = null;
    view7f080075.setOnClickListener(null);
    view7f080075 = null;
    view7f080073.setOnClickListener(null);
    view7f080073 = null;
    view7f08005c.setOnClickListener(null);
    view7f08005c = null;
    view7f080063.setOnClickListener(null);
    view7f080063 = null;
    view7f080078.setOnClickListener(null);
    view7f080078 = null;
    // buttonCancel is the last of the keypad listeners to be released.
    view7f080059.setOnClickListener(null);
    view7f080059 = null;
  }
}
