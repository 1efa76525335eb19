/*
 * Fills one premium pager card from a SubscriptionPagerItem, which supplies its image, title and
 * subtitle as resource ids. setItem stores the item, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then treats a zero id as absent and a non-zero one as content to show. No
 * listeners or observables are involved, so the card changes only when setItem is called again or
 * everything is invalidated.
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

import app.binding2.PremiumFragment;
import se.velrivik.pitch.model.entities.billing.SubscriptionPagerItem;
import se.velrivik.pitch.utils.ViewBindingsKt;

/**
 * Binding for item_subscription_premium_card, the card page of the premium pager. Variables: 66
 * the pager item, 51 the fragment (kept for the layout, not read). An item without an image,
 * title or subtitle resource hides that view. Dirty bits: 0x1 item, 0x2 full rebind.
 */
public class ItemSubscriptionPremiumCardBindingImpl extends ViewDataBinding {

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
    public final AppCompatTextView subtitle;

    @Nullable
    public SubscriptionPagerItem mItem;
    /**
     * Stored by setFragment and never read in this binding.
     */
    @Nullable
    public PremiumFragment<?> mFragment;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSubscriptionPremiumCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the card root at index 0, then the image, title and subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSubscriptionPremiumCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots; neither variable is watched for changes.
        super(bindingComponent, root, 0);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.image = (AppCompatImageView) bindings[1];
        this.image.setTag(null);
        this.title = (AppCompatTextView) bindings[2];
        this.title.setTag(null);
        this.subtitle = (AppCompatTextView) bindings[3];
        this.subtitle.setTag(null);
        setRootTag(root);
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
        // Id 51 only stores the fragment, yet it still returns true, marking the variable as
        // accepted.
        if (66 == variableId) {
            setItem((SubscriptionPagerItem) variable);
        } else if (51 == variableId) {
            setFragment((PremiumFragment<?>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable SubscriptionPagerItem item) {
        this.mItem = item;
        // Only bit 0x1 is added and the rebind runs later, so several setItem calls before it
        // collapse into one bind of the last item.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    public void setFragment(@Nullable PremiumFragment<?> fragment) {
        // Nothing in the layout reads the fragment, so no rebind is requested.
        this.mFragment = fragment;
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
        SubscriptionPagerItem item = this.mItem;
        // Zero stands for no resource: it is the default, and it is the value kept when the item
        // is null.
        int imgResId = 0;
        int titleResId = 0;
        int subtitleResId = 0;
        // Mask 0x3 is an item change or a full rebind. A null item leaves all three ids at zero,
        // so every view is cleared and hidden.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            imgResId = item.getImgResId();
            titleResId = item.getTitleResId();
            subtitleResId = item.getSubtitleResId();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: imgResId 0 gives the helper null and makes the image gone, while a non-zero
            // id is boxed, passed on, and the image is shown.
            ViewBindingsKt.setImageFromAny(this.image, imgResId != 0 ? Integer.valueOf(imgResId) : null);
            ViewBindingsKt.setGone(this.image, imgResId == 0);
            // The text is looked up in the view's own Resources; a non-zero id that does not
            // resolve throws Resources.NotFoundException here.
            this.title.setText(titleResId != 0 ? this.title.getResources().getText(titleResId) : null);
            ViewBindingsKt.setGone(this.title, titleResId == 0);
            this.subtitle.setText(subtitleResId != 0 ? this.subtitle.getResources().getText(subtitleResId) : null);
            ViewBindingsKt.setGone(this.subtitle, subtitleResId == 0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
