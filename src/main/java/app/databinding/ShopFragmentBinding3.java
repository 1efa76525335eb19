/*
 * Abstract base for a shop screen binding. The constructor stores the app bar, the tab layout, an
 * included header binding, a scroll container, two recycler lists, a refresh layout and a toolbar.
 * A nullable ShopFragment field is left for subclasses to set and read.
 */
package app.databinding;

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

import se.velrivik.pitch.ui.fragment.shop.ShopFragment;

public abstract class ShopFragmentBinding3 extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ClickableTextBinding headerBinding;
    @NonNull
    public final RecyclerView productsList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final RecyclerView suggestionsList;
    @NonNull
    public final TabLayout tabLayout;
    @Nullable
    public ShopFragment shopFragment;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The views are stored as passed; i10 goes to the superclass as its observed-field count.
     */
    public ShopFragmentBinding3(Object obj, View view, int i10, AppBarLayout appBarLayout, TabLayout tabLayout2, View view2, ClickableTextBinding clickableTextBinding, NestedScrollView nestedScrollView, RecyclerView recyclerView, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar2) {
        super(obj, view, i10);
        this.appBar = appBarLayout;
        this.tabLayout = tabLayout2;
        this.headerBinding = clickableTextBinding;
        this.scrollContainer = nestedScrollView;
        this.productsList = recyclerView;
        this.suggestionsList = recyclerView2;
        this.refreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar2;
    }
}
