/*
 * Binds ConfirmActivity's view fields and click handlers to views found under a root view, and
 * undoes that binding later. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the activity. It then attaches debounced click listeners that call
 * goToSettings and textViewContinue. unbind must be called at most once: it nulls every bound
 * field, detaches both listeners and marks the binding as cleared.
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

public class ConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Held only while bound; unbind sets it to null, and a null value marks this binding as already
   * cleared.
   */
  private ConfirmActivity target;

  /**
   * Kept so unbind can detach the click listener; the field list on the activity does not include
   * this view.
   */
  private View layoutFooterView;
  private View textViewContinueView;

  @UiThread
  public ConfirmActivity_ViewBinding(ConfirmActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout;
    // setContentView must already have run or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmActivity_ViewBinding(final ConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view is not of the
    // given class, and the quoted description names the field in the error.
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", TextViewBold.class);
    target.activity_confirm = Utils.findRequiredViewAsType(source, R.id.activity_confirm, "field 'activity_confirm'", RelativeLayout.class);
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
    target.textViewLevelEarnedPoints = Utils.findRequiredViewAsType(source, R.id.textViewLevelEarnedPoints, "field 'textViewLevelEarnedPoints'", TextViewRegular.class);
    target.buttonLevel = Utils.findRequiredViewAsType(source, R.id.buttonLevel, "field 'buttonLevel'", ButtonRegular.class);
    target.textViewPendingPoints = Utils.findRequiredViewAsType(source, R.id.textViewPendingPoints, "field 'textViewPendingPoints'", TextViewBold.class);
    target.layoutSuccess = Utils.findRequiredViewAsType(source, R.id.layoutSuccess, "field 'layoutSuccess'", LinearLayout.class);
    // The description names the handler method rather than a field, because the view is only
    // needed to attach the listener.
    view = Utils.findRequiredView(source, R.id.layoutFooter, "method 'goToSettings'");
    layoutFooterView = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first one
    // has been dispatched, so one burst of taps runs goToSettings once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewContinue, "method 'textViewContinue'");
    textViewContinueView = view;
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
    ConfirmActivity target = this.target;
    // A second call to unbind fails here instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewMessage = null;
    target.activity_confirm = null;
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
    target.textViewLevelEarnedPoints = null;
    target.buttonLevel = null;
    target.textViewPendingPoints = null;
    target.layoutSuccess = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable after unbind.
    layoutFooterView.setOnClickListener(null);
    layoutFooterView = null;
    textViewContinueView.setOnClickListener(null);
    textViewContinueView = null;
  }
}
