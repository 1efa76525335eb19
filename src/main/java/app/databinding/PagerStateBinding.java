/*
 * Holds a ViewPager2 and a MultiStateView as non-null final fields for subclasses; the constructor
 * passes the binding component, root and observed-field count to ViewDataBinding, then stores both
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.kennyc.view.MultiStateView;

public abstract class PagerStateBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final MultiStateView stateView;
    public PagerStateBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 pager, MultiStateView stateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.stateView = stateView;
    }
}
