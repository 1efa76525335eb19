package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import se.velrivik.pitch.ui.custom.ElementsListView;

/**
 * Abstract base shared by several list item layouts. Each constructor stores its one
 * distinguishing view or nested binding in secondaryTarget.
 */
public abstract class ListItemBinding
extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public Object immutableItem;
    public Object mData;

    // The names the generated binding (and its screen) use for these views and variables.
    public TierListBinding propertyTarget;
    public Object primaryTarget;
    public Object secondaryTarget;

    // every layout variant is set up the same way
    public ListItemBinding(Object bindingComponent, View view, int localFieldCount, int layoutVariant) {
        super(bindingComponent, view, localFieldCount);
    }

    /**
     * secondaryTarget is typed Object, so readers must cast it back to the type this overload was
     * built with.
     */
    public ListItemBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.secondaryTarget = recyclerView;
    }

    public ListItemBinding(Object bindingComponent, View view, int localFieldCount, TierListBinding tierListBinding) {
        super(bindingComponent, view, localFieldCount);
        this.secondaryTarget = tierListBinding;
        this.propertyTarget = tierListBinding;
    }

    public ListItemBinding(Object bindingComponent, View view, int localFieldCount, MaterialTextView materialTextView) {
        super(bindingComponent, view, localFieldCount);
        this.secondaryTarget = materialTextView;
    }

    public ListItemBinding(Object bindingComponent, View view, int localFieldCount, ElementsListView elementsListView) {
        super(bindingComponent, view, localFieldCount);
        this.secondaryTarget = elementsListView;
    }
}
