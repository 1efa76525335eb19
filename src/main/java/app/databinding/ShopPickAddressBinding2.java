/*
 * Binds the address-picker screen to a ShopPickAddressFragment and the AddressListViewModel it
 * exposes: the address list feeds the recycler and the empty-state views, a loading LiveData
 * drives the refresh spinner, a stepCount LiveData sets the container's top padding, and the
 * address type picks the billing or delivery title. Setting the fragment or a change in any
 * observed value sets a dirty bit; executeBindings recomputes only the derived values whose bits
 * are set and pushes them to the views and the included buttons binding. Clicks and
 * pull-to-refresh return through numbered callbacks that call navigateBack, setupObservers or
 * loadAddresses.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import app.adapter.ItemBinding;
import callback.ClickHandler;
import callback.RefreshListener;
import checkout.AddressListViewModel;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.AddressType;
import se.velrivik.pitch.model.entities.response.shop.Address;
import se.velrivik.pitch.ui.fragment.shop.cart.ShopPickAddressFragment;
import se.velrivik.pitch.utils.ObservableItemList;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class ShopPickAddressBinding2 extends ShopPickAddressBinding implements ClickHandler.ClickCallback, RefreshListener.RefreshCallback {

    /**
     * Slot layout for mapBindings: 14 slots in all, with the included empty-placeholder layout
     * nested in view 4 and its binding stored in slot 11.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final MaterialButton confirmButton;
    public final AppCompatImageButton backButton;
    public final ConstraintLayout containerLayout;
    public final ButtonsBinding buttons;
    public final AppCompatTextView titleText;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Each listener carries a source id that _internalCallbackOnClick or
     * _internalCallbackOnRefresh switches on; they are created once in the constructor and
     * attached only on a full rebind.
     */
    public final SwipeRefreshLayout.OnRefreshListener refreshListener;
    public final View.OnClickListener clickHandler3;
    public final View.OnClickListener clickHandler5;
    public final View.OnClickListener clickHandler1;
    public final View.OnClickListener clickHandler7;
    public final View.OnClickListener clickHandler4;
    public final View.OnClickListener clickHandler6;
    // Dirty bits: 1 address list, 2 step count, 4 loading, 8 fragment, 16 full rebind.
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(4,
                new String[]{"item_shop_empty_addresses_placeholder"},
                new int[]{11},
                new int[]{R.layout.item_shop_empty_addresses_placeholder});
        // Views that have ids but no expressions still get slots, 12 for the toolbar and 13 for
        // the divider, so they can be passed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.intercom.android.R.id.toolbar, 12);
        sViewsWithIds.put(R.id.toolbar_divider, 13);
    }

    public ShopPickAddressBinding2(androidx.databinding.DataBindingComponent dataBindingComponent,
                                   View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private ShopPickAddressBinding2(androidx.databinding.DataBindingComponent dataBindingComponent,
                                    View view, Object[] bindings) {
        // localFieldCount 3 covers the three observer slots used below: 0 the address list, 1
        // stepCount, 2 loading.
        super(dataBindingComponent, view, 3, (NestedScrollView) bindings[5],
                (RecyclerView) bindings[6],
                (MaterialButton) bindings[8],
                (MaterialButton) bindings[7],
                (FrameLayout) bindings[9],
                (LinearLayout) bindings[12],
                (View) bindings[13]);
        this.scrollView.setTag(null);
        this.recyclerView.setTag(null);
        this.continueButton.setTag(null);
        this.newAddressButton.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.confirmButton = (MaterialButton) bindings[10];
        this.confirmButton.setTag(null);
        this.backButton = (AppCompatImageButton) bindings[2];
        this.backButton.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[3];
        this.refreshLayout.setTag(null);
        ((FrameLayout) bindings[4]).setTag(null);
        // Slot 11 holds the binding of the included placeholder layout; setContainedBinding
        // registers it as a child of this binding.
        this.buttons = (ButtonsBinding) bindings[11];
        if (this.buttons != null) {
            setContainedBinding(this.buttons);
        }
        this.frameLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Each handler is built with this binding as callback and a fixed source id; ids 1 and 3
        // to 7 match the cases in _internalCallbackOnClick, and id 2 goes to the refresh callback.
        this.clickHandler3 = new ClickHandler(this, 3);
        this.clickHandler5 = new ClickHandler(this, 5);
        this.clickHandler1 = new ClickHandler(this, 1);
        this.clickHandler7 = new ClickHandler(this, 7);
        this.clickHandler4 = new ClickHandler(this, 4);
        this.clickHandler6 = new ClickHandler(this, 6);
        this.refreshListener = new RefreshListener(this, 2);
        // Must come after buttons is assigned, because invalidateAll also invalidates the included
        // binding.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included binding observe its own LiveData under the same
        // lifecycle.
        this.buttons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Only variable id 51, the fragment, is accepted; it sets bit 8, which is part of the
        // title, step count, list and loading masks in executeBindings.
        if (51 == variableId) {
            this.fragment = (ShopPickAddressFragment) value;
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            notifyPropertyChanged(51);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared under the lock; the local copy may later gain bit 0x80 when
        // the list turns out empty.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ShopPickAddressFragment fragment = this.fragment;
        int stepCountValue;
        boolean hasAddresses;
        boolean showEmptyPlaceholder;
        boolean loading;
        String titleString;
        ItemBinding recyclerAdapterConfig;
        Boolean loadingValue;
        AddressListViewModel pickAddressViewModel;
        se.velrivik.pitch.utils.ObservableArrayList<Address> addressesList;
        LiveData loadingLiveData;
        // 0x1f is any of the five input bits; with none set every derived value stays null, 0 or
        // false and no view of this layout is updated.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // Title and adapter config depend only on the fragment, so mask 0x18 is the fragment
            // bit or the full rebind.
            long titleFlags = dirtyFlags & 0x18L;
            if (titleFlags != 0L) {
                AddressType fragmentAddressType;
                if (fragment != null) {
                    recyclerAdapterConfig = (ItemBinding) fragment.adapterConfig.getValue();
                    fragmentAddressType = (AddressType) fragment.addressTypeLazy.getValue();
                } else {
                    recyclerAdapterConfig = null;
                    fragmentAddressType = null;
                }
                // Only AddressType.BILLING selects the billing title; any other type, or a null
                // fragment, falls through to the delivery title.
                boolean isBilling = fragmentAddressType == AddressType.BILLING;
                if (titleFlags != 0L) {
                    dirtyFlags |= isBilling ? 64L : 32L;
                }
                Resources resources;
                int titleRes;
                if (isBilling) {
                    resources = this.titleText.getResources();
                    titleRes = R.string.shop_cart_billing_address_picker_title;
                } else {
                    resources = this.titleText.getResources();
                    titleRes = R.string.shop_cart_delivery_address_picker_title;
                }
                titleString = resources.getString(titleRes);
            } else {
                recyclerAdapterConfig = null;
                titleString = null;
            }
            // Mask 0x1a: stepCount is re-registered in slot 1 whenever it or the fragment changes,
            // and safeUnbox turns a null LiveData or null value into 0 padding.
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData stepCount;
                if (fragment != null) {
                    stepCount = fragment.stepCount;
                } else {
                    stepCount = null;
                }
                updateLiveDataRegistration(1, stepCount);
                stepCountValue = ViewDataBinding.safeUnbox(stepCount != null ? (Integer) stepCount.getValue() : null);
            } else {
                stepCountValue = 0;
            }
            // Mask 0x1d: the list is reread on list, loading, fragment or full-rebind changes,
            // since the checked state below needs both the list size and loading.
            long listFlags = dirtyFlags & 0x1dL;
            if (listFlags != 0L) {
                if (fragment != null) {
                    pickAddressViewModel = fragment.getPickAddressViewModel();
                } else {
                    pickAddressViewModel = null;
                }
                if (pickAddressViewModel != null) {
                    addressesList = pickAddressViewModel.getAddressList();
                } else {
                    addressesList = null;
                }
                // Registering in slot 0 moves the observer to the current list so its edits raise
                // bit 1 through onFieldChange; a null list counts as size 0.
                updateRegistration(0, addressesList);
                int listSize;
                if (addressesList != null) {
                    listSize = addressesList.getCount();
                } else {
                    listSize = 0;
                }
                hasAddresses = listSize > 0;
                if (listFlags != 0L) {
                    if (hasAddresses) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // The placeholder flag is only computed for list, fragment or full changes (0x19),
                // the same mask that applies it below; a loading-only pass leaves it false without
                // using it.
                showEmptyPlaceholder = (dirtyFlags & 0x19L) != 0L && listSize == 0;
                // Mask 0x1c: loading is read only when the loading, fragment or full bit is set;
                // otherwise it stays false here.
                if ((dirtyFlags & 0x1cL) != 0L) {
                    if (pickAddressViewModel != null) {
                        loadingLiveData = pickAddressViewModel.getLoading();
                    } else {
                        loadingLiveData = null;
                    }
                    updateLiveDataRegistration(2, loadingLiveData);
                    if (loadingLiveData != null) {
                        loadingValue = (Boolean) loadingLiveData.getValue();
                    } else {
                        loadingValue = null;
                    }
                    loading = ViewDataBinding.safeUnbox(loadingValue);
                } else {
                    loading = false;
                    loadingLiveData = null;
                    loadingValue = null;
                }
            } else {
                addressesList = null;
                loading = false;
                showEmptyPlaceholder = false;
                pickAddressViewModel = null;
                loadingLiveData = null;
                hasAddresses = false;
                loadingValue = null;
            }
        } else {
            addressesList = null;
            loadingValue = null;
            recyclerAdapterConfig = null;
            titleString = null;
            loading = false;
            stepCountValue = 0;
            showEmptyPlaceholder = false;
            pickAddressViewModel = null;
            loadingLiveData = null;
            hasAddresses = false;
        }
        // Bit 0x80 means the list is empty, so checked will depend on loading. For example if only
        // the list changed (flags 1) and it is now empty, the 0x1c branch was skipped and loading
        // left false, so it is fetched and registered here instead.
        if ((dirtyFlags & 0x80L) != 0L) {
            if (pickAddressViewModel != null) {
                loadingLiveData = pickAddressViewModel.getLoading();
            }
            updateLiveDataRegistration(2, loadingLiveData);
            loading = ViewDataBinding.safeUnbox(loadingLiveData != null ? (Boolean) loadingLiveData.getValue() : loadingValue);
        }
        long checkedFlags = dirtyFlags & 0x1dL;
        // checked is true when there is at least one address or a load is running: 2 addresses
        // gives true, 0 addresses while loading gives true, 0 and not loading gives false.
        boolean checked = checkedFlags != 0L ? hasAddresses ? true : loading : false;
        // The scroll view and the frame layout both receive the same showEmptyPlaceholder flag,
        // and the recycler gets the current list.
        if ((dirtyFlags & 0x19L) != 0L) {
            ViewBindingsKt.setGone(this.scrollView, showEmptyPlaceholder);
            ViewBindingsKt.updateItems(this.recyclerView, addressesList, false, false);
            ViewBindingsKt.setGone(this.frameLayout, showEmptyPlaceholder);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            ViewBindingsKt.bindRecyclerItems(this.recyclerView, recyclerAdapterConfig);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleString);
        }
        // Bit 16 is set only by invalidateAll, so the listeners and fixed-size setting are applied
        // on the first bind and after a full invalidation, not on every change.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.recyclerView.setHasFixedSize(false);
            this.continueButton.setOnClickListener(this.clickHandler6);
            this.newAddressButton.setOnClickListener(this.clickHandler5);
            this.confirmButton.setOnClickListener(this.clickHandler7);
            this.backButton.setOnClickListener(this.clickHandler1);
            ViewBindingsKt.setOnRefreshListener(this.refreshLayout, this.refreshListener);
            this.buttons.setOnPrimaryClick(this.clickHandler3);
            this.buttons.setOnSecondaryClick(this.clickHandler4);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.containerLayout, stepCountValue);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            ViewBindingsKt.setRefreshing(this.refreshLayout, loading);
        }
        if (checkedFlags != 0L) {
            this.buttons.setSelected(checked);
        }
        // Runs the included binding's pending work after this pass has pushed listeners and the
        // selected state into it.
        executeBindingsOn(this.buttons);
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        ShopPickAddressFragment pickAddressViewModel;
        AddressListViewModel viewModel;
        pickAddressViewModel = this.fragment;
        if (pickAddressViewModel != null) {
            viewModel = pickAddressViewModel.getPickAddressViewModel();
        } else {
            viewModel = null;
        }
        if (viewModel != null) {
            viewModel.loadAddresses();
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ShopPickAddressFragment shopPickAddressFragment;
        // Ids 1, 4, 6 and 7 (back, secondary, continue, confirm) call navigateBack; 3 and 5
        // (primary, new address) call setupObservers; a null fragment or any other id does
        // nothing.
        switch (sourceId) {
            case 1:
                shopPickAddressFragment = this.fragment;
                if (shopPickAddressFragment != null) {
                    shopPickAddressFragment.navigateBack();
                }
                break;
            case 3:
                shopPickAddressFragment = this.fragment;
                if (shopPickAddressFragment != null) {
                    shopPickAddressFragment.setupObservers();
                }
                break;
            case 4:
                shopPickAddressFragment = this.fragment;
                if (shopPickAddressFragment != null) {
                    shopPickAddressFragment.navigateBack();
                }
                break;
            case 5:
                shopPickAddressFragment = this.fragment;
                if (shopPickAddressFragment != null) {
                    shopPickAddressFragment.setupObservers();
                }
                break;
            case 6:
                shopPickAddressFragment = this.fragment;
                if (shopPickAddressFragment != null) {
                    shopPickAddressFragment.navigateBack();
                }
                break;
            case 7:
                shopPickAddressFragment = this.fragment;
                if (shopPickAddressFragment != null) {
                    shopPickAddressFragment.navigateBack();
                }
                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (this.buttons.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 16 replaces pending bits; every mask in executeBindings includes 16, so
            // everything is recomputed anyway.
            mDirtyFlags = 16;
        }

        this.buttons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps observer slots to dirty bits: slot 2 (loading) to 4, slot 1 (stepCount) to 2, slot
        // 0 (address list) to 1; only fieldId 0 counts, and unknown slots return false.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                androidx.lifecycle.MutableLiveData loadingData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            androidx.lifecycle.MutableLiveData stepCountData = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        androidx.databinding.ObservableList addresses = (androidx.databinding.ObservableList) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
