/*
 * Binds a layout holding a web view and a progress bar with no variables or observed data.
 * mapBindings finds both views by id and passes them to WebViewBinding2, and executeBindings only
 * clears the pending bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.ui.custom.AppCompatWebView;

public class WebViewBinding3 extends WebViewBinding2 {

    // region Fields

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    // endregion

    // region Class Specific Methods

    static {
        // These are slots 1 and 2 of the three-slot array that mapBindings fills; slot 0 is the
        // root FrameLayout.
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.progress, 2);
    }

    public WebViewBinding3(final DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private WebViewBinding3(final DataBindingComponent bindingComponent, View view, final Object[] bindings) {
        // A local field count of 0 means no LiveData or observable is registered, so onFieldChange
        // below has nothing to react to and returns false.
        super(bindingComponent, view, 0, (ContentLoadingProgressBar) bindings[2], (AppCompatWebView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    // endregion

    // region Payload Methods

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // endregion

    // region Databinding callback for various Fields

    @Override
    public boolean onFieldChange(final int fieldId, final Object obj, final int variable){
        return false;
    }

    @Override
    public boolean setVariable(final int variable, Object value) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 stands for full invalidation. hasPendingBindings reports true until the next
            // executeBindings sets the flags to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // endregion
}
