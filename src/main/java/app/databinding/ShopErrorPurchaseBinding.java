/*
 * Binds a shop purchase error screen to a ShopErrorPurchaseFragment. The fragment's error text
 * fills the description, falling back to a string resource when empty, and its backgroundColor
 * LiveData colors the root layout. Both the navigate-up button and the error icon go back through
 * the hosting activity. dirtyFlags uses bit 1 for a background color change, bit 2 for a new
 * fragment and bit 4 for a full invalidation. The background color is observed through local field
 * 0, while the error text is read only when bit 2 or 4 triggers a pass.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import adapters.TextBindingAdapter;
import callback.ClickHandler;
import io.intercom.android.R;

import se.velrivik.pitch.ui.fragment.shop.cart.ShopErrorPurchaseFragment;

public class ShopErrorPurchaseBinding extends CardItemBinding implements ClickHandler.Listener {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 4 to 6 of the seven-slot bindings array are filled by view id for the toolbar, the
        // error icon and the error title.
        viewIdMap.put(R.id.toolbar, 4);
        viewIdMap.put(se.velrivik.pitch.kbfc.R.id.error_icon, 5);
        viewIdMap.put(se.velrivik.pitch.kbfc.R.id.error_title, 6);
    }

    public final View.OnClickListener closeListener;
    public final ConstraintLayout rootLayout;
    public final ImageView errorIcon;

    public final View.OnClickListener navigateUpListener;
    /**
     * -1 until the constructor's invalidateAll sets it to 4.
     */
    public long dirtyFlags = -1;

    public ShopErrorPurchaseBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, viewIdMap));
    }

    private ShopErrorPurchaseBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1, (MaterialButton) bindings[3], (ImageView) bindings[5], (TextView) bindings[2],
                (TextView) bindings[6], (Toolbar) bindings[4]);

        ((MaterialButton) navigateUpButton).setTag(null);

        ((TextView) cardDescription).setTag(null);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        errorIcon = (ImageView) bindings[1];
        errorIcon.setTag(null);

        view.setTag(se.velrivik.pitch.kbfc.R.id.dataBinding, this);

        navigateUpListener = new ClickHandler(this, 2);
        closeListener = new ClickHandler(this, 1);

        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ShopErrorPurchaseFragment errorPurchaseFragment = (ShopErrorPurchaseFragment) fragment;
        // 7 is bits 1, 2 and 4 and gates the background color; 6 is bits 2 and 4 and gates the
        // description.
        final long VIEW_TINT_COLOR_FLAG = 7;
        final long DESCRIPTION_TEXT_FLAG = 6;

        boolean isDescriptionEmpty = false;
        String descriptionText = null;
        String description;
        int viewTintColor;

        if ((dirtyFlags & VIEW_TINT_COLOR_FLAG) != 0) {
            if ((dirtyFlags & DESCRIPTION_TEXT_FLAG) != 0) {

                if (errorPurchaseFragment != null) {
                    // error is read by its current value and not registered for observation, and
                    // the cast expects a String.
                    description = (String) errorPurchaseFragment.error.getValue();
                } else {
                    description = null;
                }

                // TextUtils.isEmpty treats null and zero-length text alike, so a missing fragment
                // or a missing error both yield the fallback text.
                isDescriptionEmpty = TextUtils.isEmpty(description);

                if ((dirtyFlags & DESCRIPTION_TEXT_FLAG) != 0) {
                    dirtyFlags |= isDescriptionEmpty ? 16 : 8;
                }
            } else {
                description = null;
                isDescriptionEmpty = false;
            }

            LiveData<Integer> backgroundColorData;

            if (errorPurchaseFragment != null) {
                backgroundColorData = errorPurchaseFragment.backgroundColor;
            } else {
                backgroundColorData = null;
            }

            // Registers backgroundColor in slot 0 so its changes reach onFieldChange and set bit
            // 1. A pass with only bit 1 skips the description and reapplies just the color.
            updateLiveDataRegistration(0, backgroundColorData);

            // safeUnbox turns a null value into 0, so the root gets color 0 until the LiveData
            // holds a value.
            viewTintColor = ViewDataBinding.safeUnbox(
                    backgroundColorData != null ? (Integer) backgroundColorData.getValue() : null);
        } else {
            description = null;
            viewTintColor = 0;
        }
        // After invalidateAll the mask is 4, and 4 & 6 is nonzero. An empty error then gets the
        // resource text, while an error such as "Payment declined" is shown as is.
        if ((dirtyFlags & DESCRIPTION_TEXT_FLAG) != 0) {

            // an empty description falls back to the generic error text
            descriptionText = isDescriptionEmpty ? ((TextView) cardDescription).getResources()
                    .getString(se.velrivik.pitch.kbfc.R.string.shop_cart_process_error_description)
                    : description;
        }
        // Click listeners are set only when bit 4 is set, as after invalidateAll.
        if ((dirtyFlags & 4) != 0) {

            ((MaterialButton) this.navigateUpButton).setOnClickListener(navigateUpListener);
            this.errorIcon.setOnClickListener(closeListener);
        }
        if ((dirtyFlags & DESCRIPTION_TEXT_FLAG) != 0) {

            TextBindingAdapter.setText((TextView) this.cardDescription, descriptionText);
        }
        if ((dirtyFlags & VIEW_TINT_COLOR_FLAG) != 0) {

            this.rootLayout.setBackgroundColor(viewTintColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg) {

        // Id 1 (error icon) and id 2 (navigate-up button) both call onBackPressed on the
        // fragment's activity; a missing fragment or activity makes the click do nothing.
        switch (callbackId) {
            case 1: {
                // localize variables for thread safety
                ShopErrorPurchaseFragment shopCartViewModel = (ShopErrorPurchaseFragment) fragment;

                if (shopCartViewModel != null) {
                    ComponentActivity groupActivity = shopCartViewModel.getActivity();

                    if (groupActivity != null) {

                        groupActivity.onBackPressed();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ShopErrorPurchaseFragment shopCartViewModel = (ShopErrorPurchaseFragment) fragment;

                if (shopCartViewModel != null) {
                    ComponentActivity groupActivity = shopCartViewModel.getActivity();

                    if (groupActivity != null) {

                        groupActivity.onBackPressed();
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData observed = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        switch (variableId) {

            case 51: {

                fragment = (ShopErrorPurchaseFragment) variable;

                synchronized (this) {
                    dirtyFlags |= 2;
                }

                notifyPropertyChanged(51);

                requestRebind();
                break;
            }
            default: {

                return false;
            }
        }

        return variableSet;
    }
}
