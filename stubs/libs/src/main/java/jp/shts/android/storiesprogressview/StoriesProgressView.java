/*
 * Stand-in for shts' StoriesProgressView (jp.shts.android.storiesprogressview), which Maven Central
 * does not serve. A working row of story progress bars that fill one after the other, with skip,
 * pause and resume. Only the members the app calls.
 */
package jp.shts.android.storiesprogressview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One bar per story. {@link #startStories()} fills the first bar over the story duration, then the
 * next, reporting each step through {@link StoriesListener#onNext()} and the end through
 * {@link StoriesListener#onComplete()}. The bar count may also come from the attribute
 * progressCount, read by name from the app's resources.
 */
public class StoriesProgressView extends LinearLayout {

    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }

    private final List<Segment> segments = new ArrayList<>();
    private final int gap;
    private long storyDuration = 2000L;
    private StoriesListener storiesListener;
    private int current = -1;
    private boolean complete;

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        int count = 0;
        if (attrs != null) {
            int id = getResources().getIdentifier("progressCount", "attr", context.getPackageName());
            if (id != 0) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
                count = a.getInt(0, 0);
                a.recycle();
            }
        }
        setStoriesCount(count);
    }

    /** Rebuilds the row with one empty bar per story. */
    public void setStoriesCount(int count) {
        destroy();
        removeAllViews();
        segments.clear();
        current = -1;
        complete = false;
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            Segment segment = new Segment(getContext());
            LayoutParams params = new LayoutParams(0, height, 1f);
            if (i > 0) params.leftMargin = gap;
            addView(segment.frame, params);
            segments.add(segment);
        }
    }

    public void setStoryDuration(long duration) {
        storyDuration = duration;
    }

    public void setStoriesListener(StoriesListener listener) {
        storiesListener = listener;
    }

    /** Starts filling the first bar. */
    public void startStories() {
        if (segments.isEmpty()) return;
        complete = false;
        start(0);
    }

    /** Fills the current bar at once and moves on to the next story. */
    public void skip() {
        if (complete || current < 0 || current >= segments.size()) return;
        segments.get(current).finish();
    }

    /** Holds the current bar where it is. */
    public void pause() {
        if (current < 0 || current >= segments.size()) return;
        ValueAnimator animator = segments.get(current).animator;
        if (animator != null) animator.pause();
    }

    /** Continues a paused bar. */
    public void resume() {
        if (current < 0 || current >= segments.size()) return;
        ValueAnimator animator = segments.get(current).animator;
        if (animator != null) animator.resume();
    }

    /** Stops every running bar without reporting anything. */
    public void destroy() {
        for (Segment segment : segments) {
            segment.cancel();
        }
    }

    private void start(int index) {
        current = index;
        segments.get(index).start(storyDuration);
    }

    private void onSegmentFinished(Segment segment) {
        int index = segments.indexOf(segment);
        if (index != current) return;
        if (index + 1 < segments.size()) {
            if (storiesListener != null) storiesListener.onNext();
            start(index + 1);
        } else {
            complete = true;
            if (storiesListener != null) storiesListener.onComplete();
        }
    }

    /** One bar: a faint track with a bright fill that grows from the left. */
    private final class Segment {
        final FrameLayout frame;
        final View fill;
        ValueAnimator animator;

        Segment(Context context) {
            frame = new FrameLayout(context);
            frame.setBackgroundColor(Color.argb(0x55, 0xff, 0xff, 0xff));
            fill = new View(context);
            fill.setBackgroundColor(Color.WHITE);
            fill.setPivotX(0f);
            fill.setScaleX(0f);
            frame.addView(fill, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }

        void start(long duration) {
            cancel();
            fill.setScaleX(0f);
            ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
            a.setDuration(duration);
            a.setInterpolator(new LinearInterpolator());
            a.addUpdateListener(animation -> fill.setScaleX((Float) animation.getAnimatedValue()));
            a.addListener(new AnimatorListenerAdapter() {
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!cancelled && animator == animation) {
                        animator = null;
                        onSegmentFinished(Segment.this);
                    }
                }
            });
            animator = a;
            a.start();
        }

        /** Fills the bar and ends its story. */
        void finish() {
            ValueAnimator a = animator;
            if (a != null) {
                if (a.isPaused()) a.resume();
                a.end();
            } else {
                fill.setScaleX(1f);
            }
        }

        void cancel() {
            ValueAnimator a = animator;
            animator = null;
            if (a != null) a.cancel();
        }
    }
}
