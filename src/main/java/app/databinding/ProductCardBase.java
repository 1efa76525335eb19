package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the floating cart card binding: the cart icon found by id, and the quantity, price and
 * click listener variables.
 */
public abstract class ProductCardBase extends ViewDataBinding {

    public final AppCompatImageView iconCart;

    public Integer quantity;

    public Float price;

    public View.OnClickListener listener;

    public ProductCardBase(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconCart) {
        super(bindingComponent, root, localFieldCount);
        this.iconCart = iconCart;
    }

    public abstract void setQuantity(Integer quantity);

    public abstract void setListener(View.OnClickListener listener);

    public abstract void setPrice(Float price);
}
