/*
 * Abstract ViewDataBinding base that passes its binding component, root view and local field count
 * to the superclass and exposes a public bindingData field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GenericBaseBinding extends ViewDataBinding {
    public Object bindingData;

    public GenericBaseBinding(Object dataBinding, View root, int localFieldCount, int b) {
        super(dataBinding, root, localFieldCount);
    }
}
