/*
 * Stand-in for Roman Danylyk's PageIndicatorView (com.rd), which Maven Central does not serve. A
 * working dot indicator that follows a ViewPager. Only the members the app's layouts and code use.
 */
package com.rd;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page, the selected one highlighted. Attributes (read by name from the
 * app's resources): piv_count, piv_select, piv_radius, piv_padding, piv_selectedColor,
 * piv_unselectedColor and piv_viewPager (the id of a ViewPager among the ancestors' children,
 * which the indicator then follows: its page count and selected page).
 */
public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count = 3;
    private int selection;
    private float radius;
    private float padding;
    private int selectedColor = Color.parseColor("#ffffff");
    private int unselectedColor = Color.parseColor("#33ffffff");
    private int viewPagerId;
    private ViewPager viewPager;
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            syncWithPager();
        }
    };
    private final ViewPager.OnAdapterChangeListener adapterChangeListener = (pager, oldAdapter, newAdapter) -> {
        if (oldAdapter != null) oldAdapter.unregisterDataSetObserver(adapterObserver);
        if (newAdapter != null) newAdapter.registerDataSetObserver(adapterObserver);
        syncWithPager();
    };

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        TypedArray a;
        if ((a = attr(context, attrs, "piv_count")) != null) { count = Math.max(0, a.getInt(0, count)); a.recycle(); }
        if ((a = attr(context, attrs, "piv_select")) != null) { selection = a.getInt(0, 0); a.recycle(); }
        if ((a = attr(context, attrs, "piv_radius")) != null) { radius = a.getDimension(0, radius); a.recycle(); }
        if ((a = attr(context, attrs, "piv_padding")) != null) { padding = a.getDimension(0, padding); a.recycle(); }
        if ((a = attr(context, attrs, "piv_selectedColor")) != null) { selectedColor = a.getColor(0, selectedColor); a.recycle(); }
        if ((a = attr(context, attrs, "piv_unselectedColor")) != null) { unselectedColor = a.getColor(0, unselectedColor); a.recycle(); }
        if ((a = attr(context, attrs, "piv_viewPager")) != null) { viewPagerId = a.getResourceId(0, 0); a.recycle(); }
        selection = clamp(selection);
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        selection = clamp(selection);
        requestLayout();
        invalidate();
    }

    public void setSelection(int position) {
        selection = clamp(position);
        invalidate();
    }

    /** Follows the pager: one dot per page, the current page selected. Null stops following. */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
            viewPager.removeOnAdapterChangeListener(adapterChangeListener);
            if (viewPager.getAdapter() != null) viewPager.getAdapter().unregisterDataSetObserver(adapterObserver);
        }
        viewPager = pager;
        if (pager == null) return;
        pager.addOnPageChangeListener(this);
        pager.addOnAdapterChangeListener(adapterChangeListener);
        if (pager.getAdapter() != null) pager.getAdapter().registerDataSetObserver(adapterObserver);
        syncWithPager();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager == null && viewPagerId != 0) {
            ViewParent parent = getParent();
            while (parent instanceof View) {
                View found = ((View) parent).findViewById(viewPagerId);
                if (found instanceof ViewPager) {
                    setViewPager((ViewPager) found);
                    break;
                }
                parent = parent.getParent();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (viewPagerId != 0) setViewPager(null);
        super.onDetachedFromWindow();
    }

    /**
     * Scroll progress is ignored in this stub, so the highlighted dot only jumps once a page is
     * selected; the library, when interactive animation is turned on, moves the highlight along
     * with the swipe.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(count * 2 * radius + Math.max(0, count - 1) * padding) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count == 0) return;
        float total = count * 2 * radius + (count - 1) * padding;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f + radius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? selectedColor : unselectedColor);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + padding;
        }
    }

    private void syncWithPager() {
        if (viewPager == null) return;
        PagerAdapter adapter = viewPager.getAdapter();
        setCount(adapter == null ? 0 : adapter.getCount());
        setSelection(viewPager.getCurrentItem());
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(position, count - 1));
    }

    /** Reads one attribute, declared in the app's resources, by name. */
    private static TypedArray attr(Context context, AttributeSet attrs, String name) {
        if (attrs == null) return null;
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
