/*
 * Connects SetPinActivity's seven display views to its fields and routes clicks on eleven keypad
 * buttons to the single method clickOne, then reverses both in unbind. Each click is passed on as
 * the clicked view cast to ButtonRegular, which lets clickOne tell digits from cancel by id and
 * read each digit from the button label. The button views are kept in this object only so their
 * listeners can be removed later. An instance can be unbound only once.
 */
package com.mobile.ubrand.view.activity;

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
import com.mobile.ubrand.view.custom.TextViewRegular;

public class SetPinActivity_ViewBinding implements Unbinder {
  private SetPinActivity target;

  /**
   * These eleven fields hold, in binding order, the views for buttonOne, buttonTwo, buttonThree,
   * buttonFour, buttonFive, buttonSix, buttonSeven, buttonEight, buttonNine, buttonZero and
   * buttonCancel. They are kept only so unbind can detach their listeners.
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
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPinActivity_ViewBinding(final SetPinActivity target, View source) {
    this.target = target;

    View view;
    // Each of these seven lookups throws if the id is missing or the view has a different type, so
    // the layout must define all of them with matching types.
    target.layoutPin = Utils.findRequiredViewAsType(source, R.id.layoutPin, "field 'layoutPin'", RelativeLayout.class);
    target.PIN1 = Utils.findRequiredViewAsType(source, R.id.PIN1, "field 'PIN1'", TextView.class);
    target.PIN2 = Utils.findRequiredViewAsType(source, R.id.PIN2, "field 'PIN2'", TextView.class);
    target.PIN3 = Utils.findRequiredViewAsType(source, R.id.PIN3, "field 'PIN3'", TextView.class);
    target.PIN4 = Utils.findRequiredViewAsType(source, R.id.PIN4, "field 'PIN4'", TextView.class);
    target.textViewPinMessage = Utils.findRequiredViewAsType(source, R.id.textViewPinMessage, "field 'textViewPinMessage'", TextViewRegular.class);
    target.textViewHint = Utils.findRequiredViewAsType(source, R.id.textViewHint, "field 'textViewHint'", TextViewRegular.class);
    // Buttons are found without a type check at bind time; their type is checked on each click,
    // inside castParam.
    view = Utils.findRequiredView(source, R.id.buttonOne, "method 'clickOne'");
    view2131230821 = view;
    // The debouncing listener drops a second click that arrives before it re-enables itself on the
    // main thread, so a rapid double tap enters one digit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to ButtonRegular and throws if the view is some other
        // type; its other arguments only label that error.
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
    // Cancel is bound to the same method as the digits; clickOne tells it apart by its id.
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
    SetPinActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null drops the activity's references to its views.
    target.layoutPin = null;
    target.PIN1 = null;
    target.PIN2 = null;
    target.PIN3 = null;
    target.PIN4 = null;
    target.textViewPinMessage = null;
    target.textViewHint = null;

    // Each listener is removed before its field is cleared, so the buttons no longer hold the
    // anonymous listeners, each of which captures target.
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
