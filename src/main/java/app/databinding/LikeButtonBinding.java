/*
 * Binds one MaterialButton: its setEnabledState input follows a validity LiveData obtained from
 * the NameInputFragment variable, and a click calls submitIfValid on that variable. Setting the
 * variable, or a change in the observed LiveData, sets a dirty bit; executeBindings then re-reads
 * the LiveData and updates the button. Bits are 1 for the validity LiveData (slot 0), 2 for the
 * variable and 4 for a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import app.onboarding2.NameInputFragment;
import go.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class LikeButtonBinding extends LikeButtonBase implements ClickHandler.Listener {
   // The fragment variable (id 51); the base declares no variables.
   public NameInputFragment viewModel;
   public long dirtyFlags;
   public final MaterialButton toggleButton;
   public final View.OnClickListener toggleClickListener;

   public LikeButtonBinding(DataBindingComponent component, View root) {
      // The two bound views are the root ConstraintLayout and the button.
      this(component, root, ViewDataBinding.mapBindings(component, root, 2, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null));
   }

   private LikeButtonBinding(DataBindingComponent component, View root, Object[] bindings) {
      // One local field slot, used for the validity LiveData.
      super(component, root, 1);
      this.dirtyFlags = -1L;
      ConstraintLayout container = (ConstraintLayout)bindings[0];
      container.setTag((Object)null);
      MaterialButton button = (MaterialButton)bindings[1];
      this.toggleButton = button;
      button.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.toggleClickListener = new ClickHandler(this, 1);
      this.invalidateAll();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if(51 == variableId) {
         this.viewModel = (NameInputFragment)variable;
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }

         this.notifyPropertyChanged(51);
         this.requestRebind();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void _internalCallbackOnClick(int callbackId, View view) {
      NameInputFragment viewModel = this.viewModel;
      boolean hasViewModel;
      if(viewModel != null) {
         hasViewModel = true;
      } else {
         hasViewModel = false;
      }

      if(hasViewModel) {
         viewModel.submitIfValid();
      }

   }

   @Override
   public void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      NameInputFragment viewModel = this.viewModel;
      boolean enabled = false;
      // Mask 7 covers all three bits, so any change re-evaluates validity.
      long changedFlags = 7L & flags;
      if(changedFlags != 0L) {
         LiveData valid;
         if(viewModel != null) {
            // The value held by inputValid is itself a LiveData. That inner LiveData is observed
            // in slot 0, so setting a new variable moves the observer to the new one. A null
            // variable or a null LiveData passes false to setEnabledState, because safeUnbox turns
            // null into false.
            valid = (LiveData)viewModel.inputValid.getValue();
         } else {
            valid = null;
         }

         this.updateLiveDataRegistration(0, valid);
         enabled = ViewDataBinding.safeUnbox(valid != null ? (Boolean)valid.getValue() : null);
      }

      if(changedFlags != 0L) {
         ViewBindingsKt.setEnabledState(this.toggleButton, enabled);
      }

      if((flags & 4L) != 0L) {
         // The listener is final, so it is attached only on a full rebind.
         this.toggleButton.setOnClickListener(this.toggleClickListener);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean handled = false;
      boolean result;
      if(localFieldId != 0) {
         result = handled;
      } else {
         LiveData valid = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
               handled = true;
            }
         }

         result = handled;
      }

      return result;
   }
}
