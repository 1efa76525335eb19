/*
 * Declares the abstract binding for a tier list. It keeps the layout's RecyclerView and exposes
 * public fields for a loading flag, the tier item binding and an observable tier list, while a
 * subclass implements the two setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemBinding;
import se.velrivik.pitch.gwen.model.Tier;
import se.velrivik.pitch.utils.ObservableArrayList;

public abstract class TierListBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public Boolean stateFlag;
    public se.velrivik.pitch.utils.ObservableArrayList<se.velrivik.pitch.gwen.model.Tier> tierListener;

  public final RecyclerView recyclerView;

  public Boolean mIsLoadingFlag;

  public ItemBinding<Tier> mTiers;

  public ObservableArrayList<Tier> mListener;

  public TierListBinding(Object bindingComponent, View root,
        int localFieldCount, RecyclerView recyclerView, AppCompatTextView loadingText) {
    // The local field count sizes the observer slots in ViewDataBinding.
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setTiers(ItemBinding<Tier> tiers);

  public abstract void setTierListener(ObservableArrayList<Tier> tierListener);
}
