/*
 * Connects SetPinActivity's annotated fields and its click handler to the views under a root view.
 * The constructor looks up each required view, assigns the activity's fields, and attaches a
 * listener to every keypad button and the cancel button that calls clickOne with the clicked view
 * cast to ButtonRegular. unbind reverses this by nulling the activity's view fields, removing each
 * listener and dropping the held button references. The constructor has to run before unbind, and
 * unbind works once; a second call throws.
 */
package com.mobile.ubrand.view.activity.setpin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.TextViewBold;

public class SetPinActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks bindings that are already cleared.
   */
  private SetPinActivity target;

  /**
   * This field and the ten like it, down to view2131230809, keep one button each so unbind can
   * detach that button's listener.
   */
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

  @UiThread
  public SetPinActivity_ViewBinding(SetPinActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPinActivity_ViewBinding(final SetPinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given type, so a layout missing any of these views fails at bind time.
    target.layoutPin = Utils.findRequiredViewAsType(source, R.id.layoutPin, "field 'layoutPin'", RelativeLayout.class);
    target.pin1 = Utils.findRequiredViewAsType(source, R.id.PIN1, "field 'pin1'", TextView.class);
    target.pin2 = Utils.findRequiredViewAsType(source, R.id.PIN2, "field 'pin2'", TextView.class);
    target.pin3 = Utils.findRequiredViewAsType(source, R.id.PIN3, "field 'pin3'", TextView.class);
    target.pin4 = Utils.findRequiredViewAsType(source, R.id.PIN4, "field 'pin4'", TextView.class);
    target.textViewPinMessage = Utils.findRequiredViewAsType(source, R.id.textViewPinMessage, "field 'textViewPinMessage'", TextViewBold.class);
    target.textViewHint = Utils.findRequiredViewAsType(source, R.id.textViewHint, "field 'textViewHint'", TextViewBold.class);
    // The description string names the target method and appears in the error if the button is not
    // found.
    view = Utils.findRequiredView(source, R.id.buttonOne, "method 'clickOne'");
    view2131230821 = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap does not enter
    // two digits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam throws if the clicked view is not a ButtonRegular, so every button wired to
        // clickOne has to be that type in the layout.
        target.clickOne(Utils.castParam(v, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    // The remaining digit buttons repeat the same steps: look up the view, keep it in its own
    // field and attach a listener that forwards to clickOne.
    view = Utils.findRequiredView(source, R.id.buttonTwo, "method 'clickOne'");
    view2131230839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOne(Utils.castParam(v, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonThree, "method 'clickOne'");
    view2131230838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOne(Utils.castParam(v, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonFour, "method 'clickOne'");
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOne(Utils.castParam(v, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonFive, "method 'clickOne'");
    view2131230813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOne(Utils.castParam(v, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSix, "method 'clickOne'");
    view2131230837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOne(Utils.castParam(v, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSeven, "method 'clickOne'");
    view2131230835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOne(Utils.castParam(v, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonEight, "method 'clickOne'");
    view2131230812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOne(Utils.castParam(v, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonNine, "method 'clickOne'");
    view2131230819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOne(Utils.castParam(v, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonZero, "method 'clickOne'");
    view2131230840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOne(Utils.castParam(v, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
    // Cancel shares the same handler; clickOne tells it apart by comparing the view id with
    // buttonCancel.
    view = Utils.findRequiredView(source, R.id.buttonCancel, "method 'clickOne'");
    view2131230809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOne(Utils.castParam(v, "doClick", 0, "clickOne", 0, ButtonRegular.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPinActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach null button fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding no longer holds the
    // activity.
    this.target = null;

    // Nulling the activity's view fields releases its references to the view tree.
    target.layoutPin = null;
    target.pin1 = null;
    target.pin2 = null;
    target.pin3 = null;
    target.pin4 = null;
    target.textViewPinMessage = null;
    target.textViewHint = null;

    // Each listener is removed before its field is nulled, so no button keeps calling clickOne on
    // the released activity.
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
