/*
 * Binds a subscription pager item: setting variable 66 stores a SubscriptionPagerItem, marks dirty
 * bit 1 and requests a rebind, and executeBindings then shows that item's image resource in the
 * single image view. Bit 4 is the full-rebind bit set by invalidateAll, so the image refreshes on
 * a new item or on a full pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.binding2.PremiumFragment;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.billing.SubscriptionPagerItem;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class SubscriptionPagerItemBinding extends ListItemBinding {

	// views
	public final ImageView imageView;
	public long dirtyFlags = -1;

	public SubscriptionPagerItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
	}

	private SubscriptionPagerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, 5);
		((LinearLayout) bindings[0]).setTag(null);
		this.imageView = (ImageView)  bindings[1];
		this.imageView.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 4 is inside mask 5 used by executeBindings, so the first pass after
				// construction loads the image.
				dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (66 == variableId) {
			this.secondaryTarget = (SubscriptionPagerItem) variable;
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			notifyPropertyChanged(66);
			requestRebind();
		}
		else if (51 == variableId) {
			// The PremiumFragment variable is stored without a dirty bit or rebind, as
			// executeBindings never reads it.
			this.primaryTarget = (PremiumFragment) variable;
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		SubscriptionPagerItem item = (SubscriptionPagerItem) this.secondaryTarget;
		int itemImgResId = 0;
		long itemFlags = dirtyFlags & 0x5L;
		// A null item leaves the resource id at 0, which is still passed to setImageFromAny.
		if (itemFlags != 0 && item != null) {
			itemImgResId = item.getImgResId();
		}
		if (itemFlags != 0) {
			ViewBindingsKt.setImageFromAny(this.imageView, itemImgResId);
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
