/*
 * Records the top and bottom system window insets on a BindingFragment2's two holders and flushes
 * pending data bindings so that bound views pick up those values at once. When transitions are
 * enabled, it also forwards the insets to each child of the binding root. The insets come back
 * consumed only if at least one child consumed them.
 */
package se.velrivik.pitch.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.databinding.ViewDataBinding;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final BindingFragment2 owner;

    public WindowInsetsListener(BindingFragment2 bindingFragment) {
        this.owner = bindingFragment;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        BindingFragment2 owner = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        // Null insets count as 0; for example, a 63 px status bar with no navigation bar stores 63
        // and 0.
        int top = insets == null ? 0 : insets.getSystemWindowInsetTop();
        int bottom = insets == null ? 0 : insets.getSystemWindowInsetBottom();
        owner.getPendingCount().setValue(top);
        owner.getPendingCountCopy().setValue(bottom);
        // The binding is read only when getHasBinding is true, so this can run before the binding
        // exists.
        ViewDataBinding binding = owner.getHasBinding() ? owner.getBinding() : null;
        if (binding != null) {
            binding.executePendingBindings();
        }
        boolean consumed = false;
        if (owner.getTransitionEnabled()) {
            ViewDataBinding rootBinding = owner.getHasBinding() ? owner.getBinding() : null;
            ViewGroup viewGroup = null;
            View root = rootBinding == null ? null : rootBinding.getRoot();
            if (root instanceof ViewGroup) {
                viewGroup = (ViewGroup) root;
            }
            // A root that is not a ViewGroup is skipped, which leaves consumed false.
            if (viewGroup != null) {
                int childCount = viewGroup.getChildCount();
                // Each child gets the same original insets rather than what an earlier child left,
                // and a single consuming child is enough to mark the whole set consumed.
                for (int i = 0; i < childCount; i++) {
                    View childAt = viewGroup.getChildAt(i);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(index)");
                    WindowInsets childInsets = childAt.dispatchApplyWindowInsets(insets);
                    if (childInsets.isConsumed()) {
                        consumed = true;
                    }
                }
            }
        }
        // When consumed, a copy with the system window insets zeroed is returned.
        return consumed ? insets.consumeSystemWindowInsets() : insets;
    }
}
