/*
 * Stand-in for Stfalcon's StfalconImageViewer (com.stfalcon.imageviewer), which Maven Central does
 * not serve. A working full-screen viewer: it pages through the images with horizontal swipes,
 * zooms with pinch or double tap, and closes with a vertical swipe or back. Only the members the
 * app calls.
 */
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/** A full-screen dialog showing a list of images, made with {@link Builder}. */
public class StfalconImageViewer<T> {
    private final Builder<T> builder;
    private final Dialog dialog;
    private final ViewerLayout viewerLayout;

    private StfalconImageViewer(Builder<T> builder) {
        this.builder = builder;
        dialog = new Dialog(builder.context, builder.hideStatusBar
                ? android.R.style.Theme_Black_NoTitleBar_Fullscreen
                : android.R.style.Theme_Black_NoTitleBar);
        viewerLayout = new ViewerLayout(builder.context);
        dialog.setContentView(viewerLayout);
        Window window = dialog.getWindow();
        if (window != null && builder.hideStatusBar) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Closing here only dismisses the dialog and shows the transition view again, whether by
        // back, a vertical fling or a long vertical drag; the library instead animates the image
        // off screen or back into the transition view before the viewer goes.
        dialog.setOnDismissListener(d -> {
            if (builder.transitionView != null) builder.transitionView.setVisibility(View.VISIBLE);
        });
    }

    /** Opens the viewer at the start position; an empty image list opens nothing. */
    public void show() {
        if (builder.images.isEmpty()) {
            Log.w("StfalconImageViewer", "Images list cannot be empty! Viewer ignored.");
            return;
        }
        viewerLayout.bind(Math.max(0, Math.min(builder.startPosition, builder.images.size() - 1)));
        dialog.show();
        if (builder.transitionView != null) {
            builder.transitionView.setVisibility(View.INVISIBLE);
            viewerLayout.animateOpenFrom(builder.transitionView);
        }
    }

    public static class Builder<T> {
        final Context context;
        final List<T> images;
        final ImageLoader<T> imageLoader;
        int startPosition;
        boolean hideStatusBar = true;
        boolean zoomingAllowed = true;
        boolean swipeToDismissAllowed = true;
        ImageView transitionView;

        public Builder(Context context, List<T> images, ImageLoader<T> imageLoader) {
            this.context = context;
            this.images = new ArrayList<>(images);
            this.imageLoader = imageLoader;
        }

        public Builder<T> withStartPosition(int position) {
            startPosition = position;
            return this;
        }

        public Builder<T> withHiddenStatusBar(boolean hidden) {
            hideStatusBar = hidden;
            return this;
        }

        public Builder<T> allowZooming(boolean allowed) {
            zoomingAllowed = allowed;
            return this;
        }

        public Builder<T> allowSwipeToDismiss(boolean allowed) {
            swipeToDismissAllowed = allowed;
            return this;
        }

        /** The image on screen that the viewer opens from; it is hidden while the viewer is open. */
        public Builder<T> withTransitionFrom(ImageView imageView) {
            transitionView = imageView;
            return this;
        }

        public StfalconImageViewer<T> build() {
            return new StfalconImageViewer<>(this);
        }

        public StfalconImageViewer<T> show() {
            StfalconImageViewer<T> viewer = build();
            viewer.show();
            return viewer;
        }
    }

    /**
     * Holds the previous, current and next page side by side. Horizontal drags move between pages,
     * vertical drags of an unzoomed image dismiss, pinch and double tap zoom the current image and
     * drags then pan it.
     */
    private final class ViewerLayout extends FrameLayout {
        private final ImageView[] pages = new ImageView[3];
        private final GestureDetector gestures;
        private final ScaleGestureDetector scaleGestures;
        private int position;
        private float dragX;
        private float dragY;
        private boolean horizontal;
        private boolean vertical;

        ViewerLayout(Context context) {
            super(context);
            setBackgroundColor(Color.BLACK);
            for (int i = 0; i < pages.length; i++) {
                pages[i] = new ImageView(context);
                pages[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
                addView(pages[i], new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (!builder.zoomingAllowed) return false;
                    ImageView current = pages[1];
                    float target = current.getScaleX() > 1.01f ? 1f : 2.5f;
                    current.animate().scaleX(target).scaleY(target).translationX(0).translationY(0).setDuration(200);
                    return true;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    ImageView current = pages[1];
                    if (current.getScaleX() > 1.01f) {
                        current.setTranslationX(current.getTranslationX() - distanceX);
                        current.setTranslationY(current.getTranslationY() - distanceY);
                        return true;
                    }
                    if (!horizontal && !vertical) {
                        if (Math.abs(distanceX) >= Math.abs(distanceY)) horizontal = true;
                        else vertical = builder.swipeToDismissAllowed;
                    }
                    if (horizontal) {
                        dragX -= distanceX;
                        if ((position == 0 && dragX > 0) || (position == builder.images.size() - 1 && dragX < 0)) {
                            dragX /= 2f;
                        }
                        layoutPages(dragX);
                    } else if (vertical) {
                        dragY -= distanceY;
                        current.setTranslationY(dragY);
                        float fade = Math.min(1f, Math.abs(dragY) / Math.max(1f, getHeight() / 2f));
                        setBackgroundColor(Color.argb(Math.round(255 * (1f - fade)), 0, 0, 0));
                    }
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    if (horizontal && Math.abs(velocityX) > Math.abs(velocityY)) {
                        finishHorizontal(velocityX < 0 ? 1 : -1);
                        return true;
                    }
                    if (vertical && Math.abs(velocityY) > Math.abs(velocityX)) {
                        vertical = false;
                        dragY = 0f;
                        dialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            scaleGestures = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    if (!builder.zoomingAllowed) return false;
                    ImageView current = pages[1];
                    float scale = Math.max(1f, Math.min(4f, current.getScaleX() * detector.getScaleFactor()));
                    current.setScaleX(scale);
                    current.setScaleY(scale);
                    return true;
                }
            });
        }

        void bind(int newPosition) {
            position = newPosition;
            for (int i = 0; i < pages.length; i++) {
                ImageView page = pages[i];
                page.animate().cancel();
                page.setScaleX(1f);
                page.setScaleY(1f);
                page.setTranslationY(0f);
                page.setImageDrawable(null);
                int index = position + i - 1;
                if (index >= 0 && index < builder.images.size()) {
                    page.setVisibility(VISIBLE);
                    builder.imageLoader.loadImage(page, builder.images.get(index));
                } else {
                    page.setVisibility(INVISIBLE);
                }
            }
            dragX = 0f;
            layoutPages(0f);
        }

        void animateOpenFrom(ImageView source) {
            setAlpha(0f);
            post(() -> {
                int[] from = new int[2];
                int[] to = new int[2];
                source.getLocationOnScreen(from);
                getLocationOnScreen(to);
                ImageView current = pages[1];
                float scale = getWidth() > 0 ? Math.max(0.1f, source.getWidth() / (float) getWidth()) : 1f;
                current.setScaleX(scale);
                current.setScaleY(scale);
                current.setTranslationX(from[0] - to[0] + source.getWidth() / 2f - getWidth() / 2f);
                current.setTranslationY(from[1] - to[1] + source.getHeight() / 2f - getHeight() / 2f);
                setAlpha(1f);
                current.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).setDuration(250);
            });
        }

        private void layoutPages(float offset) {
            int width = getWidth();
            for (int i = 0; i < pages.length; i++) {
                pages[i].setTranslationX((i - 1) * width + offset);
            }
        }

        private void finishHorizontal(int direction) {
            int target = position + direction;
            horizontal = false;
            if (target < 0 || target >= builder.images.size()) {
                animateTo(0f, null);
                return;
            }
            animateTo(-direction * (float) getWidth(), () -> bind(target));
        }

        private void animateTo(float offset, Runnable end) {
            android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofFloat(dragX, offset);
            animator.setDuration(200);
            animator.addUpdateListener(a -> layoutPages((Float) a.getAnimatedValue()));
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    dragX = offset;
                    if (end != null) end.run();
                }
            });
            animator.start();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            layoutPages(dragX);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            scaleGestures.onTouchEvent(event);
            if (!scaleGestures.isInProgress()) gestures.onTouchEvent(event);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (horizontal) {
                    float threshold = getWidth() / 3f;
                    if (dragX < -threshold) finishHorizontal(1);
                    else if (dragX > threshold) finishHorizontal(-1);
                    else {
                        horizontal = false;
                        animateTo(0f, null);
                    }
                }
                if (vertical) {
                    vertical = false;
                    if (Math.abs(dragY) > getHeight() / 4f) {
                        dialog.dismiss();
                    } else {
                        pages[1].animate().translationY(0f).setDuration(200);
                        setBackgroundColor(Color.BLACK);
                    }
                    dragY = 0f;
                }
            }
            return true;
        }
    }
}
