/*
 * Binds the PIN screen's views and click handlers onto a SecurityPinActivity and releases them
 * again. The constructor looks up six views and assigns them to the activity's fields. It then
 * finds thirteen clickable views and gives each a debouncing listener that forwards to onCancel,
 * navigateToForgotPin or clickOne. The thirteen views are kept in this object so that unbind can
 * detach their listeners. unbind may be called once; a second call throws.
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

public class SecurityPinActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards is the marker that bindings were
     * already cleared.
     */
    private SecurityPinActivity target;

    /**
     * Each of these fields keeps one clickable view so unbind can remove its listener; they are
     * set only in the two-argument constructor.
     */
    private View view7f0800d8;
    private View view7f080187;
    private View view7f08010d;
    private View view7f08018a;
    private View view7f080180;
    private View view7f08012d;
    private View view7f0800c6;
    private View view7f08012c;
    private View view7f080142;
    private View view7f0800de;
    private View view7f080204;
    private View view7f0800db;
    private View view7f0800d7;

    @UiThread
    public SecurityPinActivity_ViewBinding(SecurityPinActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's whole view
        // hierarchy can be found; setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecurityPinActivity_ViewBinding(final SecurityPinActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, quoting the "field '...'" text, if
        // the id is absent from source or the view is not of the given class. Every id bound below
        // must therefore exist in the layout.
        target.layoutPin = Utils.findRequiredViewAsType(source, R.id.layoutPin, "field 'layoutPin'", RelativeLayout.class);
        target.PIN1 = Utils.findRequiredViewAsType(source, R.id.PIN1, "field 'PIN1'", TextView.class);
        target.PIN2 = Utils.findRequiredViewAsType(source, R.id.PIN2, "field 'PIN2'", TextView.class);
        target.PIN3 = Utils.findRequiredViewAsType(source, R.id.PIN3, "field 'PIN3'", TextView.class);
        target.PIN4 = Utils.findRequiredViewAsType(source, R.id.PIN4, "field 'PIN4'", TextView.class);
        target.textViewPinMessage = Utils.findRequiredViewAsType(source, R.id.textViewPinMessage, "field 'textViewPinMessage'", TextViewRegular.class);
        // The local view is reused for each lookup, and each result is stored in its field before
        // the listener is attached.
        view = Utils.findRequiredView(source, R.id.textViewCancel, "method 'onCancel'");
        view7f0800d8 = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it by posting to the main thread, so a second click arriving before that post
        // runs, even on another key, is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewForgotPin, "method 'navigateToForgotPin'");
        view7f080187 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.navigateToForgotPin();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonOne, "method 'clickOne'");
        view7f08010d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam casts the clicked view to ButtonRegular when the click happens, not at
                // bind time; a key of another class throws IllegalStateException naming doClick
                // and clickOne.
                target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonTwo, "method 'clickOne'");
        view7f08018a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonThree, "method 'clickOne'");
        view7f080180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonFour, "method 'clickOne'");
        view7f08012d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonFive, "method 'clickOne'");
        view7f0800c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonSix, "method 'clickOne'");
        view7f08012c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonSeven, "method 'clickOne'");
        view7f080142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonEight, "method 'clickOne'");
        view7f0800de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonNine, "method 'clickOne'");
        view7f080204 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonZero, "method 'clickOne'");
        view7f0800db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOne(Utils.castParam(p0, "doClick", 0, "clickOne", 0, ButtonRegular.class));
            }
        });
        // buttonCancel goes to clickOne like the ten digit keys, so eleven keys share one handler
        // and only the ButtonRegular passed in tells them apart.
        view = Utils.findRequiredView(source, R.id.buttonCancel, "method 'clickOne'");
        view7f0800d7 = view;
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
        // The field is copied to a local and nulled before any other work, so a repeated call hits
        // the check and throws instead of running twice.
        SecurityPinActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity no longer holds these views; code that touches them after unbind
        // gets a NullPointerException.
        target.layoutPin = null;
        target.PIN1 = null;
        target.PIN2 = null;
        target.PIN3 = null;
        target.PIN4 = null;
        target.textViewPinMessage = null;

        // Each listener is removed before the reference is dropped, because the listeners capture
        // target and would otherwise keep the activity reachable through the views.
        view7f0800d8.setOnClickListener(null);
        view7f0800d8 = null;
        view7f080187.setOnClickListener(null);
        view7f080187 = null;
        view7f08010d.setOnClickListener(null);
        view7f08010d = null;
        view7f08018a.setOnClickListener(null);
        view7f08018a = null;
        view7f080180.setOnClickListener(null);
        view7f080180 = null;
        view7f08012d.setOnClickListener(null);
        view7f08012d = null;
        view7f0800c6.setOnClickListener(null);
        view7f0800c6 = null;
        view7f08012c.setOnClickListener(null);
        view7f08012c = null;
        view7f080142.setOnClickListener(null);
        view7f080142 = null;
        view7f0800de.setOnClickListener(null);
        view7f0800de = null;
        view7f080204.setOnClickListener(null);
        view7f080204 = null;
        view7f0800db.setOnClickListener(null);
        view7f0800db = null;
        view7f0800d7.setOnClickListener(null);
        view7f0800d7 = null;
    }
}
