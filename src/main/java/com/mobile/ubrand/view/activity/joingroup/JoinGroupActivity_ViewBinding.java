/*
 * Binds the join-group screen's views into fields of JoinGroupActivity and routes its two buttons
 * to the activity's click handlers. The constructor looks up each view by resource id inside the
 * source view, casts it to the field's type and stores it on the target. The two clickable views
 * are also kept in private fields, so unbind can still reach them after the target's fields are
 * cleared. The binding is meant to be unbound once; a second unbind throws.
 */
package com.mobile.ubrand.view.activity.joingroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class JoinGroupActivity_ViewBinding implements Unbinder {
  private JoinGroupActivity target;

  private View view2131230818;

  private View view2131230816;

  @UiThread
  public JoinGroupActivity_ViewBinding(JoinGroupActivity target) {
    // With only the activity given, lookups run against the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinGroupActivity_ViewBinding(final JoinGroupActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.buttonNext, "field 'buttonNext' and method 'buttonNextClick'");
    target.buttonNext = Utils.castView(view, R.id.buttonNext, "field 'buttonNext'", ButtonRegular.class);
    view2131230818 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a quick double tap cannot run buttonNextClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonNextClick();
      }
    });
    target.textViewHeader = Utils.findRequiredViewAsType(source, R.id.textViewHeader, "field 'textViewHeader'", TextViewRegular.class);
    target.textViewBottom = Utils.findRequiredViewAsType(source, R.id.textViewBottom, "field 'textViewBottom'", TextViewRegular.class);
    target.textViewGroupName = Utils.findRequiredViewAsType(source, R.id.textViewGroupName, "field 'textViewGroupName'", TextViewBold.class);
    target.imageViewHeader = Utils.findRequiredViewAsType(source, R.id.imageViewHeader, "field 'imageViewHeader'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.buttonJoin, "field 'buttonJoin' and method 'buttonJoinClick'");
    target.buttonJoin = Utils.castView(view, R.id.buttonJoin, "field 'buttonJoin'", ButtonRegular.class);
    view2131230816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonJoinClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinGroupActivity target = this.target;
    // A null target marks a finished unbind, so repeating the call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonNext = null;
    target.textViewHeader = null;
    target.textViewBottom = null;
    target.textViewGroupName = null;
    target.imageViewHeader = null;
    target.buttonJoin = null;

    // Listeners are detached through the kept view references, because the target's fields are
    // already null by this point.
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
  }
}
