/*
 * Binds a two-button empty-state panel whose click handlers are supplied as variables, and whose
 * whole root layout is hidden when selected is true. The buttons get fixed ClickHandler listeners
 * once; at click time these look up the current onPrimaryClick or onSecondaryClick, so replacing a
 * handler needs no view update. Bits 1 and 2 mark handler changes, bit 4 marks selected and bit 8
 * a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class EmptyAddressesBinding extends ButtonsBinding implements ClickHandler.Listener {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;
   public final View.OnClickListener mSecondaryClickListener;
   public final View.OnClickListener mPrimaryClickListener;
   public final ConstraintLayout mRootLayout;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      // Only the text view lacks a binding expression; it fills slot 3 of four.
      viewsWithIds.put(R.id.empty_addresses_text, 3);
   }

   public EmptyAddressesBinding(DataBindingComponent component, View root) {
      this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
   }

   private EmptyAddressesBinding(DataBindingComponent component, View root, Object[] bindings) {
      super(component, root, 0, (MaterialButton)bindings[1], (MaterialButton)bindings[2], (AppCompatTextView)bindings[3]);
      this.mDirtyFlags = -1L;
      this.primaryButton.setTag(null);
      this.secondaryButton.setTag(null);
      this.mRootLayout = (ConstraintLayout)bindings[0];
      this.mRootLayout.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.mPrimaryClickListener = new ClickHandler(this, 1);
      this.mSecondaryClickListener = new ClickHandler(this, 2);
      this.invalidateAll();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Each id is routed to its typed setter, which also records the dirty bit and notifies
      // observers.
      if(89 == variableId) {
         this.setOnPrimaryClick((View.OnClickListener)variable);
      } else if(108 == variableId) {
         this.setOnSecondaryClick((View.OnClickListener)variable);
      } else {
         if(61 != variableId) {
            handled = false;
            return handled;
         }

         this.setSelected((Boolean)variable);
      }

      handled = true;
      return handled;
   }

   @Override
   public void setSelected(Boolean selected) {
      // Bit 4 makes the next pass re-apply visibility; a null value is treated as false there.
      this.selected = selected;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(61);
      this.requestRebind();
   }

   @Override
   public void setOnPrimaryClick(View.OnClickListener onPrimaryClick) {
      this.onPrimaryClick = onPrimaryClick;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(89);
      this.requestRebind();
   }

   @Override
   public void setOnSecondaryClick(View.OnClickListener onSecondaryClick) {
      this.onSecondaryClick = onSecondaryClick;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(108);
      this.requestRebind();
   }

   // source 1 is the primary button, source 2 the secondary one
   @Override
   public final void _internalCallbackOnClick(int sourceId, View view) {
      if(sourceId != 1) {
         if(sourceId == 2) {
            View.OnClickListener listener = this.onSecondaryClick;
            if(listener != null) {
               listener.onClick(view);
            }
         }
      } else {
         View.OnClickListener listener = this.onPrimaryClick;
         // A click before any handler has been set does nothing.
         if(listener != null) {
            listener.onClick(view);
         }
      }
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      boolean gone = false;
      Boolean selected = this.selected;
      long selectedDirty = 12L & dirtyFlags;
      if(selectedDirty != 0L) {
         // safeUnbox maps null to false, so with no value the layout stays visible, while true
         // hides it.
         gone = ViewDataBinding.safeUnbox(selected);
      }

      // Listeners are attached only on a full rebind. Bits 1 and 2 are never read here because the
      // listeners fetch the handlers when clicked.
      if((dirtyFlags & 8L) != 0L) {
         this.primaryButton.setOnClickListener(this.mPrimaryClickListener);
         this.secondaryButton.setOnClickListener(this.mSecondaryClickListener);
      }

      if(selectedDirty != 0L) {
         ViewBindingsKt.setGone(this.mRootLayout, gone);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
