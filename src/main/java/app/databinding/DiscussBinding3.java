/*
 * Puts a paged list of feed items from the fragment's view model into an ElementsListView. The
 * fragment comes in through setVariable, and the list's LiveData is observed in slot 0, so a new
 * fragment or a new paged list each set a dirty bit and schedule a pass. On every pass
 * executeBindings walks from the fragment to the model to the LiveData again. It then re-registers
 * the observer on whatever LiveData it finds and pushes the current list and the fragment's item
 * bindings to the view.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.adapter.ItemBindingSet;
import androidx.paging.PagedList;
import app.viewmodel2.DiscussViewModel;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.fragment.discuss.DiscussFragment2;

public class DiscussBinding3 extends ListItemBinding {
    /**
     * Starts with every bit set. The constructor's invalidateAll call then sets it to 4, the
     * full-rebind bit.
     */
    public long dirtyFlags = -1L;

    public DiscussBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    // Takes the views of the layout, mapped once
    private DiscussBinding3(DataBindingComponent bindingComponent, View view, Object[] views) {
        // One observed-field slot, which executeBindings uses for the feeds LiveData.
        super(bindingComponent, view, 1, (ElementsListView) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);
        ((ElementsListView) secondaryTarget).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable this binding registers. A change in any other slot is
        // reported as not handled.
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onChangeFeedsLive((LiveData) object, fieldId);
        }
    }

    private boolean onChangeFeedsLive(LiveData<PagedList<Feed>> feedsLive, int fieldId) {
        // Only field id 0 sets the feeds bit and returns true. Other field ids leave the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Variable id 51 is the fragment. Any other id returns false and changes nothing.
        if (51 == variableId) {
            primaryTarget = (DiscussFragment2) value;
            synchronized (this) {
                dirtyFlags |= 2L;
            }

            notifyPropertyChanged(51);
            requestRebind();
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        DiscussFragment2 fragment = (DiscussFragment2) primaryTarget;
        PagedList<Feed> feeds = null;
        ItemBindingSet itemBindings;
        // Bit 0: feeds changed, bit 1: fragment changed, bit 2: full rebind
        long feedsDirty = 7L & flags;
        if (feedsDirty != 0L) {
            DiscussViewModel viewModel;
            if (fragment != null) {
                viewModel = fragment.getModel();
            } else {
                viewModel = null;
            }

            LiveData<PagedList<Feed>> feedsLive;
            if (viewModel != null) {
                feedsLive = viewModel.feedsLive;
            } else {
                feedsLive = null;
            }

            // The registration is redone on every pass, so a model that now holds a different
            // LiveData instance is followed. When the fragment or the model is null, null is
            // passed here.
            updateLiveDataRegistration(0, feedsLive);
            feeds = feedsLive != null ? feedsLive.getValue() : null;
            // Item bindings are read only when the fragment changed or a full rebind is pending.
            // On a feeds-only change (flags = 1) they stay null, the later mask-6 check fails, and
            // setListItemBindings is skipped, so the view keeps the bindings it already had.
            itemBindings = (flags & 6L) != 0L && fragment != null ? (ItemBindingSet) fragment.concatAdapter.getValue() : null;
        } else {
            itemBindings = null;
        }

        if (feedsDirty != 0L) {
            app.adapter.ListBindingAdapters.setListItems((ElementsListView) secondaryTarget, feeds);
        }

        if ((flags & 6L) != 0L) {
            app.adapter.ListBindingAdapters.setListItemBindings((ElementsListView) secondaryTarget, itemBindings);
        }

    }
}
