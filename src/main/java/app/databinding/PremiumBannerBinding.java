/*
 * Binds a premium banner whose title, icons and benefits row follow whether the current user is a
 * gold member, and routes two clicks to callbacks guarded by that same membership. The user
 * LiveData is observed on slot 0. Its changes and invalidateAll set bits in dirtyFlags, and
 * executeBindings snapshots those bits and updates the views. The two callbacks are only stored by
 * their setters and are read when a click arrives. The compact flag is applied at once and again
 * on every membership rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import actions.NoArgCallback;
import bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.utils.ViewBindingsKt;

@SuppressWarnings("unchecked")
public class PremiumBannerBinding extends ImageTextBindingBase implements ClickHandler.Listener {

    // views
    public final View benefitsView;

    /**
     * Read both by setCompact and by executeBindings when they decide the benefits row's
     * visibility.
     */
    private boolean compact;

    // listeners
    public final View.OnClickListener subscribeClickListener;
    public final View.OnClickListener benefitsClickListener;
    /**
     * Bits: 0x1 user LiveData, 0x2 first callback, 0x4 second callback, 0x8 full invalidation.
     */
    public long dirtyFlags = -1;

    public static final SparseIntArray idToViewMap;
    static {
        idToViewMap = new SparseIntArray();
        // Puts the view with this id in slot 5, which is passed to the superclass as its third
        // ImageView.
        idToViewMap.put(R.id.jersey_customization_avatar, 5);
    }

    public PremiumBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six slots, with the id-mapped view in slot 5. No layouts are
        // included, hence the null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, idToViewMap));
    }

    private PremiumBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bind views
        super(bindingComponent, root, 1, (ImageView) bindings[2],  (ImageView) bindings[3],  (ImageView) bindings[5],  (TextView) bindings[1] );
        leftIcon.setTag(null);
        rightIcon.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // The benefits row lives in this class rather than the superclass, and its click and
        // visibility are handled here.
        benefitsView = (View) bindings[4];
        benefitsView.setTag(null);
        titleText.setTag(null);


        // set binding root tag
        root.setTag(R.id.dataBinding, this);

        // set listeners
        subscribeClickListener = new ClickHandler(this, 1);
        // Ids 1 and 2 route to _internalCallbackOnClick; 1 is attached to the right icon and 2 to
        // the benefits row.
        benefitsClickListener = new ClickHandler(this, 2);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 137 and 146 are the ids of the two callback variables; any other id returns false.
        if (137 == variableId) {
            setFirstModel((NoArgCallback) variable);
            return true;
        }
        else if (146 == variableId) {
            setSecondModel((NoArgCallback) variable);
            return true;
        }
        return false;
    }
    @Override
    public void setFirstModel(@Nullable NoArgCallback firstModel) {
        this.mFirstModel = firstModel;
        synchronized(this) {
            // Bit 0x2 lies in no mask used by executeBindings. The click handler reads the field
            // at click time, so a new callback applies from the next click. setSecondModel's 0x4
            // works the same way.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    @Override
    public void setSecondModel(@Nullable NoArgCallback secondModel) {
        this.mSecondModel = secondModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Both cases check membership at click time. A gold member tapping the right icon runs the
        // first callback, and a non-gold user tapping the benefits row runs the second; with no
        // loaded user, neither runs.
        switch(sourceId) {
            case 1: {
                NoArgCallback firstModel= this.mFirstModel;
                if (CurrentUser.INSTANCE.getUserLiveData() != null) {
                    User currentUser = CurrentUser.INSTANCE.getUserLiveData().getValue();
                    if (currentUser != null && currentUser.isGoldMember()) {
                        if (firstModel != null) {
                            firstModel.run();
                        }
                    }
                }
                break;
            }
            case 2: {
                NoArgCallback lastModel= this.mSecondModel;


                if (CurrentUser.INSTANCE.getUserLiveData() != null) {
                    User currentUser = CurrentUser.INSTANCE.getUserLiveData().getValue();


                    if (currentUser != null && !currentUser.isGoldMember() ) {
                        if (lastModel != null) {
                            lastModel.run();
                        }
                    }

                }
                break;
            }
        }
    }


    private boolean onFieldChange(LiveData<User> model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleTextString = null;
        User currentUser = null;
        LiveData<User> info = null;
        boolean buzzCutAvailable = false;
        boolean rightIconVisibility = false;
        boolean userHasPremiumGold = false;


        // 0x9 means a user change or a full invalidation; callback changes alone skip this block.
        if ((dirtyFlags & 0x9L) != 0) {
            info = CurrentUser.INSTANCE.getUserLiveData();
            updateLiveDataRegistration(0, info);
            currentUser = info != null ? info.getValue() : null;

            // No loaded user counts as not gold, so the subscribe title is chosen.
            if (currentUser != null) {
               userHasPremiumGold = currentUser.isGoldMember();
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(userHasPremiumGold) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            titleTextString = userHasPremiumGold ? titleText.getResources().getString(R.string.shop_premium_only_benefits_banner) :
                    titleText.getResources().getString(R.string.shop_premium_only_subscribe_banner);

            buzzCutAvailable = userHasPremiumGold;
            rightIconVisibility = !buzzCutAvailable;

        }

        if ((dirtyFlags & 0x9L) != 0) {

            // Example: for a non-gold user, the left icon gets false, setGone gets true for the
            // right icon, and the benefits row gets false unless compact is set. For a gold member
            // these flip to true, false and true.
            ViewBindingsKt.setVisibilityAnimated(this.leftIcon, buzzCutAvailable, false);
            ViewBindingsKt.setGone(this.rightIcon, rightIconVisibility);
            ViewBindingsKt.setGone(this.benefitsView, buzzCutAvailable || compact);
            TextBindingAdapter.setText(this.titleText, titleTextString);

        }
        // event binding
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full invalidation, since the listener objects never change.
            this.rightIcon.setOnClickListener(subscribeClickListener);
            this.benefitsView.setOnClickListener(benefitsClickListener);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }




    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x8 lies in both masks used by executeBindings, so the next
            // pass rebinds every view.
            dirtyFlags = 0x8L;
        }

        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Only slot 0, the user LiveData, is observed.
        switch (localFieldId) {

            case 0 :
                return onFieldChange((LiveData<User>) object, fieldId);
        }
        return false;
    }


    /**
     * The names the shop screen's binding (ShopFragmentBindingImpl) uses: a premium click for
     * non-gold users (secondModel), a close click for gold members (firstModel), and the compact
     * banner, which leaves out the benefits row.
     */
    public void setOnPremiumClick(@Nullable View.OnClickListener onPremiumClick) {
        // Wraps the listener in a callback that passes the banner's root view; null clears the
        // callback so the click does nothing.
        setSecondModel(onPremiumClick == null ? null : () -> onPremiumClick.onClick(getRoot()));
    }

    public void setOnCloseClick(@Nullable View.OnClickListener onCloseClick) {
        setFirstModel(onCloseClick == null ? null : () -> onCloseClick.onClick(getRoot()));
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
        // Applied immediately without marking anything dirty; the stored flag is also used
        // whenever a membership rebind recomputes the benefits row.
        benefitsView.setVisibility(compact ? View.GONE : View.VISIBLE);
    }

}
