/*
 * Binds a basketball standings card: a BasketballTable supplies the entries for a RecyclerView and
 * the tournament name for the header text, and an ItemBinding configures how the recycler renders
 * its rows. setVariable stores either value in an inherited field, sets that value's dirty bit and
 * asks for a rebind. executeBindings later snapshots and clears the bits and updates only the
 * views those bits touch. Bit 1 marks the table, bit 2 the ItemBinding and bit 4 a full rebind,
 * which invalidateAll sets so the first pass runs every branch.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

import app.adapter.ItemBinding;
import bindingadapters.TextBindingAdapter;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.team.basketball.BasketballTable;
import se.velrivik.pitch.model.entities.team.basketball.BasketballTableEntry;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class BasketballTableBinding2 extends CommonItemBinding {
   /**
    * Maps view ids that have no binding expression to their slots in the array built by
    * mapBindings; slots 3 and 4 become the header layout and the divider passed to the superclass.
    */
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;
   public final RecyclerView mEntriesRecycler;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(R.id.table_header, 3);
      sViewsWithIds.put(R.id.divider, 4);
   }

   public BasketballTableBinding2(DataBindingComponent component, View root) {
      // The array has five slots: 0 to 2 come from tagged views and 3 and 4 from the id lookup
      // above.
      this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
   }

   private BasketballTableBinding2(DataBindingComponent component, View root, Object[] bindings) {
      super(component, root, 0, (View)bindings[4], (LinearLayout)bindings[3], (TextView)bindings[1], 1);
      this.mDirtyFlags = -1L;
      ((MaterialCardView)bindings[0]).setTag(null);
      this.mEntriesRecycler = (RecyclerView)bindings[2];
      this.mEntriesRecycler.setTag(null);
      ((TextView)this.toggleView).setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Replaces the all-ones value with bit 4, so the first executeBindings treats every view as
      // dirty, then schedules that pass.
      this.invalidateAll();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // The table is kept in the inherited field iconView; an object of any other type here throws
      // ClassCastException.
      if(188 == variableId) {
         this.iconView = (BasketballTable)variable;
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         this.notifyPropertyChanged(188);
         this.requestRebind();
      } else {
         // Unknown ids return false so the caller knows the variable was not applied.
         if(43 != variableId) {
            handled = false;
            return handled;
         }

         this.dataHolder = (ItemBinding)variable;
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         this.notifyPropertyChanged(43);
         this.requestRebind();
      }

      handled = true;
      return handled;
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Snapshot and clear happen under the lock, so a setVariable arriving during binding sets
         // fresh bits and causes another pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      BasketballTable table = (BasketballTable)this.iconView;
      ItemBinding itemBinding = (ItemBinding)this.dataHolder;
      List<BasketballTableEntry> entries = null;
      // bit 1: table changed
      long tableDirty = dirtyFlags & 5L;
      String tournamentName;
      if(tableDirty != 0L && table != null) {
         entries = table.getEntries();
         tournamentName = table.getTournamentName();
      } else {
         tournamentName = null;
      }

      // The recycler is rebound for an ItemBinding change (bit 2) or a full rebind (bit 4); a
      // table change alone skips this.
      if((6L & dirtyFlags) != 0L) {
         ViewBindingsKt.bindRecyclerItems(this.mEntriesRecycler, itemBinding);
      }

      if((dirtyFlags & 4L) != 0L) {
         this.mEntriesRecycler.setHasFixedSize(false);
      }

      // Runs for a table change or a full rebind; with a null table, both entries and the name are
      // passed on as null.
      if(tableDirty != 0L) {
         ViewBindingsKt.updateItems(this.mEntriesRecycler, entries, false, false);
         TextBindingAdapter.setText((TextView)this.toggleView, tournamentName);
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
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered (local field count 0), so there is no change to react
      // to.
      return false;
   }
}
