/*
 * Shows one premium slider page on a profile card. setItem stores the item, marks it dirty and
 * requests a rebind, and executeBindings then pushes the item's image, title and description names
 * through the ViewBindingsKt helpers. The card's click listener is attached only on a full rebind
 * and looks up the current item when tapped, so swapping items needs no new listener. The
 * description also receives the item's link callback, while the title gets none.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import actions.NoArgCallback;
import actions.ObjectCallback;
import se.velrivik.pitch.model.entities.PremiumSliderItem;
import se.velrivik.pitch.utils.ViewBindingsKt;

/**
 * Binding for item_premium_slider_profile, one page of the premium slider on the profile. The
 * item (66) names its image, title and description by resource name; tapping the card passes the
 * item to its onItemClick. Dirty bits: 0x1 item, 0x2 full rebind.
 */
public class ItemPremiumSliderProfileBindingImpl extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final MaterialCardView mboundView0;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView description;

    @Nullable
    public PremiumSliderItem mItem;

    /**
     * Created once in the constructor and kept for the binding's life. It reads mItem when clicked
     * rather than capturing an item.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPremiumSliderProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemPremiumSliderProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots: the item is a plain object, so changes inside it show up only after
        // setItem is called again.
        super(bindingComponent, root, 0);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.image = (AppCompatImageView) bindings[1];
        this.image.setTag(null);
        this.title = (AppCompatTextView) bindings[2];
        this.title.setTag(null);
        this.description = (AppCompatTextView) bindings[3];
        this.description.setTag(null);
        setRootTag(root);
        // Source id 1 is the card.
        this.mCallback1 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _internalCallbackOnClick(1, view);
            }
        };
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this layout does not take that variable.
        if (66 == variableId) {
            setItem((PremiumSliderItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable PremiumSliderItem item) {
        // The field is written before the dirty bit is raised, so a rebind that is already
        // scheduled reads the new item.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Take one snapshot of the item; every view below is fed from this local, not from mItem.
        PremiumSliderItem item = this.mItem;
        String imageRes = null;
        String titleRes = null;
        String descriptionRes = null;
        NoArgCallback onLinkClick = null;
        // Mask 0x3 covers an item change or a full rebind. With a null item all four values stay
        // null, so the views are cleared rather than left showing the previous page.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                imageRes = item.getImageResString();
                titleRes = item.getTitleResIdString();
                descriptionRes = item.getDescriptionResString();
                onLinkClick = item.getOnLinkClick();
            }
        }
        // Only the full-rebind bit attaches the listener, since the same listener object serves
        // every item.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.setImageResourceByName(this.image, imageRes);
            ViewBindingsKt.setStringResByName(this.title, titleRes, null);
            // Example: an item whose title name is null leaves the title hidden, while one with a
            // name shows it; the description is never hidden here.
            ViewBindingsKt.setGone(this.title, titleRes == null);
            ViewBindingsKt.setStringResByName(this.description, descriptionRes, onLinkClick);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the item at tap time; with no item or no onItemClick the tap does nothing.
        PremiumSliderItem item = this.mItem;
        if (item != null) {
            ObjectCallback<PremiumSliderItem> onItemClick = item.getOnItemClick();
            if (onItemClick != null) {
                onItemClick.accept(item);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
