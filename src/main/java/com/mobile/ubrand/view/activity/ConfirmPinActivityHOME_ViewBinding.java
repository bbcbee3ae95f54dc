/*
 * Connects a ConfirmPinActivityHOME to its layout. The constructor finds each required view by id,
 * puts the PIN display views, message label, cancel text and fingerprint image into the activity's
 * fields, and attaches debounced click listeners that forward taps to the activity's handlers. All
 * eleven keypad buttons, buttonCancel included, forward to one method, clickOne, with the tapped
 * button as argument, so the activity must tell keys apart from that argument. The binder keeps
 * its own references to the fourteen clickable views so that unbind can detach their listeners and
 * clear the activity's fields; unbind may be called only once.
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
import com.mobile.ubrand.view.custom.TextViewRegular;

public class ConfirmPinActivityHOME_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binder fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private ConfirmPinActivityHOME target;

  /**
   * Each of these view fields holds a clickable view only so that unbind can remove its listener;
   * textViewCancel is also exposed on the activity as a typed field.
   */
  private View textViewCancelView;

  private View imageViewFingerTipView;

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
   * Binds against the activity's window decor view, so the content view must already be set when
   * this runs, or the required lookups fail.
   */
  @UiThread
  public ConfirmPinActivityHOME_ViewBinding(ConfirmPinActivityHOME target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmPinActivityHOME_ViewBinding(final ConfirmPinActivityHOME target, View source) {
    this.target = target;

    View view;
    // layoutPin and the four PIN views are bound as fields only, with no listeners; the activity
    // changes them itself.
    target.layoutPin = Utils.findRequiredViewAsType(source, R.id.layoutPin, "field 'layoutPin'", RelativeLayout.class);
    target.PIN1 = Utils.findRequiredViewAsType(source, R.id.PIN1, "field 'PIN1'", TextView.class);
    target.PIN2 = Utils.findRequiredViewAsType(source, R.id.PIN2, "field 'PIN2'", TextView.class);
    target.PIN3 = Utils.findRequiredViewAsType(source, R.id.PIN3, "field 'PIN3'", TextView.class);
    target.PIN4 = Utils.findRequiredViewAsType(source, R.id.PIN4, "field 'PIN4'", TextView.class);
    target.textViewPinMessage = Utils.findRequiredViewAsType(source, R.id.textViewPinMessage, "field 'textViewPinMessage'", TextViewBold.class);
    // textViewCancel is both a field and a click target. It is found once as a plain View, cast
    // for the field, and the same instance is kept for removing the listener later.
    view = Utils.findRequiredView(source, R.id.textViewCancel, "field 'textViewCancel' and method 'onCancel'");
    target.textViewCancel = Utils.castView(view, R.id.textViewCancel, "field 'textViewCancel'", TextViewRegular.class);
    textViewCancelView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // by posting to the main thread. A tap on any bound view made before that post runs is
    // dropped: buttonOne then buttonTwo tapped in quick succession can deliver only the clickOne
    // call for buttonOne.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewFingerTip, "field 'imageViewFingerTip' and method 'onImageViewFingerTipClicked'");
    target.imageViewFingerTip = Utils.castView(view, R.id.imageViewFingerTip, "field 'imageViewFingerTip'", ImageView.class);
    imageViewFingerTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageViewFingerTipClicked();
      }
    });
    // textViewForgotPin has no field on the activity; only its click is bound.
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
        // castParam checks that the tapped view is a ButtonRegular and throws
        // IllegalStateException if it is not, so every keypad button in the layout must be of that
        // type.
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
    // buttonCancel is routed to clickOne, not onCancel as textViewCancel is, so clickOne receives
    // it like any digit key.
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
   * Clears the activity's view fields and detaches every listener so that no bound view keeps a
   * reference to the activity; a subclass overriding this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConfirmPinActivityHOME target = this.target;
    // A second call finds target null and fails here with a clear message, instead of with a
    // NullPointerException on the view fields that were already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity fields assigned in the constructor are cleared; textViewForgotPin and the
    // keypad buttons never had activity fields.
    target.layoutPin = null;
    target.PIN1 = null;
    target.PIN2 = null;
    target.PIN3 = null;
    target.PIN4 = null;
    target.textViewPinMessage = null;
    target.textViewCancel = null;
    target.imageViewFingerTip = null;

    // Setting each listener to null drops the view's reference to the anonymous listener, which
    // captures the activity.
    textViewCancelView.setOnClickListener(null);
    textViewCancelView = null;
    imageViewFingerTipView.setOnClickListener(null);
    imageViewFingerTipView = null;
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
