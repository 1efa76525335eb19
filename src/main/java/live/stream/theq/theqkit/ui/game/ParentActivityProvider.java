/*
 * Supplies the fragment's host activity as a ViewModelStoreOwner, so view models obtained through
 * it are scoped to the activity.
 */
package live.stream.theq.theqkit.ui.game;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentActivityProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    public final Fragment fragment;

    public ParentActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // Read on each call, so the result follows the fragment's current attachment.
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            return activity;
        }
        // Calling this before the fragment is attached, or after it is detached, throws.
        throw new IllegalStateException("Parent activity should not be null");
    }
}
