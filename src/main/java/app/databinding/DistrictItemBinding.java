/*
 * Binds one district row: it shows the name of selectedDistrict and reports a tap on the row to
 * districtListener along with that district. setVariable stores the listener or the district, sets
 * a dirty bit and requests a rebind. executeBindings applies the bits it has taken. The
 * constructor passes 0 observed fields and onFieldChange always returns false, so only setVariable
 * and invalidateAll cause rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import actions.ObjectCallback;
import adapters.TextBindingAdapter;
import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.shop.Address;

public class DistrictItemBinding extends DistrictSelectionBinding implements ClickHandler.Listener {
    // Bit set of bindings that still have to be evaluated.
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout containerview;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final View.OnClickListener onItemClickListener;

    public DistrictItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is no id map: slot 0 is the container and slot 1 is the name label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private DistrictItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(
                bindingComponent,
                root, 0);

        this.containerview = (LinearLayout) bindings[0];
        this.containerview.setTag(null);
        this.nameLabel = (TextView) bindings[1];
        this.nameLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.onItemClickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (99 == variableId) {
            // Bit 1 is never tested in executeBindings; the listener is read only when a click
            // happens.
            this.districtListener = (ObjectCallback) value;
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(99);
            this.requestRebind();
        } else if (39 == variableId) {
            this.selectedDistrict = (Address.District) value;
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(39);
            this.requestRebind();
        } else {
            return false;
        }

        return true;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String nameStr = null;
        Address.District selectedDistrict = this.selectedDistrict;
        // 6 is bits 2 and 4. A null district leaves nameStr null, and that null is passed to
        // setText.
        long nameDirty = 6L & dirty;

        if (nameDirty != 0L && selectedDistrict != null) {
            nameStr = selectedDistrict.getName();
        }

        // The click listener is attached only after invalidateAll, since the handler object never
        // changes.
        if ((dirty & 4L) != 0L) {
            this.containerview.setOnClickListener(this.onItemClickListener);
        }

        if (nameDirty != 0L) {
            TextBindingAdapter.setText(this.nameLabel, nameStr);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reads both fields at click time. accept is called even when selectedDistrict is null, as
        // long as a listener is set.
        ObjectCallback<Address.District> districtListener = this.districtListener;
        Address.District selectedDistrict = this.selectedDistrict;

        if (districtListener != null) {
            districtListener.accept(selectedDistrict);
        }
    }
}
