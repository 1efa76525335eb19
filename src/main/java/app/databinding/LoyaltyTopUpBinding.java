/*
 * Binds a layout whose one bound view is a WebView and which observes no fields, so a rebind just
 * clears the dirty flags without touching any view.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.ui.fragment.loyalty.LoyaltyTopUpFragment;

public class LoyaltyTopUpBinding extends WebViewBinding {

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    public LoyaltyTopUpBinding(DataBindingComponent bindingComponent, View rootView) {
        // mapBindings collects one bound view from rootView; element 0 is cast to WebView and
        // handed to WebViewBinding with zero observed local fields.
        super(bindingComponent, rootView, 0, (WebView) ViewDataBinding.mapBindings(bindingComponent, rootView, 1,
                null, null)[0]);
        this.webView.setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (51 == variableId) {
            // The fragment variable is accepted but not used by any binding.
            LoyaltyTopUpFragment fragment = (LoyaltyTopUpFragment) variable;
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags; any nonzero value is enough for
            // hasPendingBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
