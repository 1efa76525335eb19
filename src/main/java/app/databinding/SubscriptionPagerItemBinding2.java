/*
 * Binds a subscription pager page's title and subtitle to the SubscriptionPagerItem stored in
 * mHolder. setVariable stores the item and requests a rebind, and executeBindings then sets both
 * texts from the item's resource ids. Nothing is observed, so the texts change only when a new
 * item is set or everything is invalidated.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.PremiumFragment;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.billing.SubscriptionPagerItem;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class SubscriptionPagerItemBinding2 extends BaseFrameBinding {

    /**
     * Bits: 0x1 means a new holder and 0x4 means a full rebind.
     */
    public long mDirtyFlags;

    public final TextView titleText;
    public final TextView subtitleText;

    public SubscriptionPagerItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private SubscriptionPagerItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 5);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int holderSubtitleResId = 0;
        SubscriptionPagerItem holder = (SubscriptionPagerItem) this.mHolder;
        int holderTitleResId = 0;

        // Mask 0x5 covers a new holder and a full rebind. With a null holder both ids stay 0 and
        // are still passed to setTextRes.
        if ((dirtyFlags & 0x5L) != 0) {

                if(holder != null) {
                    holderSubtitleResId = holder.getSubtitleResId();
                    holderTitleResId = holder.getTitleResId();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingsKt.setTextRes(this.titleText, holderTitleResId);
            ViewBindingsKt.setTextRes(this.subtitleText, holderSubtitleResId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean _isChanged = true;
        if (66 == variableId) {
            this.mHolder = (SubscriptionPagerItem) variable;
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(66);
            requestRebind();
        }
        else if (51 == variableId) {
            this.mFragment = (PremiumFragment) variable;
        }
        else {
            _isChanged = false;
        }
        return _isChanged;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
