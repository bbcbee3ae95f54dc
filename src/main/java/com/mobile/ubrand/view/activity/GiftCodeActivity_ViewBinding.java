/*
 * Connects GiftCodeActivity to its layout. The constructor finds the two text fields, the Next
 * button and the country spinner by id. Next clicks go to buttonNextClick, and spinner selections
 * go to selectCountry. unbind clears those fields, detaches both listeners, and throws if run a
 * second time.
 */
package com.mobile.ubrand.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.EditTextRegular;

public class GiftCodeActivity_ViewBinding implements Unbinder {
  private GiftCodeActivity target;

  /**
   * Held so unbind can take the click listener off the Next button.
   */
  private View view2131230818;

  /**
   * Held so unbind can take the item-selected listener off the spinner.
   */
  private View view2131231143;

  @UiThread
  public GiftCodeActivity_ViewBinding(GiftCodeActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCodeActivity_ViewBinding(final GiftCodeActivity target, View source) {
    this.target = target;

    View view;
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.editTextPhoneNumber, "field 'editTextPhoneNumber'", EditTextRegular.class);
    target.editTextGiftCode = Utils.findRequiredViewAsType(source, R.id.editTextGiftCode, "field 'editTextGiftCode'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.buttonNext, "field 'buttonNext' and method 'buttonNextClick'");
    target.buttonNext = Utils.castView(view, R.id.buttonNext, "field 'buttonNext'", ButtonRegular.class);
    view2131230818 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap sends one
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.spinnerCountryCode, "field 'spinnerCountryCode' and method 'selectCountry'");
    target.spinnerCountryCode = Utils.castView(view, R.id.spinnerCountryCode, "field 'spinnerCountryCode'", Spinner.class);
    view2131231143 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded, and selectCountry uses it as an index into the static
        // country list.
        target.selectCountry(p2);
      }

      // An empty selection does nothing, so the body keeps the last country code written.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCodeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextPhoneNumber = null;
    target.editTextGiftCode = null;
    target.buttonNext = null;
    target.spinnerCountryCode = null;

    // Both listeners are removed so neither keeps a reference to the activity after unbind.
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
    ((AdapterView<?>) view2131231143).setOnItemSelectedListener(null);
    view2131231143 = null;
  }
}
