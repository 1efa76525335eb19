/*
 * Abstract base for bindings with two RecyclerView lists and a TeamTabFragment field named
 * viewModel. Subclasses hand the two list views and the local field count to the ViewDataBinding
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TeamTabFragment;

public abstract class RecyclerViewsBaseBinding extends ViewDataBinding {

    /**
     * Not set by the constructor, so it stays null until assigned from outside.
     */
    public TeamTabFragment viewModel;
    public final RecyclerView firstList;
    public final RecyclerView secondList;

    public RecyclerViewsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView firstList, RecyclerView secondList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstList = firstList;
        this.secondList = secondList;
    }
}
