/*
 * Binds a profile screen whose content is an included enable-notifications card. The card's
 * binding sits in slot 1 and is owned by this binding: lifecycle owner, pending-binding checks,
 * invalidateAll and executeBindings are all passed on to it. The ProfileFragment set through
 * setVariable supplies enableNotificationsCallback, which goes to the card's setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import actions.NoArgCallback;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;

public class ProfileFragmentBindingImpl extends SingleObjectBinding {
    /**
     * Records that the root (index 0) includes the notifications card layout in slot 1, so
     * mapBindings inflates a nested binding for it.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long dirtyFlags = -1;
    @NonNull
    public final ImageTextBinding2 notificationsCard;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"include_profile_enable_notifications_card"}, new int[]{1}, new int[]{R.layout.include_profile_enable_notifications_card});
    }

    public ProfileFragmentBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Two slots: the root FrameLayout and the included card's binding.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, null));
    }

    private ProfileFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, 3);
        this.notificationsCard = (ImageTextBinding2) bindings[1];
        // Registering the card as contained links it to this binding for rebinding.
        setContainedBinding(this.notificationsCard);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i10, @Nullable Object obj) {
        boolean z10 = true;
        // Only variable id 51 is accepted; it stores the fragment, sets bit 1 and schedules a
        // rebind.
        if (51 != i10) {
            z10 = false;
        } else {
            this.data = (ProfileFragment) obj;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(51);
            requestRebind();
        }
        return z10;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed to the card so any LiveData it binds is observed with the same lifecycle.
        this.notificationsCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card also counts as pending for this binding.
        if (this.notificationsCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // The card is invalidated too, so a full rebind here also fully rebinds the card.
        this.notificationsCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i10, Object obj, int i11) {
        return false;
    }

    @Override
    public void executeBindings() {
        long j10;
        synchronized (this) {
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileFragment profileFragment = (ProfileFragment) this.data;
        NoArgCallback noArgCallback = null;
        // Without a fragment the callback stays null, and the card receives null.
        if ((j10 & 3) != 0 && profileFragment != null) {
            noArgCallback = profileFragment.enableNotificationsCallback;
        }
        if ((j10 & 3) != 0) {
            this.notificationsCard.setItem(noArgCallback);
        }
        // Runs after setItem, so the card binds the new callback in the same pass.
        executeBindingsOn(this.notificationsCard);
    }
}
