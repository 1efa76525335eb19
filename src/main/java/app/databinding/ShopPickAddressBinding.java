/*
 * Keeps the views of an address-picking layout: the list, two buttons and a container, each under
 * two field names, plus the scroll view. A ShopPickAddressFragment is set through the public
 * fragment field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.fragment.shop.cart.ShopPickAddressFragment;

public abstract class ShopPickAddressBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final RecyclerView recyclerView;
    public final MaterialButton continueButton;
    public final MaterialButton newAddressButton;
    public final FrameLayout frameLayout;

    //<editor-fold desc="Data table">

    public final RecyclerView addressList;
    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final FrameLayout container;

    /**
     * The scroll view is the only stored view kept under a single name.
     */
    public final NestedScrollView scrollView;

    //</editor-fold>

    public ShopPickAddressFragment fragment;

    /**
     * Stores list as recyclerView and addressList, primaryBtn as continueButton and primaryButton,
     * secondaryBtn as newAddressButton and secondaryButton, and container as frameLayout and
     * container.
     */
    public ShopPickAddressBinding(final Object _bindingComponent, final View _root ,final int _localFieldCount,
                         final NestedScrollView scrollView, final RecyclerView list , final MaterialButton primaryBtn,
                         final MaterialButton secondaryBtn, final FrameLayout container,
                         final LinearLayout footerContainer, final View proceedContainer) {
        // _localFieldCount goes to ViewDataBinding as the count of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = list;
        this.continueButton = primaryBtn;
        this.newAddressButton = secondaryBtn;
        this.frameLayout = container;
        this.scrollView = scrollView;
        this.addressList = list;

        this.primaryButton = primaryBtn;
        this.secondaryButton = secondaryBtn;

        this.container = container;
    }
}
