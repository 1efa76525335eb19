/*
 * Binds a story item's overlay. Three buttons route taps to a StoriesFragment for going premium,
 * closing the player and navigating up, and the container is passed a flag built from the current
 * story item's access. setViewModel stores the fragment and marks a bit, onFieldChange marks a bit
 * when the view model's currentItem LiveData changes, and executeBindings reads and clears the
 * bits before updating listeners and the container.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.button.MaterialButton;

import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.story.StoryItem;
import se.velrivik.pitch.utils.NavigationUtils;
import se.velrivik.pitch.utils.ViewBindingsKt;
import app.binding2.StoriesFragment;
import app.viewmodel2.StoryCommentsViewModel;

public class StoryItemBinding extends BaseItemBinding implements ClickHandler.Listener {

    public static final SparseIntArray viewsWithIds;

    /**
     * Bits: 0x1 currentItem changed, 0x2 fragment set, 0x4 full rebind. executeBindings adds 0x8
     * or 0x10 locally, for a present or a missing item.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout container;
    public final View.OnClickListener navigateClickListener;
    public final View.OnClickListener premiumClickListener;
    public final View.OnClickListener closeClickListener;

    static {
        viewsWithIds = new SparseIntArray();
        // The subscribe text has an id rather than a binding tag, so this map puts it at index 4
        // of the mapped views.
        viewsWithIds.put(R.id.subscribe_text, 4);
    }

    public StoryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    // Views are mapped once and handed to the real constructor
    private StoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of LiveData slots, used only for currentItem.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[3], (MaterialButton) bindings[2], (MaterialButton) bindings[1], (TextView) bindings[4]);
        this.iconView.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 3 goes to iconView, 2 to primaryButton and 1 to secondaryButton, as wired in
        // executeBindings.
        this.navigateClickListener = new ClickHandler(this, 3);
        this.premiumClickListener = new ClickHandler(this, 1);
        this.closeClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int n, Object o) {
        boolean b = true;
        // setViewModel is the only path that stores the fragment; any other id returns false.
        if (51 == n) {
            this.setViewModel((StoriesFragment) o);
        } else b = false;
        return b;
    }

    @Override
    public void setViewModel(StoriesFragment viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int n, View view) {
        switch (n) {
            case 1: {
                // With a parent fragment, its nav controller first navigates up and then to
                // action_global_goPremium. Without one, the fragment's own controller navigates
                // there directly, with no navigate up. With no bound fragment, nothing happens.
                final StoriesFragment viewModel = this.mViewModel;
                final boolean b = viewModel != null;
                if (b) {
                    final Fragment parentFragment = viewModel.getParentFragment();
                    NavController controller;
                    if (parentFragment == null) {
                        controller = null;
                    } else {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parentFragment, "$this$findNavController");
                        controller = NavHostFragment.findNavController(parentFragment);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
                        controller.navigateUp();
                        NavigationUtils.navigateSafe(controller, R.id.action_global_goPremium, null, null, null);
                    }
                    if (controller == null) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "$this$findNavController");
                        final NavController fragmentController = NavHostFragment.findNavController(viewModel);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentController, "NavHostFragment.findNavController(this)");
                        NavigationUtils.navigateSafe(fragmentController, R.id.action_global_goPremium, null, null, null);
                    }
                    break;
                }
                break;
            }
            case 2: {
                final StoriesFragment viewModel2 = this.mViewModel;
                final boolean b2 = viewModel2 != null;
                if (b2) {
                    viewModel2.releasePlayerAndCollapse(false);
                    break;
                }
                break;
            }
            case 3: {
                Navigation.findNavController(view);
                Navigation.findNavController(view);
                // Navigates up from the controller found for the tapped view; findNavController
                // throws if the view has none.
                Navigation.findNavController(view).navigateUp();
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final StoriesFragment viewModel = this.mViewModel;
        StoryItem storyItem = null;
        boolean d = true;
        LiveData<StoryItem> currentItem = null;
        boolean canAccess = false;
        // Any of the first three bits rereads currentItem. The result adds bit 0x10 for a null
        // item or 0x8 otherwise, and canAccess is read only under 0x8.
        if ((0x7L & dirtyFlags) != 0x0L) {
            StoryCommentsViewModel viewModel2 = null;
            if (viewModel != null) viewModel2 = viewModel.getViewModel();
            if (viewModel2 != null) currentItem = viewModel2.currentItem;
            // Re-registering moves the observer to the current view model's currentItem, or clears
            // it when there is no view model.
            this.updateLiveDataRegistration(0, currentItem);
            if (currentItem != null) storyItem = currentItem.getValue();
            final boolean b = storyItem == null;
            if ((0x7L & dirtyFlags) != 0x0L) if (b) dirtyFlags |= 0x10L;
            else dirtyFlags |= 0x8L;
            d = b;
        }
        if ((dirtyFlags & 0x8L) != 0x0L && storyItem != null) {
            canAccess = storyItem.getCanAccess();
        }
        long n = dirtyFlags & 0x7L;
        boolean visible = false;
        if (n != 0x0L) {
            // Trace: an item with canAccess false gives d false and visible false. A null item
            // gives d true and visible true, and canAccess is never read.
            visible = canAccess;
            if (d) visible = true;
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            // Listeners are attached only on a full rebind.
            this.iconView.setOnClickListener(this.navigateClickListener);
            this.primaryButton.setOnClickListener(this.closeClickListener);
            this.secondaryButton.setOnClickListener(this.premiumClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            // The flag goes to ViewBindingsKt.setGone for the container whenever any of the first
            // three bits is set.
            ViewBindingsKt.setGone(this.container, visible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object o, int n2) {
        boolean b = true;
        switch (n) {
            default:
                b = false;
                break;
            case 0: {
                // Only field id 0 from slot 0 marks bit 0x1; anything else returns false and
                // causes no rebind.
                if (n2 != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                break;
            }
        }
        return b;
    }
}
