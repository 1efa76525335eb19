/*
 * Feeds a profile fragment's wardrobe state into an included wardrobe list binding. The fragment,
 * set as variable 51, supplies the header and footer callbacks and the row binding. Its loyalty
 * view model supplies an observable list of wardrobe items, whose changes are observed through
 * slot 0. executeBindings forwards the changed values to the included binding and then runs that
 * binding's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner are also
 * passed on to it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.adapter.ItemBinding;
import actions.NoArgCallback;
import loyalty.LoyaltyViewModel;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem;
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;
import se.velrivik.pitch.utils.ObservableArrayList;

public class ProfileWardrobeBinding extends ProfileFragmentBinding2 {
  public static final ViewDataBinding.IncludedLayouts includeSparseKeys;
  static {
    includeSparseKeys = new ViewDataBinding.IncludedLayouts(2);

    // Declares that root slot 0 includes the include_profile_wardrobe layout, whose binding lands
    // in slot 1 of the bindings array.
    includeSparseKeys.setIncludes(0, new String[] {"include_profile_wardrobe"}, new int[] {1}, new int[] {R.layout.include_profile_wardrobe});
  }
  // views
  public final WardrobeListBinding wardrobeInclude;

  public ProfileWardrobeBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includeSparseKeys, null));
  }
  private ProfileWardrobeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1, 1);
      this.wardrobeInclude = (WardrobeListBinding) bindings[1];
      if (this.wardrobeInclude != null) {
        setContainedBinding(this.wardrobeInclude);
      }
      ((FrameLayout) bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
      // Invalidates the included binding as well, so a full rebind here also rebinds its views.
      wardrobeInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
      if (wardrobeInclude.hasPendingBindings()) {
          return true;
      }
    return false;
  }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
                wardrobeInclude.setLifecycleOwner(lifecycleOwner);
    }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet;
      if (51 == variableId) {
          this.mViewModel = (ProfileFragment) variable;
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          notifyPropertyChanged(51);
          requestRebind();
          variableSet = true;
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeWardrobeInclude((ObservableArrayList) object, fieldId);
    }
    return false;
  }
  private boolean onChangeWardrobeInclude(ObservableArrayList WardrobeInclude, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
      return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ProfileFragment viewModel = mViewModel;
    ObservableArrayList<WardrobeItem> viewModelWardrobeItems = null;
    NoArgCallback viewModelWardrobeContribute = null;
    long itemsFlags = dirtyFlags & 0x7L;
    NoArgCallback viewModelWardrobeShare;
    ItemBinding wardrobeIncludeRowBinding;

    if (itemsFlags != 0) {
        // The callbacks and row binding are re-read only when the fragment changed or on a full
        // rebind (0x6). When only the item list changed (0x1), they stay null and are not applied
        // below.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            viewModelWardrobeShare = viewModel.wardrobeShare;
            wardrobeIncludeRowBinding = (ItemBinding) viewModel.wardrobeItemRowBinding.getValue();
            viewModelWardrobeContribute = viewModel.wardrobeContribute;
        }
        else {
            viewModelWardrobeShare = null;
            wardrobeIncludeRowBinding = null;
            viewModelWardrobeContribute = null;
        }
        LoyaltyViewModel loyaltyViewModel;
        // The item list is reached through getLoyaltyViewModel() on every pass. If the fragment or
        // its loyalty view model is null, the list is null and updateRegistration drops the
        // observer.
        if (viewModel != null) {
            loyaltyViewModel = viewModel.getLoyaltyViewModel();
        }
        else {
            loyaltyViewModel = null;
        }
        if (loyaltyViewModel != null) {
            // read viewModel.wardrobeItems
            viewModelWardrobeItems = loyaltyViewModel.getWardrobeItems();
        }
        updateRegistration(0, viewModelWardrobeItems);
    }
    else {
        viewModelWardrobeItems = null;
        viewModelWardrobeShare = null;
        wardrobeIncludeRowBinding = null;
    }
        if ((dirtyFlags & 0x6L) != 0) {
            wardrobeInclude.setHeaderHandler(viewModelWardrobeContribute);
            wardrobeInclude.setFooterHandler(viewModelWardrobeShare);
            wardrobeInclude.setRowBinding(wardrobeIncludeRowBinding);
        }
        // Example: adding an item to the list sets only 0x1, so just setItemListener runs, with
        // the same list, and the handlers set earlier stay in place.
        if (itemsFlags != 0) {
            wardrobeInclude.setItemListener(viewModelWardrobeItems);
        }
        // Runs the included binding's pending work right away, after all its variables above have
        // been set.
        executeBindingsOn(wardrobeInclude);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.wardrobeItems
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
