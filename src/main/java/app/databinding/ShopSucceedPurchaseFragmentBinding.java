/*
 * Abstract binding base for ShopSucceedPurchaseFragment that holds the order and shop buttons and
 * a fragment variable. The constructor stores each button twice, as order and primaryButton and as
 * shop and secondaryButton. Code using either naming therefore reaches the same view instance. The
 * fragment variable is left for a concrete binding to set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.fragment.shop.cart.ShopSucceedPurchaseFragment;

public abstract class ShopSucceedPurchaseFragmentBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public ShopSucceedPurchaseFragment fragment;

    @NonNull
    public final MaterialButton order;

    @NonNull
    public final MaterialButton shop;

    public ShopSucceedPurchaseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialToolbar toolbar, MaterialButton order, MaterialButton shop, LinearLayout menu, LinearLayout orderLayout, LinearLayout shopLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // primaryButton and order refer to one instance, as do secondaryButton and shop.
        this.primaryButton = order;
        this.secondaryButton = shop;
        this.order = order;
        this.shop = shop;
    }
}
