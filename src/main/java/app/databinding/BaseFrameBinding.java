package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Shared base for several layouts. Each constructor stores its single view in holderView, typed as
 * Object, so users must cast it back to the view type of their layout.
 */
public abstract class BaseFrameBinding extends ViewDataBinding {

    // The name the notification settings binding (NotificationSettingsBinding) uses for its list.
    public Object channelsList;

    // The names the generated binding (and its screen) use for these views and variables.
    public Object mFragment;
    public Object mHolder;
    public Object holder;
    public Object fragment;
    public Object placeholder;

    public BaseFrameBinding(Object bindableComponent, View rootView, int localFieldCount, PremiumSliderBinding holderView) {
        super(bindableComponent, rootView, localFieldCount);
        this.holderView = holderView;
    }

    public BaseFrameBinding(Object bindableComponent, View rootView, int localFieldCount, RecyclerView holderView) {
        super(bindableComponent, rootView, localFieldCount);
        this.holderView = holderView;
        this.channelsList = holderView;
    }

    public BaseFrameBinding(Object bindableComponent, View rootView, int localFieldCount, FrameLayout holderView, int index) {
        super(bindableComponent, rootView, localFieldCount);
        this.holderView = holderView;
        this.mboundView0 = holderView;
    }

    public BaseFrameBinding(Object bindableComponent, View rootView, int localFieldCount, MaterialTextView holderView) {
        super(bindableComponent, rootView, localFieldCount);
        this.holderView = holderView;
    }

    public BaseFrameBinding(Object bindableComponent, View rootView, int localFieldCount, AppCompatImageView holderView) {
        super(bindableComponent, rootView, localFieldCount);
        this.holderView = holderView;
    }

    // every layout variant is set up the same way and holds no view
    public BaseFrameBinding(Object bindableComponent, View rootView, int localFieldCount, int index) {
        super(bindableComponent, rootView, localFieldCount);
    }

    /**
     * This is assigned by every constructor except the index-only one, where it stays null.
     */
    public Object holderView;

    /** The FrameLayout root of the index layouts; null for the other constructors. */
    public View mboundView0;
}
