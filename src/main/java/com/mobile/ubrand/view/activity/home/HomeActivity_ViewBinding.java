/*
 * Binds the home screen's view fields to views in a layout and later clears them. The two-argument
 * constructor looks up each required view by its resource id inside a source view, checks it
 * against the given class, and stores it directly in the matching package-visible field of the
 * activity. The one-argument form uses the activity's window decor view as that source, so the
 * content view must already be set. unbind sets every one of those fields back to null and drops
 * the activity reference. A binding can be cleared only once.
 */
package com.mobile.ubrand.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. Null afterwards marks the bindings as cleared,
   * which is how a second unbind call is detected.
   */
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The decor view is the root of the whole window, so the lookups search everything added by
    // setContentView. If this runs before the content view is set, the ids are not found and the
    // first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view is not of the given class. The quoted field text only appears in that error message.
    // One failing lookup aborts the constructor, and fields assigned before it stay set.
    target.layoutMessage = Utils.findRequiredViewAsType(source, R.id.layoutMessage, "field 'layoutMessage'", RelativeLayout.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    target.layoutMainView = Utils.findRequiredViewAsType(source, R.id.layoutMainView, "field 'layoutMainView'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layoutOverlay1 = Utils.findRequiredViewAsType(source, R.id.layoutOverlay1, "field 'layoutOverlay1'", RelativeLayout.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", RelativeLayout.class);
    target.tempLayout = Utils.findRequiredViewAsType(source, R.id.tempLayout, "field 'tempLayout'", RelativeLayout.class);
    // The check is against the class passed in. The layout must therefore use a RoundedImageView
    // (or a subclass) for this id, not a plain ImageView, or binding fails.
    target.imageViewCardImage = Utils.findRequiredViewAsType(source, R.id.imageViewCardImage, "field 'imageViewCardImage'", RoundedImageView.class);
    target.imageViewCard = Utils.findRequiredViewAsType(source, R.id.imageViewCard, "field 'imageViewCard'", ImageView.class);
    target.imageViewSetting = Utils.findRequiredViewAsType(source, R.id.imageViewSetting, "field 'imageViewSetting'", ImageView.class);
    target.imageViewMenu = Utils.findRequiredViewAsType(source, R.id.imageViewMenu, "field 'imageViewMenu'", ImageView.class);
    target.textViewRewardsCount = Utils.findRequiredViewAsType(source, R.id.textViewRewardsCount, "field 'textViewRewardsCount'", TextViewBold.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextViewRegular.class);
    target.textViewBalance = Utils.findRequiredViewAsType(source, R.id.textViewBalance, "field 'textViewBalance'", TextViewBold.class);
    target.textViewTotalPoints = Utils.findRequiredViewAsType(source, R.id.textViewTotalPoints, "field 'textViewTotalPoints'", TextViewRegular.class);
    target.textViewPendingPoints = Utils.findRequiredViewAsType(source, R.id.textViewPendingPoints, "field 'textViewPendingPoints'", TextViewBold.class);
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageViewLogo, "field 'imageViewLogo'", RoundedImageView.class);
    target.layoutRewardCount = Utils.findRequiredViewAsType(source, R.id.layoutRewardCount, "field 'layoutRewardCount'", RelativeLayout.class);
    target.layoutLevel = Utils.findRequiredViewAsType(source, R.id.layoutLevel, "field 'layoutLevel'", RelativeLayout.class);
    // ButtonRegular, TextViewBold and TextViewRegular are the app's own widget classes. Changing
    // which of them a layout uses for one of these ids means changing the class argument here too.
    target.buttonPay = Utils.findRequiredViewAsType(source, R.id.buttonPay, "field 'buttonPay'", ButtonRegular.class);
    target.textViewRewardMessageDescription = Utils.findRequiredViewAsType(source, R.id.textViewRewardMessageDescription, "field 'textViewRewardMessageDescription'", TextViewRegular.class);
    target.textViewTotalPts = Utils.findRequiredViewAsType(source, R.id.textViewTotalPts, "field 'textViewTotalPts'", TextViewRegular.class);
    target.textViewReward = Utils.findRequiredViewAsType(source, R.id.textViewReward, "field 'textViewReward'", TextViewRegular.class);
    target.textViewSlash = Utils.findRequiredViewAsType(source, R.id.textViewSlash, "field 'textViewSlash'", TextViewRegular.class);
    target.textViewLevelEarnedPoints = Utils.findRequiredViewAsType(source, R.id.textViewLevelEarnedPoints, "field 'textViewLevelEarnedPoints'", TextViewRegular.class);
    target.textViewLevelTotalPts = Utils.findRequiredViewAsType(source, R.id.textViewLevelTotalPts, "field 'textViewLevelTotalPts'", TextViewRegular.class);
    target.buttonLevel = Utils.findRequiredViewAsType(source, R.id.buttonLevel, "field 'buttonLevel'", ButtonRegular.class);
    target.textViewLevelPendingPoints = Utils.findRequiredViewAsType(source, R.id.textViewLevelPendingPoints, "field 'textViewLevelPendingPoints'", TextViewBold.class);
    target.buttonReload = Utils.findRequiredViewAsType(source, R.id.buttonReload, "field 'buttonReload'", ButtonRegular.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.layoutRewardCount1 = Utils.findRequiredViewAsType(source, R.id.layoutRewardCount1, "field 'layoutRewardCount1'", RelativeLayout.class);
    target.progssBarContinaer = Utils.findRequiredViewAsType(source, R.id.progssBarContinaer, "field 'progssBarContinaer'", RelativeLayout.class);
    target.progressBarLevelContainer = Utils.findRequiredViewAsType(source, R.id.progressBarLevelContainer, "field 'progressBarLevelContainer'", RelativeLayout.class);
    // GifView comes from the gif library. The layout's view at this id must be that widget for the
    // cast check to pass.
    target.imageViewPulsating = Utils.findRequiredViewAsType(source, R.id.imageViewPulsating, "field 'imageViewPulsating'", GifView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first, so this.target can be cleared before the fields are
    // nulled through the local.
    HomeActivity target = this.target;
    // A second call fails loudly instead of silently doing nothing. Each binding must be unbound
    // at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, so the activity stops holding them once its layout
    // is gone. Activity code that touches any of these fields after unbind sees null and must
    // guard against it.
    target.layoutMessage = null;
    target.layout_bottom = null;
    target.layoutMainView = null;
    target.swipeRefreshLayout = null;
    target.layoutOverlay1 = null;
    target.layout1 = null;
    target.tempLayout = null;
    target.imageViewCardImage = null;
    target.imageViewCard = null;
    target.imageViewSetting = null;
    target.imageViewMenu = null;
    target.textViewRewardsCount = null;
    target.textViewTitle = null;
    target.textViewBalance = null;
    target.textViewTotalPoints = null;
    target.textViewPendingPoints = null;
    target.imageViewLogo = null;
    target.layoutRewardCount = null;
    target.layoutLevel = null;
    target.buttonPay = null;
    target.textViewRewardMessageDescription = null;
    target.textViewTotalPts = null;
    target.textViewReward = null;
    target.textViewSlash = null;
    target.textViewLevelEarnedPoints = null;
    target.textViewLevelTotalPts = null;
    target.buttonLevel = null;
    target.textViewLevelPendingPoints = null;
    target.buttonReload = null;
    target.relativeLayout = null;
    target.layoutRewardCount1 = null;
    target.progssBarContinaer = null;
    target.progressBarLevelContainer = null;
    target.imageViewPulsating = null;
  }
}
