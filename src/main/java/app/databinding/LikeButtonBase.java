package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the name-input answer binding; the subclass keeps its views and variable.
 */
public abstract class LikeButtonBase extends ViewDataBinding {

    public LikeButtonBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
