/*
 * Binds one selectable type button. The holder supplies the button's label and identity, and the
 * placeholder is a LiveData holding the currently chosen type; the button is marked selected when
 * the two names match. Setting either variable, or a change in the placeholder's value, ORs a bit
 * into dirtyFlags and requests a rebind. executeBindings then applies only the parts those bits
 * affect.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import bindingadapters.TextBindingAdapter;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.Type;
import se.velrivik.pitch.utils.ViewBindingsKt;

@SuppressWarnings("unchecked")
public class TypeButtonBinding extends BaseFrameBinding{

    public final MaterialButton typeButton;

    /**
     * Bits: 0x1 placeholder or its value, 0x2 holder, 0x4 full invalidation.
     */
    public long dirtyFlags = -1;

    public TypeButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot, holding the button itself as the root; no includes and no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private TypeButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bind views
        super(bindingComponent,root,1, 9);
        this.typeButton = (MaterialButton) bindings[0];
        this.typeButton.setTag(null);


        // set binding root tag
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 66 is the holder variable and 30 the placeholder; any other id returns false.
        if(66 == variableId) {
            setHolder((Type) variable);
        } else if (30 == variableId) {
            setPlaceholder((LiveData<Type>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private void setHolder(@Nullable Type holder) {
        this.holder = holder;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    private void setPlaceholder(@Nullable LiveData<Type> placeholder) {
        // Registers before storing, so later value changes arrive through onFieldChange on slot 0
        // and set 0x1; passing null drops the observer.
        updateLiveDataRegistration(0, placeholder);
        this.placeholder = placeholder;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object model, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return _onModelChange((LiveData<Type>) model, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the LiveData's value changed; any other id is ignored.
     */
    private boolean _onModelChange(LiveData<Type> modelFieldRef, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // holder and placeholder are inherited fields, cast here to the types this binding sets.
        Type holderViewAvailable = (Type) holder;
        LiveData<Type> placeholderResult = (LiveData<Type>) placeholder;
        Type placeholderResultValue = null;
        boolean typeButtonSelected = false;
        String holderViewAvailableName = null;
        String placeholderResultValueName = null;
        CharSequence holderViewAvailableToStringRootContext = null;

        if ((dirtyFlags & 0x7L) != 0) {
            holderViewAvailableName = holderViewAvailable != null ? holderViewAvailable.name() : null;
        }
        // The label depends only on the holder, so a placeholder-only change (0x1) leaves the text
        // as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            // read holder.toString(root.getContext())
            holderViewAvailableToStringRootContext = holderViewAvailable != null ? holderViewAvailable.toString(getRoot().getContext()) : null;
        }
        // Example: when the placeholder's value changes, 0x1 recomputes both names and the
        // selection, but not the text. The names are compared with ==, so a null holder with an
        // empty placeholder also counts as selected.
        if ((dirtyFlags & 0x7L) != 0) {

            // read placeholder.getValue()
            placeholderResultValue = placeholderResult != null ? placeholderResult.getValue() : null;


            // read placeholder.getValue().name()
            placeholderResultValueName = placeholderResultValue != null ? placeholderResultValue.name() : null;
            // read placeholder.getValue().name() == holder.name()
            typeButtonSelected = (placeholderResultValueName == holderViewAvailableName);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapter.setText(typeButton, holderViewAvailableToStringRootContext);
        }


        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingsKt.setSelectedWithListener(this.typeButton, typeButtonSelected, null, null);
        }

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
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside both masks, so the first pass sets both the label and the
            // selection.
            this.dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }
}
