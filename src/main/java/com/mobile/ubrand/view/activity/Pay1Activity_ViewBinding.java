/*
 * Wires Pay1Activity's views and handlers: it fills the annotated fields from the layout, routes
 * clicks on the location label, check row, cancel text and pay button to their methods, and
 * forwards text changes of the amount field to onTextChange. The constructor must run before any
 * of those handlers can fire; unbind reverses each step and may run only once.
 */
package com.mobile.ubrand.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.EditTextRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class Pay1Activity_ViewBinding implements Unbinder {
    private Pay1Activity target;

    /**
     * Each view that gets a listener is kept here so unbind can detach the listener from that
     * exact view.
     */
    private View view2131231222;
    private View view2131230878;
    private TextWatcher view2131230878TextWatcher;
    private View view2131230981;
    private View view2131231189;
    private View view2131230823;

    @UiThread
    public Pay1Activity_ViewBinding(Pay1Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Pay1Activity_ViewBinding(final Pay1Activity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.textViewLocationName, "field 'textViewLocationName' and method 'textViewLocationNameClicked'");
        target.textViewLocationName = Utils.castView(view, R.id.textViewLocationName, "field 'textViewLocationName'", TextViewBold.class);
        view2131231222 = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap calls the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.textViewLocationNameClicked();
            }
        });
        target.textViewBalance = Utils.findRequiredViewAsType(source, R.id.textViewBalance, "field 'textViewBalance'", TextViewRegular.class);
        target.editTextRegular = Utils.findRequiredViewAsType(source, R.id.editTextRegular, "field 'editTextRegular'", EditTextRegular.class);
        view = Utils.findRequiredView(source, R.id.editTextAmount, "field 'editTextAmount' and method 'onTextChange'");
        target.editTextAmount = Utils.castView(view, R.id.editTextAmount, "field 'editTextAmount'", EditTextRegular.class);
        view2131230878 = view;
        // Only onTextChanged is forwarded; the setText inside onTextChange re-enters through this
        // watcher once more, and its pattern check then leaves the text alone.
        view2131230878TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChange(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131230878TextWatcher);
        target.layoutLocation = Utils.findRequiredViewAsType(source, R.id.layoutLocation, "field 'layoutLocation'", LinearLayout.class);
        // The check row is looked up only for its click; Pay1Activity has no field for it.
        view = Utils.findRequiredView(source, R.id.layoutCheckNo, "method 'doClickOnChequeNumber'");
        view2131230981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClickOnChequeNumber();
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewCancel, "method 'onCancelClick'");
        view2131231189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonPay, "method 'onEnterClick'");
        view2131230823 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEnterClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Pay1Activity target = this.target;
        // Clearing target first makes a second unbind throw instead of acting on a half-cleared
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewLocationName = null;
        target.textViewBalance = null;
        target.editTextRegular = null;
        target.editTextAmount = null;
        target.layoutLocation = null;

        view2131231222.setOnClickListener(null);
        view2131231222 = null;
        ((TextView) view2131230878).removeTextChangedListener(view2131230878TextWatcher);
        // With the watcher removed above, later amount edits no longer reach onTextChange on a
        // target whose editTextAmount is now null.
        view2131230878TextWatcher = null;
        view2131230878 = null;
        view2131230981.setOnClickListener(null);
        view2131230981 = null;
        view2131231189.setOnClickListener(null);
        view2131231189 = null;
        view2131230823.setOnClickListener(null);
        view2131230823 = null;
    }
}
