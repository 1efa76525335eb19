/*
 * Shows the image of one ImageDescription in a single image view. setVariable stores the
 * description under variable id 66 and marks bit 1, and executeBindings loads the description's
 * URL into the view. invalidateAll sets bit 2, so the first pass also loads an image, using a null
 * URL when no description has been set yet.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.ImageDescription;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class ImageDescriptionBinding extends GenericBaseBinding {
    /**
     * Bit 1 means a new description and bit 2 a full invalidation. Both lead to the same work,
     * because executeBindings tests them together with mask 3.
     */
    public long dirtyFlags;
    public final AppCompatImageView imageView;

    public ImageDescriptionBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null));
    }

    private ImageDescriptionBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 0 means no LiveData slots are used, so nothing is observed and onFieldChange can
        // simply return false.
        super(dataBindingComponent, view, 0, 2);
        // The value -1 lasts only until invalidateAll at the end of this constructor replaces it
        // with 2.
        this.dirtyFlags = -1;
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[0];
        this.imageView = appCompatImageView;
        appCompatImageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Any other variable id returns false to tell the caller that this layout has no such
        // variable.
        if (66 != i) {
            return false;
        }
        this.bindingData = (ImageDescription) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(66);
        requestRebind();
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        String url;
        // The bits are taken and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImageDescription imageDescription = (ImageDescription) this.bindingData;
        long imageChanged = 3 & flags;
        // A null description gives a null URL. The load still runs whenever bit 1 or bit 2 is set,
        // so clearing the description passes null to loadImage.
        if (imageChanged == 0 || imageDescription == null) {
            url = null;
        } else {
            url = imageDescription.getUrl();
        }
        if (imageChanged != 0) {
            ViewBindingsKt.loadImage(this.imageView, url, null, null, null, null);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits with bit 2 alone, which is still enough to run the
            // image load.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
