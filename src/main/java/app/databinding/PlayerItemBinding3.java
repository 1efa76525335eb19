/*
 * Binds one player row: a HardcodedPlayer supplies the avatar, number, full name and position,
 * while the row's index and the list's item count decide the divider's visibility. setVariable
 * stores the index (bit 1), count (bit 2) or player (bit 4) in inherited fields, and a full rebind
 * sets bit 8. executeBindings updates the player views under mask 12 and the divider under mask
 * 11, so a player change never touches the divider and an index change never touches the texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.intercom.android.R;

import bindingadapters.TextBindingAdapter;
import se.velrivik.pitch.model.entities.team.HardcodedPlayer;
import se.velrivik.pitch.utils.ShimmerImageView;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class PlayerItemBinding3 extends RowBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;
   public final ShimmerImageView mAvatarView;
   public final TextView mNumberView;
   public final View mDividerView;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      // The avatar container and barrier have no expressions; they take slots 6 and 7 of eight.
      viewsWithIds.put(R.id.avatar, 6);
      sViewsWithIds.put(se.velrivik.pitch.kbfc.R.id.barrier, 7);
   }

   public PlayerItemBinding3(DataBindingComponent component, View root) {
      this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, sViewsWithIds));
   }

   private PlayerItemBinding3(DataBindingComponent component, View root, Object[] bindings) {
      super(component, root, 0, (FrameLayout)bindings[6], (Barrier)bindings[7], (TextView)bindings[3], (TextView)bindings[4]);
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.mAvatarView = (ShimmerImageView)bindings[1];
      this.mAvatarView.setTag(null);
      this.mNumberView = (TextView)bindings[2];
      this.mNumberView.setTag(null);
      this.mDividerView = (View)bindings[5];
      this.mDividerView.setTag(null);
      ((TextView)this.subtitleText).setTag(null);
      ((TextView)this.valueText).setTag(null);
      root.setTag(se.velrivik.pitch.kbfc.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // The index is kept in labelText and the count in container; values of the wrong type throw
      // ClassCastException.
      if(56 == variableId) {
         this.labelText = (Integer)variable;
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         this.notifyPropertyChanged(56);
         this.requestRebind();
      } else if(68 == variableId) {
         this.container = (Integer)variable;
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         this.notifyPropertyChanged(68);
         this.requestRebind();
      } else {
         if(154 != variableId) {
            handled = false;
            return handled;
         }

         this.footerText = (HardcodedPlayer)variable;
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         this.notifyPropertyChanged(154);
         this.requestRebind();
      }

      handled = true;
      return handled;
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      Integer itemIndex = (Integer)this.labelText;
      Integer itemCount = (Integer)this.container;
      HardcodedPlayer player = (HardcodedPlayer)this.footerText;
      boolean numberMissing = true;
      long indexDirty = dirtyFlags & 11L;
      // the divider reacts to whether this row is the last one
      boolean isLast = indexDirty != 0L && ViewDataBinding.safeUnbox(itemIndex) == ViewDataBinding.safeUnbox(itemCount) - 1;
      Integer number = null;
      String imageRes = null;
      long playerDirty = dirtyFlags & 12L;
      String fullName;
      String position;
      String numberText;
      if(playerDirty != 0L) {
         if(player != null) {
            position = player.getPosition();
            imageRes = player.getImageRes();
            fullName = player.getFullName();
            number = player.getNumber();
         } else {
            position = null;
            imageRes = null;
            fullName = null;
         }

         // A player with no number keeps numberMissing true, which hides the number view.
         if(number != null) {
            numberMissing = false;
         }

         // A null number unboxes to 0 and yields the text "0", which is set on the hidden view.
         numberText = String.valueOf(ViewDataBinding.safeUnbox(number));
      } else {
         numberText = null;
         position = null;
         fullName = null;
         // These defaults are never applied, because the player block below is skipped when the
         // player is not dirty.
         numberMissing = false;
      }

      if(playerDirty != 0L) {
         ViewBindingsKt.setShimmerResourceByName(this.mAvatarView, imageRes);
         ViewBindingsKt.setGone(this.mNumberView, numberMissing);
         TextBindingAdapter.setText(this.mNumberView, numberText);
         TextBindingAdapter.setText((TextView)this.subtitleText, fullName);
         TextBindingAdapter.setText((TextView)this.valueText, position);
      }

      if(indexDirty != 0L) {
         // Runs only for index, count or full-rebind changes, passing isLast as the visibility
         // flag.
         ViewBindingsKt.setVisibilityAnimated(this.mDividerView, isLast, false);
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
         // Bit 8 alone is enough, because masks 11 and 12 both include it, so every view is
         // refreshed.
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
