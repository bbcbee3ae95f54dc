/*
 * Connects LoginActivity's two view fields and three click handlers to the inflated views, and
 * unbind undoes all of it. The one-argument constructor searches the activity's decor view, while
 * the two-argument one takes any root view. Each listener forwards to the matching public method
 * on the target, so those methods must stay reachable from this class.
 */
package com.mobile.ubrand.view.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private LoginActivity target;

    /**
     * Kept so unbind can remove the listener added to this view; there is one such field per
     * clickable view.
     */
    private View view2131230836;
    private View view2131230828;
    private View view2131230987;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type fails at once, with an exception quoting this
        // description.
        target.mainBackground = Utils.findRequiredViewAsType(source, R.id.mainBackground, "field 'mainBackground'", ScrollView.class);
        target.tvDemo = Utils.findRequiredViewAsType(source, R.id.tvDemo, "field 'tvDemo'", TextViewRegular.class);
        view = Utils.findRequiredView(source, R.id.buttonSignIn, "method 'onSignInClick'");
        view2131230836 = view;
        // The debouncing listener drops a repeat click that arrives before it re-enables, so a
        // double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSignInClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonRegister, "method 'onButtonRegisterClick'");
        view2131230828 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonRegisterClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutDemo, "method 'onlayoutDemoClick'");
        view2131230987 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onlayoutDemoClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainBackground = null;
        target.tvDemo = null;

        // Removing the listeners drops the references their anonymous classes hold to the
        // activity.
        view2131230836.setOnClickListener(null);
        view2131230836 = null;
        view2131230828.setOnClickListener(null);
        view2131230828 = null;
        view2131230987.setOnClickListener(null);
        view2131230987 = null;
    }
}
