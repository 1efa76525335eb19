/*
 * Binds a button to one ApiVariant and a TeamTabFragment. The button shows the variant's string
 * resource and is marked selected when the fragment's view model currently holds that same
 * variant. The view model's LiveData is registered as local field 0, so a change in its value
 * arrives through onFieldChange, sets bit 0x1 and triggers a rebind without any variable being set
 * again. Each pass that touches the selection re-reads the view model and re-registers its
 * LiveData.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import app.binding.TeamTabFragment;
import app.viewmodel2.TeamsViewModel;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.ApiVariant;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class VariantButtonBinding extends ListItemBinding {
  /* flag mapping
        flag 0 (0x1L): primaryTarget.viewModel.apiVariantLive
        flag 1 (0x2L): immutableItem
        flag 2 (0x4L): primaryTarget
        flag 3 (0x8L): null
    flag mapping end*/
  public final MaterialButton mButton;
  public long mDirtyFlags = -1;

  public VariantButtonBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1, 6);

    // Slot 0 is the button itself, which is also the root.
    mButton = (MaterialButton) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0];
    mButton.setTag(null);

    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public boolean setVariable(int id, Object var0) {
    boolean dirtyFlagsOrMask = true;
    if (66 == id) {
      // Id 66 carries the variant and id 51 the fragment; any other id is refused.
      immutableItem = (ApiVariant) var0;
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(66);
      requestRebind();
    } else if (51 == id) {
      primaryTarget = (TeamTabFragment) var0;
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(51);
      requestRebind();
    } else {
      dirtyFlagsOrMask = false;
    }
    return dirtyFlagsOrMask;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;

    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    ApiVariant immutableItem = (ApiVariant) this.immutableItem;
    TeamTabFragment primaryTarget = (TeamTabFragment) this.primaryTarget;

    int immutableItemUnboxedInt0 = 0;
    boolean primaryTargetViewModelSelectedVariantImmutablePrimaryTargetBoolean4 = false;

    if ((dirtyFlags & 0xfL) != 0) {
      // Mask 0xa is the variant bit (0x2) plus the full-refresh bit (0x8). A LiveData change alone
      // (0x1) or a new fragment alone (0x4) skips reading the string resource.
      if ((dirtyFlags & 0xaL) != 0) {

        if (immutableItem != null) {
          // read immutableItem.getStringRes()
          immutableItemUnboxedInt0 = immutableItem.getStringRes();
        }
      }

      TeamsViewModel primaryTargetViewModel = null;
      if (primaryTarget != null) {
        // read primaryTarget.getViewModel()
        primaryTargetViewModel = primaryTarget.getViewModel();
      }

      LiveData<ApiVariant> primaryTargetViewModelApiVariantLive = primaryTargetViewModel != null ? primaryTargetViewModel.getApiVariantLive() : null;
      // When the fragment or its view model is missing, null is passed, which drops any earlier
      // registration; a new LiveData replaces the old one in slot 0.
      updateLiveDataRegistration(0, primaryTargetViewModelApiVariantLive);

      // read primaryTarget.getViewModel().apiVariantLive.getValue()
      ApiVariant primaryTargetViewModelSelectedVariant = primaryTargetViewModelApiVariantLive != null ? primaryTargetViewModelApiVariantLive.getValue() : null;

      // read primaryTarget.getViewModel().apiVariantLive.getValue() == immutableItem
      primaryTargetViewModelSelectedVariantImmutablePrimaryTargetBoolean4 = (primaryTargetViewModelSelectedVariant == immutableItem);
    }

    if ((dirtyFlags & 0xaL) != 0) {
      // This runs under the same 0xa mask as the read above, so on a selection-only pass the
      // default 0 never reaches setTextRes.
      ViewBindingsKt.setTextRes(mButton, immutableItemUnboxedInt0);
    }

    if ((dirtyFlags & 0xfL) != 0) {
      // Both listener arguments are null, so only the selected state is applied.
      ViewBindingsKt.setSelectedWithListener(mButton, primaryTargetViewModelSelectedVariantImmutablePrimaryTargetBoolean4, null, null);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeSelectedVariant((LiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSelectedVariant(LiveData primaryTargetViewModelSelectedVariant, int fieldId) {
    // Field id 0 arrives when the LiveData value changes. Returning true tells the base class to
    // schedule a rebind, which then recomputes only the selection.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
