/*
 * Declares the views of a premium slider: an avatar, a RecyclerView and a title, plus fields for a
 * callback, a flag, the slider items and their item binding. The constructor only stores the three
 * views. Subclasses implement the three abstract setters and drive the binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import actions.NoArgCallback;
import app.adapter.ItemBinding;
import se.velrivik.pitch.model.entities.PremiumSliderItem;

public abstract class PremiumSliderBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public Boolean mPremium;
    /**
     * Parallel fields: mSliderData and premiumSliderItems have the same type, as do mSliderItems
     * and sliderItemList.
     */
    public ItemBinding<PremiumSliderItem> mSliderData;
    public Iterable<PremiumSliderItem> mSliderItems;

  /**
   * Its type is a NoArgCallback, matching the parameter of setPremiumState.
   */
  public NoArgCallback premiumState;

  public Boolean premiumFlag;

  public Iterable<PremiumSliderItem> sliderItemList;

  public ItemBinding<PremiumSliderItem> premiumSliderItems;

  public final CircleImageView avatarView;

  public final RecyclerView sliderRecycler;

  public final AppCompatTextView sliderTitle;

  public PremiumSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarView, RecyclerView sliderRecycler, AppCompatTextView sliderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.sliderRecycler = sliderRecycler;
    this.sliderTitle = sliderTitle;
  }

  /**
   * Takes a callback, not a boolean; the Boolean fields are not set by any setter declared here.
   */
  public abstract void setPremiumState(NoArgCallback premiumState);

  public abstract void setSliderItems(Iterable<PremiumSliderItem> sliderItems);

  public abstract void setSliderData(ItemBinding<PremiumSliderItem> sliderData);

}
