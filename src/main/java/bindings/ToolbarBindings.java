package bindings;

import android.view.View;

/**
 * Binding adapter of screens drawn under the status bar: the toolbar is pushed down by the top
 * window inset (the fragment's pendingCount) and keeps its other paddings.
 */
public final class ToolbarBindings {

    private ToolbarBindings() {
    }

    public static void bindToolbar(View toolbar, int topInset) {
        toolbar.setPadding(toolbar.getPaddingLeft(), topInset, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    }
}
