/*
 * Connects FeedbackActivity's rating bar, comment box and counter fields to views in the layout,
 * and routes events to its methods: comment text changes go to ontextChange, and taps on Skip and
 * Send go to btnSkipClick and sendFeedback. The constructor looks each id up under source and
 * fails if a required view is absent. The fields keep the views that got listeners so unbind can
 * detach them and null the activity's fields.
 */
package com.mobile.ubrand.view.activity.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.EditTextRegular;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View view2131230902;
    private TextWatcher view2131230902TextWatcher;
    private View view2131230803;
    private View view2131230802;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // Uses the window's decor view as the lookup root, so setContentView must already have
        // run; onCreate calls ButterKnife.bind right after it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.ratingbarFeedback = Utils.findRequiredViewAsType(source, R.id.ratingbarFeedback, "field 'ratingbarFeedback'", RatingBar.class);
        view = Utils.findRequiredView(source, R.id.etComment, "field 'etComment' and method 'ontextChange'");
        target.etComment = Utils.castView(view, R.id.etComment, "field 'etComment'", EditTextRegular.class);
        view2131230902 = view;
        // Only onTextChanged forwards, passing the whole current text that ontextChange measures.
        view2131230902TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.ontextChange(p0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131230902TextWatcher);
        target.textViewPendingChars = Utils.findRequiredViewAsType(source, R.id.textViewPendingChars, "field 'textViewPendingChars'", TextViewRegular.class);
        view = Utils.findRequiredView(source, R.id.btnSkip, "method 'btnSkipClick'");
        view2131230803 = view;
        // The debouncing listener drops a repeat tap arriving before the first has been handled,
        // so a quick double tap does not call the method twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnSkipClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSend, "method 'sendFeedback'");
        view2131230802 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendFeedback();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        // target is nulled first, so unbind works once and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ratingbarFeedback = null;
        target.etComment = null;
        target.textViewPendingChars = null;

        ((TextView) view2131230902).removeTextChangedListener(view2131230902TextWatcher);
        view2131230902TextWatcher = null;
        view2131230902 = null;

        view2131230803.setOnClickListener(null);
        view2131230803 = null;
        view2131230802.setOnClickListener(null);
        view2131230802 = null;
    }
}
