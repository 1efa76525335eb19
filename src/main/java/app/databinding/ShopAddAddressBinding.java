package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import se.velrivik.pitch.ui.fragment.shop.cart.ShopAddAddressFragment;

/**
 * Base binding for the add-address form in the shop cart. It exposes the input layouts, buttons
 * and dividers that the fragment works with.
 */
public abstract class ShopAddAddressBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final TextInputLayout fullNameLayout;
    public final MaterialButton deleteButton;
    public final TextInputLayout districtLayout;
    public final View cityPickerArea;
    public final View countryPickerArea;
    public final View districtPickerArea;
    public final TextInputLayout zipCodeLayout;

    public final TextInputLayout nameLayout;

    public final TextInputLayout phoneLayout;

    public final MaterialButton saveButton;

    public final MaterialButton cancelButton;

    public final TextInputLayout cityLayout;

    public final TextInputLayout postalCodeLayout;

    public final TextInputLayout addressLayout;

    public final TextInputLayout countryLayout;

    public final View divider1;

    public final View divider2;

    public final View divider3;

    public final TextInputLayout stateLayout;

    public ShopAddAddressFragment fragment;

    /**
     * The text view, relative layout, scroll view, guideline, linear layout and extra view are
     * taken only to keep the positional order the subclass uses. They are not stored. The other
     * parameter names are positional too: ShopAddAddressBinding2 wires the saveButton argument as
     * the delete button and the cancelButton argument as the save button.
     */
    public ShopAddAddressBinding(final Object bindingComponent, final View root, final int localFieldCount, final AppCompatTextView textView, final RelativeLayout relativeLayout, final TextInputLayout nameLayout, final TextInputLayout phoneLayout, final NestedScrollView scrollView, final MaterialButton saveButton, final MaterialButton cancelButton, final TextInputLayout cityLayout, final TextInputLayout postalCodeLayout, final TextInputLayout addressLayout, final TextInputLayout countryLayout, final View divider1, final View divider2, final View divider3, final TextInputLayout stateLayout, final Guideline guideline, final LinearLayout linearLayout, final View extraView) {
        super(bindingComponent, root, localFieldCount);
        this.fullNameLayout = nameLayout;
        this.deleteButton = saveButton;
        this.districtLayout = addressLayout;
        this.cityPickerArea = divider1;
        this.countryPickerArea = divider2;
        this.districtPickerArea = divider3;
        this.zipCodeLayout = stateLayout;
        this.nameLayout = nameLayout;
        this.phoneLayout = phoneLayout;
        this.saveButton = cancelButton;
        this.cancelButton = cancelButton;
        this.cityLayout = cityLayout;
        this.postalCodeLayout = postalCodeLayout;
        this.addressLayout = countryLayout;
        this.countryLayout = postalCodeLayout;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.stateLayout = stateLayout;
    }
}
