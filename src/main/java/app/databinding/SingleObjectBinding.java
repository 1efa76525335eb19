package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleObjectBinding extends ViewDataBinding {
    /**
     * Plain field; assigning it marks nothing dirty and requests no rebind.
     */
    public Object data;

    public SingleObjectBinding(Object bindingComponent, View root, int localFieldCount, int variant) {
        // Every variant initializes the base binding the same way.
        super(bindingComponent, root, localFieldCount);
    }
}
