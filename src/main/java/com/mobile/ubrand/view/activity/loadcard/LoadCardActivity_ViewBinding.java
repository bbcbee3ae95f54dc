/*
 * Binds the reload screen's views into LoadCardActivity's fields and routes three clickable views
 * to its reload, more and cancel handlers. Each required view is found by resource id inside the
 * source view and cast to its field type. Clickable views are also kept in private fields so that
 * unbind can remove their listeners after the target's fields are nulled. The more and cancel
 * views are used only for clicks and have no target field. Unbinding twice throws.
 */
package com.mobile.ubrand.view.activity.loadcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewMedium;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class LoadCardActivity_ViewBinding implements Unbinder {
  private LoadCardActivity target;

  private View view2131231245;

  private View view2131231314;

  private View view2131231189;

  @UiThread
  public LoadCardActivity_ViewBinding(LoadCardActivity target) {
    // With only the activity given, the decor view is the search root, so setContentView must have
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadCardActivity_ViewBinding(final LoadCardActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.textViewAmount, "field 'textViewAmount'", TextViewMedium.class);
    target.textViewBalance = Utils.findRequiredViewAsType(source, R.id.textViewBalance, "field 'textViewBalance'", TextViewRegular.class);
    // The reload view is both stored and made clickable; LoadCardActivity toggles its clickable
    // state to block repeat reloads.
    view = Utils.findRequiredView(source, R.id.textViewReload, "field 'textViewReload' and method 'onReloadButtonClick'");
    target.textViewReload = Utils.castView(view, R.id.textViewReload, "field 'textViewReload'", TextViewBold.class);
    view2131231245 = view;
    // The debouncing listener drops a click that arrives while another is still being handled,
    // which backs up the activity's own clickable lock.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReloadButtonClick();
      }
    });
    target.googlepay_button = Utils.findRequiredViewAsType(source, R.id.googlepay_button, "field 'googlepay_button'", RelativeLayout.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", LinearLayout.class);
    // This view is kept only in view2131231314 so its listener can be detached later.
    view = Utils.findRequiredView(source, R.id.txt__more, "method 'onMoreButtonClick'");
    view2131231314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCancel, "method 'onCancelButtonClick'");
    view2131231189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadCardActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textViewAmount = null;
    target.textViewBalance = null;
    target.textViewReload = null;
    target.googlepay_button = null;
    target.layoutMain = null;
    target.more = null;

    // The kept references are needed here because the target's fields have just been set to null.
    view2131231245.setOnClickListener(null);
    view2131231245 = null;
    view2131231314.setOnClickListener(null);
    view2131231314 = null;
    view2131231189.setOnClickListener(null);
    view2131231189 = null;
  }
}
