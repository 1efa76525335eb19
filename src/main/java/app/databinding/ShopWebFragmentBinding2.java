/*
 * Binds a shop web screen made of a pull-to-refresh layout, a button and an included toolbar
 * layout. Pulling to refresh reloads the web view's current URL, and the button opens the
 * go-premium flow with SubscriptionSourceView.SHOP. executeBindings reads the current user from
 * CurrentUser's LiveData to drive the button's animated visibility. It also reads the fragment's
 * loading LiveData to drive the refresh spinner. Both LiveData objects and the included binding
 * are observed in local field slots 0 to 2; each change, like a new fragment or a full
 * invalidation, sets its own dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import app.navigation.directions.ActionGlobalGoPremium;
import go.ClickHandler;
import go.RefreshListener;
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.custom.AppCompatWebView;
import se.velrivik.pitch.ui.fragment.shop.web.ShopWebFragment;
import se.velrivik.pitch.utils.BindingFragment2;
import se.velrivik.pitch.utils.NavigationUtils;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class ShopWebFragmentBinding2 extends ShopWebFragmentBinding implements RefreshListener.RefreshCallback, ClickHandler.Listener {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sparseIntViews;
    public final View.OnClickListener mCallback4;
    public final SwipeRefreshLayout.OnRefreshListener mCallback5;
    /**
     * Bits: 0x1 user LiveData changed, 0x2 loading LiveData changed, 0x4 toolbar binding changed,
     * 0x8 fragment set, 0x10 full refresh.
     */
    public long dirtyFlags;
    public final SwipeRefreshLayout swipeRefresh;

    static {
        // Eight view slots; the layout in slot 0 includes item_sponsor_shop, whose binding lands
        // in slot 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0,
                new String[]{"item_sponsor_shop"},
                new int[]{3},
                new int[]{R.layout.item_sponsor_shop});
        // These views have no binding expressions; they are found by id and placed in slots 4 to
        // 7.
        sparseIntViews = new SparseIntArray();
        sparseIntViews.put(io.intercom.android.R.id.toolbar, 4);
        sparseIntViews.put(io.intercom.android.R.id.toolbar_title, 5);
        sparseIntViews.put(R.id.toolbar_logo, 6);
        sparseIntViews.put(R.id.webContent, 7);
    }

    public ShopWebFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, sparseIntViews));
    }

    private ShopWebFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The local field count of 3 matches the three cases in onFieldChange; slot 2, the
        // SwipeRefreshLayout, is kept only by this subclass.
        super(bindingComponent, root, 3, (LinearLayout) views[0], (MaterialButton) views[1], (ViewBindingBase) views[3], (Toolbar) views[4], (ImageView) views[6], (TextView) views[5], (AppCompatWebView) views[7]);
        this.dirtyFlags = -1;
        this.container.setTag(null);
        this.button.setTag(null);
        this.swipeRefresh = (SwipeRefreshLayout) views[2];
        this.swipeRefresh.setTag(null);
        // Registers the included binding so its changes reach onFieldChange as field 2.
        setContainedBinding(this.toolbarLayout);
        root.setTag(R.id.dataBinding, this);
        // The callbacks exist before invalidateAll, but they are attached to views only during a
        // full-refresh pass.
        this.mCallback5 = new RefreshListener(this, 2);
        this.mCallback4 = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets LiveData inside the included layout follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 51 is accepted; setting bit 0x8 reruns the loading binding so it observes the
        // new fragment's LiveData.
        if (51 == variableId) {
            this.fragment = (ShopWebFragment) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            this.notifyPropertyChanged(51);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        BindingFragment2 fragment = this.fragment;
        boolean fragmentBindingVar = (fragment != null);
        // Nothing happens until the fragment has a binding; reloading getUrl keeps the page the
        // user is on, and a null URL skips the reload.
        if (fragmentBindingVar && fragment.getHasBinding()) {
            String currentUrl = ((ShopWebFragmentBinding) fragment.getBinding()).webView.getUrl();
            if (currentUrl != null) {
                ((ShopWebFragmentBinding) fragment.getBinding()).webView.loadUrl(currentUrl);
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ShopWebFragment fragment = this.fragment;
        boolean fragmentBindingVar = (fragment != null);


        // sourceId is not checked because this binding has a single click source; with no fragment
        // the click is ignored.
        if (fragmentBindingVar) {
            ActionGlobalGoPremium directions = new ActionGlobalGoPremium(SubscriptionSourceView.SHOP);
            NavController navController = NavHostFragment.findNavController(fragment);
            NavigationUtils.navigateTo(navController, directions, null);
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShopWebFragment fragment = this.fragment;
        boolean goldMember = false;
        Boolean loadingGetValue = null;

        // Example: a user change sets 0x1, so userFlags is 0x1 and only the button visibility is
        // refreshed; a fragment change (0x8) is ignored by the 0x11 mask.
        long userFlags = dirtyFlags & 0x11L;
        if (userFlags != 0) {
            LiveData<User> userLiveData = CurrentUser.INSTANCE.getUserLiveData();
            // Slot 0 makes later user changes call onFieldChange(0), which sets bit 0x1.
            this.updateLiveDataRegistration(0, userLiveData);
            User user = (userLiveData != null) ? userLiveData.getValue() : null;
            if (user != null) {
                goldMember = user.isGoldMember();
            }
        }

        // 0x1a covers loading changed (0x2), fragment set (0x8) and full refresh (0x10).
        long loadingFlags = dirtyFlags & 0x1aL;
        if (loadingFlags != 0) {

            LiveData<Boolean> loading = (fragment != null) ? fragment.loading : null;
            this.updateLiveDataRegistration(1, loading);

            loadingGetValue = loading != null ? loading.getValue() : null;
        }
        // A null or missing loading value unboxes to false, so the spinner is turned off.
        boolean loadingJavaLangBooleanFalse = ViewDataBinding.safeUnbox(loadingGetValue);

        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are set only on a full refresh.
            this.button.setOnClickListener(this.mCallback4);
            ViewBindingsKt.setOnRefreshListener(this.swipeRefresh, this.mCallback5);
        }
        if (userFlags != 0) {
            // Passes isGoldMember() as the visibility flag; with no user it is false.
            ViewBindingsKt.setVisibilityAnimated(this.button, goldMember, false);
        }
        if (loadingFlags != 0) {
            ViewBindingsKt.setRefreshing(this.swipeRefresh, loadingJavaLangBooleanFalse);
        }
        // The included bindings run on every pass, whatever the bits.
        executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Bindings also count as pending when only the included toolbar has work.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x10l;
        }
        // Invalidates the included binding as well, so both refresh together.
        this.toolbarLayout.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration and setContainedBinding calls;
        // unknown slots return false.
        switch (localFieldId) {
            case 0: {
                return onChangeUserLiveData((LiveData<User>) object, (int) fieldId);
            }
            case 1: {
                return onChangeFragmentLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, (int) fieldId);
            }
            case 2: {
                return onChangeToolbarLayout((ViewBindingBase) object, (int) fieldId);
            }
        }
        return false;
    }

    private boolean onChangeUserLiveData(LiveData<User> UserLiveData, int fieldId) {
        // Only fieldId 0 sets a dirty bit; other ids return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentLoading(androidx.lifecycle.MutableLiveData<Boolean> FragmentLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarLayout(ViewBindingBase ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
}
