/*
 * Binds the discussion screen's views to a DiscussFragment, to the LiveData of that fragment's
 * view model and to the app-wide current user. Changes arrive two ways. setVariable stores the
 * fragment and marks bit 0x20. Each observed LiveData is registered in a numbered slot 0–4 and
 * marks its own bit, 0x1 to 0x10, through onFieldChange. invalidateAll marks 0x40, which every
 * mask includes. executeBindings takes those bits under the lock and clears them, reads only the
 * sources whose bits are set, then applies just the matching view updates. Clicks and
 * pull-to-refresh come back through numbered callbacks and act on the fragment's model.
 */
package app.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.adapter.ItemBindingSet;
import app.callback.ClickHandler;
import app.callback.RefreshListener;
import app.events.ErrorState;
import app.navigation.directions.ActionGlobalGoPremium;
import androidx.paging.PagedList;
import app.viewmodel2.DiscussViewModel;
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.request.Order;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.custom.PullToRefresh;
import se.velrivik.pitch.ui.fragment.discuss.DiscussFragment;
import se.velrivik.pitch.utils.NavigationUtils;
import se.velrivik.pitch.utils.NestedCoordinatorLayout;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class DiscussBinding2 extends DiscussBinding implements ClickHandler.ClickCallback, RefreshListener.RefreshCallback {

    /**
     * Describes the 13 view slots that mapBindings fills; the static block adds the included
     * view_state layout inside the view in slot 4, with its binding placed at slot 9.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);

    /**
     * Views that have ids but no bound expressions, mapped by id to slots 10–12 so mapBindings can
     * place them in the array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(4, new String[]{"view_state"}, new int[]{9}, new int[]{R.layout.view_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.intercom.android.R.id.toolbar, 10);
        sViewsWithIds.put(io.intercom.android.R.id.app_bar_layout, 11);
        sViewsWithIds.put(R.id.newTopic, 12);
    }

    /**
     * Bits of pending work: 0x1 refreshing, 0x2 order, 0x4 current user, 0x8 view state, 0x10
     * feeds, 0x20 fragment variable, 0x40 full rebind. Every read and write takes the lock on
     * this.
     */
    public long mDirtyFlags = -1L;

    public final AppBarLayout appBar;

    public final TextView headerText;

    /**
     * Binding of the included view_state layout; its model comes from the view model's state
     * LiveData, and its bindings run at the end of executeBindings.
     */
    public final ModelBinding viewState;

    public final PullToRefresh refreshLayout;

    /**
     * These listeners are created once in the constructor. The number each one passes back, not
     * the field name, picks the branch in _internalCallbackOnClick: callback3 sends 1, callback2
     * sends 2 and callback4 sends 3.
     */
    public final View.OnClickListener callback4;
    public final View.OnClickListener callback2;
    public final View.OnClickListener callback3;

    /**
     * Pull-to-refresh listener that reports id 4 to _internalCallbackOnRefresh.
     */
    public final SwipeRefreshLayout.OnRefreshListener callback5;

    public DiscussBinding2(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks the view tree once and fills a 13-slot array from view tags, the
        // include table and the id table, then hands that array to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, DiscussBinding2.sIncludes, DiscussBinding2.sViewsWithIds));
    }

    private DiscussBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 5 is the number of LiveData slots, 0 to 4, that updateLiveDataRegistration and
        // onFieldChange use; the superclass views are taken from fixed slots of the mapped array.
        super(bindingComponent, root, 5, (AppBarLayout) bindings[11], (MaterialButton) bindings[3], (MaterialCardView) bindings[12], (MaterialButton) bindings[6], (MaterialButton) bindings[5], (Toolbar) bindings[10], (ElementsListView) bindings[8]);
        this.postButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        this.headerText = (TextView) bindings[2];
        this.headerText.setTag(null);
        ((NestedCoordinatorLayout) bindings[4]).setTag(null);
        this.viewState = (ModelBinding) bindings[9];
        // Makes this binding the parent of the included layout's binding.
        this.setContainedBinding(this.viewState);
        this.refreshLayout = (PullToRefresh) bindings[7];
        this.refreshLayout.setTag(null);
        this.sortButton.setTag(null);
        this.moreButton.setTag(null);
        this.elementsList.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so it can be looked up
        // from that view later.
        root.setTag(R.id.dataBinding, this);
        this.callback4 = new ClickHandler(this, 3);
        this.callback3 = new ClickHandler(this, 1);
        this.callback5 = new RefreshListener(this, 4);
        this.callback2 = new ClickHandler(this, 2);
        // Sets only the 0x40 bit and schedules the first pass, which therefore runs every update
        // branch.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so any bit set while this pass runs
        // waits for the next pass instead of being lost.
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final DiscussFragment mDiscussFragment = this.mDiscussFragment;
        boolean hideToolbar;
        boolean refreshing = false;
        boolean insertedOrder = false;
        LiveData<User> mCurrentUser = null;
        DiscussViewModel discussViewModel;
        Order order = null;
        ItemBindingSet itemBindings = null;
        LiveData<ErrorState> mStateLive = null;
        ErrorState state = null;
        boolean goldMember = false;
        PagedList<Feed> feeds = null;
        boolean likedOrder;
        // 0x7B covers every bit except the current user's 0x4, because all of these reads go
        // through the fragment's model.
        if ((0x7BL & mDirtyFlags) != 0L) {
            if ((mDirtyFlags & 0x60L) != 0x0L) {
                // holds the "show_toolbar" flag until it is negated below
                if (mDiscussFragment != null) {
                    final Bundle mArguments = mDiscussFragment.getArguments();
                    if (mArguments == null) {
                        hideToolbar = true;
                    } else {
                        hideToolbar = mArguments.getBoolean("show_toolbar");
                    }
                    // The item bindings are read only when a fragment is present; otherwise they
                    // stay null.
                    itemBindings = (ItemBindingSet) mDiscussFragment.concatAdapter.getValue();
                } else {
                    hideToolbar = false;
                }
                // Worked cases: with no arguments, true becomes false and the app bar shows. With
                // show_toolbar true, the result is false and the bar shows. With show_toolbar
                // false or missing, the result is true and the bar is gone. With no fragment,
                // false becomes true and the bar is gone.
                hideToolbar = !hideToolbar;
            } else {
                // Only refreshing, order, state or feeds changed here; neither of these values is
                // applied, because the 0x60 block below is skipped.
                hideToolbar = false;
                itemBindings = null;
            }
            if (mDiscussFragment != null) {
                discussViewModel = mDiscussFragment.getModel();
            } else {
                discussViewModel = null;
            }
            if ((mDirtyFlags & 0x61L) != 0x0L) {
                LiveData<Boolean> mRefreshingLive = null;
                if (discussViewModel != null) {
                    mRefreshingLive = discussViewModel.getRefreshingLive();
                }
                // Slot 0 observes the refreshing LiveData, so its later changes come back as
                // onFieldChange case 0 and set 0x1.
                this.updateLiveDataRegistration(0, mRefreshingLive);
                Boolean refreshingValue = null;
                if (mRefreshingLive != null) {
                    refreshingValue = mRefreshingLive.getValue();
                }
                // A null LiveData or a null value becomes false.
                refreshing = ViewDataBinding.safeUnbox(refreshingValue);
            }
            if ((mDirtyFlags & 0x62L) != 0x0L) {
                LiveData<Order> mOrder = null;
                if (discussViewModel != null) {
                    mOrder = discussViewModel.getOrder();
                }
                this.updateLiveDataRegistration(1, mOrder);
                if (mOrder != null) {
                    order = mOrder.getValue();
                }
                // When order is null, both flags stay false and neither button is selected.
                insertedOrder = (order == Order.INSERTED);
                likedOrder = (order == Order.LIKED);
            } else {
                likedOrder = false;
            }
            if ((mDirtyFlags & 0x68L) != 0x0L) {
                if (discussViewModel != null) {
                    mStateLive = discussViewModel.getStateLive();
                }
                // Slot 3 carries the state LiveData and slot 4 below carries the feeds; each
                // change sets 0x8 or 0x10 in the same way.
                this.updateLiveDataRegistration(3, mStateLive);
                state = null;
                if (mStateLive != null) {
                    state = mStateLive.getValue();
                }
            }
            if ((mDirtyFlags & 0x70L) != 0x0L) {
                LiveData<PagedList<Feed>> mFeedsLive = null;
                if (discussViewModel != null) {
                    mFeedsLive = discussViewModel.feedsLive;
                }
                this.updateLiveDataRegistration(4, mFeedsLive);
                feeds = null;
                if (mFeedsLive != null) {
                    feeds = mFeedsLive.getValue();
                }
            }
        } else {
            hideToolbar = false;
            likedOrder = false;
        }
        if ((mDirtyFlags & 0x44L) != 0x0L) {
            // The user comes from a static LiveData rather than from the fragment, which is why
            // its bit 0x4 is handled outside the 0x7B block.
            mCurrentUser = CurrentUser.liveUser;
            this.updateLiveDataRegistration(2, mCurrentUser);
            User user;
            if (mCurrentUser != null) {
                user = mCurrentUser.getValue();
            } else {
                user = null;
            }
            if (user != null) {
                // goldMember stays false when the LiveData, or its value, is null.
                goldMember = user.isGoldMember();
            }
        }
        // Listeners are attached only on a full rebind, and the constructor requests the first
        // one.
        if ((mDirtyFlags & 0x40L) != 0x0L) {
            this.postButton.setOnClickListener(this.callback3);
            // headerText gets only a non-null check; no value is bound to it here.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.headerText, "<this>");
            ViewBindingsKt.setOnRefreshListener(this.refreshLayout, this.callback5);
            this.sortButton.setOnClickListener(this.callback4);
            this.moreButton.setOnClickListener(this.callback2);
        }
        if ((mDirtyFlags & 0x44L) != 0x0L) {
            // The post button's visibility follows the gold-member flag, which is false when there
            // is no user.
            ViewBindingsKt.setVisibilityAnimated(this.postButton, goldMember, false);
        }
        if (0L != (mDirtyFlags & 0x60L)) {
            // This runs when the fragment changes or on a full rebind; itemBindings is null when
            // there is no fragment.
            ViewBindingsKt.setGone(this.appBar, hideToolbar);
            app.adapter.ListBindingAdapters.setListItemBindings(this.elementsList, itemBindings);
        }
        if (0L != (mDirtyFlags & 0x68L)) {
            // A missing fragment, model or state passes a null model to the included layout.
            this.viewState.setModel(state);
        }
        if (0L != (mDirtyFlags & 0x61L)) {
            ViewBindingsKt.setRefreshing(this.refreshLayout, refreshing);
        }
        if (0L != (mDirtyFlags & 0x62L)) {
            // The sort button is selected for LIKED and the more button for INSERTED, the same
            // orders that their click ids set.
            ViewBindingsKt.setSelectedWithListener(this.sortButton, likedOrder, null, null);
            ViewBindingsKt.setSelectedWithListener(this.moreButton, insertedOrder, null, null);
        }
        if ((mDirtyFlags & 0x70L) != 0x0L) {
            app.adapter.ListBindingAdapters.setListItems(this.elementsList, feeds);
        }
        // Runs the included layout's bindings now, after setModel, so it updates in the same pass.
        executeBindingsOn(this.viewState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The binding still counts as pending when the included layout has unapplied changes, even
        // after this binding's own bits are clear.
        if (this.viewState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the bits instead of OR-ing them: 0x40 alone selects every update
            // branch, because every mask includes it.
            this.mDirtyFlags = 64L;
        }
        this.viewState.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and only fieldId 0 is
        // handled. Each case ORs its own bit into the flags and returns true, so a rebind follows;
        // other ids return false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                final LiveData<Boolean> liveData = (LiveData<Boolean>) o;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
            case 1: {
                final LiveData<Order> liveData2 = (LiveData<Order>) o;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    return true;
                }
            }
            case 2: {
                final LiveData<User> liveData3 = (LiveData<User>) o;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                    return true;
                }
            }
            case 3: {
                final LiveData<ErrorState> liveData4 = (LiveData<ErrorState>) o;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                    return true;
                }
            }
            case 4: {
                final LiveData<PagedList<Feed>> liveData5 = (LiveData<PagedList<Feed>>) o;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                    return true;
                }
            }
        }
    }

    @Override
    public final void _internalCallbackOnRefresh(final int sourceId) {
        // Pull-to-refresh asks the model to reset the feed, and sourceId is not read. Nothing
        // happens when there is no fragment or no model.
        final DiscussFragment mDiscussFragment = this.mDiscussFragment;
        if ((mDiscussFragment != null ? 1 : 0) != 0) {
            final DiscussViewModel viewModel = mDiscussFragment.getModel();
            if ((viewModel != null ? 1 : 0) != 0) {
                viewModel.resetFeed();
            }
        }
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included binding so that its own observers follow the same
        // lifecycle.
        this.viewState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object o) {
        // Only variable id 51 is accepted. It stores the fragment and marks 0x20, which re-reads
        // the toolbar flag, the item bindings and every model LiveData; any other id returns
        // false.
        if (51 == variableId) {
            this.mDiscussFragment = (DiscussFragment) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            this.notifyPropertyChanged(51);
            this.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // sourceId is the number given to each ClickHandler in the constructor; unknown ids do
        // nothing.
        switch (sourceId) {
            default: {
                break;
            }
            // Post button, id 1: opens the premium destination through the fragment's
            // NavController, with FORUM as the subscription source.
            case 1: {
                final DiscussFragment fragment = this.mDiscussFragment;
                if ((fragment != null ? 1 : 0) != 0) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
                    final NavController controller = NavHostFragment.findNavController(fragment);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
                    final SubscriptionSourceView premiumPath = SubscriptionSourceView.FORUM;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(premiumPath, "premiumPath");
                    NavigationUtils.navigateTo(controller, new ActionGlobalGoPremium(premiumPath), null);
                }
                break;
            }
            // More button, id 2: sets the INSERTED order. The change to the order LiveData returns
            // as slot 1 and updates which button is selected.
            case 2: {
                final DiscussFragment mDiscussFragment2 = this.mDiscussFragment;
                if ((mDiscussFragment2 != null ? 1 : 0) != 0) {
                    final DiscussViewModel viewModel2 = mDiscussFragment2.getModel();
                    if ((viewModel2 != null ? 1 : 0) != 0) {
                        viewModel2.setOrder(Order.INSERTED);
                    }
                }
                break;
            }
            // Sort button, id 3: sets the LIKED order, and the reselection follows the same path.
            case 3: {
                final DiscussFragment mDiscussFragment3 = this.mDiscussFragment;
                if ((mDiscussFragment3 != null ? 1 : 0) != 0) {
                    final DiscussViewModel viewModel3 = mDiscussFragment3.getModel();
                    if ((viewModel3 != null ? 1 : 0) != 0) {
                        viewModel3.setOrder(Order.LIKED);
                    }
                }
                break;
            }
        }
    }
}
