/*
 * Abstract base for the shop cart screen's binding. It stores the app bar, three buttons, the
 * RecyclerView, the refresh layout and an included empty-state binding as public final fields, and
 * holds the ShopCartFragment variable in mFragment for a subclass to set and bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment;

public abstract class ShopCartBinding extends ViewDataBinding {

    public ShopCartFragment mFragment;

    public ShopCartBinding(Object obj, View view,int localFieldCount, AppBarLayout appBar, ConstraintLayout contentLayout, MaterialButton clearButton, MaterialButton checkoutButton, MaterialButton retryButton, RecyclerView recyclerView, ImageTextBinding3 emptyState, NestedScrollView scrollView, SwipeRefreshLayout refreshLayout) {
        super(obj, view, localFieldCount);
        this.appBar = appBar;
        this.clearButton = clearButton;
        this.checkoutButton = checkoutButton;
        this.retryButton = retryButton;
        this.recyclerView = recyclerView;
        // emptyState is the binding of an included layout, not a view, so its own variables and
        // views are reached through it.
        this.emptyState = emptyState;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MaterialButton clearButton;

    @NonNull
    public final MaterialButton checkoutButton;

    @NonNull
    public final MaterialButton retryButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageTextBinding3 emptyState;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;
}
