/*
 * Connects GiftCodeBirthdayActivity to its layout with ButterKnife. The constructor looks up the
 * three views by id, stores them in the activity's fields and routes taps on the birthday text to
 * birthDayClick; unbind reverses all of it. A missing view or one of the wrong type makes the
 * lookup throw, with the quoted field description in the message.
 */
package com.mobile.ubrand.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class GiftCodeBirthdayActivity_ViewBinding implements Unbinder {
  private GiftCodeBirthdayActivity target;

  /**
   * Kept apart from the activity field so that unbind can still detach the listener after that
   * field has been nulled.
   */
  private View textViewBirthdayView;

  @UiThread
  public GiftCodeBirthdayActivity_ViewBinding(GiftCodeBirthdayActivity target) {
    // Searches the whole window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCodeBirthdayActivity_ViewBinding(final GiftCodeBirthdayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.textViewBirthday, "field 'textViewBirthday' and method 'birthDayClick'");
    target.textViewBirthday = Utils.castView(view, R.id.textViewBirthday, "field 'textViewBirthday'", TextViewRegular.class);
    textViewBirthdayView = view;
    // The debouncing listener drops rapid repeat taps before it calls birthDayClick, so a double
    // tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.birthDayClick();
      }
    });
    target.buttonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'buttonNext'", ButtonRegular.class);
    target.checkboxAccept = Utils.findRequiredViewAsType(source, R.id.checkboxAccept, "field 'checkboxAccept'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCodeBirthdayActivity target = this.target;
    // A second unbind throws; target is nulled straight away, so the teardown below runs only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewBirthday = null;
    target.buttonNext = null;
    target.checkboxAccept = null;

    // Removing the listener drops the reference the anonymous listener holds to the activity.
    textViewBirthdayView.setOnClickListener(null);
    textViewBirthdayView = null;
  }
}
