/*
 * Wires a GridCardAdapter.ViewHolder to the seven views of its inflated card layout and later
 * releases them. The constructor finds each view by id, checks it against the holder field's type
 * and assigns it. unbind nulls the same seven fields so the holder stops referencing the views,
 * and it may run only once per binding.
 */
package com.mobile.ubrand.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.AutoResizeTextView;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class GridCardAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private GridCardAdapter.ViewHolder target;

    @UiThread
    public GridCardAdapter$ViewHolder_ViewBinding(GridCardAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // A lookup throws, with the quoted field name in the message, if the id is missing from
        // the view or the found view is not of the given class. The banner field is read from the
        // imageView3 id.
        viewHolder.imageViewBanner = Utils.findRequiredViewAsType(view, R.id.imageView3, "field 'imageViewBanner'", RoundedImageView.class);
        viewHolder.imageViewLogo = Utils.findRequiredViewAsType(view, R.id.imageViewLogo, "field 'imageViewLogo'", RoundedImageView.class);
        viewHolder.textViewTitle = Utils.findRequiredViewAsType(view, R.id.textViewTitle, "field 'textViewTitle'", AutoResizeTextView.class);
        viewHolder.textViewBalance = Utils.findRequiredViewAsType(view, R.id.textViewBalance, "field 'textViewBalance'", AutoResizeTextView.class);
        viewHolder.textViewTotalPoints = Utils.findRequiredViewAsType(view, R.id.textViewTotalPoints, "field 'textViewTotalPoints'", TextViewRegular.class);
        viewHolder.seekBarPoints = Utils.findRequiredViewAsType(view, R.id.seekBarPoints, "field 'seekBarPoints'", ProgressBar.class);
        viewHolder.cardView = Utils.findRequiredViewAsType(view, R.id.cardView, "field 'cardView'", CardView.class);
    }

    @CallSuper
    public void unbind() {
        GridCardAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so any later unbind hits the exception above.
        this.target = null;
        viewHolder.imageViewBanner = null;
        viewHolder.imageViewLogo = null;
        viewHolder.textViewTitle = null;
        viewHolder.textViewBalance = null;
        viewHolder.textViewTotalPoints = null;
        viewHolder.seekBarPoints = null;
        viewHolder.cardView = null;
    }
}
