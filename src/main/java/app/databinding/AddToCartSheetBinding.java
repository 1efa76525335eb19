/*
 * Holds typed references to the views of the add-to-cart sheet layout, plus one fragment variable,
 * for a subclass to bind. The constructor first sets up the base ViewDataBinding and then keeps
 * the views it receives in final fields, so the references are fixed for the binding's life. Code
 * that owns the sheet hands itself over through setFragment, and getFragment reads mFragment back.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so it cannot be built directly: a concrete subclass supplies setFragment and calls
 * this constructor with the views it has found in the inflated root.
 */
public abstract class AddToCartSheetBinding extends ViewDataBinding {
    /** Same view as numberView, under the name the layout's binding uses. */
    public final androidx.appcompat.widget.AppCompatTextView quantityLeftText;
    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton addToCartButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton cancelButton;
    @NonNull
    public final android.widget.RelativeLayout inscriptionContainer;
    @NonNull
    public final android.widget.RelativeLayout sizeContainer;
    @NonNull
    public final com.google.android.material.button.MaterialButton editButton;
    @NonNull
    public final se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionView inscriptionView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout summaryLayout;
    @NonNull
    public final android.widget.TextView priceView;
    @NonNull
    public final com.google.android.material.button.MaterialButton confirmButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView sizeList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView numberView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView totalView;
    // variables
    @Nullable
    public se.velrivik.pitch.ui.fragment.shop.AddToCartBottomSheetFragment mFragment;

    /**
     * Views must be passed in the order the parameters list them. localFieldCount goes straight to
     * ViewDataBinding, which sizes its table of observed fields from it.
     */
    public AddToCartSheetBinding(
            @Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.google.android.material.button.MaterialButton addToCartButton
        , com.google.android.material.button.MaterialButton cancelButton
        , android.widget.RelativeLayout inscriptionContainer
        , android.widget.RelativeLayout sizeContainer
        , com.google.android.material.button.MaterialButton editButton
        , se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionView inscriptionView
        , androidx.constraintlayout.widget.ConstraintLayout summaryLayout
        , android.widget.TextView priceView
        , com.google.android.material.button.MaterialButton confirmButton
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.TextView titleView
        , androidx.appcompat.widget.AppCompatTextView subtitleView
        , androidx.recyclerview.widget.RecyclerView sizeList
        , androidx.appcompat.widget.AppCompatTextView nameView
        , androidx.appcompat.widget.AppCompatTextView numberView
        , androidx.appcompat.widget.AppCompatTextView totalView
        ) {
            super(bindingComponent, root, localFieldCount);
        this.addToCartButton = addToCartButton;
        this.cancelButton = cancelButton;
        this.inscriptionContainer = inscriptionContainer;
        this.sizeContainer = sizeContainer;
        this.editButton = editButton;
        this.inscriptionView = inscriptionView;
        this.summaryLayout = summaryLayout;
        this.priceView = priceView;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.sizeList = sizeList;
        this.nameView = nameView;
        this.numberView = numberView;
        // This must come after numberView is assigned, because reading the final field earlier
        // would not compile. Both names then point at one view object, so text set through either
        // shows on the same widget.
        this.quantityLeftText = this.numberView;
        this.totalView = totalView;
    }
    /**
     * A subclass implements this. getFragment returns mFragment, so it reflects this call only if
     * that implementation writes the field.
     */
    public abstract void setFragment(@Nullable se.velrivik.pitch.ui.fragment.shop.AddToCartBottomSheetFragment Fragment);

    /** The fragment variable; with setFragment it makes Kotlin's `binding.fragment = this` work. */
    @Nullable
    public se.velrivik.pitch.ui.fragment.shop.AddToCartBottomSheetFragment getFragment() {
        return mFragment;
    }
}
