/*
 * Concrete data binding for a player list row: it shows one PlayerListItem's image and full name,
 * and gives the row a selected background when that item equals the value of a LiveData holding
 * the current item. The item is stored through variable id 66, and the LiveData through id 177,
 * which is also registered as local field 0 so each new value marks bit 1 dirty via onFieldChange.
 * executeBindings then recomputes only the background for a LiveData change, while an item change
 * or a full refresh also reloads the image and name.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import de.hdodenhof.circleimageview.CircleImageView;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.PlayerListItem;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class PlayerItemBinding2 extends ViewBindingBase2 {

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags;


    public PlayerItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3
                , null, null));
    }

    private PlayerItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot that updateLiveDataRegistration
        // uses for the current-item LiveData.
        super(bindingComponent, root, 1, (CircleImageView) bindings[1], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1;
        ((CircleImageView) bindings[1]).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        ((AppCompatTextView) bindings[2]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (66 == variableId) {
            this.thirdView = (PlayerListItem) variable;
            synchronized (this) {
                // Bit 2 tracks the item; it triggers both the image-and-name block and the
                // background, since selection depends on the item too.
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(66);
            requestRebind();
        } else if (177 == variableId) {
            LiveData<PlayerListItem> currentItem = (LiveData<PlayerListItem>) variable;
            // Registering under local field 0 routes this LiveData's changes to onFieldChange with
            // localFieldId 0.
            updateLiveDataRegistration(0, currentItem);
            this.extraView = currentItem;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(177);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Drawable drawableRootBgPiForDataValue1 = null;
        String fullName = null;
        PlayerListItem pitemCurrentValue = null;
        String imageUrl = null;

        PlayerListItem item = (PlayerListItem) this.thirdView;
        LiveData<PlayerListItem> currentItem = (LiveData<PlayerListItem>) this.extraView;

        boolean valueOfSelectedOrDefault = false;
        // Mask 7 covers the LiveData bit 1, the item bit 2 and the full-refresh bit 4; mask 6
        // skips the image and name when only the current item changed.
        if ((dirtyFlags & 7L) != 0) {

            if ((dirtyFlags & 6) != 0) {
                if (item != null) {
                    // read item.imageUrl
                    imageUrl = item.getImageUrl();
                    // read item.fullName
                    fullName = item.getFullName();
                }
            }

            if (currentItem != null) {
                // read currentItem.getValue()
                pitemCurrentValue = currentItem.getValue();
            }

                // Selection is recomputed whenever any bit is set, and a null item gives false;
                // for example, item A is selected when the current value is A and not when it is
                // B.
                if (item != null) {
                    // read item.equals(currentItem.getValue())
                    valueOfSelectedOrDefault = item.equals(pitemCurrentValue);
                }

            if ((dirtyFlags & 7L) != 0) {
                if (valueOfSelectedOrDefault) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 8L;
                }
            }


                // read selected ? @drawable/bg_player_selected : @drawable/bg_player_selector
                drawableRootBgPiForDataValue1 = AppCompatResources.getDrawable(this.rootLayout.getContext(), valueOfSelectedOrDefault ? R.drawable.bg_player_selected : R.drawable.bg_player_selector);
        }

        if ((dirtyFlags & 6) != 0) {

                ViewBindingsKt.loadImageAny(((CircleImageView) firstView),
                        imageUrl, null, null, null, null);
            TextViewBindingAdapter.setText(((AppCompatTextView) secondView), fullName);
        }
        if ((dirtyFlags & 7L) != 0) {
            // Set whenever any bit was dirty, so a change to either the item or the current value
            // updates the highlight.
            this.rootLayout.setBackground(drawableRootBgPiForDataValue1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone still passes masks 6 and 7, so a full refresh redraws the image, name
            // and background.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentItem((LiveData<PlayerListItem>) variable, fieldId);
        }
        return false;
    }

    private boolean onChangeCurrentItem(LiveData<PlayerListItem> variable, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
