/*
 * Binds one shop sticker card: its image, title, price and whether it is in the currently selected
 * set. Each variable arrives through setVariable, which marks a dirty bit and requests a rebind;
 * the selected-stickers LiveData is also registered as observed field 0, so its changes mark the
 * same bit through onFieldChange. executeBindings swaps the flags to zero under the lock and then
 * updates only the views whose inputs changed. Taps on the add icon and the floating button go
 * through ClickHandler ids 1 and 2 to the matching callback, which reads the sticker at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Set;

import actions.ObjectCallback;
import adapters.TextBindingAdapter;
import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.shop.StickerInfo;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class ShopStickerItemBinding extends ContentLayoutBinding implements ClickHandler.Listener {
  /**
   * Maps the card view to slot 7; slots 0 to 6 hold the root and the tagged views, giving eight in
   * all.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.shopStickerCard, 7);
  }

  public final ImageView addIcon;

  public final AppCompatImageView checkIcon;

  /**
   * Add-icon click handler, source id 1.
   */
  public final View.OnClickListener mCallback2;

  /**
   * Floating-button click handler, source id 2.
   */
  public final View.OnClickListener mCallback3;

  // Dirty bits: 1 selected stickers, 2 fab callback, 4 sticker, 8 add callback, 16 full rebind
  public long mDirtyFlags = -1L;

  public final AppCompatImageView stickerImage;

  public ShopStickerItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
  }

  // Receives the views mapped once from the layout
  private ShopStickerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field is reserved for the selected-stickers LiveData; slots 4, 7, 6 and 5
    // go to the base binding's views.
    super(bindingComponent, root, 1, (FloatingActionButton)bindings[4], (MaterialCardView)bindings[7], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[5]);
    ((FloatingActionButton)this.fab).setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    AppCompatImageView appCompatImageView = (AppCompatImageView)bindings[1];
    this.stickerImage = appCompatImageView;
    appCompatImageView.setTag(null);
    this.checkIcon = (AppCompatImageView)bindings[2];
    this.checkIcon.setTag(null);
    ImageView imageView = (ImageView)bindings[3];
    this.addIcon = imageView;
    imageView.setTag(null);
    ((AppCompatTextView)this.priceText).setTag(null);
    ((AppCompatTextView)this.titleText).setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.mCallback2 = new ClickHandler(this, 1);
    this.mCallback3 = new ClickHandler(this, 2);
    // Sets the flags to 16, the full-rebind bit, so the first bind sets the listeners, texts and
    // visibility.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean handled = false;
    // Unknown variable ids fall through and return false.
    if (91 == variableId) {
      this.fabClickCallback = (ObjectCallback)variable;
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        handled = true;
      } 
      notifyPropertyChanged(91);
      requestRebind();
    } else if (66 == variableId) {
      this.sticker = (StickerInfo)variable;
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
        handled = true;
      } 
      notifyPropertyChanged(66);
      requestRebind();
    } else if (138 == variableId) {
      this.addClickCallback = (ObjectCallback)variable;
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
        handled = true;
      } 
      notifyPropertyChanged(138);
      requestRebind();
    } else if (178 == variableId) {
      LiveData liveData = (LiveData)variable;
      // Registering in slot 0 replaces any earlier LiveData observation, so only the latest set
      // drives visibility.
      updateLiveDataRegistration(0, liveData);
      this.selectedStickers = liveData;
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        handled = true;
      } 
      notifyPropertyChanged(178);
      requestRebind();
    } 
    return handled;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    // Source id 1 goes to the add callback and 2 to the fab callback; any other id is ignored, a
    // null callback skips the call, and a null sticker is still passed on.
    if (sourceId != 1) {
      if (sourceId == 2) {
        ObjectCallback<Object> objectCallback = (ObjectCallback)this.fabClickCallback;
        StickerInfo stickerInfo = (StickerInfo)this.sticker;
        if (objectCallback != null)
          objectCallback.accept(stickerInfo); 
      } 
    } else {
      StickerInfo stickerInfo = (StickerInfo)this.sticker;
      ObjectCallback<Object> objectCallback = (ObjectCallback)this.addClickCallback;
      if (objectCallback != null)
        objectCallback.accept(stickerInfo); 
    } 
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    StickerInfo stickerInfo = (StickerInfo)this.sticker;
    LiveData<Set> liveData = (LiveData)this.selectedStickers;
    float price = 0.0F;
    boolean selected = false;
    // 0x15 combines bits 1, 4 and 16, so a change to the selection set, the sticker or a full
    // rebind re-evaluates visibility; 0x14 limits the text and image work to sticker changes or
    // full rebinds.
    long visibilityDirty = 0x15L & dirtyFlags;
    boolean notSelected;
    String priceLabel;
    String imageUrl;
    String title;
    if (visibilityDirty != 0L) {
      if ((dirtyFlags & 0x14L) != 0L) {
        // With no sticker, price stays 0.0 and a price label is still formatted, while image and
        // title become null.
        if (stickerInfo != null) {
          imageUrl = stickerInfo.getImageUrl();
          title = stickerInfo.getTitle();
          price = stickerInfo.getPrice();
        } else {
          imageUrl = null;
          title = null;
        } 
        // For example, a price of 9.5 is passed as Float 9.5, the format argument of the price
        // string resource.
        priceLabel = ((AppCompatTextView)this.priceText).getResources().getString(R.string.price, Float.valueOf(price));
      } else {
        priceLabel = null;
        imageUrl = null;
        title = null;
      } 
      Set set;
      if (liveData != null) {
        set = liveData.getValue();
      } else {
        set = null;
      } 
      // With no LiveData or no value yet, selected stays false, so the fab is hidden and both
      // icons are shown.
      if (set != null)
        selected = set.contains(stickerInfo); 
      notSelected = !selected;
    } else {
      notSelected = false;
      imageUrl = null;
      title = null;
      priceLabel = null;
    } 
    if (visibilityDirty != 0L) {
      // The fab is visible only while the sticker is in the selected set; checkIcon and addIcon
      // take the opposite state.
      ViewBindingsKt.setVisible((FloatingActionButton)this.fab, selected);
      ViewBindingsKt.setVisible(this.checkIcon, notSelected);
      ViewBindingsKt.setVisible(this.addIcon, notSelected);
    } 
    // Listeners and the price strike-through depend on no variable, so they are applied only on a
    // full rebind; callback bits 2 and 8 cause no view work.
    if ((dirtyFlags & 0x10L) != 0L) {
      ((FloatingActionButton)this.fab).setOnClickListener(this.mCallback3);
      this.addIcon.setOnClickListener(this.mCallback2);
      ViewBindingsKt.setStrikeThrough((AppCompatTextView)this.priceText, true);
    } 
    if ((dirtyFlags & 0x14L) != 0L) {
      ViewBindingsKt.loadImage(this.stickerImage, imageUrl, null, null, null, null);
      TextBindingAdapter.setText((AppCompatTextView)this.priceText, priceLabel);
      TextBindingAdapter.setText((AppCompatTextView)this.titleText, title);
    } 
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 16L;
    } 
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 with fieldId 0, the LiveData value change, marks the selection bit; returning
    // true lets the base binding schedule a rebind.
    if (localFieldId != 0)
      return false; 
    LiveData<Set> liveData = (LiveData)object;
    if (fieldId != 0)
      return false; 
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
      return true;
    } 
  }
}
