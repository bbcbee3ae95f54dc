/*
 * Binds LoyalityActivity's six view fields to the views with matching ids and clears them again.
 * The one-argument constructor searches under the activity's window decor view, so the content
 * view must already be set, as onCreate does before binding.
 */
package com.mobile.ubrand.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class LoyalityActivity_ViewBinding implements Unbinder {
  private LoyalityActivity target;

  @UiThread
  public LoyalityActivity_ViewBinding(LoyalityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoyalityActivity_ViewBinding(LoyalityActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or its view has another type,
    // instead of leaving the field null.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.textViewHeader = Utils.findRequiredViewAsType(source, R.id.textViewHeader, "field 'textViewHeader'", TextViewBold.class);
    target.textViewTotalPoints = Utils.findRequiredViewAsType(source, R.id.textViewTotalPoints, "field 'textViewTotalPoints'", TextViewBold.class);
    target.textViewNextLevel = Utils.findRequiredViewAsType(source, R.id.textViewNextLevel, "field 'textViewNextLevel'", TextViewRegular.class);
    target.progressBarNextLevel = Utils.findRequiredViewAsType(source, R.id.progressBarNextLevel, "field 'progressBarNextLevel'", ProgressBar.class);
    target.layoutBody = Utils.findRequiredViewAsType(source, R.id.layoutBody, "field 'layoutBody'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoyalityActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.scrollView = null;
    target.textViewHeader = null;
    target.textViewTotalPoints = null;
    target.textViewNextLevel = null;
    target.progressBarNextLevel = null;
    target.layoutBody = null;
  }
}
