/*
 * Stand-in for Florent Champigny's ViewTooltip (com.github.florent37.viewtooltip), which Maven
 * Central does not serve. A working tooltip: a rounded bubble with an arrow, placed next to a view
 * in its window, closed by a tap or after a delay. Only the members the app calls.
 */
package com.github.florent37.viewtooltip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Builds a tooltip for a target view; {@link #show()} puts it in the window's decor view. */
public class ViewTooltip {

    public enum Position {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM
    }

    public enum ALIGN {
        START,
        CENTER,
        END
    }

    public interface ListenerDisplay {
        void onDisplay(View view);
    }

    private final View target;
    private final Activity activity;
    private final TooltipView tooltipView;

    private ViewTooltip(Activity activity, View target) {
        this.activity = activity;
        this.target = target;
        this.tooltipView = new TooltipView(activity != null ? activity : target.getContext());
    }

    public static ViewTooltip on(Activity activity, View view) {
        return new ViewTooltip(activity, view);
    }

    public ViewTooltip position(Position position) {
        tooltipView.position = position;
        return this;
    }

    public ViewTooltip align(ALIGN align) {
        tooltipView.align = align;
        return this;
    }

    public ViewTooltip text(String text) {
        tooltipView.textView.setText(text);
        return this;
    }

    public ViewTooltip textColor(int color) {
        tooltipView.textView.setTextColor(color);
        return this;
    }

    public ViewTooltip color(int color) {
        tooltipView.bubblePaint.setColor(color);
        tooltipView.invalidate();
        return this;
    }

    public ViewTooltip corner(int corner) {
        tooltipView.corner = corner;
        tooltipView.invalidate();
        return this;
    }

    public ViewTooltip distanceWithView(int distance) {
        tooltipView.distanceWithView = distance;
        return this;
    }

    /** With autoHide, the tooltip closes itself duration milliseconds after it is shown. */
    public ViewTooltip autoHide(boolean autoHide, long duration) {
        tooltipView.autoHide = autoHide;
        tooltipView.duration = duration;
        return this;
    }

    public ViewTooltip onDisplay(ListenerDisplay listener) {
        tooltipView.listenerDisplay = listener;
        return this;
    }

    /** Shows the tooltip once the target has been laid out. */
    public TooltipView show() {
        ViewGroup decor = null;
        if (activity != null) {
            decor = (ViewGroup) activity.getWindow().getDecorView();
        } else if (target.getRootView() instanceof ViewGroup) {
            decor = (ViewGroup) target.getRootView();
        }
        if (decor == null) return tooltipView;
        final ViewGroup parent = decor;
        target.post(() -> tooltipView.showNextTo(target, parent));
        return tooltipView;
    }

    /** The bubble: a text on a rounded rectangle with an arrow towards the target. */
    public static class TooltipView extends FrameLayout {
        final TextView textView;
        final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF rect = new RectF();
        private final int arrowSize;
        private final int padding;
        Position position = Position.BOTTOM;
        ALIGN align = ALIGN.CENTER;
        int corner;
        int distanceWithView;
        boolean autoHide = true;
        long duration = 4000;
        ListenerDisplay listenerDisplay;
        private float arrowCenter;

        TooltipView(Context context) {
            super(context);
            setWillNotDraw(false);
            arrowSize = dp(8);
            padding = dp(10);
            corner = dp(10);
            bubblePaint.setColor(Color.BLACK);
            bubblePaint.setStyle(Paint.Style.FILL);
            textView = new TextView(context);
            textView.setTextColor(Color.WHITE);
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            setOnClickListener(v -> close());
        }

        void showNextTo(View target, ViewGroup parent) {
            int side = arrowSize + padding;
            textView.setPadding(
                    position == Position.RIGHT ? side : padding,
                    position == Position.BOTTOM ? side : padding,
                    position == Position.LEFT ? side : padding,
                    position == Position.TOP ? side : padding);
            int[] parentLocation = new int[2];
            int[] targetLocation = new int[2];
            parent.getLocationInWindow(parentLocation);
            target.getLocationInWindow(targetLocation);
            float left = targetLocation[0] - parentLocation[0];
            float top = targetLocation[1] - parentLocation[1];
            float right = left + target.getWidth();
            float bottom = top + target.getHeight();

            int maxWidth = parent.getWidth() > 0 ? parent.getWidth() : getResources().getDisplayMetrics().widthPixels;
            measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();

            float x;
            float y;
            if (position == Position.TOP || position == Position.BOTTOM) {
                y = position == Position.BOTTOM ? bottom + distanceWithView : top - height - distanceWithView;
                x = align == ALIGN.START ? left : align == ALIGN.END ? right - width : (left + right - width) / 2f;
                x = Math.max(0, Math.min(x, maxWidth - width));
                arrowCenter = Math.max(corner + arrowSize, Math.min((left + right) / 2f - x, width - corner - arrowSize));
            } else {
                x = position == Position.RIGHT ? right + distanceWithView : left - width - distanceWithView;
                y = align == ALIGN.START ? top : align == ALIGN.END ? bottom - height : (top + bottom - height) / 2f;
                arrowCenter = Math.max(corner + arrowSize, Math.min((top + bottom) / 2f - y, height - corner - arrowSize));
            }
            setTranslationX(x);
            setTranslationY(y);
            setAlpha(0f);
            if (getParent() == null) {
                parent.addView(this, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            animate().alpha(1f).setDuration(300).withEndAction(() -> {
                if (listenerDisplay != null) listenerDisplay.onDisplay(this);
                if (autoHide) postDelayed(this::close, duration);
            });
        }

        void close() {
            if (getParent() == null) return;
            animate().cancel();
            animate().alpha(0f).setDuration(300).withEndAction(() -> {
                if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            });
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            rect.set(position == Position.RIGHT ? arrowSize : 0, position == Position.BOTTOM ? arrowSize : 0,
                    position == Position.LEFT ? w - arrowSize : w, position == Position.TOP ? h - arrowSize : h);
            path.reset();
            path.addRoundRect(rect, corner, corner, Path.Direction.CW);
            Path arrow = new Path();
            switch (position) {
                case BOTTOM:
                    arrow.moveTo(arrowCenter - arrowSize, arrowSize);
                    arrow.lineTo(arrowCenter, 0);
                    arrow.lineTo(arrowCenter + arrowSize, arrowSize);
                    break;
                case TOP:
                    arrow.moveTo(arrowCenter - arrowSize, h - arrowSize);
                    arrow.lineTo(arrowCenter, h);
                    arrow.lineTo(arrowCenter + arrowSize, h - arrowSize);
                    break;
                case RIGHT:
                    arrow.moveTo(arrowSize, arrowCenter - arrowSize);
                    arrow.lineTo(0, arrowCenter);
                    arrow.lineTo(arrowSize, arrowCenter + arrowSize);
                    break;
                default:
                    arrow.moveTo(w - arrowSize, arrowCenter - arrowSize);
                    arrow.lineTo(w, arrowCenter);
                    arrow.lineTo(w - arrowSize, arrowCenter + arrowSize);
            }
            arrow.close();
            path.addPath(arrow);
            canvas.drawPath(path, bubblePaint);
        }

        private int dp(int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
        }
    }
}
