/*
 * Declares the abstract binding for a wardrobe list. It keeps the empty-state text and the items
 * RecyclerView, and holds header and footer callbacks, the item binding and an observable item
 * list, whose setters a subclass implements. setRowBinding forwards an untyped row binding to
 * setWardrobeItems.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import actions.NoArgCallback;
import app.adapter.ItemBinding;
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem;
import se.velrivik.pitch.utils.ObservableArrayList;

public abstract class WardrobeListBinding extends ViewDataBinding {

  public final TextView emptyText;

  public final RecyclerView itemsList;

  public NoArgCallback mHeaderHandler;

  public NoArgCallback mFooterHandler;

  public ItemBinding<WardrobeItem> mWardrobeItems;

  public ObservableArrayList<WardrobeItem> mItemListener;

  public WardrobeListBinding(Object bindingComponent, View root,
        int localFieldCount, TextView emptyText, RecyclerView itemsList) {
    super(bindingComponent, root, localFieldCount);
    this.emptyText = emptyText;
    this.itemsList = itemsList;
  }

  public abstract void setHeaderHandler(NoArgCallback headerHandler);

  public abstract void setFooterHandler(NoArgCallback footerHandler);

  public abstract void setWardrobeItems(ItemBinding<WardrobeItem> wardrobeItems);

  public abstract void setItemListener(ObservableArrayList<WardrobeItem> itemListener);

  /** The name the profile's wardrobe binding (ProfileWardrobeBinding) sets the row binding by. */
  @SuppressWarnings("unchecked")
  public void setRowBinding(ItemBinding rowBinding) {
    // The cast is unchecked, so a row binding for another item type is not rejected here.
    setWardrobeItems((ItemBinding<WardrobeItem>) rowBinding);
  }
}
