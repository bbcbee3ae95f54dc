/*
 * Wires SendGiftActivity to its layout. The constructor looks up each required view by id, casts
 * it, stores it in the matching activity field and attaches listeners that forward spinner
 * selections to selectCountry and taps to sendGiftClick, onCancel and selectContact. unbind undoes
 * this by nulling the fields and detaching the listeners; a second call throws
 * IllegalStateException.
 */
package com.mobile.ubrand.view.activity.sendgift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.AutoResizeEditText;
import com.mobile.ubrand.view.custom.EditTextBold;
import com.mobile.ubrand.view.custom.TextViewBlack;

public class SendGiftActivity_ViewBinding implements Unbinder {
  private SendGiftActivity target;

  /**
   * These four fields hold the views that got listeners so unbind can detach them later.
   */
  private View view2131231143;

  private View view2131231254;

  private View view2131231189;

  private View view2131230938;

  @UiThread
  public SendGiftActivity_ViewBinding(SendGiftActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendGiftActivity_ViewBinding(final SendGiftActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type fails here with an exception; the quoted
    // description names the field or method in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.spinnerCountryCode, "field 'spinnerCountryCode' and method 'selectCountry'");
    target.spinnerCountryCode = Utils.castView(view, R.id.spinnerCountryCode, "field 'spinnerCountryCode'", Spinner.class);
    view2131231143 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; onNothingSelected does nothing, so COUNTRY_CODE keeps
        // its last value.
        target.selectCountry(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSendGift, "field 'textViewSendGift' and method 'sendGiftClick'");
    target.textViewSendGift = Utils.castView(view, R.id.textViewSendGift, "field 'textViewSendGift'", TextViewBlack.class);
    view2131231254 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on send runs
    // sendGiftClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendGiftClick();
      }
    });
    target.editTextRecipientName = Utils.findRequiredViewAsType(source, R.id.editTextRecipientName, "field 'editTextRecipientName'", EditTextBold.class);
    target.editTextPhoneOrEmail = Utils.findRequiredViewAsType(source, R.id.editTextPhoneOrEmail, "field 'editTextPhoneOrEmail'", AutoResizeEditText.class);
    target.editTextAmount = Utils.findRequiredViewAsType(source, R.id.editTextAmount, "field 'editTextAmount'", EditTextBold.class);
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageViewLogo, "field 'imageViewLogo'", RoundedImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", RoundedImageView.class);
    target.editTextMessage = Utils.findRequiredViewAsType(source, R.id.editTextMessage, "field 'editTextMessage'", EditTextBold.class);
    view = Utils.findRequiredView(source, R.id.textViewCancel, "method 'onCancel'");
    view2131231189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewAddMore, "method 'selectContact'");
    view2131230938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectContact();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendGiftActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call trips the guard above.
    this.target = null;

    target.recyclerView = null;
    target.spinnerCountryCode = null;
    target.textViewSendGift = null;
    target.editTextRecipientName = null;
    target.editTextPhoneOrEmail = null;
    target.editTextAmount = null;
    target.imageViewLogo = null;
    target.imageView3 = null;
    target.editTextMessage = null;

    ((AdapterView<?>) view2131231143).setOnItemSelectedListener(null);
    view2131231143 = null;
    view2131231254.setOnClickListener(null);
    view2131231254 = null;
    view2131231189.setOnClickListener(null);
    view2131231189 = null;
    view2131230938.setOnClickListener(null);
    view2131230938 = null;
  }
}
