/*
 * Binds a five-view layout: a RecyclerView of strings, a divider and two clickable labels, each
 * label driven by a DialogButton. Each setter stores its variable, sets its dirty bit under the
 * lock and requests a rebind. executeBindings later takes and clears those bits and updates only
 * the views tied to the bits that were set. Clicks on the two labels come back through
 * _internalCallbackOnClick, which runs the matching button's onClick. Dirty bits are 1 for items,
 * 2 for labelSource, 4 for actionHandler, 8 for secondaryActionHandler and 16 for a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import app.adapter.ItemBinding;
import go.ClickHandler;
import kotlin.Unit;
import pitch.listitems.DialogButton;
import androidx.databinding.adapters.TextViewBindingAdapter;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class CommentsBinding extends CommentsBase implements ClickHandler.Listener {
    // Variables: the two dialog buttons, the label item layout and the items.
    public DialogButton actionHandler;
    public DialogButton secondaryActionHandler;
    public ItemBinding<String> labelSource;
    public Iterable<String> items;
   /**
    * Pending-change bits. They are only read or cleared inside synchronized(this) blocks, so a
    * setter running during a rebind cannot lose its bit.
    */
   public long dirtyFlags;
   public final RecyclerView commentList;
   public final View divider;
   public final TextView emptyLabel;
   public final TextView titleLabel;
   public final View.OnClickListener onTitleClickListener;
   public final View.OnClickListener onEmptyClickListener;

   public CommentsBinding(DataBindingComponent component, View root) {
      // mapBindings returns an array of five bound views, which the private constructor unpacks by
      // index 0 to 4.
      this(component, root, ViewDataBinding.mapBindings(component, root, 5, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null));
   }

   private CommentsBinding(DataBindingComponent component, View root, Object[] bindings) {
      super(component, root, 0);
      // -1 marks every bit dirty until invalidateAll at the end of the constructor narrows it to
      // the full-rebind bit 16.
      this.dirtyFlags = -1L;
      LinearLayout container = (LinearLayout)bindings[0];
      // Clearing each tag removes the marker that mapBindings used to find the view.
      container.setTag((Object)null);
      RecyclerView list = (RecyclerView)bindings[1];
      this.commentList = list;
      list.setTag((Object)null);
      View line = (View)bindings[2];
      this.divider = line;
      line.setTag((Object)null);
      TextView label = (TextView)bindings[3];
      this.emptyLabel = label;
      label.setTag((Object)null);
      label = (TextView)bindings[4];
      this.titleLabel = label;
      label.setTag((Object)null);
      // Lets the data binding library find this binding again from the root view.
      root.setTag(R.id.dataBinding, this);
      // The numbers given to ClickHandler are the callbackId values that _internalCallbackOnClick
      // switches on: 2 for the title label and 1 for the empty label.
      this.onTitleClickListener = new ClickHandler(this, 2);
      this.onEmptyClickListener = new ClickHandler(this, 1);
      this.invalidateAll();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      if(69 == variableId) {
         this.setItems((Iterable)variable);
      } else if(67 == variableId) {
         this.setLabel((ItemBinding)variable);
      } else if(159 == variableId) {
         this.actionHandler = (DialogButton)variable;
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }

         this.notifyPropertyChanged(159);
         this.requestRebind();
      } else {
         if(87 != variableId) {
            handled = false;
            return handled;
         }

         this.setActionHandler((DialogButton)variable);
      }

      return handled;
   }

   @Override
   public void setLabel(ItemBinding<String> labelSource) {
      this.labelSource = labelSource;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(67);
      this.requestRebind();
   }

   @Override
   public void setItems(Iterable<String> items) {
      this.items = items;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(69);
      this.requestRebind();
   }

   @Override
   public void setActionHandler(DialogButton handler) {
      this.secondaryActionHandler = handler;
      synchronized(this) {
         this.dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(87);
      this.requestRebind();
   }

   @Override
   public final void _internalCallbackOnClick(int callbackId, View view) {
      if(callbackId != 1) {
         if(callbackId == 2) {
            DialogButton secondaryActionHandler = this.secondaryActionHandler;
            boolean present;
            if(secondaryActionHandler != null) {
               present = true;
            } else {
               present = false;
            }

            if(present) {
               Function0<Unit> onClick = secondaryActionHandler.onClick;
               if(onClick != null) {
                  present = true;
               } else {
                  present = false;
               }

               if(present) {
                  Unit unit = onClick.invoke();
               }
            }
         }
      } else {
         DialogButton actionHandler = this.actionHandler;
         boolean present;
         if(actionHandler != null) {
            present = true;
         } else {
            present = false;
         }

         if(present) {
            Function0<Unit> onClick = actionHandler.onClick;
            if(onClick != null) {
               present = true;
            } else {
               present = false;
            }

            if(present) {
               Unit unit = onClick.invoke();
            }
         }
      }

   }

   @Override
   public void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Iterable<String> items = this.items;
      ItemBinding<String> labelSource = this.labelSource;
      DialogButton actionHandler = this.actionHandler;
      DialogButton secondaryActionHandler = this.secondaryActionHandler;
      boolean secondaryMissing = true;
      long itemsFlags = 0x11L & flags;
      long labelFlags = 0x12L & flags;
      String secondaryTitle = null;
      long actionFlags = 0x14L & flags;
      boolean actionMissing;
      String actionTitle;
      // With a null actionHandler, setGone receives true for both the divider and the empty label,
      // and the label text is set to null.
      if(actionFlags != 0L) {
         if(actionHandler == null) {
            actionMissing = true;
         } else {
            actionMissing = false;
         }

         actionTitle = actionHandler != null ? actionHandler.getText() : null;
      } else {
         actionTitle = null;
         actionMissing = false;
      }

      // secondaryMissing starts true, so a null secondaryActionHandler passes true to setGone for
      // the title label. When neither bit 8 nor bit 16 is set, it is reset to false but not
      // applied.
      long secondaryFlags = flags & 0x18L;
      if(secondaryFlags != 0L) {
         if(secondaryActionHandler != null) {
            secondaryMissing = false;
         }

         if(secondaryActionHandler != null) {
            secondaryTitle = secondaryActionHandler.getText();
         }
      } else {
         secondaryMissing = false;
      }

      // Within one pass, the item binding is set on the list before the items are handed over.
      if(labelFlags != 0L) {
         ViewBindingsKt.bindRecyclerItems(this.commentList, labelSource);
      }

      if(itemsFlags != 0L) {
         ViewBindingsKt.updateItems(this.commentList, items, false, false);
      }

      if(actionFlags != 0L) {
         ViewBindingsKt.setGone(this.divider, actionMissing);
         ViewBindingsKt.setGone(this.emptyLabel, actionMissing);
         TextViewBindingAdapter.setText(this.emptyLabel, actionTitle);
      }

      // The listeners are final, so they are attached only on a full rebind rather than on every
      // change.
      if((flags & 0x10L) != 0L) {
         this.emptyLabel.setOnClickListener(this.onEmptyClickListener);
         this.titleLabel.setOnClickListener(this.onTitleClickListener);
      }

      if(secondaryFlags != 0L) {
         ViewBindingsKt.setGone(this.titleLabel, secondaryMissing);
         TextViewBindingAdapter.setText(this.titleLabel, secondaryTitle);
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
         // Assigns the bits rather than ORing them, because bit 16 alone selects every view update
         // in executeBindings.
         this.dirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
