/*
 * Binds one shopping-cart product to a card row: executeBindings reads the product's name, image,
 * size, quantity and prices into the views. It also combines the product with the current user's
 * gold-member status to decide whether the first price is struck through or bold. Variables set
 * through setVariable, and changes of the user LiveData reported to onFieldChange, set bits in
 * dirtyFlags and request a rebind; executeBindings takes and clears those bits under the lock and
 * refreshes only the views whose masks match. The quantity area and the remove icon route clicks
 * through ClickHandler ids 2 and 1 to _internalCallbackOnClick, which hands the current product to
 * the matching callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;

import actions.ObjectCallback;
import adapters.TextBindingAdapter;
import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.model.entities.response.shop.CartProduct;
import se.velrivik.pitch.model.entities.response.shop.ProductSize;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class CartProductBinding extends CheckoutAddressBinding implements ClickHandler.Listener {
    // The views this layout binds, in the order the base constructor takes them.
    public final Object cardView;
    public final Object salePriceView;
    public final Object imageView;
    public final Object premiumPriceView;
    public final TextView nameView;
    public final Object quantityContainer;
    public final Object firstPriceView;
    public final Object removeButton;
    // Variables: the product and its remove and quantity callbacks.
    public Object product;
    public ObjectCallback removeCallback;
    public ObjectCallback quantityCallback;
    /**
     * Lets mapBindings place the size container at index 10 of the 11-slot bindings array by its
     * view id; that slot is passed only to the base constructor.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Pending-work bits: 1 user LiveData changed, 2 product, 4 remove callback, 8 quantity
     * callback, 16 full invalidation. executeBindings adds derived bits to its local copy only:
     * 32/64 for size absent/present, 0x80/0x100 for not gold/gold, and 0x200/0x400 for premium
     * price hidden/shown. The constructor's invalidateAll replaces the initial -1 with 16.
     */
    public long dirtyFlags = -1L;
    public final TextView sizeView;
    public final TextView quantityView;
    public final View.OnClickListener quantityClickListener;
    public final View.OnClickListener removeClickListener;

    static {
        VIEWS_WITH_IDS.put(R.id.size_container, 10);
    }

    /**
     * Has mapBindings collect the 11 views under root, then hands the resulting array to the
     * private constructor.
     */
    public CartProductBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEWS_WITH_IDS));
    }

    private CartProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (MaterialCardView) bindings[0], (AppCompatTextView) bindings[6],
                (ImageView) bindings[2], (AppCompatTextView) bindings[5], (TextView) bindings[3],
                (LinearLayout) bindings[8], (AppCompatTextView) bindings[4], (ImageView) bindings[1],
                (LinearLayout) bindings[10]);
        // Keeps the same views the base constructor received; the Object-typed fields are cast
        // back to their widget type at each use.
        this.cardView = bindings[0];
        this.salePriceView = bindings[6];
        this.imageView = bindings[2];
        this.premiumPriceView = bindings[5];
        this.nameView = (TextView) bindings[3];
        this.quantityContainer = bindings[8];
        this.firstPriceView = bindings[4];
        this.removeButton = bindings[1];
        ((MaterialCardView) cardView).setTag(null);
        ((AppCompatTextView) salePriceView).setTag(null);
        ((ImageView) imageView).setTag(null);
        sizeView = (TextView) bindings[7];
        sizeView.setTag(null);
        quantityView = (TextView) bindings[9];
        quantityView.setTag(null);
        ((AppCompatTextView) premiumPriceView).setTag(null);
        nameView.setTag(null);
        ((LinearLayout) quantityContainer).setTag(null);
        ((AppCompatTextView) firstPriceView).setTag(null);
        ((ImageView) removeButton).setTag(null);
        // Tags the root with this binding so it can be looked up from the view; the views' own
        // tags are cleared above once mapping has used them.
        root.setTag(R.id.dataBinding, this);
        // Each ClickHandler carries the source id that _internalCallbackOnClick switches on: 2 for
        // the quantity area, 1 for the remove icon.
        quantityClickListener = new ClickHandler(this, 2);
        removeClickListener = new ClickHandler(this, 1);
        // Marks everything dirty, so the first executeBindings fills all views and attaches both
        // listeners, which only the 16 bit triggers.
        invalidateAll();
    }

    /**
     * Stores the variable, sets its dirty bit and requests a rebind; ids 66, 170 and 167 map to
     * product, remove callback and quantity callback, and any other id returns false so the caller
     * knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (66 == variableId) {
            // The cast throws ClassCastException for a non-null value that is not a CartProduct;
            // null is accepted.
            product = (CartProduct) variable;
            // The bit is set under the same lock that executeBindings uses to read and clear
            // dirtyFlags, so no update is lost between the two.
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(66);
            requestRebind();
        } else if (170 == variableId) {
            removeCallback = (ObjectCallback) variable;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            notifyPropertyChanged(170);
            requestRebind();
        } else {
            if (167 != variableId) {
                return false;
            }
            quantityCallback = (ObjectCallback) variable;
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            notifyPropertyChanged(167);
            requestRebind();
        }
        return true;
    }

    /**
     * Reads the product and callbacks at click time, so a click uses whatever was set last even
     * before a pending rebind runs. A null callback makes the click a no-op, a null product is
     * passed on as null, and ids other than 1 and 2 are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                ObjectCallback callback = quantityCallback;
                CartProduct product = (CartProduct) this.product;
                if (callback != null) {
                    callback.accept(product);
                }
            }
        } else {
            CartProduct product = (CartProduct) this.product;
            ObjectCallback callback = (ObjectCallback) removeCallback;
            if (callback != null) {
                callback.accept(product);
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        // Swaps the pending bits out under the lock, so changes arriving during this pass set
        // fresh bits and schedule another pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        CartProduct product = (CartProduct) this.product;
        boolean discounted = true;
        boolean showDiscount = false;
        // 0x12 is product changed or full invalidation; only then are the product's fields re-read
        // and its texts rebuilt.
        long productFlags = flags & 0x12L;
        boolean outlet;
        boolean showPremiumPrice;
        ProductSize size;
        String quantityString;
        String firstPriceText;
        boolean notOutlet;
        boolean notPremium;
        String premiumPriceText;
        String salePriceText;
        int hasSize;
        String smallImageUrl;
        String name;
        if (productFlags != 0L) {
            int quantity;
            float firstPrice;
            float salePrice;
            // With no product every value falls back to zero, false or null, so the row shows zero
            // prices and the plural text for zero pieces.
            if (product != null) {
                quantity = product.getQuantity();
                firstPrice = product.getFirstPrice();
                outlet = product.isOutlet();
                showPremiumPrice = product.getShowPremiumPrice();
                salePrice = product.getSalePrice();
                smallImageUrl = product.getSmallImageUrl();
                name = product.getName();
                size = product.getSize();
            } else {
                quantity = 0;
                firstPrice = 0.0F;
                outlet = false;
                showPremiumPrice = false;
                salePrice = 0.0F;
                smallImageUrl = null;
                name = null;
                size = null;
            }
            quantityView.getResources().getQuantityString(R.plurals.pieces, quantity, Integer.valueOf(quantity));
            quantityString = quantityView.getResources().getQuantityString(R.plurals.pieces, quantity, Integer.valueOf(quantity));
            firstPriceText = ((AppCompatTextView) firstPriceView).getResources().getString(R.string.price, Float.valueOf(firstPrice));
            notOutlet = !outlet;
            notPremium = !showPremiumPrice;
            // The premium and sale texts are both formatted from the sale price with the same
            // price string resource.
            premiumPriceText = ((AppCompatTextView) premiumPriceView).getResources().getString(R.string.price, Float.valueOf(salePrice));
            salePriceText = ((AppCompatTextView) salePriceView).getResources().getString(R.string.price, Float.valueOf(salePrice));
            if (size != null) {
                hasSize = 1;
            } else {
                hasSize = 0;
            }
            // Sets 64 when a size exists and 32 when not; the 64 bit gates the size.getValue()
            // call below.
            if (productFlags != 0L) {
                flags |= hasSize != 0 ? 64L : 32L;
            }
        } else {
            premiumPriceText = null;
            salePriceText = null;
            quantityString = null;
            firstPriceText = null;
            notOutlet = false;
            hasSize = 0;
            name = null;
            notPremium = false;
            outlet = false;
            showPremiumPrice = false;
            size = null;
            smallImageUrl = null;
        }
        // 0x13 is user changed, product changed or full invalidation. Registering CurrentUser's
        // LiveData in slot 0 makes a later user change arrive at onFieldChange(0, …) and set bit
        // 1.
        long userFlags = flags & 0x13L;
        boolean goldMember;
        if (userFlags != 0L) {
            LiveData<User> currentUser = CurrentUser.INSTANCE.getUserLiveData();
            updateLiveDataRegistration(0, currentUser);
            User user;
            if (currentUser != null) {
                user = currentUser.getValue();
            } else {
                user = null;
            }
            // A missing LiveData or a not-yet-loaded user counts as not a gold member.
            if (user != null) {
                goldMember = user.isGoldMember();
            } else {
                goldMember = false;
            }
            if (userFlags != 0L) {
                if (goldMember) {
                    flags |= 0x100L;
                } else {
                    flags |= 0x80L;
                }
            }
        } else {
            goldMember = false;
        }
        // showPremiumPrice is re-read for gold members because a pass triggered only by the user
        // (bit 1) skips the product branch above and leaves it false.
        if ((flags & 0x100L) != 0L && product != null) {
            showPremiumPrice = product.getShowPremiumPrice();
        }
        String sizeValue = (flags & 0x40L) != 0L && size != null ? size.getValue() : null;
        // Example: a product whose size value is "M" shows "M", a product with no size shows the
        // shop_product_one_size string, and the text stays null when the product did not change.
        String sizeText = (flags & 0x12L) != 0L ? hasSize != 0 ? sizeValue : sizeView.getResources().getString(R.string.shop_product_one_size) : null;
        long premiumFlags = flags & 0x13L;
        if (premiumFlags != 0L) {
            // The premium price only applies to gold members
            if (!goldMember) {
                showPremiumPrice = false;
            }
            if (premiumFlags != 0L) {
                if (showPremiumPrice) {
                    flags |= 0x400L;
                } else {
                    flags |= 0x200L;
                }
            }
        } else {
            showPremiumPrice = false;
        }
        // Same reason as above: outlet is re-read whenever the premium price is not shown, since a
        // user-only pass left it false.
        if ((flags & 0x200L) != 0L && product != null) {
            outlet = product.isOutlet();
        }
        long discountFlags = flags & 0x13L;
        boolean notDiscounted;
        // discounted stays true only when a premium price is shown; otherwise it equals outlet.
        // Example: a gold member with a premium-price product, or anyone with an outlet product,
        // gets a struck-through first price, while a non-gold member with a regular product gets
        // it bold instead.
        if (discountFlags != 0L) {
            if (!showPremiumPrice) {
                discounted = outlet;
            }
            notDiscounted = !discounted;
            showDiscount = discounted;
        } else {
            notDiscounted = false;
        }
        // Product-driven views: the sale price is visible when the product is not outlet and the
        // premium price is visible when the product does not show a premium price, plus image,
        // name, size, quantity and first price.
        if ((0x12L & flags) != 0L) {
            ViewBindingsKt.setVisible((AppCompatTextView) salePriceView, notOutlet);
            TextBindingAdapter.setText((AppCompatTextView) salePriceView, salePriceText);
            ViewBindingsKt.loadImageAny((ImageView) imageView, smallImageUrl, null, null, null, null);
            TextBindingAdapter.setText(sizeView, sizeText);
            TextBindingAdapter.setText(quantityView, quantityString);
            ViewBindingsKt.setVisible((AppCompatTextView) premiumPriceView, notPremium);
            TextBindingAdapter.setText((AppCompatTextView) premiumPriceView, premiumPriceText);
            TextBindingAdapter.setText(nameView, name);
            TextBindingAdapter.setText((AppCompatTextView) firstPriceView, firstPriceText);
        }
        // Listeners are attached only on full invalidation, since the listener objects never
        // change after construction.
        if ((flags & 0x10L) != 0L) {
            ((LinearLayout) this.quantityContainer).setOnClickListener(quantityClickListener);
            ((ImageView) removeButton).setOnClickListener(removeClickListener);
        }
        // Restyles the first price whenever the product or the user's gold status may have
        // changed.
        if (discountFlags != 0L) {
            ViewBindingsKt.setStrikeThrough((AppCompatTextView) firstPriceView, showDiscount);
            ViewBindingsKt.setBoldText((AppCompatTextView) firstPriceView, notDiscounted);
        }
    }

    /**
     * True while any dirty bit is pending; the derived bits live only in executeBindings' local
     * copy and never count here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets only bit 16, which every mask in executeBindings includes, so the next pass redoes all
     * views, the user registration and the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Only slot 0, the current user's LiveData, is observed. Field id 0 means its value changed
     * and sets bit 1, so the next pass recomputes gold status and the first-price style but not
     * the product texts. The return value tells whether a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        LiveData data = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
