/*
 * Holds the shop screen's views and its fragment variable for the data-binding library. A subclass
 * passes the inflated views to the constructor, which stores each one in a public final field. The
 * fragment sits in mFragment, where the subclass's binding expressions can read it.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.databinding.PremiumBannerBinding;
import se.velrivik.pitch.ui.fragment.shop.ShopFragment;

/**
 * Abstract binding of the shop screen (layout shop_fragment), written from its generated subclass
 * app.databinding.ShopFragmentBindingImpl: the views it passes up and the fragment variable.
 */
public abstract class ShopFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final View divider;
    /**
     * An included layout, held as its own binding rather than as a View, so its views are reached
     * through premiumBanner's fields.
     */
    @NonNull
    public final PremiumBannerBinding premiumBanner;
    @NonNull
    public final NestedScrollView contentScrollView;
    @NonNull
    public final RecyclerView productsList;
    @NonNull
    public final RecyclerView subcategoriesRecycler;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Starts as null and nothing in this class sets it, so it stays null until a subclass assigns
     * it.
     */
    @Nullable
    protected ShopFragment mFragment;

    protected ShopFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBar, TabLayout tabLayout, View divider, PremiumBannerBinding premiumBanner,
            NestedScrollView contentScrollView, RecyclerView productsList,
            RecyclerView subcategoriesRecycler, SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
        // ViewDataBinding uses localFieldCount to size the slots for the observable fields it
        // tracks. The view fields are then stored in the order of the constructor's parameters.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.tabLayout = tabLayout;
        this.divider = divider;
        this.premiumBanner = premiumBanner;
        this.contentScrollView = contentScrollView;
        this.productsList = productsList;
        this.subcategoriesRecycler = subcategoriesRecycler;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }
}
