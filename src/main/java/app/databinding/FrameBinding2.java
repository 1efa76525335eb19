package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding2 extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public Object fragment;

    public FrameBinding2(Object bindingComponent, View root, int localFieldCount, FrameLayout frame) {
        super(bindingComponent, root, localFieldCount);
        this.frameView = frame;
    }

    /**
     * frameView stays null when the binding is built through this constructor.
     */
    public FrameBinding2(Object bindingComponent, View root, int localFieldCount, int variant) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public Object frameView;
}
