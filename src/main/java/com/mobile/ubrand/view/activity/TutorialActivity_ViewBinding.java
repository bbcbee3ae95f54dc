/*
 * Binds the views of the tutorial screen's layout into fields of TutorialActivity and later clears
 * them. The one-argument constructor searches the activity window's decor view, so the layout must
 * already be set. The two-argument constructor accepts any root view. Each lookup goes through
 * Butter Knife's Utils.findRequiredViewAsType, which throws when an id is absent or its view has
 * another type, so a layout edit that drops or retypes one of these views fails at bind time.
 * unbind works once: it nulls every field and the stored target, and a second call throws
 * IllegalStateException.
 */
package com.mobile.ubrand.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class TutorialActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind checks it to tell whether the
   * bindings were already cleared.
   */
  private TutorialActivity target;

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception raised when the id is missing or its view
    // is not a RoundedImageView.
    target.imageViewCardImage = Utils.findRequiredViewAsType(source, R.id.imageViewCardImage, "field 'imageViewCardImage'", RoundedImageView.class);
    target.imageViewCard = Utils.findRequiredViewAsType(source, R.id.imageViewCard, "field 'imageViewCard'", ImageView.class);
    target.imageViewSetting = Utils.findRequiredViewAsType(source, R.id.imageViewSetting, "field 'imageViewSetting'", ImageView.class);
    target.imageViewMenu = Utils.findRequiredViewAsType(source, R.id.imageViewMenu, "field 'imageViewMenu'", ImageView.class);
    target.imageViewHistory = Utils.findRequiredViewAsType(source, R.id.imageViewHistory, "field 'imageViewHistory'", ImageView.class);
    target.textViewRewardsCount = Utils.findRequiredViewAsType(source, R.id.textViewRewardsCount, "field 'textViewRewardsCount'", TextViewBold.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextViewRegular.class);
    target.textViewBalance = Utils.findRequiredViewAsType(source, R.id.textViewBalance, "field 'textViewBalance'", TextViewBold.class);
    target.textViewTotalPoints = Utils.findRequiredViewAsType(source, R.id.textViewTotalPoints, "field 'textViewTotalPoints'", TextViewRegular.class);
    target.textViewView = Utils.findRequiredViewAsType(source, R.id.textViewView, "field 'textViewView'", TextViewBold.class);
    target.textViewPendingPoints = Utils.findRequiredViewAsType(source, R.id.textViewPendingPoints, "field 'textViewPendingPoints'", TextViewBold.class);
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageViewLogo, "field 'imageViewLogo'", RoundedImageView.class);
    target.layoutRewardCount = Utils.findRequiredViewAsType(source, R.id.layoutRewardCount, "field 'layoutRewardCount'", RelativeLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.layoutRewardCount1 = Utils.findRequiredViewAsType(source, R.id.layoutRewardCount1, "field 'layoutRewardCount1'", RelativeLayout.class);
    // The resource id and the activity field carry the same spelling, so renaming one in the
    // layout or the activity means renaming it here too.
    target.progssBarContinaer = Utils.findRequiredViewAsType(source, R.id.progssBarContinaer, "field 'progssBarContinaer'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialActivity target = this.target;
    // Reading target into a local and nulling the field first makes any later unbind fail here
    // rather than touch a cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the activity stop holding its views once the bindings are
    // cleared.
    target.imageViewCardImage = null;
    target.imageViewCard = null;
    target.imageViewSetting = null;
    target.imageViewMenu = null;
    target.imageViewHistory = null;
    target.textViewRewardsCount = null;
    target.textViewTitle = null;
    target.textViewBalance = null;
    target.textViewTotalPoints = null;
    target.textViewView = null;
    target.textViewPendingPoints = null;
    target.imageViewLogo = null;
    target.layoutRewardCount = null;
    target.relativeLayout = null;
    target.layoutRewardCount1 = null;
    target.progssBarContinaer = null;
    target.scrollView = null;
  }
}
