/*
 * Connects ConfirmPinAtHomeActivity's fields and click handlers to the views in its layout, and
 * undoes this in unbind. The constructor finds each required view under the given root and assigns
 * the typed views to the activity's fields. It gives the cancel text, the finger icon, the
 * forgot-PIN text and eleven keypad buttons a DebouncingOnClickListener, each forwarding to the
 * matching activity method. Each clickable view is also kept in a field of its own so that unbind
 * can later remove its listener. unbind nulls both the activity's fields and these references, and
 * throws if called a second time.
 */
package com.mobile.ubrand.view.activity.confirmpinhome;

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
import com.mobile.ubrand.view.custom.TextViewRegular;

public class ConfirmPinAtHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written. It becomes null in unbind, which is how a second unbind is
   * detected.
   */
  private ConfirmPinAtHomeActivity target;

  /**
   * Each of these View fields holds one clickable view, paired with it in the constructor, so
   * unbind can remove its listener.
   */
  private View view2131230947;

  private View view2131231202;

  private View view2131230821;

  private View view2131230839;

  private View view2131230838;

  private View view2131230814;

  private View view2131230813;

  private View view2131230837;

  private View view2131230835;

  private View view2131230812;

  private View view2131230819;

  private View view2131230840;

  private View view2131230809;

  private View view2131231189;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole activity layout.
   * setContentView must already have run, or the required lookups fail.
   */
  @UiThread
  public ConfirmPinAtHomeActivity_ViewBinding(ConfirmPinAtHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmPinAtHomeActivity_ViewBinding(final ConfirmPinAtHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type. A layout change that drops or retypes one of these views
    // therefore fails at bind time.
    target.layoutPin = Utils.findRequiredViewAsType(source, R.id.layoutPin, "field 'layoutPin'", RelativeLayout.class);
    target.pin1 = Utils.findRequiredViewAsType(source, R.id.PIN1, "field 'pin1'", TextView.class);
    target.pin2 = Utils.findRequiredViewAsType(source, R.id.PIN2, "field 'pin2'", TextView.class);
    target.pin3 = Utils.findRequiredViewAsType(source, R.id.PIN3, "field 'pin3'", TextView.class);
    target.pin4 = Utils.findRequiredViewAsType(source, R.id.PIN4, "field 'pin4'", TextView.class);
    target.textViewPinMessage = Utils.findRequiredViewAsType(source, R.id.textViewPinMessage, "field 'textViewPinMessage'", TextViewRegular.class);
    // textViewCancel is both a field and a click target. It is found once, cast for the field, and
    // the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.textViewCancel, "field 'textViewCancel' and method 'onCancel'");
    target.textViewCancel = Utils.castView(view, R.id.textViewCancel, "field 'textViewCancel'", TextViewRegular.class);
    view2131231189 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the main
    // thread, has run, so a quick double tap does not run onCancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewFingerTip, "field 'imageViewFingerTip' and method 'onImageViewFingerTipClicked'");
    target.imageViewFingerTip = Utils.castView(view, R.id.imageViewFingerTip, "field 'imageViewFingerTip'", ImageView.class);
    view2131230947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageViewFingerTipClicked();
      }
    });
    // textViewForgotPin has only a handler and no field in the activity, so it is found but not
    // cast.
    view = Utils.findRequiredView(source, R.id.textViewForgotPin, "method 'navigateToForgotPin'");
    view2131231202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToForgotPin();
      }
    });
    // All eleven keypad buttons route to clickOne. castParam casts the clicked view to
    // ButtonRegular and throws IllegalStateException for any other type, since clickOne reads its
    // id and text.
    view = Utils.findRequiredView(source, R.id.buttonOne, "method 'clickOne'");
    view2131230821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonTwo, "method 'clickOne'");
    view2131230839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonThree, "method 'clickOne'");
    view2131230838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonFour, "method 'clickOne'");
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonFive, "method 'clickOne'");
    view2131230813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSix, "method 'clickOne'");
    view2131230837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSeven, "method 'clickOne'");
    view2131230835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonEight, "method 'clickOne'");
    view2131230812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonNine, "method 'clickOne'");
    view2131230819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonZero, "method 'clickOne'");
    view2131230840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    // buttonCancel goes to the same clickOne as the digits. clickOne tells it apart by id and
    // deletes a digit instead of adding one.
    view = Utils.findRequiredView(source, R.id.buttonCancel, "method 'clickOne'");
    view2131230809 = view;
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
    // target is cleared first, so a second unbind throws instead of acting on references already
    // dropped.
    ConfirmPinAtHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so its methods that touch them must not run
    // after unbind.
    target.layoutPin = null;
    target.pin1 = null;
    target.pin2 = null;
    target.pin3 = null;
    target.pin4 = null;
    target.textViewPinMessage = null;
    target.textViewCancel = null;
    target.imageViewFingerTip = null;

    // Each listener is removed before its reference is dropped, so these views stop holding
    // listeners that point back to the activity.
    view2131231189.setOnClickListener(null);
    view2131231189 = null;
    view2131230947.setOnClickListener(null);
    view2131230947 = null;
    view2131231202.setOnClickListener(null);
    view2131231202 = null;
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131230839.setOnClickListener(null);
    view2131230839 = null;
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131230813.setOnClickListener(null);
    view2131230813 = null;
    view2131230837.setOnClickListener(null);
    view2131230837 = null;
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
    view2131230840.setOnClickListener(null);
    view2131230840 = null;
    view2131230809.setOnClickListener(null);
    view2131230809 = null;
  }
}
