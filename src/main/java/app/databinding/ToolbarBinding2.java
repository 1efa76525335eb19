package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding2 extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public Object toolbar;
    /**
     * Holds the Toolbar from the first constructor; null after the second.
     */
    public Object title;

    /**
     * layoutVariant is ignored.
     */
    public ToolbarBinding2(Object bindingComponent, View root, int localFieldCount, Toolbar title, int layoutVariant) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.toolbar = title;
    }

    public ToolbarBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
