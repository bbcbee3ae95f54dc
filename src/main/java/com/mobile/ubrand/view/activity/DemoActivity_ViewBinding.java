/*
 * Looks up the views of a DemoActivity by id, stores fifteen of them in the activity's fields and
 * wires six clickable views to activity methods through debouncing click listeners. Construction
 * does all the lookup and wiring at once. unbind reverses it: it nulls the activity fields,
 * removes each listener and drops its own view references. The binding holds the activity until
 * unbind runs, and unbind may run only once, because a second call finds the target already
 * cleared and throws.
 */
package com.mobile.ubrand.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class DemoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses its null state to detect a repeated call.
   */
  private DemoActivity target;

  /**
   * The views below are kept only so unbind can detach their click listeners; the activity has no
   * field for them.
   */
  private View layoutDummyView;

  private View imageViewCallView;

  private View imageViewDirectionView;

  private View imageViewShareView;

  private View imageViewWebsiteView;

  private View buttonPayView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  @UiThread
  public DemoActivity_ViewBinding(DemoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemoActivity_ViewBinding(final DemoActivity target, View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable view in turn before the view is stored in
    // its own field.
    View view;
    // Each required lookup fails with an error naming the field when the id is absent from the
    // layout or the view has a different type, so a layout change surfaces here rather than as a
    // later null.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextViewBold.class);
    target.progssBarContinaer = Utils.findRequiredViewAsType(source, R.id.progssBarContinaer, "field 'progssBarContinaer'", RelativeLayout.class);
    target.textViewPendingPoints = Utils.findRequiredViewAsType(source, R.id.textViewPendingPoints, "field 'textViewPendingPoints'", TextViewBold.class);
    target.textViewRewardMessageDescription = Utils.findRequiredViewAsType(source, R.id.textViewRewardMessageDescription, "field 'textViewRewardMessageDescription'", TextViewRegular.class);
    target.textViewTotalPoints = Utils.findRequiredViewAsType(source, R.id.textViewTotalPoints, "field 'textViewTotalPoints'", TextViewBold.class);
    target.textViewTotalPts = Utils.findRequiredViewAsType(source, R.id.textViewTotalPts, "field 'textViewTotalPts'", TextViewRegular.class);
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageViewLogo, "field 'imageViewLogo'", RoundedImageView.class);
    target.imageViewCardImage = Utils.findRequiredViewAsType(source, R.id.imageViewCardImage, "field 'imageViewCardImage'", RoundedImageView.class);
    target.layoutRewardCount = Utils.findRequiredViewAsType(source, R.id.layoutRewardCount, "field 'layoutRewardCount'", RelativeLayout.class);
    target.buttonLevel = Utils.findRequiredViewAsType(source, R.id.buttonLevel, "field 'buttonLevel'", ButtonRegular.class);
    target.textViewLevelEarnedPoints = Utils.findRequiredViewAsType(source, R.id.textViewLevelEarnedPoints, "field 'textViewLevelEarnedPoints'", TextViewBold.class);
    target.textViewLevelTotalPts = Utils.findRequiredViewAsType(source, R.id.textViewLevelTotalPts, "field 'textViewLevelTotalPts'", TextViewRegular.class);
    target.textViewLevelPendingPoints = Utils.findRequiredViewAsType(source, R.id.textViewLevelPendingPoints, "field 'textViewLevelPendingPoints'", TextViewBold.class);
    target.textViewView = Utils.findRequiredViewAsType(source, R.id.textViewView, "field 'textViewView'", TextViewBold.class);
    target.progressBarLevelContainer = Utils.findRequiredViewAsType(source, R.id.progressBarLevelContainer, "field 'progressBarLevelContainer'", RelativeLayout.class);
    // From here on each view is bound only for its click; the string names the handler in the
    // error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.layoutDummy, "method 'onLayoutDummyClick'");
    layoutDummyView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutDummyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewCall, "method 'makeCall'");
    imageViewCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makeCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewDirection, "method 'imageViewDirectionDirectionClick'");
    imageViewDirectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageViewDirectionDirectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewShare, "method 'openShare'");
    imageViewShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewWebsite, "method 'openWebsite'");
    imageViewWebsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openWebsite();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPay, "method 'buttonPayClick'");
    buttonPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonPayClick();
      }
    });
  }

  /**
   * Must run on the UI thread before the activity's views are discarded; it releases the activity
   * so the binding no longer keeps it reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    DemoActivity target = this.target;
    // A second unbind lands here because the target is cleared just below, before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.textViewTitle = null;
    target.progssBarContinaer = null;
    target.textViewPendingPoints = null;
    target.textViewRewardMessageDescription = null;
    target.textViewTotalPoints = null;
    target.textViewTotalPts = null;
    target.imageViewLogo = null;
    target.imageViewCardImage = null;
    target.layoutRewardCount = null;
    target.buttonLevel = null;
    target.textViewLevelEarnedPoints = null;
    target.textViewLevelTotalPts = null;
    target.textViewLevelPendingPoints = null;
    target.textViewView = null;
    target.progressBarLevelContainer = null;

    // Each listener is removed before its reference is dropped, so the anonymous listeners, which
    // capture the activity, no longer stay attached to the views.
    layoutDummyView.setOnClickListener(null);
    layoutDummyView = null;
    imageViewCallView.setOnClickListener(null);
    imageViewCallView = null;
    imageViewDirectionView.setOnClickListener(null);
    imageViewDirectionView = null;
    imageViewShareView.setOnClickListener(null);
    imageViewShareView = null;
    imageViewWebsiteView.setOnClickListener(null);
    imageViewWebsiteView = null;
    buttonPayView.setOnClickListener(null);
    buttonPayView = null;
  }
}
