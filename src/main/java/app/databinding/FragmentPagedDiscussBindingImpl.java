/*
 * Binds a paged discussion screen's views to a PagedDiscussFragment, to live values reached
 * through that fragment, and to the current user. setVariable and the observers of four LiveData
 * sources each set one bit in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and recomputes only the view properties whose source bits are
 * set. Pull-to-refresh gestures and button clicks pass through RefreshListener and ClickHandler
 * wrappers into the two callback methods, which read the fragment at the moment of the event. The
 * included state layout is bound through mboundView4, which is invalidated, rebound and given the
 * lifecycle owner together with this binding.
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
import androidx.navigation.fragment.NavHostFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import callback.ClickHandler;
import callback.RefreshListener;
import app.navigation.directions.ActionGlobalGoPremium;
import app.events.ErrorState;
import app.viewmodel2.DiscussViewModel;
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.custom.PullToRefresh;
import se.velrivik.pitch.ui.fragment.discuss.PagedDiscussFragment;
import se.velrivik.pitch.utils.NavigationUtils;
import se.velrivik.pitch.utils.NestedCoordinatorLayout;
import se.velrivik.pitch.utils.ViewBindingsKt;

/**
 * Implements both listener interfaces so the wrapped callbacks created in the constructor call
 * back into this instance.
 */
public class FragmentPagedDiscussBindingImpl extends PagedDiscussBinding implements RefreshListener.Listener, ClickHandler.Listener {

    /**
     * Marks the view at binding index 4 as including the view_state layout, whose binding lands in
     * slot 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to binding slots 7 to 10; these views are handed to the base class but
     * get no bound properties here.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootContainer;
    public final AppBarLayout mboundView1;
    public final TextView mboundView2;
    public final ModelBinding mboundView4;
    public final PullToRefresh mboundView5;
    public final SwipeRefreshLayout.OnRefreshListener mCallback2;
    public final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 refreshing, 0x2 pending count, 0x4 user, 0x8 view state, 0x10 fragment, 0x20 full
     * rebind; 0x40 and 0x80 exist only in the local copy inside executeBindings. The -1 start is
     * replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(4, new String[] {"view_state"}, new int[] {6}, new int[] {R.layout.view_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.intercom.android.R.id.toolbar, 7);
        sViewsWithIds.put(io.intercom.android.R.id.app_bar_layout, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
        sViewsWithIds.put(R.id.newTopic, 10);
    }

    public FragmentPagedDiscussBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 11-slot array from the layout's tagged views, the include table and
        // the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentPagedDiscussBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData observer slots, matching local field ids 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (AppBarLayout) bindings[8]
            , (MaterialButton) bindings[3]
            , (FloatingActionButton) bindings[10]
            , (Toolbar) bindings[7]
            , (ViewPager) bindings[9]
            );
        // Clears the lookup tags the views carried so they hold no layout markers after mapping.
        this.tabButton.setTag(null);
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.mboundView1 = (AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        ((NestedCoordinatorLayout) bindings[4]).setTag(null);
        this.mboundView4 = (ModelBinding) bindings[6];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (PullToRefresh) bindings[5];
        this.mboundView5.setTag(null);
        // Tags the root with this binding so a later lookup from the root view returns it.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.mCallback2 = new RefreshListener(this, 2);
        this.mCallback1 = new ClickHandler(this, 1);
        // Forces the first executeBindings pass to set every property and attach both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 is part of every mask tested in
                // executeBindings, so any earlier bits are covered anyway.
                mDirtyFlags = 0x20L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the included one counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 51 is accepted; any other id returns false and leaves the fragment and
        // flags untouched.
        if (51 == variableId) {
            this.fragment = (PagedDiscussFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(51);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration; each handler marks its bit
        // only when fieldId is 0, the whole LiveData value having changed.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentViewModelRefreshingLive((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeFragmentPendingCountCopy((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeUserLiveDataLive((LiveData<User>) object, fieldId);
            case 3 :
                return onChangeFragmentViewModelStateLive((LiveData<ErrorState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentViewModelRefreshingLive(LiveData<Boolean> FragmentViewModelRefreshingLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentPendingCountCopy(androidx.lifecycle.MutableLiveData FragmentPendingCountCopy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserLiveDataLive(LiveData<User> UserLiveDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentViewModelStateLive(LiveData<ErrorState> FragmentViewModelStateLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags under the lock means changes arriving during this pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PagedDiscussFragment fragment = this.fragment;
        boolean isShowToolbar = false;
        boolean gone = false;
        boolean fragmentViewModelRefreshingLiveGetValueUnboxed1 = false;
        ErrorState fragmentViewModelStateLive2 = null;

        // 0x3b groups the full, fragment, view state, pending count and refreshing bits; the user
        // bit is handled separately below.
        if ((dirtyFlags & 0x3bL) != 0) {

            if ((dirtyFlags & 0x32L) != 0) {

                if (fragment != null) {
                    // the toolbar is shown unless the arguments say otherwise
                    Bundle arguments = fragment.getArguments();
                    // With no arguments the toolbar shows; with arguments lacking the key,
                    // getBoolean returns false and the app bar is hidden.
                    if (arguments == null) {
                        isShowToolbar = true;
                    } else {
                        isShowToolbar = arguments.getBoolean("show_toolbar");
                    }
                }

                // Records the decision as 0x80 (shown) or 0x40 (hidden); only 0x80 is tested
                // later, to gate reading the pending count.
                if ((dirtyFlags & 0x32L) != 0) {
                    if (isShowToolbar) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // gone is applied only under 0x30, so a pending count change alone does not touch
                // app bar visibility.
                if ((dirtyFlags & 0x30L) != 0) {
                    gone = !isShowToolbar;
                }
            }
            if ((dirtyFlags & 0x39L) != 0) {
                DiscussViewModel fragmentViewModel1 = null;

                if (fragment != null) {
                    // read fragment.viewModel
                    fragmentViewModel1 = fragment.getViewModel();
                }

                if ((dirtyFlags & 0x31L) != 0) {
                    LiveData<Boolean> fragmentViewModelRefreshingLive = null;

                        if (fragmentViewModel1 != null) {
                            // read fragment.viewModel.refreshingLive
                            fragmentViewModelRefreshingLive = fragmentViewModel1.getRefreshingLive();
                        }
                        // Re-registering slot 0 with the current LiveData, or null, moves
                        // observation off any LiveData from a previous view model.
                        updateLiveDataRegistration(0, fragmentViewModelRefreshingLive);

                    // safeUnbox turns a missing LiveData or a null value into false, so the
                    // spinner stops.
                    fragmentViewModelRefreshingLiveGetValueUnboxed1 = ViewDataBinding.safeUnbox(fragmentViewModelRefreshingLive != null ? fragmentViewModelRefreshingLive.getValue() : null);
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    LiveData<ErrorState> fragmentViewModelStateLive1 = null;

                        if (fragmentViewModel1 != null) {
                            // read fragment.viewModel.stateLive
                            fragmentViewModelStateLive1 = fragmentViewModel1.getStateLive();
                        }
                        updateLiveDataRegistration(3, fragmentViewModelStateLive1);

                    if (fragmentViewModelStateLive1 != null) {
                        // read fragment.viewModel.stateLive.getValue()
                        fragmentViewModelStateLive2 = fragmentViewModelStateLive1.getValue();
                    }
                }
            }
        }

        boolean visibleAnimated = false;
        // The user is read from the CurrentUser singleton, not from the fragment; with no user
        // value the tab button is hidden.
        if ((dirtyFlags & 0x24L) != 0) {

                // read CurrentUser.userLiveData
                LiveData<User> currentUserUserLiveData1 = CurrentUser.INSTANCE.getUserLiveData();

                updateLiveDataRegistration(2, currentUserUserLiveData1);

            User CurrentUserUserLiveDataGetValue = null;
            if (currentUserUserLiveData1 != null) {
                // read CurrentUser.userLiveData.getValue()
                CurrentUserUserLiveDataGetValue = currentUserUserLiveData1.getValue();
            }

                if (CurrentUserUserLiveDataGetValue != null) {
                    // read CurrentUser.userLiveData.getValue().isGoldMember()
                    visibleAnimated = CurrentUserUserLiveDataGetValue.isGoldMember();
                }
        }

        Integer fragmentPendingCountCopyGetValue = null;
        // The pending count is read and observed only when the toolbar is shown; otherwise slot 1
        // keeps its last registration and the value stays null.
        if ((dirtyFlags & 0x80L) != 0) {
            LiveData fragmentPendingCountCopy2 = null;

                if (fragment != null) {
                    // read fragment.pendingCountCopy
                    fragmentPendingCountCopy2 = fragment.getPendingCountCopy();
                }
                updateLiveDataRegistration(1, fragmentPendingCountCopy2);

            if (fragmentPendingCountCopy2 != null) {
                // read fragment.pendingCountCopy.getValue()
                fragmentPendingCountCopyGetValue = (Integer) fragmentPendingCountCopy2.getValue();
            }
        }

        int fragmentPendingCountCopyGetValueInt = 0;
        if ((dirtyFlags & 0x32L) != 0) {
            // Top padding equals the pending count when the toolbar shows, e.g. a count of 3 gives
            // padding 3; a null count or hidden toolbar gives 0.
            fragmentPendingCountCopyGetValueInt = isShowToolbar ? ViewDataBinding.safeUnbox(fragmentPendingCountCopyGetValue) : 0;
        }

        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            this.tabButton.setOnClickListener(mCallback1);
            ViewBindingsKt.setOnRefreshListener(this.mboundView5, mCallback2);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The final false is passed through to the animated visibility helper unchanged.
            ViewBindingsKt.setVisibilityAnimated(this.tabButton, visibleAnimated, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.rootContainer, fragmentPendingCountCopyGetValueInt);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingsKt.setGone(this.mboundView1, gone);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The included layout receives null when the fragment, its view model or the state
            // value is missing.
            this.mboundView4.setModel(fragmentViewModelStateLive2);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingsKt.setRefreshing(this.mboundView5, fragmentViewModelRefreshingLiveGetValueUnboxed1);
        }
        // Runs the included binding's pending work right after its model is set, in the same pass.
        executeBindingsOn(mboundView4);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(final int callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment.viewModel
        DiscussViewModel fragmentViewModel = null;
        // fragment
        PagedDiscussFragment fragment = this.fragment;

        // The fragment field is read at event time; with no fragment or no view model the gesture
        // does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

            fragmentViewModel = fragment.getViewModel();

            // fragment.viewModel != null
            boolean fragmentViewModelJavaLangObjectNull = (fragmentViewModel) != (null);
            if (fragmentViewModelJavaLangObjectNull) {

                // A pull-to-refresh gesture resets the view model's feed, which can then drive
                // refreshingLive back through slot 0.
                fragmentViewModel.resetFeed();
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int backArgNewTopic, View view) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        PagedDiscussFragment fragment = this.fragment;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

            // Any click routed here navigates to the premium screen with FORUM as the source; the
            // view and callback id are ignored and no navigation options are passed.
            NavigationUtils.navigateTo(NavHostFragment.findNavController(fragment), new ActionGlobalGoPremium(SubscriptionSourceView.FORUM), null);
        }
    }
}
