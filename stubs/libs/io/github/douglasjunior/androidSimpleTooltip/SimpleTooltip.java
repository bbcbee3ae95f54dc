// Stand-in for the SimpleTooltip library (not served in a usable form): show() puts the content
// view in a PopupWindow centred on its anchor, below it (Gravity.BOTTOM) or above it (Gravity.TOP),
// on the background colour, with an optional arrow pointing at the anchor. The dimming overlay
// and the show animation are not drawn.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {

    private final View anchorView;
    private final int gravity;
    private final PopupWindow popupWindow;
    private final View popupContent;
    private final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            showNow();
        }
    };
    private boolean dismissed;

    private SimpleTooltip(Builder builder) {
        anchorView = builder.anchorView;
        gravity = builder.gravity;

        View content = builder.contentView;
        View text = content.findViewById(builder.textId);
        if (text instanceof TextView) {
            ((TextView) text).setTextColor(builder.textColor);
        }

        LinearLayout container = new LinearLayout(builder.context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        if (content.getBackground() == null) {
            content.setBackgroundColor(builder.backgroundColor);
        }
        ArrowView arrow = builder.showArrow ? new ArrowView(builder.context, builder.arrowColor,
                gravity != Gravity.TOP) : null;
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(
                Math.round(builder.arrowWidth), Math.round(builder.arrowHeight));
        if (arrow != null && gravity != Gravity.TOP) {
            container.addView(arrow, arrowParams);
        }
        container.addView(content, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (arrow != null && gravity == Gravity.TOP) {
            container.addView(arrow, arrowParams);
        }
        if (builder.dismissOnInsideTouch) {
            // A touch on the tooltip itself (not on a button inside it) closes it.
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        popupContent = container;

        popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, builder.focusable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(builder.dismissOnOutsideTouch);
    }

    /** Shows the tooltip once the anchor is laid out in its window. */
    public void show() {
        // The library throws IllegalArgumentException when show() is called on a tooltip already
        // dismissed. This stub clears the flag and shows it again.
        dismissed = false;
        anchorView.post(showRunnable);
    }

    private void showNow() {
        if (dismissed || popupWindow.isShowing() || anchorView.getWindowToken() == null) {
            return;
        }
        int maxWidth = anchorView.getRootView().getWidth();
        popupContent.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int x = (anchorView.getWidth() - popupContent.getMeasuredWidth()) / 2;
        // Only Gravity.TOP places the tooltip above, with the arrow pointing down. Any other
        // gravity, START and END included, drops it below the anchor with the arrow pointing up,
        // where the library would place START and END beside the anchor.
        int y = gravity == Gravity.TOP
                ? -(anchorView.getHeight() + popupContent.getMeasuredHeight()) : 0;
        popupWindow.showAsDropDown(anchorView, x, y);
    }

    public void dismiss() {
        dismissed = true;
        anchorView.removeCallbacks(showRunnable);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    private static class ArrowView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final boolean pointsUp;

        ArrowView(Context context, int color, boolean pointsUp) {
            super(context);
            this.pointsUp = pointsUp;
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            path.reset();
            if (pointsUp) {
                path.moveTo(w / 2, 0);
                path.lineTo(w, h);
                path.lineTo(0, h);
            } else {
                path.moveTo(0, 0);
                path.lineTo(w, 0);
                path.lineTo(w / 2, h);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private View contentView;
        private int textId;
        private int gravity = Gravity.BOTTOM;
        private int backgroundColor = Color.BLACK;
        private int textColor = Color.WHITE;
        private int arrowColor = Color.BLACK;
        private float arrowWidth = 30;
        private float arrowHeight = 15;
        private boolean showArrow = true;
        private boolean focusable;
        private boolean dismissOnInsideTouch = true;
        private boolean dismissOnOutsideTouch = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        /** The content to show; the view with textId in it, if a TextView, takes textColor. */
        public Builder contentView(View contentView, int textId) {
            this.contentView = contentView;
            this.textId = textId;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** Accepted; the dimming overlay is not drawn by this stand-in. */
        public Builder transparentOverlay(boolean transparentOverlay) {
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder arrowColor(int arrowColor) {
            this.arrowColor = arrowColor;
            return this;
        }

        public Builder focusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder dismissOnInsideTouch(boolean dismissOnInsideTouch) {
            this.dismissOnInsideTouch = dismissOnInsideTouch;
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismissOnOutsideTouch) {
            this.dismissOnOutsideTouch = dismissOnOutsideTouch;
            return this;
        }

        public Builder arrowWidth(float arrowWidth) {
            this.arrowWidth = arrowWidth;
            return this;
        }

        public Builder arrowHeight(float arrowHeight) {
            this.arrowHeight = arrowHeight;
            return this;
        }

        public Builder showArrow(boolean showArrow) {
            this.showArrow = showArrow;
            return this;
        }

        /** Accepted; this stand-in shows the tooltip without animation. */
        public Builder animated(boolean animated) {
            return this;
        }

        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
