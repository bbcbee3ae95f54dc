/*
 * Connects a HistoryOffersAdapter.ViewHolder to the eleven views of its history row layout and
 * disconnects them. The constructor resolves each id in the row view, checks it against the
 * field's declared class and assigns it. unbind clears the back-reference first and then nulls all
 * eleven fields. A binding is one-shot: after unbind it cannot be reused, and a second unbind
 * throws.
 */
package com.mobile.ubrand.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class HistoryOffersAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value marks the bindings as cleared.
     */
    private HistoryOffersAdapter.ViewHolder target;

    @UiThread
    public HistoryOffersAdapter$ViewHolder_ViewBinding(HistoryOffersAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // A missing id or a view of another class throws at construction, with the quoted field
        // name in the message. If a layout change drops or retypes one of these views, the failure
        // therefore happens as soon as a row is created.
        viewHolder.textViewDate = Utils.findRequiredViewAsType(view, R.id.textViewDate, "field 'textViewDate'", TextViewRegular.class);
        viewHolder.textViewStatus = Utils.findRequiredViewAsType(view, R.id.textViewStatus, "field 'textViewStatus'", TextViewBold.class);
        viewHolder.textViewAppName = Utils.findRequiredViewAsType(view, R.id.textViewAppName, "field 'textViewAppName'", TextViewRegular.class);
        viewHolder.textViewTitle = Utils.findRequiredViewAsType(view, R.id.textViewTitle, "field 'textViewTitle'", TextViewRegular.class);
        viewHolder.textViewExpires = Utils.findRequiredViewAsType(view, R.id.textViewExpires, "field 'textViewExpires'", TextViewRegular.class);
        viewHolder.icon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", ImageView.class);
        viewHolder.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", RelativeLayout.class);
        viewHolder.bottomBar = Utils.findRequiredViewAsType(view, R.id.bottomBar, "field 'bottomBar'", LinearLayout.class);
        viewHolder.layoutExpRedeem = Utils.findRequiredViewAsType(view, R.id.layoutExpRedeem, "field 'layoutExpRedeem'", LinearLayout.class);
        // Expired and redeemed rows share textViewExp and textViewRedeemDate inside
        // layoutExpRedeem. Both are required even though the adapter hides that layout for active
        // offers.
        viewHolder.textViewExp = Utils.findRequiredViewAsType(view, R.id.textViewExp, "field 'textViewExp'", TextViewBold.class);
        viewHolder.textViewRedeemDate = Utils.findRequiredViewAsType(view, R.id.textViewRedeemDate, "field 'textViewRedeemDate'", TextViewRegular.class);
    }

    @CallSuper
    public void unbind() {
        HistoryOffersAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields means the guard above rejects any repeated call.
        this.target = null;
        viewHolder.textViewDate = null;
        viewHolder.textViewStatus = null;
        viewHolder.textViewAppName = null;
        viewHolder.textViewTitle = null;
        viewHolder.textViewExpires = null;
        viewHolder.icon = null;
        viewHolder.content = null;
        viewHolder.bottomBar = null;
        viewHolder.layoutExpRedeem = null;
        viewHolder.textViewExp = null;
        viewHolder.textViewRedeemDate = null;
    }
}
