/*
 * Stand-in for AigeStudio's WheelPicker (com.aigestudio.wheelpicker), which Maven Central does not
 * serve. A working wheel: it shows a list, scrolls and flings it with a snap to the centre item,
 * and reports the item that comes to rest there. Only the members the app calls.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A vertical wheel of items. The item at the centre line is the current one; when a drag or fling
 * comes to rest the wheel snaps to an item and reports it through {@link OnItemSelectedListener}
 * and {@link OnWheelChangeListener}. Attributes, read by name from the layout: wheel_data (array),
 * wheel_selected_item_position, wheel_item_text_size, wheel_item_text_color,
 * wheel_selected_item_text_color, wheel_visible_item_count, wheel_item_space, wheel_cyclic,
 * wheel_curved, wheel_atmospheric.
 */
public class WheelPicker extends View {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
    private final Scroller scroller;
    private VelocityTracker velocityTracker;

    private List<?> data = new ArrayList<>();
    private List<?> listenerData;
    private OnItemSelectedListener onItemSelectedListener;
    private OnWheelChangeListener onWheelChangeListener;

    private int visibleItemCount = 7;
    private int itemTextColor = 0xFF888888;
    private int selectedItemTextColor = Color.BLACK;
    private float itemTextSize;
    private int itemSpace;
    private boolean cyclic;
    private boolean curved;
    private boolean atmospheric;

    private int itemHeight;
    private int selectedItemPosition;
    private int currentItemPosition;
    /** Offset of the wheel, in pixels, from the selected item sitting at the centre line. */
    private int scrollOffsetY;
    private int minFlingY;
    private int maxFlingY;
    private int minimumVelocity;
    private int maximumVelocity;
    private int touchSlop;
    private float lastTouchY;
    private float downTouchY;
    private boolean dragging;
    private boolean settling;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        itemTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        itemSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        TypedArray a;
        if ((a = attr(context, attrs, "wheel_data")) != null) {
            CharSequence[] entries = a.getTextArray(0);
            if (entries != null) data = new ArrayList<>(Arrays.asList(entries));
            a.recycle();
        }
        if ((a = attr(context, attrs, "wheel_selected_item_position")) != null) {
            selectedItemPosition = a.getInt(0, 0);
            a.recycle();
        }
        if ((a = attr(context, attrs, "wheel_item_text_size")) != null) {
            itemTextSize = a.getDimension(0, itemTextSize);
            a.recycle();
        }
        if ((a = attr(context, attrs, "wheel_item_text_color")) != null) {
            itemTextColor = a.getColor(0, itemTextColor);
            a.recycle();
        }
        if ((a = attr(context, attrs, "wheel_selected_item_text_color")) != null) {
            selectedItemTextColor = a.getColor(0, selectedItemTextColor);
            a.recycle();
        }
        if ((a = attr(context, attrs, "wheel_visible_item_count")) != null) {
            visibleItemCount = Math.max(1, a.getInt(0, visibleItemCount));
            a.recycle();
        }
        if ((a = attr(context, attrs, "wheel_item_space")) != null) {
            itemSpace = a.getDimensionPixelSize(0, itemSpace);
            a.recycle();
        }
        if ((a = attr(context, attrs, "wheel_cyclic")) != null) {
            cyclic = a.getBoolean(0, false);
            a.recycle();
        }
        if ((a = attr(context, attrs, "wheel_curved")) != null) {
            curved = a.getBoolean(0, false);
            a.recycle();
        }
        if ((a = attr(context, attrs, "wheel_atmospheric")) != null) {
            atmospheric = a.getBoolean(0, false);
            a.recycle();
        }
        if (visibleItemCount % 2 == 0) visibleItemCount++;
        selectedItemPosition = clampPosition(selectedItemPosition);
        currentItemPosition = selectedItemPosition;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(itemTextSize);
        computeItemHeight();
        computeFlingLimits();
    }

    // ---- data ----

    public void setData(List data) {
        // A null list gives an empty wheel in this stub, unlike the library, which throws a
        // NullPointerException.
        this.data = data == null ? Collections.emptyList() : data;
        int last = this.data.size() - 1;
        if (selectedItemPosition > last || currentItemPosition > last) {
            selectedItemPosition = currentItemPosition = Math.max(0, last);
        } else {
            selectedItemPosition = currentItemPosition;
        }
        scrollOffsetY = 0;
        scroller.forceFinished(true);
        computeFlingLimits();
        requestLayout();
        invalidate();
    }

    public List getData() {
        return data;
    }

    /**
     * The values reported for each position (for example the objects whose labels
     * {@link #setData} shows). Unset, they are the shown data itself.
     */
    public void setListenerData(List listenerData) {
        this.listenerData = listenerData;
    }

    public List getListenerData() {
        return listenerData != null ? listenerData : data;
    }

    // ---- selection ----

    public void setSelectedItemPosition(int position) {
        setSelectedItemPosition(position, false);
    }

    /** Selects a position; animated, the wheel scrolls there and reports it when it comes to rest. */
    public void setSelectedItemPosition(int position, boolean animated) {
        position = clampPosition(position);
        int difference = position - currentItemPosition;
        if (animated && scroller.isFinished() && itemHeight > 0 && getWidth() > 0 && !data.isEmpty()) {
            if (difference == 0) return;
            int size = data.size();
            if (cyclic && Math.abs(difference) > size / 2) {
                difference += difference > 0 ? -size : size;
            }
            settling = true;
            scroller.startScroll(0, scrollOffsetY, 0, -difference * itemHeight);
            setScrollState(SCROLL_STATE_SCROLLING);
            runSettle();
        } else {
            scroller.forceFinished(true);
            settling = false;
            selectedItemPosition = position;
            currentItemPosition = position;
            scrollOffsetY = 0;
            computeFlingLimits();
            invalidate();
        }
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    /** The item at rest on the centre line. */
    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        onWheelChangeListener = listener;
    }

    public OnWheelChangeListener getOnWheelChangeListener() {
        return onWheelChangeListener;
    }

    // ---- appearance ----

    public void setCurved(boolean curved) {
        this.curved = curved;
        requestLayout();
        invalidate();
    }

    public void setAtmospheric(boolean atmospheric) {
        this.atmospheric = atmospheric;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    public int getSelectedItemTextColor() {
        return selectedItemTextColor;
    }

    // ---- fling limits ----

    /** Lowest scroll offset a fling may reach (the last item at the centre). */
    public int getMinFlingY() {
        return minFlingY;
    }

    public void setMinFlingY(int minFlingY) {
        this.minFlingY = minFlingY;
    }

    /** Slowest release, in pixels per second, that still flings. */
    public int getMinimumVelocity() {
        return minimumVelocity;
    }

    public void setMinimumVelocity(int minimumVelocity) {
        this.minimumVelocity = minimumVelocity;
    }

    /** Fastest fling, in pixels per second. */
    public int getMaximumVelocity() {
        return maximumVelocity;
    }

    public void setMaximumVelocity(int maximumVelocity) {
        this.maximumVelocity = maximumVelocity;
    }

    // ---- layout and drawing ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : data) {
            widest = Math.max(widest, paint.measureText(String.valueOf(item)));
        }
        int contentHeight = itemHeight * visibleItemCount;
        if (curved) contentHeight = (int) (2 * contentHeight / Math.PI);
        int width = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight();
        int height = contentHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = data.size();
        if (size == 0 || itemHeight == 0) return;
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        float centerY = (top + bottom) / 2f;
        float centerX = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        float halfSpan = Math.max(itemHeight, (bottom - top) / 2f);
        float radius = curved ? (bottom - top) / 2f : 0;
        float position = selectedItemPosition - scrollOffsetY / (float) itemHeight;
        int reach = visibleItemCount / 2 + 2;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        for (int i = (int) Math.floor(position) - reach; i <= (int) Math.ceil(position) + reach; i++) {
            int index = cyclic ? Math.floorMod(i, size) : i;
            if (index < 0 || index >= size) continue;
            float distance = (i - position) * itemHeight;
            float fraction = Math.max(-1f, Math.min(1f, distance / (halfSpan + itemHeight / 2f)));
            float y;
            float scaleY = 1f;
            // Here a curved item is only squeezed vertically by the cosine of its angle, unlike
            // the library, which rotates each item with a Camera matrix.
            if (curved) {
                double angle = fraction * Math.PI / 2;
                y = centerY + (float) (radius * Math.sin(angle));
                scaleY = (float) Math.cos(angle);
                if (scaleY <= 0.05f) continue;
            } else {
                y = centerY + distance;
            }
            if (y < top - itemHeight || y > bottom + itemHeight) continue;
            boolean atCentre = Math.abs(i - position) < 0.5f;
            paint.setColor(atCentre ? selectedItemTextColor : itemTextColor);
            if (atmospheric) {
                int alpha = (int) (Color.alpha(paint.getColor()) * Math.max(0f, 1f - Math.abs(fraction)));
                paint.setAlpha(Math.max(alpha, 20));
            }
            canvas.save();
            canvas.clipRect(getPaddingLeft(), top, getWidth() - getPaddingRight(), bottom);
            canvas.scale(1f, scaleY, centerX, y);
            canvas.drawText(String.valueOf(data.get(index)), centerX, y + baselineShift, paint);
            canvas.restore();
        }
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty() || itemHeight == 0) return super.onTouchEvent(event);
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (!scroller.isFinished()) scroller.forceFinished(true);
                settling = false;
                dragging = false;
                lastTouchY = downTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!dragging && Math.abs(y - downTouchY) > touchSlop) {
                    dragging = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (dragging) {
                    scrollOffsetY = clampOffset(scrollOffsetY + Math.round(y - lastTouchY));
                    if (onWheelChangeListener != null) onWheelChangeListener.onWheelScrolled(scrollOffsetY);
                    invalidate();
                }
                lastTouchY = y;
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                if (!dragging) {
                    // A tap above or below the centre moves the wheel by that many items.
                    float centre = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
                    int steps = Math.round((event.getY() - centre) / itemHeight);
                    if (steps != 0) {
                        performClick();
                        int target = currentItemPosition + steps;
                        if (!cyclic) target = clampPosition(target);
                        startSettle(clampOffset(scrollOffsetY - (target - currentItemPosition) * itemHeight) - scrollOffsetY);
                    }
                } else {
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minimumVelocity) {
                        scroller.fling(0, scrollOffsetY, 0, velocity, 0, 0, minFlingY, maxFlingY);
                        int end = snap(scroller.getFinalY());
                        scroller.setFinalY(end);
                        settling = true;
                        setScrollState(SCROLL_STATE_SCROLLING);
                        runSettle();
                    } else {
                        startSettle(snap(scrollOffsetY) - scrollOffsetY);
                    }
                }
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                dragging = false;
                startSettle(snap(scrollOffsetY) - scrollOffsetY);
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * One step of a settle or fling, run on the view's handler every 16 ms until the scroller
     * finishes (as the library does; drawing, which may not happen, does not drive it).
     */
    private final Runnable settleStep = new Runnable() {
        @Override
        public void run() {
            if (!settling) return;
            if (scroller.computeScrollOffset()) {
                scrollOffsetY = scroller.getCurrY();
                if (onWheelChangeListener != null) onWheelChangeListener.onWheelScrolled(scrollOffsetY);
                invalidate();
            }
            if (scroller.isFinished()) {
                settling = false;
                scrollOffsetY = scroller.getFinalY();
                onSettled();
            } else {
                postDelayed(this, 16);
            }
        }
    };

    private void runSettle() {
        removeCallbacks(settleStep);
        post(settleStep);
    }

    private void startSettle(int dy) {
        if (dy == 0) {
            onSettled();
            return;
        }
        settling = true;
        scroller.startScroll(0, scrollOffsetY, 0, dy, 250);
        setScrollState(SCROLL_STATE_SCROLLING);
        runSettle();
    }

    private void onSettled() {
        int size = data.size();
        if (size == 0 || itemHeight == 0) return;
        int steps = Math.round(scrollOffsetY / (float) itemHeight);
        int position = selectedItemPosition - steps;
        position = cyclic ? Math.floorMod(position, size) : clampPosition(position);
        currentItemPosition = position;
        invalidate();
        setScrollState(SCROLL_STATE_IDLE);
        List<?> values = getListenerData();
        Object value = position < values.size() ? values.get(position) : null;
        if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(this, value, position);
        if (onWheelChangeListener != null) onWheelChangeListener.onWheelSelected(position);
    }

    private int scrollState = SCROLL_STATE_IDLE;

    private void setScrollState(int state) {
        if (scrollState == state) return;
        scrollState = state;
        if (onWheelChangeListener != null) onWheelChangeListener.onWheelScrollStateChanged(state);
    }

    private int snap(int offset) {
        return clampOffset(Math.round(offset / (float) itemHeight) * itemHeight);
    }

    private int clampOffset(int offset) {
        return cyclic ? offset : Math.max(minFlingY, Math.min(maxFlingY, offset));
    }

    private int clampPosition(int position) {
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    private void computeItemHeight() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        itemHeight = (int) Math.ceil(metrics.descent - metrics.ascent) + itemSpace;
    }

    private void computeFlingLimits() {
        if (cyclic) {
            minFlingY = Integer.MIN_VALUE / 2;
            maxFlingY = Integer.MAX_VALUE / 2;
        } else {
            minFlingY = -(data.size() - 1 - selectedItemPosition) * itemHeight;
            maxFlingY = selectedItemPosition * itemHeight;
        }
    }

    /** Reads one attribute, declared in the app's resources, by name. */
    private static TypedArray attr(Context context, AttributeSet attrs, String name) {
        if (attrs == null) return null;
        // This stub looks attributes up by name among the app's own resources, unlike the library,
        // which reads its declared WheelPicker styleable; a name the app does not declare is
        // skipped and the default is kept.
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) return null;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        if (!a.hasValue(0)) {
            a.recycle();
            return null;
        }
        return a;
    }
}
