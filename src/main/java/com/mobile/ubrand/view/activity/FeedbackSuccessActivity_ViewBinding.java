/*
 * Binds FeedbackSuccessActivity for ButterKnife. The constructor finds each bound id in the root
 * view, checks its type, stores it in the activity's field, and wires the continue view's click to
 * textViewContinue. unbind undoes all of this. ButterKnife.bind(this) in onCreate reaches this
 * class, so binding must come after setContentView or the lookups fail.
 */
package com.mobile.ubrand.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class FeedbackSuccessActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which makes its null check the guard against a second unbind.
     */
    private FeedbackSuccessActivity target;

    /**
     * This keeps the continue view so that unbind can detach its click listener.
     */
    private View view2131231192;

    @UiThread
    public FeedbackSuccessActivity_ViewBinding(FeedbackSuccessActivity target) {
        // The activity form binds against the window's decor view, which holds the layout that
        // setContentView installed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackSuccessActivity_ViewBinding(final FeedbackSuccessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted
        // description, when the id is missing from source or the view is of a different type.
        target.progssBarContinaer = Utils.findRequiredViewAsType(source, R.id.progssBarContinaer, "field 'progssBarContinaer'", RelativeLayout.class);
        target.progressBarLevelContainer = Utils.findRequiredViewAsType(source, R.id.progressBarLevelContainer, "field 'progressBarLevelContainer'", RelativeLayout.class);
        target.layoutNewLevel = Utils.findRequiredViewAsType(source, R.id.layoutNewLevel, "field 'layoutNewLevel'", RelativeLayout.class);
        target.layoutLevelReward = Utils.findRequiredViewAsType(source, R.id.layoutLevelReward, "field 'layoutLevelReward'", RelativeLayout.class);
        target.layoutRewardColor = Utils.findRequiredViewAsType(source, R.id.layoutRewardColor, "field 'layoutRewardColor'", RelativeLayout.class);
        target.layoutAnimation = Utils.findRequiredViewAsType(source, R.id.layoutAnimation, "field 'layoutAnimation'", RelativeLayout.class);
        target.textViewRewardsCount1 = Utils.findRequiredViewAsType(source, R.id.textViewRewardsCount1, "field 'textViewRewardsCount1'", TextViewBold.class);
        target.textViewRewardsCount = Utils.findRequiredViewAsType(source, R.id.textViewRewardsCount, "field 'textViewRewardsCount'", TextViewBold.class);
        target.textViewNewLevelName = Utils.findRequiredViewAsType(source, R.id.textViewNewLevelName, "field 'textViewNewLevelName'", TextViewRegular.class);
        target.layoutRewardCount = Utils.findRequiredViewAsType(source, R.id.layoutRewardCount, "field 'layoutRewardCount'", RelativeLayout.class);
        target.textViewTotalPoints = Utils.findRequiredViewAsType(source, R.id.textViewTotalPoints, "field 'textViewTotalPoints'", TextViewRegular.class);
        target.textViewReward = Utils.findRequiredViewAsType(source, R.id.textViewReward, "field 'textViewReward'", TextViewRegular.class);
        target.layoutSuccess = Utils.findRequiredViewAsType(source, R.id.layoutSuccess, "field 'layoutSuccess'", LinearLayout.class);
        target.textViewLevelEarnedPoints = Utils.findRequiredViewAsType(source, R.id.textViewLevelEarnedPoints, "field 'textViewLevelEarnedPoints'", TextViewRegular.class);
        target.buttonLevel = Utils.findRequiredViewAsType(source, R.id.buttonLevel, "field 'buttonLevel'", ButtonRegular.class);
        target.textViewPendingPoints = Utils.findRequiredViewAsType(source, R.id.textViewPendingPoints, "field 'textViewPendingPoints'", TextViewBold.class);
        // Only the click is needed for this view, so it is fetched untyped and not stored in a
        // field of the activity.
        view = Utils.findRequiredView(source, R.id.textViewContinue, "method 'textViewContinue'");
        view2131231192 = view;
        // The debouncing listener ignores taps that arrive before it re-enables on the main
        // thread, so a quick double tap calls textViewContinue once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.textViewContinue();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackSuccessActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field goes back to null, so the activity no longer holds views from its
        // layout.
        target.progssBarContinaer = null;
        target.progressBarLevelContainer = null;
        target.layoutNewLevel = null;
        target.layoutLevelReward = null;
        target.layoutRewardColor = null;
        target.layoutAnimation = null;
        target.textViewRewardsCount1 = null;
        target.textViewRewardsCount = null;
        target.textViewNewLevelName = null;
        target.layoutRewardCount = null;
        target.textViewTotalPoints = null;
        target.textViewReward = null;
        target.layoutSuccess = null;
        target.textViewLevelEarnedPoints = null;
        target.buttonLevel = null;
        target.textViewPendingPoints = null;

        // Removing the listener drops the view's reference to this binding and to its target.
        view2131231192.setOnClickListener(null);
        view2131231192 = null;
    }
}
