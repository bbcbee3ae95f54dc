/*
 * Connects HomeActivity to its layout with ButterKnife. The constructor fills six layout fields on
 * the activity, then wires seven more views, which have no activity field, so that each tap calls
 * one activity method. unbind nulls the fields, removes the seven listeners and throws if the
 * bindings are already cleared.
 */
package com.mobile.ubrand.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is what makes a second unbind throw.
   */
  private HomeActivity target;

  /**
   * These seven views are only click sources; the activity keeps no field for them, so the binding
   * holds its own references in order to detach the listeners later.
   */
  private View buttonPersonalQrCodeView;

  private View layoutCallView;

  private View layoutDirectionView;

  private View layoutShareView;

  private View layoutWebsiteView;

  private View textViewLogoutView;

  private View textViewCancelView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the requested type,
    // and puts the quoted description in the message.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.layoutMessage = Utils.findRequiredViewAsType(source, R.id.layoutMessage, "field 'layoutMessage'", RelativeLayout.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerViewCards = Utils.findRequiredViewAsType(source, R.id.recyclerViewCards, "field 'recyclerViewCards'", RecyclerView.class);
    target.layoutGrid = Utils.findRequiredViewAsType(source, R.id.layoutGrid, "field 'layoutGrid'", RelativeLayout.class);
    // The personal QR code button calls refreshData; the description names only the method because
    // no field is bound to this view.
    view = Utils.findRequiredView(source, R.id.buttonPersonalQrCode, "method 'refreshData'");
    buttonPersonalQrCodeView = view;
    // Every listener in this constructor debounces rapid repeat taps before it calls the activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshData();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCall, "method 'makeCall'");
    layoutCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makeCall();
      }
    });
    // The direction layout calls imageViewDirectionDirectionClick, the share layout openShare and
    // the website layout openWebsite.
    view = Utils.findRequiredView(source, R.id.layoutDirection, "method 'imageViewDirectionDirectionClick'");
    layoutDirectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageViewDirectionDirectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutShare, "method 'openShare'");
    layoutShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutWebsite, "method 'openWebsite'");
    layoutWebsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openWebsite();
      }
    });
    // The logout text calls textViewClick, and the cancel text below calls hideView.
    view = Utils.findRequiredView(source, R.id.textViewLogout, "method 'textViewClick'");
    textViewLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCancel, "method 'hideView'");
    textViewCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Reading target into a local and nulling the field first means any later call fails here,
    // before any teardown runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six fields bound in the constructor are cleared; the click-only views are handled
    // below through the references kept here.
    target.frameLayout = null;
    target.layoutMessage = null;
    target.layout_bottom = null;
    target.swipeRefreshLayout = null;
    target.recyclerViewCards = null;
    target.layoutGrid = null;

    // Each stored view loses its listener, which releases the activity captured by the anonymous
    // class, and then the reference itself is dropped.
    buttonPersonalQrCodeView.setOnClickListener(null);
    buttonPersonalQrCodeView = null;
    layoutCallView.setOnClickListener(null);
    layoutCallView = null;
    layoutDirectionView.setOnClickListener(null);
    layoutDirectionView = null;
    layoutShareView.setOnClickListener(null);
    layoutShareView = null;
    layoutWebsiteView.setOnClickListener(null);
    layoutWebsiteView = null;
    textViewLogoutView.setOnClickListener(null);
    textViewLogoutView = null;
    textViewCancelView.setOnClickListener(null);
    textViewCancelView = null;
  }
}
