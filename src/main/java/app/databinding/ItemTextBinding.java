/*
 * Binds one text list row: an ItemListLabel supplies a title resource and a subtitle resource, and
 * the list settings decide whether the subtitle may show. setVariable stores the label or the
 * click binder and sets dirty bits, and requestRebind schedules executeBindings. executeBindings
 * takes the bits under the object lock and pushes text and visibility to the two text views. Row
 * clicks go through ClickHandler to _internalCallbackOnClick, which reads the binder only when the
 * click happens. Bits are 1 for the label, 2 for the binder and 4 for a full invalidate; 8 and 16
 * are set only inside executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import actions.ViewObjectBinder;
import callback.ClickHandler;
import app.config.AppConfig;
import pitch.listitems.ItemListLabel;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.utils.KbfcFlavorConfig;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class ItemTextBinding extends ViewBindingBase2 implements ClickHandler.Listener {

    public final ConstraintLayout root;

    public final View.OnClickListener mCallback0;
    public long mDirtyFlags = -1;

    public ItemTextBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings with 3 slots returns the root layout at index 0 and the title and subtitle
        // views at 1 and 2, and the private constructor casts them by those positions.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private ItemTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag(null);
        ((AppCompatTextView) this.firstView).setTag(null);
        ((AppCompatTextView) this.secondView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // ClickHandler calls back into _internalCallbackOnClick with source id 1; the listener is
        // attached to the root only in a pass that carries bit 4.
        this.mCallback0 = new ClickHandler(this, 1);
        // invalidateAll replaces the -1 start value with bit 4 alone, so the first pass sets the
        // click listener and the label fields.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (66 == variableId) {
            this.thirdView = (ItemListLabel)variable;
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(66);
            this.requestRebind();
        } else if (148 == variableId) {
            this.extraView = (ViewObjectBinder)variable;
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(148);
            this.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ItemListLabel itemModel = (ItemListLabel)this.thirdView;
        ViewObjectBinder<ItemListLabel> binder = (ViewObjectBinder) this.extraView;
        boolean hasBinder;
        if (binder != null) {
            hasBinder = true;
        } else {
            hasBinder = false;
        }

        if (hasBinder) {
            binder.bind(view, itemModel);
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a change made during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ItemListLabel itemModel = (ItemListLabel)this.thirdView;
        boolean alwaysGone = true;
        boolean subtitleGone = false;
        long modelDirty = dirtyFlags & 5L;
        int resId;
        int subtitleVisibility;
        boolean sectionLabelDisabled;

        if (modelDirty != 0L) {
            // The settings are read from the flavor config singleton only on label or invalidate
            // passes, so a changed setting shows only after one of those.
            AppConfig.ListSettings listSettings = ((KbfcFlavorConfig) KbfcFlavorConfig.instance).getListSettings();
            if (itemModel != null) {
                resId = itemModel.getTitleResId();
                subtitleVisibility = itemModel.getNavigationTextId();
            } else {
                subtitleVisibility = 0;
                resId = 0;
            }

            // Missing list settings count as the section label style being off. Bit 16 records off
            // and bit 8 records on, for the visibility step below.
            sectionLabelDisabled = !(listSettings != null ? listSettings.buttonAsSectionLabel : false);
            if (modelDirty != 0L) {
                if (sectionLabelDisabled) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        } else {
            subtitleVisibility = 0;
            sectionLabelDisabled = false;
            resId = 0;
        }

        // Without the section label style the subtitle is always hidden; otherwise only when it has no text.
        boolean noSubtitle = (8L & dirtyFlags) != 0L && subtitleVisibility <= 0;
        long bindDirty = 5L & dirtyFlags;
        if (bindDirty != 0L) {
            // Example: with the style on and a navigation text id of 0, bit 8 is set and 0 <= 0,
            // so the subtitle is gone. A positive id leaves it visible.
            subtitleGone = !sectionLabelDisabled ? noSubtitle : alwaysGone;
        }

        // Bit 4 comes only from invalidateAll, so the click listener is set once per full
        // invalidate and not when the binder changes.
        if ((dirtyFlags & 4L) != 0L) {
            this.root.setOnClickListener(this.mCallback0);
        }

        if (bindDirty != 0L) {
            ViewBindingsKt.setTextRes((AppCompatTextView) this.firstView, resId);
            ViewBindingsKt.setGone((AppCompatTextView) this.secondView, subtitleGone);
            // The zero ids used for a null label are passed to setTextRes unchanged.
            ViewBindingsKt.setTextRes((AppCompatTextView) this.secondView, subtitleVisibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so field changes never cause
        // a rebind.
        return false;
    }
}
