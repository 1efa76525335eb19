/*
 * Binds a Tier to a badge layout: the tier's icon is loaded into the image view with a badge
 * placeholder drawable, its title goes into one text view, and its completed date is formatted
 * into another. setVariable stores the tier and sets a dirty bit, and executeBindings reads and
 * clears the bits and redraws all three views together. Nothing here is observed, so onFieldChange
 * never reports a change.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import java.util.Date;

import se.velrivik.pitch.gwen.model.Tier;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class TierBadgeBinding extends ViewBindingBase2 {

    /**
     * Bit 1 is the tier variable, bit 2 a full rebind; the initial all-ones value is replaced by 2
     * when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public TierBadgeBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private TierBadgeBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // localFieldCount 0: there are no observable inputs, so no observer slots are registered.
        super(dataBindingComponent, view, 0, (AppCompatImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        ((View) this.firstView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((View) this.thirdView).setTag(null);
        ((View) this.secondView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 66 is accepted; the value must be a Tier or null for the cast to
        // succeed.
        if (66 != variableId) {
            return false;
        }
        this.extraView = (Tier) value;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(66);
        requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String title;
        Date completed;
        String icon;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Tier tier = (Tier) this.extraView;
        // With a null tier the three values stay null and are still pushed on this pass, so all
        // three views are bound with null.
        if ((dirtyFlags & 3) == 0 || tier == null) {
            title = null;
            completed = null;
            icon = null;
        } else {
            title = tier.getTitle();
            icon = tier.getIcon();
            completed = tier.getCompleted();
        }
        // Mask 3 redraws image, date and title together, since all three come from the same tier;
        // the date goes through setDate with the MMM dd, yyyy pattern.
        if ((dirtyFlags & 3) != 0) {
            ViewBindingsKt.loadImageAny((AppCompatImageView) this.firstView, icon, androidx.appcompat.content.res.AppCompatResources.getDrawable(((AppCompatImageView) this.firstView).getContext(), R.drawable.ic_badge_placeholder), androidx.appcompat.content.res.AppCompatResources.getDrawable(((AppCompatImageView) this.firstView).getContext(), R.drawable.ic_badge_placeholder), null, null);
            ViewBindingsKt.setDate((TextView) this.thirdView, completed, null, null, "MMM dd, yyyy");
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.secondView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
