/*
 * ButterKnife Unbinder for ReferAFriend. The constructor finds the message text, pin entry and
 * header image by id and writes them into the activity's fields. It then wires the Next and Scan
 * buttons to clickOnNextButton and onScanButtonClick through debouncing click listeners. The two
 * button views are kept so unbind can detach those listeners; unbind nulls every bound field and
 * may run only once.
 */
package com.mobile.ubrand.view.activity.referfriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.TextViewMedium;

public class ReferAFriend_ViewBinding implements Unbinder {
  private ReferAFriend target;

  private View buttonNextView;

  private View buttonScanView;

  @UiThread
  public ReferAFriend_ViewBinding(ReferAFriend target) {
    // Searches from the window's decor view, so it must run after setContentView or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReferAFriend_ViewBinding(final ReferAFriend target, View source) {
    this.target = target;

    // The description string is used in the exception thrown when the id is missing or the view
    // has a different type.
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", TextViewMedium.class);
    target.txt_pin_entry = Utils.findRequiredViewAsType(source, R.id.txt_pin_entry, "field 'txt_pin_entry'", PinEntryEditText.class);
    target.imageViewHeader = Utils.findRequiredViewAsType(source, R.id.imageViewHeader, "field 'imageViewHeader'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'clickOnNextButton'");
    buttonNextView = view;
    // The debouncing listener ignores a repeat click delivered before the earlier one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnNextButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonScan, "method 'onScanButtonClick'");
    buttonScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferAFriend target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewMessage = null;
    target.txt_pin_entry = null;
    target.imageViewHeader = null;

    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
    buttonScanView.setOnClickListener(null);
    buttonScanView = null;
  }
}
