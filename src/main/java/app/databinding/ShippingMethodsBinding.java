/*
 * Concrete data binding for a list of shipping methods: it reads the methods list from a
 * ShippingMethodState, feeds it to a RecyclerView, and shows either the list or an empty-text view
 * depending on the count. The state arrives through variable id 35 and the row binding through id
 * 36; the list inside the state is observed as local field 0, so changes to it mark bit 1 dirty
 * through onFieldChange. executeBindings uses separate masks, so a new row binding only rebinds
 * the adapter, while a new state or list change re-registers the list and updates visibility and
 * items.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemBinding;
import checkout.ShippingMethodState;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.shop.ShippingMethod;
import se.velrivik.pitch.utils.ObservableArrayList;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class ShippingMethodsBinding extends ListItemBinding {


    public final RecyclerView methodsList;
    public final TextView emptyText;
    public long mDirtyFlags;

    public ShippingMethodsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3
                , null, null));
    }

    private ShippingMethodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , 8);
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.emptyText = (TextView) bindings[1];
        this.emptyText.setTag(null);
        this.methodsList = (RecyclerView) bindings[2];
        this.methodsList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (35 == variableId) {
            // Bit 2 marks the state; the list it holds is looked up again and re-registered in
            // executeBindings.
            this.primaryTarget = (ShippingMethodState) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(35);
            requestRebind();
        } else if (36 == variableId) {
            this.secondaryTarget = (ItemBinding) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(36);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean listGone = false;
        boolean emptyTextGone = false;
        ObservableArrayList<ShippingMethod> methods = null;
        ItemBinding entryBinding = (ItemBinding) this.secondaryTarget;

        ShippingMethodState state = (ShippingMethodState) this.primaryTarget;

        // 11 is the list bit 1 plus the state bit 2 plus the full-refresh bit 8, the cases where
        // the list, or the state it comes from, may differ.
        long methodsDirty = 11L & dirtyFlags;

        if (methodsDirty != 0) {


            if (state != null) {
                methods = state.getMethods();
            }
            // Re-registering on each pass moves observation to the current state's list, or clears
            // it when the state or list is null.
            updateRegistration(0, methods);

            int methodsCount = 0;
            if (methods != null) {
                methodsCount = methods.size();
            }

            // A null list counts as zero: 0 methods shows the empty text and hides the list, and 3
            // methods does the reverse.
            emptyTextGone = methodsCount > 0;
            listGone = methodsCount == 0;
        }
        if (methodsDirty != 0) {
            ViewBindingsKt.setGone(this.emptyText,
                    emptyTextGone);
            ViewBindingsKt.setGone(this.methodsList,
                    listGone);
            ViewBindingsKt.updateItems(this.methodsList,
                    methods, false, false);
        }
        // 12 is the row-binding bit 4 plus the full-refresh bit 8, so the adapter's item binding
        // is replaced only when it changed or on a full refresh.
        if ((dirtyFlags & 12L) != 0) {
            ViewBindingsKt.bindRecyclerItems(this.methodsList,
                    entryBinding);
        }
        // Only a full refresh runs this, since the setting depends on no variable.
        if ((dirtyFlags & 8L) != 0) {
            this.methodsList.setHasFixedSize(false);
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
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStateMethods((ObservableArrayList<ShippingMethod>) variable, fieldId);
        }
        return false;
    }

    private boolean onChangeStateMethods(ObservableArrayList<ShippingMethod> variable, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
