/*
 * Declares the abstract binding for a table entry layout. It holds three TextView fields, set from
 * the label view passed to the constructor, plus variables for the table LiveData, the entries'
 * item binding and a weight, with abstract setters for subclasses to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.adapter.ItemBinding;
import se.velrivik.pitch.model.entities.team.Table;
import se.velrivik.pitch.model.entities.team.TableEntry;

public abstract class TableEntryBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final TextView title;
    public final TextView tableName;
  public final TextView label;
  // variables
  public LiveData<Table> mTable;
  public ItemBinding<TableEntry> mEntries;
  public Float mWeight;

  public TableEntryBinding(Object bindingComponent, View root, int localFieldCount
      , View winnersLine
      , LinearLayout entriesContainer
      , TextView label
      ) {
    // localFieldCount tells ViewDataBinding how many observable slots a subclass will register.
    super(bindingComponent, root, localFieldCount);
        this.title = label;
        this.tableName = label;
    this.label = label;
  }
  public abstract void setTable(LiveData<Table> Table);
  public abstract void setEntries(ItemBinding<TableEntry> Entries);
  public abstract void setWeight(Float Weight);
}
