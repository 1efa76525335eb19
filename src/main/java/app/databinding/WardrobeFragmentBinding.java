/*
 * Binds a wardrobe section: an item list in a RecyclerView, an empty-state text, and two included
 * layouts, one for opening a shop and one for a connect toggle. Four setters store two callbacks,
 * an observable item list and an item binding, each with its own dirty bit, and the list is
 * registered so its changes return through onFieldChange. executeBindings combines those bits with
 * CurrentUser's shop-enabled state to decide what to show, pushes values into both included
 * bindings, then runs their pending bindings. The lifecycle owner, invalidation and pending checks
 * are forwarded to both includes.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import actions.NoArgCallback;
import app.adapter.ItemBinding;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem;
import se.velrivik.pitch.utils.ObservableArrayList;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class WardrobeFragmentBinding extends WardrobeListBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        // The root, slot 0, holds two included layouts, which mapBindings puts in slots 4 and 5 of
        // a six-slot array.
        INCLUDES.setIncludes(0,
                new String[]{"include_profile_open_shop", "include_profile_connect_gss"},
                new int[]{4, 5},
                new int[]{R.layout.include_profile_open_shop, R.layout.include_profile_connect_gss});
    }

    public final FollowButtonBinding openShopInclude;
    public final CheckableButtonBinding connectGssInclude;
    public final LinearLayout contentLayout;
    /**
     * Bit 1 is the item list, 2 the value from setHeaderHandler, 4 the value from
     * setFooterHandler, 8 the item binding and 0x10 a full refresh. Bits 0x20 to 0x100 are set
     * only inside executeBindings, from the shop-enabled state.
     */
    public long dirtyFlags = -1;

    public WardrobeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, null));
    }

    private WardrobeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[2], (RecyclerView) bindings[3]);
        this.openShopInclude = (FollowButtonBinding) bindings[4];
        if (this.openShopInclude != null) {
            setContainedBinding(this.openShopInclude);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        this.connectGssInclude = (CheckableButtonBinding) bindings[5];
        if (this.connectGssInclude != null) {
            setContainedBinding(this.connectGssInclude);
        }
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.emptyText.setTag(null);
        this.itemsList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.openShopInclude.setLifecycleOwner(lifecycleOwner);
        this.connectGssInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (102 == variableId) {
            setHeaderHandler((NoArgCallback) variable);
        } else if (200 == variableId) {
            setItemListener((ObservableArrayList<WardrobeItem>) variable);
        } else if (133 == variableId) {
            setFooterHandler((NoArgCallback) variable);
        } else if (199 == variableId) {
            setWardrobeItems((ItemBinding<WardrobeItem>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeaderHandler(NoArgCallback HeaderHandler) {
        // Stores into mFooterHandler, which executeBindings passes to
        // connectGssInclude.setCallback when bit 2 is set.
        this.mFooterHandler = HeaderHandler;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(102);
        requestRebind();
    }

    @Override
    public void setFooterHandler(NoArgCallback FooterHandler) {
        // Stores into mHeaderHandler, which executeBindings passes to
        // openShopInclude.setPlayerState when bit 4 is set.
        this.mHeaderHandler = FooterHandler;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(133);
        requestRebind();
    }

    @Override
    public void setWardrobeItems(ItemBinding<WardrobeItem> WardrobeItems) {
        this.mWardrobeItems = WardrobeItems;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(199);
        requestRebind();
    }

    @Override
    public void setItemListener(ObservableArrayList<WardrobeItem> itemListener) {
        // Registers the list as local field 0, so its change notifications set bit 1 through
        // onFieldChange.
        updateRegistration(0, itemListener);
        this.mItemListener = itemListener;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(200);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemListener((ObservableArrayList<WardrobeItem>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemListener(ObservableArrayList<WardrobeItem> ObservableArrayList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NoArgCallback footerHandler = this.mFooterHandler;

        ObservableArrayList<WardrobeItem> itemListener = this.mItemListener;
        NoArgCallback headerHandler = this.mHeaderHandler;

        ItemBinding<WardrobeItem> wardrobeItems = this.mWardrobeItems;
        boolean isShopEnabled;
        boolean isShopEnabled1;
        if ((dirtyFlags & 0x11) != 0) {
            // The shop-enabled state is read only when the list bit or the full-refresh bit is
            // dirty, so a change to that state alone shows up only on the next such pass.
            isShopEnabled = CurrentUser.INSTANCE.isShopEnabled();
            updateRegistration(0, itemListener);

            if ((dirtyFlags & 0x11) != 0) {
                // Records the shop state as 0x40 or 0x20 and as 0x100 or 0x80, so the item-count
                // step below runs only when the shop is not enabled.
                dirtyFlags |= isShopEnabled ? 0x40L : 0x20L;
                dirtyFlags |= isShopEnabled ? 0x100L : 0x80L;
            }

            // Only a full refresh updates the connect toggle, which is checked when the shop is
            // not enabled.
            isShopEnabled1 = (dirtyFlags & 0x10) != 0 ? !isShopEnabled : false;
        } else {
            isShopEnabled1 = false;
            isShopEnabled = false;
        }

        boolean openShopState = true;
        boolean contentGone;
        boolean hasItems;
        if ((dirtyFlags & 0xa0) != 0) {

            int itemCount = 0;
            if (itemListener != null) {
                itemCount = itemListener.getCount();
            }

            // With the shop disabled, contentGone is true for an empty or null list, and hasItems
            // is true only when the list has at least one item.
            contentGone = (dirtyFlags & 0x20) != 0 && itemCount == 0;
            hasItems = (dirtyFlags & 0x80) != 0 && itemCount > 0;
        } else {
            hasItems = false;
            contentGone = false;
        }
        // For example: with the shop enabled, contentGone and openShopState are both true. With
        // the shop disabled and 3 items they are false and true; with 0 items they are true and
        // false.
        if ((dirtyFlags & 0x11) != 0) {
            if (isShopEnabled) {
                contentGone = true;
            }
            if (!isShopEnabled) {
                openShopState = hasItems;
            }
        } else {
            contentGone = false;
            openShopState = false;
        }
        if ((dirtyFlags & 0x11) != 0) {
            this.openShopInclude.setFollowing(openShopState);
            ViewBindingsKt.setGone(this.contentLayout, contentGone);
            ViewBindingsKt.updateItems(this.itemsList, itemListener, false, false);
        }
        if ((dirtyFlags & 0x14) != 0) {
            this.openShopInclude.setPlayerState(headerHandler);
        }
        if ((dirtyFlags & 0x10) != 0) {
            this.connectGssInclude.setChecked(isShopEnabled1);
        }
        if ((dirtyFlags & 0x10) != 0) {

            // Setup run only on a full refresh: a click on the empty text runs the wardrobe
            // navigation action, and the list is marked as not fixed-size, with nested scrolling
            // turned off on API 21 and up.
            ViewBindingsKt.setOnClickAction(this.emptyText, R.id.action_profile_to_myWardrobe, null, null, null, null, null, null);

            this.itemsList.setHasFixedSize(false);
            int sdk_int = android.os.Build.VERSION.SDK_INT;
            if (sdk_int >= 21) {
                itemsList.setNestedScrollingEnabled(false);
            }
        }
        if ((dirtyFlags & 0x12) != 0) {
            this.connectGssInclude.setCallback(footerHandler);
        }
        if ((dirtyFlags & 0x18) != 0) {
            // A new item binding or a full refresh rebinds the RecyclerView's item layout.
            ViewBindingsKt.bindRecyclerItems(this.itemsList, wardrobeItems);
        }
        // Runs on every pass, so pending changes inside either include are applied even when this
        // binding had none.
        executeBindingsOn(this.openShopInclude);
        executeBindingsOn(this.connectGssInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (openShopInclude.hasPendingBindings()) {
            return true;
        }
        if (connectGssInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the full-refresh bit and invalidates both includes before scheduling a
            // single rebind.
            dirtyFlags = 0x10;
        }
        openShopInclude.invalidateAll();
        connectGssInclude.invalidateAll();
        requestRebind();
    }

}
