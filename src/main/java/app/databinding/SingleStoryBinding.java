/*
 * Abstract data-binding holder exposing a MultiStateView and a SingleStoryFragment field for
 * subclasses; its constructor keeps the MultiStateView but not the FrameLayout it also receives.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.kennyc.view.MultiStateView;

import se.velrivik.pitch.ui.fragment.SingleStoryFragment;

public abstract class SingleStoryBinding extends ViewDataBinding {

    @NonNull
    public final MultiStateView multiStateView;
    public SingleStoryFragment fragment;

    public SingleStoryBinding(Object dataBindingComponent, View view, int i, FrameLayout frameLayout, MultiStateView multiStateView) {
        super(dataBindingComponent, view, i);
        this.multiStateView = multiStateView;
    }
}
