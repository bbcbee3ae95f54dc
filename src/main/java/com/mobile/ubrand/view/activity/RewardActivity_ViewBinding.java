/*
 * Connects RewardActivity's annotated fields and click handlers to the views in its layout, and
 * can later undo that connection. The constructor looks up each required view by id and type and
 * assigns it directly to the activity's package-visible fields. It then wires the cancel and view
 * buttons to finishActivity and showRewardProgram. unbind nulls those fields and listeners so the
 * layout is no longer reachable through the activity, and it may be called only once.
 */
package com.mobile.ubrand.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class RewardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private RewardActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners later.
   */
  private View viewCancel;

  private View viewShowRewardProgram;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must
   * already be set.
   */
  @UiThread
  public RewardActivity_ViewBinding(RewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardActivity_ViewBinding(final RewardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so the layout and the fields must stay in step.
    target.textViewHeader = Utils.findRequiredViewAsType(source, R.id.textViewHeader, "field 'textViewHeader'", TextViewBold.class);
    target.layoutLevelHeader = Utils.findRequiredViewAsType(source, R.id.layoutLevelHeader, "field 'layoutLevelHeader'", RelativeLayout.class);
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageViewLogo, "field 'imageViewLogo'", RoundedImageView.class);
    target.textViewValidTill = Utils.findRequiredViewAsType(source, R.id.textViewValidTill, "field 'textViewValidTill'", TextViewRegular.class);
    target.layoutLevel = Utils.findRequiredViewAsType(source, R.id.layoutLevel, "field 'layoutLevel'", RelativeLayout.class);
    target.layoutMorePoints = Utils.findRequiredViewAsType(source, R.id.layoutMorePoints, "field 'layoutMorePoints'", RelativeLayout.class);
    target.textViewPersonName = Utils.findRequiredViewAsType(source, R.id.textViewPersonName, "field 'textViewPersonName'", TextViewBold.class);
    target.textViewTotalPts = Utils.findRequiredViewAsType(source, R.id.textViewTotalPts, "field 'textViewTotalPts'", TextViewBold.class);
    target.textViewRemainingPoints = Utils.findRequiredViewAsType(source, R.id.textViewRemainingPoints, "field 'textViewRemainingPoints'", TextViewBold.class);
    target.textViewRecievedPoints = Utils.findRequiredViewAsType(source, R.id.textViewRecievedPoints, "field 'textViewRecievedPoints'", TextViewBold.class);
    target.textViewNextLevel = Utils.findRequiredViewAsType(source, R.id.textViewNextLevel, "field 'textViewNextLevel'", TextViewBold.class);
    target.textViewLevelName = Utils.findRequiredViewAsType(source, R.id.textViewLevelName, "field 'textViewLevelName'", TextViewRegular.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.progressBarNextLevel = Utils.findRequiredViewAsType(source, R.id.progressBarNextLevel, "field 'progressBarNextLevel'", ProgressBar.class);
    target.buttonLevel = Utils.findRequiredViewAsType(source, R.id.buttonLevel, "field 'buttonLevel'", ButtonRegular.class);
    target.activity_reward = Utils.findRequiredViewAsType(source, R.id.activity_reward, "field 'activity_reward'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.textViewCancel, "method 'finishActivity'");
    viewCancel = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls finishActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.finishActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewView, "method 'showRewardProgram'");
    viewShowRewardProgram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showRewardProgram();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardActivity target = this.target;
    // A second unbind is rejected with an exception rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above catches any later call.
    this.target = null;

    target.textViewHeader = null;
    target.layoutLevelHeader = null;
    target.imageViewLogo = null;
    target.textViewValidTill = null;
    target.layoutLevel = null;
    target.layoutMorePoints = null;
    target.textViewPersonName = null;
    target.textViewTotalPts = null;
    target.textViewRemainingPoints = null;
    target.textViewRecievedPoints = null;
    target.textViewNextLevel = null;
    target.textViewLevelName = null;
    target.recycler_view = null;
    target.progressBarNextLevel = null;
    target.buttonLevel = null;
    target.activity_reward = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewShowRewardProgram.setOnClickListener(null);
    viewShowRewardProgram = null;
  }
}
