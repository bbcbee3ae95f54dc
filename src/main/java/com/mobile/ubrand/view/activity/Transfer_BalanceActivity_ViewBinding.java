/*
 * Connects Transfer_BalanceActivity's layout views to its fields and routes UI events to its
 * methods, finding each view by id in the source view and failing if a required view is missing.
 * The one-argument constructor uses the window's decor view as the source. Each view that gets a
 * listener is also kept in a field, so unbind can detach that listener and drop the reference;
 * unbind can succeed only once.
 */
package com.mobile.ubrand.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.EditTextRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class Transfer_BalanceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already released.
     */
    private Transfer_BalanceActivity target;

    /**
     * Views that carry listeners, kept only so unbind can remove those listeners.
     */
    private View view2131230940;

    private View view2131230938;

    private View view2131231143;

    private View view2131231189;

    private View view2131231232;

    @UiThread
    public Transfer_BalanceActivity_ViewBinding(Transfer_BalanceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Transfer_BalanceActivity_ViewBinding(final Transfer_BalanceActivity target, View source) {
        this.target = target;

        View view;
        target.textViewBalance = Utils.findRequiredViewAsType(source, R.id.textViewBalance, "field 'textViewBalance'", TextViewBold.class);
        target.editTextRecipientName = Utils.findRequiredViewAsType(source, R.id.editTextRecipientName, "field 'editTextRecipientName'", EditTextRegular.class);
        // The spinner is found once and serves both as the field and as the target of the
        // selection listener; only the position is passed on to selectCountry.
        view = Utils.findRequiredView(source, R.id.spinnerCountryCode, "field 'spinnerCountryCode' and method 'selectCountry'");
        target.spinnerCountryCode = Utils.castView(view, R.id.spinnerCountryCode, "field 'spinnerCountryCode'", Spinner.class);
        view2131231143 = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                target.selectCountry(position);
            }

            // An empty selection leaves COUNTRY_CODE as it was.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        target.editTextPhoneOrEmail = Utils.findRequiredViewAsType(source, R.id.editTextPhoneOrEmail, "field 'editTextPhoneOrEmail'", EditTextRegular.class);
        target.editTextAmount = Utils.findRequiredViewAsType(source, R.id.editTextAmount, "field 'editTextAmount'", EditTextRegular.class);
        view = Utils.findRequiredView(source, R.id.textViewPay, "field 'textViewPay' and method 'transferBalance'");
        target.textViewPay = Utils.castView(view, R.id.textViewPay, "field 'textViewPay'", TextViewRegular.class);
        view2131231232 = view;
        // Debouncing listeners suppress rapid repeated clicks, so a quick double tap on pay runs
        // transferBalance once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.transferBalance();
            }
        });
        target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageViewLogo, "field 'imageViewLogo'", RoundedImageView.class);
        target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", RoundedImageView.class);
        view = Utils.findRequiredView(source, R.id.textViewCancel, "method 'onCancel'");
        view2131231189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.imageViewBarCode, "method 'clickBarcode'");
        view2131230940 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // castParam checks that the clicked view is an ImageView before passing it to
                // clickBarcode.
                target.clickBarcode(Utils.castParam(clicked, "doClick", 0, "clickBarcode", 0, ImageView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.imageViewAddMore, "method 'selectContact'");
        view2131230938 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.selectContact();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Transfer_BalanceActivity target = this.target;
        // A second unbind throws here instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity release its views.
        target.textViewBalance = null;
        target.editTextRecipientName = null;
        target.spinnerCountryCode = null;
        target.editTextPhoneOrEmail = null;
        target.editTextAmount = null;
        target.textViewPay = null;
        target.imageViewLogo = null;
        target.imageView3 = null;

        ((AdapterView<?>) view2131231143).setOnItemSelectedListener(null);
        view2131231143 = null;
        view2131231232.setOnClickListener(null);
        view2131231232 = null;
        view2131231189.setOnClickListener(null);
        view2131231189 = null;
        view2131230940.setOnClickListener(null);
        view2131230940 = null;
        view2131230938.setOnClickListener(null);
        view2131230938 = null;
    }
}
