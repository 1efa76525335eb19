/*
 * Binds a product card that shows a formatted price, an item count and a cart icon, with the whole
 * card clickable. setQuantity, setPrice and setListener store their value, set bit 0x1, 0x4 or 0x2
 * and request a rebind. executeBindings refreshes the price text for 0x4 and the count label for
 * 0x1, and attaches the click callback on a full invalidate (0x8). Clicks go through mCallback182,
 * which reads the current listener at click time, so setting a listener updates no view.
 * setOnCartClick, setProductCount and setTotal forward to the same setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class ProductCardBinding extends ProductCardBase implements ClickHandler.Listener {

    /**
     * Maps the cart icon id to slot 3, which goes to ProductCardBase. Slots 0 to 2 come from
     * tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final CardView mboundView0;
    public final AppCompatTextView mboundView1;
    public final AppCompatTextView mboundView2;
    /**
     * ClickHandler with source id 1 that calls back into _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback182;

    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.icon_cart, 3);
    }

    public ProductCardBinding(DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 4, null, sViewsWithIds));
    }

    private ProductCardBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, 0, (AppCompatImageView) bindings[3]);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        this.mCallback182 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 70 is quantity, 99 is the listener and 195 is the price. Any other id returns false,
        // and a value of the wrong type throws ClassCastException.
        if (70 == variableId) {
            setQuantity((Integer) variable);
        } else if (99 == variableId) {
            setListener((View.OnClickListener) variable);
        } else if (195 != variableId) {
            variableSet = false;
        } else {
            setPrice((Float) variable);
        }
        return variableSet;
    }

    @Override
    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        requestRebind();
    }

    @Override
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        requestRebind();
    }

    @Override
    public void setPrice(Float price) {
        this.price = price;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(195);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        Integer quantity = this.quantity;
        Float price = this.price;
        String priceText = null;
        // 9 is quantity (0x1) plus full invalidate (0x8).
        long quantityDirty = 9L & dirtyFlags;
        String quantityText;
        boolean noItems;

        if (quantityDirty != 0L) {
            // A null quantity unboxes to 0, so noItems is true and the text is null. Quantity 3
            // gives "3" with noItems false, and 0 or any negative count gives noItems true.
            int count = ViewDataBinding.safeUnbox(quantity);
            quantityText = quantity != null ? quantity.toString() : null;
            if (count <= 0) {
                noItems = true;
            } else {
                noItems = false;
            }
        } else {
            quantityText = null;
            noItems = false;
        }

        // 0xC is price (0x4) plus full invalidate (0x8).
        long priceDirty = 0xCL & dirtyFlags;
        if (priceDirty != 0L) {
            // Formats price through Resources.getString with R.string.price, passing the boxed
            // Float as the format argument.
            priceText = this.mboundView1.getResources().getString(R.string.price, price);
        }

        // Only a full invalidate reaches this, so the card click is attached on the first pass and
        // not again on later value changes.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.mboundView0.setOnClickListener(this.mCallback182);
        }

        if (priceDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, priceText);
        }

        if (quantityDirty != 0L) {
            // noItems goes to setGone before the count text is set.
            ViewBindingsKt.setGone(this.mboundView2, noItems);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, quantityText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reads the listener at click time, so clicks before one is set do nothing. sourceId is
        // not checked because this is the only callback.
        View.OnClickListener mListener = this.listener;
        if (mListener != null) {
            mListener.onClick(view);
        }
    }

    /** The names the shop screen's binding (ShopFragmentBindingImpl) sets these variables by. */
    public void setOnCartClick(View.OnClickListener listener) {
        setListener(listener);
    }

    public void setProductCount(int productCount) {
        // Boxes productCount into an Integer for setQuantity.
        setQuantity(productCount);
    }

    public void setTotal(float total) {
        // Boxes total into a Float for setPrice, which sets bit 0x4.
        setPrice(total);
    }

}
