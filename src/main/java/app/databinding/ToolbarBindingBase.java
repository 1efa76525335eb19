/*
 * Base class for a toolbar binding. Both constructors pass the binding component, root and
 * observed-field count to ViewDataBinding, and only the first one stores the toolbar.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBindingBase extends ViewDataBinding {
    /**
     * Typed as Object, and left null by the constructor that takes a variant.
     */
    public Object toolbar;

    public ToolbarBindingBase(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

    public ToolbarBindingBase(Object bindingComponent, View root, int localFieldCount, int variant) {
        // every layout variant uses the same base initialisation
        super(bindingComponent, root, localFieldCount);
    }
}
