package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.fragment.loyalty.LoyaltyCardPresentationFragment;

/**
 * Base for the loyalty card binding. It only holds view references; the subclass supplies the
 * array positions and keeps its own dirty flags.
 */
@SuppressWarnings("unchecked")
public abstract class LoyaltyCardBinding3 extends ViewDataBinding {
    /** Same view as userId, under the name the layout's binding uses. */
    public final TextView subtitleText;
    /** Same view as revealQrButton, under the name the layout's binding uses. */
    public final MaterialButton actionButton;
    /** Same view as headerLayout, under the name the layout's binding uses. */
    public final LoyaltyCardBinding4 loyaltyCard;
    /**
     * Not set in this class and may be null until a subclass or caller assigns it.
     */
    public LoyaltyCardPresentationFragment fragment;
    /**
     * Each view argument is stored once and the fields are final, so they cannot be swapped after
     * construction.
     */
    public LoyaltyCardBinding3(Object _bindingComponent, View _root, int _localFieldCount, LoyaltyCardBinding4 headerLayout, MaterialButton revealQrButton, TextView titleText, TextView userId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.loyaltyCard = this.headerLayout;
        this.revealQrButton = revealQrButton;
        this.actionButton = this.revealQrButton;
        this.titleText = titleText;
        this.userId = userId;
        this.subtitleText = this.userId;
    }
    @NonNull
    public final LoyaltyCardBinding4 headerLayout;
    @NonNull
    public final MaterialButton revealQrButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView userId;
}
