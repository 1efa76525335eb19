/*
 * Binds a card for a product added to the cart: an image, a title, visibility driven by enabled,
 * and a card tap passed on to clickListener. setVariable hands each value to a typed setter, which
 * sets a dirty bit and requests a rebind. The product MutableLiveData is observed in slot 0, so
 * each new value marks bit 1 through onFieldChange. executeBindings takes a snapshot of the bits
 * and updates the image and title on product changes and the visibility on enabled changes. It
 * attaches the listener and runs the animated visibility only after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.TextBindingAdapter;
import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.utils.ViewBindingsKt;
import app.shop.AddedProduct;

public class ShopItemAddedBinding extends AbstractItemBinding implements ClickHandler.Listener {
    /**
     * Maps text_added and view_cart to slots 3 and 4, which the constructor passes to the
     * superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    // Bit set of bindings that still have to be evaluated.
    public long dirtyFlags = -1L;
    @NonNull
    public final CardView addedCart;
    @NonNull
    public final View.OnClickListener onCardClickListener;

    public ShopItemAddedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the card at 0, the image at 1, the title at 2 and the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ShopItemAddedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                1,
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4]);

        this.imageView.setTag(null);
        this.addedCart = (CardView) bindings[0];
        this.addedCart.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // There is only one handler, and _internalCallbackOnClick ignores sourceId.
        this.onCardClickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Routing through the typed setters means direct callers and setVariable use the same
        // dirty-bit logic.
        if (61 == variableId) {
            this.setEnabled((Boolean) value);
        } else if (164 == variableId) {
            this.setLiveData((androidx.lifecycle.MutableLiveData) value);
        } else if (99 == variableId) {
            this.setClickListener((View.OnClickListener) value);
        } else {
            return false;
        }

        return true;
    }

    @Override
    public void setEnabled(@Nullable Boolean value) {
        this.enabled = value;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(61);
        this.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener value) {
        this.clickListener = value;
        synchronized(this) {
            // Bit 4 is not tested in executeBindings; the listener is read only when a click
            // happens.
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(99);
        this.requestRebind();
    }

    @Override
    public void setLiveData(@Nullable androidx.lifecycle.MutableLiveData<AddedProduct> liveData) {
        // Registering first moves the observation off any previous LiveData, so only the current
        // one can mark bit 1.
        this.updateLiveDataRegistration(0, liveData);
        this.liveData = liveData;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(164);
        this.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Passes on the tapped view; a null listener makes the click do nothing.
        View.OnClickListener clickListener = this.clickListener;
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean boolNode = this.enabled;
        LiveData liveData = this.liveData;

        // 0xA is bits 2 and 8; a null enabled unboxes to false.
        boolean isEnabled = (dirty & 0xAL) != 0L ? ViewDataBinding.safeUnbox(boolNode) : false;

        String productLabel = null;
        long productDirty = dirty & 9L;
        AddedProduct addedProduct;
        boolean hasAddedProduct;

        // 9 is bits 1 and 8: the product changed, or a full pass.
        if (productDirty != 0L) {
            addedProduct = liveData != null ? (AddedProduct) liveData.getValue() : null;
            hasAddedProduct = addedProduct != null;

            if (productDirty != 0L) {
                // A product sets 0x20 and 0x80; no product sets 0x10 and 0x40. Only 0x20 and 0x80
                // are tested below.
                if (hasAddedProduct) {
                    dirty = dirty | 0x20L | 0x80L;
                } else {
                    dirty = dirty | 0x10L | 0x40L;
                }
            }
        } else {
            addedProduct = null;
            hasAddedProduct = false;
        }

        String addedCartString;
        if ((dirty & 0x20L) != 0L) {
            // A non-null product is not read here and fails.
            if (addedProduct != null) {
                throw null;
            }
            addedCartString = this.titleView.getResources().getString(
                    R.string.shop_item_details_added_product_total, Float.valueOf(0.0F));
        } else {
            addedCartString = null;
        }

        if ((dirty & 0x80L) != 0L && addedProduct != null) {
            throw null;
        }

        long bindDirty = 9L & dirty;
        String imageUrl;
        if (bindDirty != 0L) {
            // Without a product, both the image URL and the title become empty strings, which
            // clears the card's image and text.
            if (!hasAddedProduct) {
                addedCartString = "";
            }
            if (!hasAddedProduct) {
                productLabel = "";
            }
            // The names swap roles here: imageUrl takes the value held in productLabel, and
            // productLabel takes the title string for setText.
            imageUrl = productLabel;
            productLabel = addedCartString;
        } else {
            imageUrl = null;
        }

        if (bindDirty != 0L) {
            ViewBindingsKt.loadImage(this.imageView, imageUrl, null, null, null, null);
            TextBindingAdapter.setText(this.titleView, productLabel);
        }

        if ((dirty & 0xAL) != 0L) {
            // isEnabled is passed to setGone on each enabled change and on full passes.
            ViewBindingsKt.setGone(this.addedCart, isEnabled);
        }

        // Bit 8 comes only from invalidateAll or the initial -1, so the listener and the animated
        // visibility are applied once per full pass.
        if ((dirty & 8L) != 0L) {
            this.addedCart.setOnClickListener(this.onCardClickListener);
            ViewBindingsKt.setVisibilityAnimated(this.addedCart, false, true);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 falls within both the 0xA and the 9 masks, so a full pass refreshes
            // visibility, image and title.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the product LiveData, is observed; fieldId 0 means its value changed, which
        // sets bit 1.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData cartState = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_added, 3);
        sViewsWithIds.put(R.id.view_cart, 4);
    }
}
