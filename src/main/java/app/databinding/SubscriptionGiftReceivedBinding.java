/*
 * Abstract data-binding base for a received-gift subscription screen: it keeps the views a
 * subclass constructor hands in, namely a close button, four text views, a card, an action button
 * and a spacer, plus a public fragment reference. Six of those views are each stored under two
 * field names.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.fragment.giftsubscription.SubscriptionGiftReceivedFragment;

public abstract class SubscriptionGiftReceivedBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final TextView headerText;
    public final TextView descriptionText;
    public final TextView recipientNameText;
    public final TextView giftTitleText;
    public final CardView giftCard;
    public final Space topSpace;

    public final AppCompatImageButton closeButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView quantityText;
    public final CardView cardView;
    public final MaterialButton actionButton;
    public final Space spacer;
    /**
     * Plain field with no setter or rebind logic in this class; assigning it does not by itself
     * trigger any binding.
     */
    public SubscriptionGiftReceivedFragment fragment;

    public SubscriptionGiftReceivedBinding(Object bindingComponent, View view, int localFieldCount,
                                           AppCompatImageButton closeButton,
                                           TextView titleText,
                                           TextView subtitleText,
                                           TextView priceText,
                                           TextView quantityText,
                                           CardView cardView,
                                           MaterialButton actionButton,
                                           Space spacer) {
        super(bindingComponent, view, localFieldCount);
        // Each alias pair points at the same object: headerText and titleText, descriptionText and
        // subtitleText, recipientNameText and priceText, giftTitleText and quantityText, giftCard
        // and cardView, topSpace and spacer. Changing a view through one name changes what the
        // other shows.
        this.headerText = titleText;
        this.descriptionText = subtitleText;
        this.recipientNameText = priceText;
        this.giftTitleText = quantityText;
        this.giftCard = cardView;
        this.topSpace = spacer;
        // closeButton and actionButton are kept under one name each.
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.cardView = cardView;
        this.actionButton = actionButton;
        this.spacer = spacer;
    }
}
