/*
 * Binds the shop screen. The action button's visibility follows the current user's gold-member
 * flag, the tab layout shows the content holder's tab items and is linked to the view pager, and
 * tapping the action button opens the premium flow with the shop as its source. An included
 * sponsor layout is held as a child binding in the inherited tabLayout field; lifecycle owner,
 * invalidation, pending checks and execution are all passed on to it. As in the other bindings,
 * setters and LiveData callbacks only set bits in mDirtyFlags under the lock, and executeBindings
 * clears them and writes only the affected views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.adapter.ItemBinding;
import app.navigation.directions.ActionGlobalGoPremium;
import callback.ClickHandler;
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.utils.NavigationUtils;
import se.velrivik.pitch.utils.ViewBindingsKt;
import shop.ShopWebHolderFragment;

public class ShopFragmentBinding4 extends PagerActivityBinding implements ClickHandler.Listener {

    /**
     * The IncludedLayouts object has 8 slots, matching the bindings array; under the root slot 0,
     * slot 3 is filled by the binding of the included item_sponsor_shop layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(
                0,
                new String[] {"item_sponsor_shop"},
                new int[] {3},
                new int[] {R.layout.item_sponsor_shop});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.intercom.android.R.id.toolbar, 4);
        sViewsWithIds.put(io.intercom.android.R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.toolbar_logo, 6);
        sViewsWithIds.put(R.id.view_pager_shop, 7);
    }
    @NonNull
    public final TabLayout tabLayout2;
    /**
     * The ClickHandler forwards clicks with source ID 1 to _internalCallbackOnClick.
     */
    public final View.OnClickListener clickListener;

    public ShopFragmentBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ShopFragmentBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields: the user LiveData in slot 0, the included binding in slot 1 and
        // the tab items in slot 2.
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[0]
                , (MaterialButton) bindings[1]
                , (ViewBindingBase) bindings[3]
                , (Toolbar) bindings[4]
                , (ImageView) bindings[6]
                , (TextView) bindings[5]
                , (ViewPager) bindings[7]
        );
        this.container.setTag(null);
        this.actionButton.setTag(null);
        this.tabLayout2 = (TabLayout) bindings[2];
        this.tabLayout2.setTag(null);
        // The inherited tabLayout field holds the included sponsor binding built from slot 3.
        // Registering it as a contained binding ties its rebinds to this one.
        ViewDataBinding sponsorBinding = this.tabLayout;
        if (sponsorBinding != null) {
            setContainedBinding(sponsorBinding);
        }
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so its own LiveData observation follows the same
        // lifecycle.
        tabLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (51 == variableId) {
            // Bit 0x8 is in the 0x1c tabs mask but not in the 0x11 user mask. A new content holder
            // therefore refreshes the tabs, but it does not re-read the user, which comes from a
            // singleton.
            this.contentHolder = (ShopWebHolderFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(51);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserLiveData((LiveData<User>) object, fieldId);
            case 1 :
                return onChangeTabLayout((ViewBindingBase) object, fieldId);
            case 2 :
                return onChangeContentHolderTabItems((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserLiveData(LiveData<User> userLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabLayout(ViewBindingBase tabLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentHolderTabItems(androidx.lifecycle.MutableLiveData contentHolderTabItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A binding counts as pending when either this binding or the included one has work left.
        if (tabLayout.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is in every mask below, including the block that runs only on invalidate-all.
            mDirtyFlags = 0x10L;
        }
        tabLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopWebHolderFragment contentHolder = this.contentHolder;
        List contentHolderTabItemsValue = null;
        // 0x11 means the user LiveData changed or everything was invalidated.
        long userDirtyFlags = dirtyFlags & 0x11L;
        boolean goldMember;
        if (userDirtyFlags != 0) {
            LiveData<User> userLiveData = CurrentUser.INSTANCE.getUserLiveData();
            updateLiveDataRegistration(0, userLiveData);
            User user;
            if (userLiveData != null) {
                user = userLiveData.getValue();
            } else {
                user = null;
            }
            if (user != null) {
                goldMember = user.isGoldMember();
            } else {
                goldMember = false;
            }
        } else {
            goldMember = false;
        }
        long tabsDirtyFlags = dirtyFlags & 0x1cL;
        ItemBinding contentHolderTabs;
        if (tabsDirtyFlags != 0) {
            LiveData contentHolderTabItems;
            if (contentHolder != null) {
                contentHolderTabItems = contentHolder.getTabItems();
                // tabs is read once through getValue and is not registered, so its changes show
                // only when bit 0x4, 0x8 or 0x10 forces this branch.
                contentHolderTabs = (ItemBinding) contentHolder.tabs.getValue();
            } else {
                contentHolderTabs = null;
                contentHolderTabItems = null;
            }
            updateLiveDataRegistration(2, contentHolderTabItems);
            if (contentHolderTabItems != null) {
                // The value stays null when there is no holder or no LiveData value; in that case
                // setTabItems receives null.
                contentHolderTabItemsValue = (List) contentHolderTabItems.getValue();
            }
        } else {
            contentHolderTabs = null;
        }
        // The click listener and the pager link do not depend on any variable, so they are set
        // only on invalidate-all, which includes the first pass.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
            ViewBindingsKt.setupWithPager(this.tabLayout2, this.viewPager);
        }
        if (userDirtyFlags != 0) {
            // With no user, or no user value, goldMember stays false.
            ViewBindingsKt.setVisibilityAnimated(this.actionButton, goldMember, false);
        }
        if (tabsDirtyFlags != 0) {
            ViewBindingsKt.setTabItems(this.tabLayout2, contentHolderTabItemsValue, contentHolderTabs);
        }
        // Runs the included binding's pending work after this binding's own views are written.
        executeBindingsOn(this.tabLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int mSourceId, View callbackArg_0) {
        // Clicks are ignored until a content holder has been set, because the navigation
        // controller is looked up from it.
        ShopWebHolderFragment contentHolder = this.contentHolder;
        if (contentHolder != null) {
            NavController controller = NavHostFragment.findNavController(contentHolder);
            SubscriptionSourceView premiumPath = SubscriptionSourceView.SHOP;
            NavigationUtils.navigateTo(controller, new ActionGlobalGoPremium(premiumPath), null);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: CurrentUser.userLiveData
        0x2L: tabLayout (included sponsor binding)
        0x4L: contentHolder.tabItems
        0x8L: contentHolder
        0x10L: invalidate all
    */
}
