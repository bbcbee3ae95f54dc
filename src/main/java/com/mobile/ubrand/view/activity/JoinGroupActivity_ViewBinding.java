/*
 * Connects JoinGroupActivity's @BindView fields and @OnClick methods to the views in its layout,
 * and removes those links again. The constructor finds each view by id, casts it to the field's
 * type and keeps the two clickable views so unbind can remove their listeners; unbind clears
 * everything and can run only once.
 */
package com.mobile.ubrand.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class JoinGroupActivity_ViewBinding implements Unbinder {
  private JoinGroupActivity target;

  private View view2131230818;

  private View view2131230816;

  @UiThread
  public JoinGroupActivity_ViewBinding(JoinGroupActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinGroupActivity_ViewBinding(final JoinGroupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a renamed view fails right
    // away at bind time.
    view = Utils.findRequiredView(source, R.id.buttonNext, "field 'buttonNext' and method 'buttonNextClick'");
    target.buttonNext = Utils.castView(view, R.id.buttonNext, "field 'buttonNext'", ButtonRegular.class);
    view2131230818 = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // fast double tap runs buttonNextClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonNextClick();
      }
    });
    target.textViewHeader = Utils.findRequiredViewAsType(source, R.id.textViewHeader, "field 'textViewHeader'", TextViewRegular.class);
    target.textViewBottom = Utils.findRequiredViewAsType(source, R.id.textViewBottom, "field 'textViewBottom'", TextViewRegular.class);
    target.imageViewHeader = Utils.findRequiredViewAsType(source, R.id.imageViewHeader, "field 'imageViewHeader'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.buttonJoin, "field 'buttonJoin' and method 'buttonJoinClick'");
    target.buttonJoin = Utils.castView(view, R.id.buttonJoin, "field 'buttonJoin'", ButtonRegular.class);
    view2131230816 = view;
    // Same debounced wiring for Join, so a double tap opens only one group dialog.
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
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonNext = null;
    target.textViewHeader = null;
    target.textViewBottom = null;
    target.imageViewHeader = null;
    target.buttonJoin = null;

    // The listeners are removed so the views no longer hold references that call back into the
    // released activity.
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
  }
}
