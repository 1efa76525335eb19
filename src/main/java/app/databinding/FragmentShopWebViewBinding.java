/*
 * Binds the shop web view screen to a ShopWebViewFragment: the fragment's loaded LiveData drives
 * the swipe-refresh indicator, and a pull to refresh reloads the web view's current page. The
 * LiveData is registered in local slot 0, so each change goes through onFieldChange, sets dirty
 * bit 1 and requests a rebind; the fragment variable sets bit 2 and invalidateAll sets bit 4.
 * executeBindings consumes the bits, re-reading the LiveData on any of them and attaching the
 * refresh listener only on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.OnRefreshListener;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.ui.custom.AppCompatWebView;
import se.velrivik.pitch.ui.fragment.shop.web.ShopWebViewFragment;
import se.velrivik.pitch.utils.BindingFragment2;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class FragmentShopWebViewBinding extends ShopWebViewBinding implements OnRefreshListener.Listener {

    /**
     * Puts the webContent view at slot 1 of the two-slot view array; slot 0 is the root
     * SwipeRefreshLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public final SwipeRefreshLayout mboundView0;

    public final SwipeRefreshLayout.OnRefreshListener mCallback72;

    static {
        sViewsWithIds.put(R.id.webContent, 1);
    }

    public FragmentShopWebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Receives the views already mapped from the layout
    private FragmentShopWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the loaded LiveData observed in executeBindings.
        super(bindingComponent, root, 1, (AppCompatWebView) bindings[1]);
        this.mboundView0 = (SwipeRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 comes back to _internalCallbackOnRefresh, which ignores it because this
        // binding has only one refresh source.
        this.mCallback72 = new OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFragmentLoaded((MutableLiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Returning true for field id 0 tells the binding base that the value changed and a rebind is
     * needed; other field ids are ignored.
     */
    private boolean onChangeFragmentLoaded(MutableLiveData<Boolean> Data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        if (51 != variableId) {
            return false;
        }
        this.mFragment = (ShopWebViewFragment) object;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long bindingFlags;
        synchronized (this) {
            bindingFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ShopWebViewFragment fragment = this.mFragment;
        boolean fragmentLoadedGet = false;
        // Mask 7 covers a LiveData change, a new fragment and a full invalidation; for example, a
        // new fragment (flags 2) calls getLoaded again and registers slot 0 against that LiveData,
        // so observation follows the current fragment.
        long loadedFlags = 7L & bindingFlags;
        if (loadedFlags != 0L) {
            LiveData fragmentLoaded;
            if (fragment != null) {
                fragmentLoaded = fragment.getLoaded();
            } else {
                fragmentLoaded = null;
            }
            updateLiveDataRegistration(0, fragmentLoaded);
            // A null fragment, a null LiveData or a null value all unbox to false.
            fragmentLoadedGet = safeUnbox(fragmentLoaded != null ? (Boolean) fragmentLoaded.getValue() : null);
        }
        if (loadedFlags != 0L) {
            ViewBindingsKt.setRefreshing(this.mboundView0, fragmentLoadedGet);
        }
        // The refresh listener never changes, so it is attached only when bit 4 from invalidateAll
        // is set.
        if ((bindingFlags & 4L) != 0L) {
            ViewBindingsKt.setOnRefreshListener(this.mboundView0, this.mCallback72);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceView) {
        // Reloads the URL currently shown; nothing happens when the fragment is unset, has no
        // binding yet, or the web view has no URL.
        BindingFragment2 fragment = this.mFragment;
        if (fragment != null && fragment.getHasBinding()) {
            String url = ((ShopWebViewBinding) fragment.getBinding()).webView.getUrl();
            if (url != null) {
                ((ShopWebViewBinding) fragment.getBinding()).webView.loadUrl(url);
            }
        }
    }
}
