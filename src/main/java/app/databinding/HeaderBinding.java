/*
 * Abstract data-binding holder for a card with gradient-styled text, extending
 * LoyaltyCardBinding4; concrete subclasses must implement setLoyalty. The constructor hands the
 * framework arguments to the parent and keeps the two views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import se.velrivik.pitch.model.entities.ProfileCard;
import se.velrivik.pitch.model.entities.TooltipData;
import se.velrivik.pitch.ui.custom.GradientTextView;

public abstract class HeaderBinding extends LoyaltyCardBinding4 {

    public boolean isHighlighted;
    public ProfileCard.Loyalty loyalty;
    public TooltipData tooltipData;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final GradientTextView text;

    public HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView card, GradientTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        // The same card object is also written into the inherited cardView field, so code working
        // through the parent type reaches this card too.
        this.cardView = card;
        this.text = text;
    }

    public abstract void setLoyalty(@Nullable ProfileCard.Loyalty loyalty);
}
