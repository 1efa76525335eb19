package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.model.entities.ProfileCard;

/**
 * The type under which screens hold the included include_loyalty_card layout
 * (its binding, LoyaltyCardBinding, extends this through HeaderBinding).
 */
public abstract class LoyaltyCardBinding4 extends ViewDataBinding {

    /** The card view of the layout (set by the subclass's constructor). */
    public com.google.android.material.card.MaterialCardView cardView;

    public LoyaltyCardBinding4(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setLoyalty(@Nullable ProfileCard.Loyalty loyalty);
}
