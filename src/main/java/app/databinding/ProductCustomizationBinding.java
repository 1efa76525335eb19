/*
 * Declares the views and bound values for a product customization card: a floating action button,
 * two material buttons, an icon, the card and four text views, plus the product, two ProductInfo
 * callbacks, a no-argument callback and a LiveData customization step. Subclasses pass the views
 * to the constructor, which stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import actions.NoArgCallback;
import actions.ViewObjectBinder;
import se.velrivik.pitch.model.entities.response.shop.ProductInfo;
import se.velrivik.pitch.model.entities.shop.CustomizationStep;

/**
 * Abstract, so a concrete subclass supplies setVariable, executeBindings and the other binding
 * methods.
 */
public abstract class ProductCustomizationBinding extends ViewDataBinding {

    public final MaterialButton actionButton;
    public final FloatingActionButton fab;
    public final ImageView iconView;
    public final MaterialButton secondaryButton;
    public final MaterialCardView card;
    public final AppCompatTextView labelText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView titleText;
    /**
     * These bound values have no setters in this class and nothing here assigns them, so they
     * start as null.
     */
    public ProductInfo product;
    public NoArgCallback customizer;
    public LiveData<CustomizationStep> customizationStep;
    public ViewObjectBinder<ProductInfo> productLongClickCallback;
    public ViewObjectBinder<ProductInfo> productSelectCallback;

    public ProductCustomizationBinding(Object component, View rootView, int localFieldCount, FloatingActionButton fab, MaterialButton actionButton, ImageView iconView, MaterialButton secondaryButton, MaterialCardView card, AppCompatTextView titleText, AppCompatTextView descriptionText, AppCompatTextView priceText, AppCompatTextView labelText) {
        // localFieldCount goes on to ViewDataBinding, which sizes its observed-field slots from
        // it. The views are then stored as given, without null checks.
        super(component, rootView, localFieldCount);
        this.fab = fab;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.secondaryButton = secondaryButton;
        this.card = card;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.labelText = labelText;
    }

}
