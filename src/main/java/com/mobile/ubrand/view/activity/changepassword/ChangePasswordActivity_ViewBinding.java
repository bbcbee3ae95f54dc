/*
 * Connects ChangePasswordActivity to its layout: the constructor finds the three password fields
 * by id, stores them in the activity, and attaches click listeners that forward the cancel and
 * update views to onCancel and onUpdate. unbind reverses this, clearing the fields and listeners,
 * and can succeed only once.
 */
package com.mobile.ubrand.view.activity.changepassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.EditTextBold;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    private ChangePasswordActivity target;

    private View cancelView;
    private View updateView;

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        // With no view given, lookups start from the window's decor view, which holds the whole
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not an EditTextBold, naming the
        // field in the message.
        target.editTextCurrentPassword = Utils.findRequiredViewAsType(source, R.id.editTextCurrentPassword, "field 'editTextCurrentPassword'", EditTextBold.class);
        target.editTextNewPassword = Utils.findRequiredViewAsType(source, R.id.editTextNewPassword, "field 'editTextNewPassword'", EditTextBold.class);
        target.editTextConfirmPassword = Utils.findRequiredViewAsType(source, R.id.editTextConfirmPassword, "field 'editTextConfirmPassword'", EditTextBold.class);
        View view;
        view = Utils.findRequiredView(source, R.id.textViewCancel, "method 'onCancel'");
        cancelView = view;
        // The debouncing listener ignores repeat clicks in quick succession, so a double tap on
        // update runs onUpdate once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewUpdate, "method 'onUpdate'");
        updateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onUpdate();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // A null target marks bindings already cleared, so a second unbind fails instead of
        // touching null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextCurrentPassword = null;
        target.editTextNewPassword = null;
        target.editTextConfirmPassword = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        updateView.setOnClickListener(null);
        updateView = null;
    }
}
