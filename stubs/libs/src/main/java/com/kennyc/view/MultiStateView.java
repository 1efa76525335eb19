/*
 * Stand-in for Kenny Campagna's MultiStateView (com.kennyc.view), which Maven Central does not
 * serve. A working state switcher: it holds a content, loading, error and empty view and shows the
 * one for the current state. Only the members the app calls.
 */
package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.EnumMap;
import java.util.Map;

/**
 * A FrameLayout showing one view per state. The child given in the layout is the content view;
 * the loading, error and empty views come from the attributes msv_loadingView, msv_errorView and
 * msv_emptyView (layout references) or from {@link #setViewForState}. msv_viewState (0 content,
 * 1 error, 2 empty, 3 loading) picks the first state and msv_animateViewChanges fades between
 * states. Attributes are read by name from the app's resources.
 */
public class MultiStateView extends FrameLayout {

    public enum ViewState {
        CONTENT,
        LOADING,
        ERROR,
        EMPTY
    }

    private final Map<ViewState, View> views = new EnumMap<>(ViewState.class);
    private ViewState viewState = ViewState.CONTENT;
    private boolean animateLayoutChanges;
    private boolean addingStateView;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflateStateView(context, attrs, inflater, "msv_loadingView", ViewState.LOADING);
        inflateStateView(context, attrs, inflater, "msv_emptyView", ViewState.EMPTY);
        inflateStateView(context, attrs, inflater, "msv_errorView", ViewState.ERROR);
        TypedArray a = attr(context, attrs, "msv_viewState");
        if (a != null) {
            switch (a.getInt(0, 0)) {
                case 1: viewState = ViewState.ERROR; break;
                case 2: viewState = ViewState.EMPTY; break;
                case 3: viewState = ViewState.LOADING; break;
                default: viewState = ViewState.CONTENT;
            }
            a.recycle();
        }
        a = attr(context, attrs, "msv_animateViewChanges");
        if (a != null) {
            animateLayoutChanges = a.getBoolean(0, false);
            a.recycle();
        }
    }

    private void inflateStateView(Context context, AttributeSet attrs, LayoutInflater inflater, String name, ViewState state) {
        TypedArray a = attr(context, attrs, name);
        if (a == null) return;
        int layout = a.getResourceId(0, 0);
        a.recycle();
        if (layout != 0) {
            setViewForState(inflater.inflate(layout, this, false), state, false);
        }
    }

    public ViewState getViewState() {
        return viewState;
    }

    /** Shows the view registered for the state and hides the others. */
    public void setViewState(ViewState state) {
        if (state == viewState) return;
        ViewState previous = viewState;
        viewState = state;
        updateVisibility(previous);
    }

    /** The view registered for the state, or null. */
    public View getView(ViewState state) {
        return views.get(state);
    }

    public void setViewForState(View view, ViewState state) {
        setViewForState(view, state, false);
    }

    /** Registers the view for the state, replacing (and removing) the previous one. */
    public void setViewForState(View view, ViewState state, boolean switchToState) {
        View previous = views.get(state);
        if (previous != null && previous != view) removeView(previous);
        views.put(state, view);
        if (view.getParent() == null) {
            addingStateView = true;
            try {
                addView(view);
            } finally {
                addingStateView = false;
            }
        }
        if (switchToState) {
            setViewState(state);
        } else {
            updateVisibility(null);
        }
    }

    public boolean getAnimateLayoutChanges() {
        return animateLayoutChanges;
    }

    public void setAnimateLayoutChanges(boolean animate) {
        animateLayoutChanges = animate;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A child that is not a state view (the one written in the layout) is the content view.
        if (!addingStateView && !views.containsValue(child)) {
            View previous = views.get(ViewState.CONTENT);
            if (previous != null && previous != child) removeView(previous);
            views.put(ViewState.CONTENT, child);
        }
        super.addView(child, index, params);
        child.setVisibility(child == views.get(viewState) ? VISIBLE : GONE);
    }

    @Override
    public void removeView(View view) {
        super.removeView(view);
        for (ViewState state : ViewState.values()) {
            if (views.get(state) == view) views.remove(state);
        }
    }

    private void updateVisibility(ViewState previous) {
        View shown = views.get(viewState);
        for (Map.Entry<ViewState, View> entry : views.entrySet()) {
            View view = entry.getValue();
            if (view == shown) continue;
            if (animateLayoutChanges && entry.getKey() == previous && view.getVisibility() == VISIBLE) {
                view.animate().cancel();
                view.animate().alpha(0f).setDuration(150).withEndAction(() -> {
                    view.setVisibility(GONE);
                    view.setAlpha(1f);
                });
            } else {
                view.setVisibility(GONE);
            }
        }
        if (shown != null) {
            shown.animate().cancel();
            shown.setVisibility(VISIBLE);
            if (animateLayoutChanges && previous != null) {
                shown.setAlpha(0f);
                shown.animate().alpha(1f).setDuration(150);
            } else {
                shown.setAlpha(1f);
            }
        }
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
