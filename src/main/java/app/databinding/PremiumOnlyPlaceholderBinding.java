/*
 * Binds a premium-only placeholder card that shows one set of views to gold members and another to
 * everyone else. Membership comes from the shared CurrentUser user LiveData, which is observed in
 * slot 0, so membership changes mark bit 0x1 and trigger a rebind. Three variables arrive through
 * setVariable or the named setters: two NoArgCallbacks run by the card's two buttons, and a live
 * flag that hides the primary button for gold members. Each setter and the observer set a bit in
 * mDirtyFlags under the object's lock. executeBindings takes and clears the bits and recomputes
 * only the view groups whose masks they hit.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import actions.NoArgCallback;
import bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import androidx.appcompat.content.res.AppCompatResources;
import se.velrivik.pitch.kbfc.BR;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.utils.ViewBindingsKt;

@SuppressWarnings("unchecked")
public class PremiumOnlyPlaceholderBinding extends StoryCardBinding implements ClickHandler.Listener {

    /**
     * Views that have ids but no bound expressions; their ids map to binding slots 7, 8 and 9, so
     * mapBindings still places them in the array handed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.premium_only_avatar, 7);
        sViewsWithIds.put(R.id.premium_only_lock_placement, 8);
        sViewsWithIds.put(R.id.premium_only_title, 9);
    }
    // listeners
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback8;

    // dirty flags: 0x1 CurrentUser.userLiveData, 0x2 primaryItem, 0x4 secondaryItem, 0x8 live, 0x10 initial bind
    public long mDirtyFlags = -1L;

    public PremiumOnlyPlaceholderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root ConstraintLayout and 7 to 9 come from sViewsWithIds; all but
        // slot 0 go to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private PremiumOnlyPlaceholderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observer slots, matching the single LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1, (MaterialButton) bindings[6], (ImageView) bindings[7], (View) bindings[8], (ImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[5], (TextView) bindings[4], (TextView) bindings[9], (MaterialButton) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.primaryButton.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.thumbnailView.setTag(null);
        this.countView.setTag(null);
        this.watchButton.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 are the sourceId values _internalCallbackOnClick switches on: 1 runs
        // primaryItem and 2 runs secondaryItem.
        mCallback9 = new ClickHandler(this, 1);
        mCallback8 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside the 0x19, 0x18 and 0x11 masks, so the first pass reads the
                // user, unboxes live, and sets every view and both click listeners.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 146, 150 and 8 go through the public setters, so both routes set the same dirty bit
        // and notify the same property id.
        if (146 == variableId) {
            setPrimaryItem((NoArgCallback) variable);
        }
        else if (150 == variableId) {
            setSecondaryItem((NoArgCallback) variable);
        }
        else if (8 == variableId) {
            setLive((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLive(@Nullable java.lang.Boolean Live) {
        // A null live is kept as null and later unboxed to false.
        this.live = Live;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setPrimaryItem(@Nullable NoArgCallback PrimaryItem) {
        this.primaryItem = PrimaryItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setSecondaryItem(@Nullable NoArgCallback SecondaryItem) {
        this.secondaryItem = SecondaryItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the CurrentUser user LiveData registered in executeBindings
                // with updateLiveDataRegistration(0, ...).
                return onChangePrimaryItemUserLiveDataValue((LiveData<User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrimaryItemUserLiveDataValue(LiveData<User> PrimaryItemUserLiveDataValue, int fieldId) {
        // Only a whole-object change counts; any other field id leaves the flags alone and returns
        // false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean live = this.live;
        User primaryItemUserLiveDataValue = null;
        boolean primaryItem0IsGold = false;
        java.lang.String primaryItemResourcesGetStringPremiumOnlyPlaceholderMessagePrimaryItemResourcesGetStringPremiumOnlyPlaceholderGoldMemberMessageTitleIconViewTitleIconViewGoldMember = null;
        LiveData<User> currentUserLiveData = null;
        boolean safeUnboxLiveGetValue0 = false;
        java.lang.String countViewResourcesGetStringLiveGetValueCountViewResourcesGetStringPremiumOnlyPlaceholderNotificationsOff = null;
        boolean primaryItemUserLiveDataValuePrimaryItemValueNullNotSafeUnboxSafeUnboxLiveGetValue = false;
        boolean primaryItemValueNull = false;
        Drawable iconViewAndroidDrawableDrawableEffectWhiteTintDrawableEffectWhiteTint = null;

        if ((dirtyFlags & 0x19L) != 0) {
                // read CurrentUser.userLiveData
                currentUserLiveData = CurrentUser.INSTANCE.getUserLiveData();
                // Re-registering on every pass that touches the user keeps slot 0 pointed at
                // whatever LiveData getUserLiveData returns now; a null LiveData leaves the user
                // null, which counts as not gold.
                updateLiveDataRegistration(0, currentUserLiveData);

                if (currentUserLiveData != null) {
                    // read CurrentUser.userLiveData.getValue()
                    primaryItemUserLiveDataValue = currentUserLiveData.getValue();
                }
                // A null user, like a missing LiveData, leaves primaryItem0IsGold false, so the
                // card shows its non-member state.
                if (primaryItemUserLiveDataValue != null) {
                    // read CurrentUser.userLiveData.getValue().isGoldMember()
                    primaryItem0IsGold = primaryItemUserLiveDataValue.isGoldMember();
                }
            if ((dirtyFlags & 0x11L) != 0) {
                if(primaryItem0IsGold) {
                        // The bits from 0x20 upward are set only in the local copy, to record the
                        // branch taken in this pass; they never reach mDirtyFlags.
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
            // Icon and title are recomputed only when the user bit or the initial-bind bit is set,
            // not when just live or a callback changes; all of them key off the same gold value.
            if ((dirtyFlags & 0x11L) != 0) {
                iconViewAndroidDrawableDrawableEffectWhiteTintDrawableEffectWhiteTint = AppCompatResources.getDrawable(iconView.getContext(), primaryItem0IsGold ? 2131231280 : 2131231278);
                if(primaryItem0IsGold) {
                    // read @string/shop_premium_only_placeholder_gold_member_message
                    primaryItemResourcesGetStringPremiumOnlyPlaceholderMessagePrimaryItemResourcesGetStringPremiumOnlyPlaceholderGoldMemberMessageTitleIconViewTitleIconViewGoldMember = titleView.getResources().getString(R.string.shop_premium_only_placeholder_gold_member_message);
                }
                else {
                    // read @string/shop_premium_only_placeholder_message
                    primaryItemResourcesGetStringPremiumOnlyPlaceholderMessagePrimaryItemResourcesGetStringPremiumOnlyPlaceholderGoldMemberMessageTitleIconViewTitleIconViewGoldMember = titleView.getResources().getString(R.string.shop_premium_only_placeholder_message);
                }
            }

                // read !CurrentUser.userLiveData.getValue().isGoldMember()
                primaryItemValueNull = !primaryItem0IsGold;
            // 0x20 marks a gold member and 0x40 a non-member for this pass; the 0x20 test further
            // down depends on it.
            if((dirtyFlags & 0x19L) != 0) {
                if(primaryItemValueNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(live)
                safeUnboxLiveGetValue0 = ViewDataBinding.safeUnbox(live);
            if ((dirtyFlags & 0x18L) != 0) {
                if(safeUnboxLiveGetValue0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read @string/shop_premium_only_placeholder_notifications_on
                countViewResourcesGetStringLiveGetValueCountViewResourcesGetStringPremiumOnlyPlaceholderNotificationsOff = countView.getResources().getString(R.string.shop_premium_only_placeholder_notifications_on);
        }

            // When only the user changed (flags 0x1) to a gold member, the live block above was
            // skipped, so live is unboxed here. For example, gold with live true then hides the
            // primary button. Non-members need no live value, since their button is hidden
            // regardless.
            if((dirtyFlags & 0x20L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(live)
                    safeUnboxLiveGetValue0 = ViewDataBinding.safeUnbox(live);

                if ((dirtyFlags & 0x18L) != 0) {
                    if(safeUnboxLiveGetValue0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }

            // Worked cases: a non-member gives true; gold with live null or false gives false;
            // gold with live true gives true.
            if ((dirtyFlags & 0x19L) != 0) {
                    // primary button is gone for non-members, else when live is set
                    primaryItemUserLiveDataValuePrimaryItemValueNullNotSafeUnboxSafeUnboxLiveGetValue = primaryItemValueNull ? true : safeUnboxLiveGetValue0;
            }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingsKt.setGone(this.primaryButton, primaryItemUserLiveDataValuePrimaryItemValueNullNotSafeUnboxSafeUnboxLiveGetValue);
        }
        // Listeners are set once, on the initial bind, because the click handler reads primaryItem
        // and secondaryItem at click time; replacing a callback needs no re-attach.
        if ((dirtyFlags & 0x10L) != 0) {
            // primaryButton gets source 2 and so runs secondaryItem; watchButton gets source 1 and
            // runs primaryItem.
            this.primaryButton.setOnClickListener(mCallback8);
            this.watchButton.setOnClickListener(mCallback9);
        }
        // Gold members see the gold message and the thumbnail and count views, with the watch
        // button hidden; non-members see the reverse.
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingsKt.loadImageAny(this.iconView, iconViewAndroidDrawableDrawableEffectWhiteTintDrawableEffectWhiteTint, null, null, null, null);
            TextBindingAdapter.setText(this.titleView, primaryItemResourcesGetStringPremiumOnlyPlaceholderMessagePrimaryItemResourcesGetStringPremiumOnlyPlaceholderGoldMemberMessageTitleIconViewTitleIconViewGoldMember);
            ViewBindingsKt.setGone(this.thumbnailView, primaryItemValueNull);
            ViewBindingsKt.setGone(this.countView, primaryItemValueNull);
            ViewBindingsKt.setGone(this.watchButton, primaryItem0IsGold);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextBindingAdapter.setText(this.countView, countViewResourcesGetStringLiveGetValueCountViewResourcesGetStringPremiumOnlyPlaceholderNotificationsOff);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // secondaryItem != null
        boolean secondaryItemJavaLangObjectNull = false;
        // secondaryItem
        NoArgCallback secondaryItem = null;
        // primaryItem != null
        boolean primaryItemJavaLangObjectNull = false;
        // primaryItem
        NoArgCallback primaryItem = null;

        // Each branch reads its field at click time and skips the call while it is still null, so
        // clicks before a callback is set do nothing.
        switch(sourceId) {
            case 1: {
                primaryItem = this.primaryItem;

                primaryItemJavaLangObjectNull = (primaryItem) != (null);

                if (primaryItemJavaLangObjectNull) {

                    primaryItem.run();
                }
                break;
            }
            case 2: {
                secondaryItem = this.secondaryItem;

                secondaryItemJavaLangObjectNull = (secondaryItem) != (null);

                if (secondaryItemJavaLangObjectNull) {

                    secondaryItem.run();
                }
                break;
            }
        }
    }

    /**
     * The names the shop screen's binding (ShopFragmentBindingImpl) sets these variables by: the
     * premium button runs primaryItem, the enable-notifications button secondaryItem, and live
     * shows the notifications button.
     */
    public void setOnPremiumClick(@Nullable NoArgCallback onPremiumClick) {
        // setOnPremiumClick and setOpenVideo both write primaryItem, and
        // setOnEnableNotificationsClick and setCardMenu both write secondaryItem, so whichever is
        // called last decides what the button runs.
        setPrimaryItem(onPremiumClick);
    }

    public void setOnEnableNotificationsClick(@Nullable NoArgCallback onEnableNotificationsClick) {
        setSecondaryItem(onEnableNotificationsClick);
    }

    public void setShowNotificationsButton(boolean showNotificationsButton) {
        // The primitive is boxed, so unlike setLive this route cannot pass a null live.
        setLive(showNotificationsButton);
    }


    /** The card's video action is the watch button's (primaryItem), its menu the other button's. */
    @Override
    public void setOpenVideo(@Nullable NoArgCallback openVideo) {
        setPrimaryItem(openVideo);
    }

    @Override
    public void setCardMenu(@Nullable NoArgCallback cardMenu) {
        setSecondaryItem(cardMenu);
    }

}
