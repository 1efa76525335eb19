/*
 * Shows the current user's favorite player image, read from the shared CurrentUser.liveUser
 * LiveData, and runs a NoArgCallback set from outside when either of two views is clicked. A
 * loyalty card layout is included as a child binding. Lifecycle owner, invalidate, pending check
 * and execute pass are each forwarded to that child. Setters and the LiveData observer set dirty
 * bits; executeBindings takes and clears them under the lock, reloads the image on bit 0x1 or 0x4
 * and attaches the click listener only on 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import actions.NoArgCallback;
import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class FavoritePlayerBinding extends FavoritePlayerBaseBinding implements ClickHandler.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots are used: slot 1 holds an include of include_loyalty_card, and that
        // layout's binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            1,
            new String[] {"include_loyalty_card"},
            new int[] {4},
            new int[] {R.layout.include_loyalty_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.intercom.android.R.id.description, 5);
    }
    // dirtyFlags
    public long mDirtyFlags = -1L;
    // views
    public final LoyaltyCardBinding loyaltyCard;
    public final CircleImageView profileMenuFavoriteFlagImage;
    public final View.OnClickListener mCallback1;

    public FavoritePlayerBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots are 0 for the root layout, 1 for the include's parent, 2 for the round image, 3
        // for the button, 4 for the loyalty card binding and 5 for the view mapped by id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FavoritePlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[5]
            , (MaterialButton) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[1]
            );
        this.description.setTag(null);
        this.loyaltyCard = (LoyaltyCardBinding) bindings[4];
        if (this.loyaltyCard != null) {
            setContainedBinding(this.loyaltyCard);
        }
        this.profileMenuFavoriteFlagImage = (CircleImageView) bindings[2];
        this.profileMenuFavoriteFlagImage.setTag(null);
        this.saveButton.setTag(null);
        this.scrollView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // The callback is created after the views are assigned and before invalidateAll, so the
        // first executeBindings pass finds it non-null when attaching listeners.
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding ties the included card's LiveData observers to the same owner as this
        // binding.
        this.loyaltyCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable 112 is known; any other id returns false and changes nothing.
        if (112 == variableId) {
            setSelectorModel((NoArgCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectorModel(@Nullable NoArgCallback ClickHandler) {
        this.mSelectorModel = ClickHandler;
        // Flag 0x2 is never tested in executeBindings, because onClick reads mSelectorModel at
        // click time. A new handler takes effect without rebinding the views.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        NoArgCallback clickHandler = mSelectorModel;
        boolean clickHandlerJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.run();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        User user = null;
        LiveData<User> liveUser = null;
        String userFavoritePlayerImageUrl = null;

        if ((dirtyFlags & 0x5L) != 0) {
                    // read liveUser
                    liveUser = CurrentUser.liveUser;

                    updateLiveDataRegistration(0, liveUser);

                if (liveUser != null) {
                    // read liveUser.getValue()
                    user = liveUser.getValue();
                }

                // With no user, or no value, the URL stays null and loadImage is still called with
                // the placeholder drawable.
                if (user != null) {
                    // read user.getFavoritePlayerImageUrl()
                    userFavoritePlayerImageUrl = user.getFavoritePlayerImageUrl();
                }
        }

        // The callback object never changes, so the listener is attached only on a full
        // invalidate. The description keeps it and the get-my-card button gets the same one.
        if ((dirtyFlags & 0x4L) != 0) {
            this.description.setOnClickListener(this.mCallback1);
            this.saveButton.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingsKt.loadImage(this.profileMenuFavoriteFlagImage, userFavoritePlayerImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.profileMenuFavoriteFlagImage.getContext(), R.drawable.chat_opponent_placeholder), null, null, null);
        }
        // Runs the loyalty card's own pending bindings on every pass, whatever this binding's bits
        // were.
        executeBindingsOn(this.loyaltyCard);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so a pending change in the child alone still makes this return
        // true.
        if (this.loyaltyCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        this.loyaltyCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveUser((LiveData<User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveUser(LiveData<User> LiveUser, int fieldId) {
        // Example: the user LiveData posts a new value with fieldId 0, so bit 0x1 is set. The next
        // pass sees 0x1 & 0x5 nonzero and reloads the image, while 0x1 & 0x4 is 0, so the
        // listeners are not attached again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): liveUser
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
