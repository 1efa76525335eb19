/*
 * Binds a profile screen whose root holds an included badges layout, driven by a ProfileFragment
 * set as variable 51. The tier list of the fragment's GwenViewModel is observed and handed to the
 * included TierListBinding, together with the fragment's item bindings. executeBindings then runs
 * that child binding's own pending work. Lifecycle owner, invalidation and pending-binding checks
 * are forwarded to the child so both bind as one unit.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.adapter.ItemBinding;
import app.gwen.GwenViewModel;
import se.velrivik.pitch.gwen.model.Tier;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;
import se.velrivik.pitch.utils.ObservableItemList;

public class ProfileFragmentBinding extends ListItemBinding {

    public static final IncludedLayouts sIncludes;
    static {
        // Root index 0 includes the include_badges_list layout, whose binding is placed in
        // bindings[1] and becomes propertyTarget.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_badges_list"},
            new int[] {1},
            new int[] {R.layout.include_badges_list});
    }

    public ProfileFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, null));
    }

    private ProfileFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 2, (TierListBinding) bindings[1]);
        // setContainedBinding links the child to this binding, so a rebind the child requests is
        // carried out through this one.
        if(this.propertyTarget != null) {
            setContainedBinding(this.propertyTarget);
        }

        ((FrameLayout) bindings[0]).setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child needs the same owner for its own LiveData observers to stay active.
        this.propertyTarget.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 51 is accepted. It marks 0x4, which falls in both masks, so both the tiers and
        // the item bindings are re-read.
        if (51 == variableId) {
            mData = (ProfileFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(51);
            requestRebind();
        }

        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, since executeBindings runs it at the end.
        if (this.propertyTarget.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 matches both 0xe and 0xc, and the child is invalidated too, so one pass
            // redraws everything.
            mDirtyFlags = 0x8L;
        }
        this.propertyTarget.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the child binding, which sets bit 0x1, and slot 1 is the tiers list, which
        // sets bit 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangePropertyTarget((TierListBinding) object, fieldId);
            case 1 :
                return onChangeDataGwenViewModelTiers((se.velrivik.pitch.utils.ObservableArrayList<Tier>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePropertyTarget(TierListBinding propertyTarget, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataGwenViewModelTiers(se.velrivik.pitch.utils.ObservableArrayList<Tier> dataGwenViewModelTiers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemBinding<Tier> dataItemBindings = null;
        GwenViewModel dataGwenViewModel = null;
        ProfileFragment data = (ProfileFragment) mData;
        se.velrivik.pitch.utils.ObservableArrayList<Tier> dataGwenViewModelTiers = null;

        // 0xe covers the tiers, data and initial bits, while 0xc covers only data and initial.
        // Example: a tier list change sets 0x2, so the tier listener is re-pointed but the item
        // bindings are not re-read. Bit 0x1 matches neither mask and only leads to the child pass
        // at the end.
        if ((dirtyFlags & 0xeL) != 0) {



                if (data != null) {
                    // read data.gwenViewModel
                    dataGwenViewModel = data.getGwenViewModel();
                }

                if (dataGwenViewModel != null) {
                    // read data.gwenViewModel.tiers
                    dataGwenViewModelTiers = dataGwenViewModel.tiers;
                }
            // Registers the list currently reached through data.gwenViewModel, so its changes set
            // 0x2. A null fragment or view model leaves the list null.
            updateRegistration(1, dataGwenViewModelTiers);

            // itemBindingsLazy is read only when the fragment itself changed or on the initial
            // pass.
            if ((dirtyFlags & 0xcL) != 0 && data != null) {
                // read data.itemBindings
                dataItemBindings = data.itemBindingsLazy.getValue();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.propertyTarget.setTierListener(dataGwenViewModelTiers);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.propertyTarget.setTiers(dataItemBindings);
        }
        // Runs the child's pending bindings after its inputs are set, so it binds with the new
        // tiers in the same pass.
        executeBindingsOn(this.propertyTarget);
    }
    /**
     * Starts with all bits set, and invalidateAll narrows this to 0x8 in the constructor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): propertyTarget
        flag 1 (0x2L): data.gwenViewModel.tiers
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
