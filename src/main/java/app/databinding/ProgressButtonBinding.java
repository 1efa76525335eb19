/*
 * Binds one ExtraItem row made of a title, subtitle, action button and loading indicator.
 * setVariable stores the item and sets bit 0x1 of a dirty mask, invalidateAll sets bit 0x2, and
 * both request a rebind. executeBindings later takes and clears the mask under the lock and
 * applies text, visibility and the click listener. The button's listener is a ClickHandler that
 * calls back into _internalCallbackOnClick with source id 1.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.utils.ExtraItem;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class ProgressButtonBinding extends DataBindingBase implements ClickHandler.Listener {

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 2 before
     * any bind runs.
     */
    public long mDirtyFlags = -1L;
    public final TextView titleText;
    public final TextView subtitleText;
    public final MaterialButton actionButton;
    public final ProgressBar loadingIndicator;
    public final View.OnClickListener mCallback67;

    public ProgressButtonBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array from the inflated views: slot 0 is the root
        // LinearLayout and slots 1 to 4 are the views assigned below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private ProgressButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , 2
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        // Clearing each tag after lookup drops the binding marker mapBindings used to find the
        // view.
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.actionButton = (MaterialButton) bindings[3];
        this.actionButton.setTag(null);
        this.loadingIndicator = (ProgressBar) bindings[4];
        this.loadingIndicator.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built once so every rebind attaches the same listener instance.
        mCallback67 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // Any other id returns false and leaves the stored item and flags unchanged.
        if (66 == variableId) {
            this.mmData = (ExtraItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(66);
            requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ExtraItem data = (ExtraItem) mmData;
        if (data != null) {
            // The bound item runs no action on click.
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps any bit set by another thread during this pass
        // for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ExtraItem data = (ExtraItem) mmData;
        boolean titleGone = true;
        boolean subtitleGone = false;
        // Masks bits 0x1 and 0x2, so a new item or a full invalidate both re-apply the views;
        // right after construction the flags are 2, so every view is hidden and the three texts
        // are set to null.
        long dataDirtyFlags = dirtyFlags & 0x3L;
        boolean actionGone;
        boolean loadingGone;

        if (dataDirtyFlags != 0L) {
            actionGone = true;
            loadingGone = true;
            subtitleGone = true;
        } else {
            actionGone = false;
            loadingGone = false;
            titleGone = false;
        }
        if (dataDirtyFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, null);
            ViewBindingsKt.setGone(this.titleText, titleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, null);
            ViewBindingsKt.setGone(this.subtitleText, subtitleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, null);
            ViewBindingsKt.setGone(this.actionButton, actionGone);
            ViewBindingsKt.setGone(this.loadingIndicator, loadingGone);
        }
        // Only a full invalidate attaches the listener; storing a new item alone leaves the
        // existing listener in place.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.actionButton.setOnClickListener(mCallback67);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since bit 0x2 alone already makes every step of
            // executeBindings run.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
