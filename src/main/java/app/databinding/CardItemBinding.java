/*
 * Untyped holder shared by several layout bindings. Each constructor takes one layout's set of
 * views and spreads them over the same generic Object slots: primary, secondary, tertiary,
 * quaternary and text. A subclass picks the constructor that matches its layout, so what each slot
 * holds, and its type, depends on which constructor ran. Slots a constructor does not fill stay
 * null, and callers must cast each slot to the type their constructor stored.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import se.velrivik.pitch.ui.custom.ForegroundImageView;
import se.velrivik.pitch.ui.custom.LikeButton;
import se.velrivik.pitch.ui.custom.RoundCornersButton;

public abstract class CardItemBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public Object fragment;

    // The names the generated binding (and its screen) use for these views and variables.
    public Object navigateUpButton;
    public Object cardDescription;

    /**
     * In this single-view form only textView is filled.
     */
    public CardItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = titleView;
    }

    public CardItemBinding(Object bindingComponent, View root, int localFieldCount, Button button, LinearLayout greenView, LinearLayout redView, LinearLayout subtitleView, TextView footerView) {
        super(bindingComponent, root, localFieldCount);
        this.primaryView = button;
        this.secondaryView = greenView;
        this.tertiaryView = redView;
        this.quaternaryView = subtitleView;
        this.textView = footerView;
    }

    /**
     * Slot order differs from parameter order here: the second view goes to textView and the third
     * to secondaryView.
     */
    public CardItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatCheckBox checkbox, TextView focusView, TextView valueView) {
        super(bindingComponent, root, localFieldCount);
        this.primaryView = checkbox;
        this.textView = focusView;
        this.secondaryView = valueView;
    }

    /**
     * Here quaternaryView receives a nested binding rather than a View.
     */
    public CardItemBinding(Object bindingComponent, View root, int localFieldCount, Barrier bottomBarrier, FrameLayout bodyContainer, FrameLayout headerContainer, ViewDataBinding includedCoupons, TextView typingIndicator) {
        super(bindingComponent, root, localFieldCount);
        this.primaryView = bottomBarrier;
        this.secondaryView = bodyContainer;
        this.tertiaryView = headerContainer;
        this.quaternaryView = includedCoupons;
        this.textView = typingIndicator;
    }

    public CardItemBinding(Object bindingComponent, View root, int localFieldCount, Barrier bottomBarrier, MaterialCardView cardView, AppCompatTextView footerView, AppCompatTextView headerView, AppCompatTextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.primaryView = bottomBarrier;
        this.secondaryView = cardView;
        this.tertiaryView = footerView;
        this.quaternaryView = headerView;
        this.textView = subtitleView;
    }

    public CardItemBinding(Object bindingComponent, View root, int localFieldCount, ForegroundImageView iconView, AppCompatTextView valueView) {
        super(bindingComponent, root, localFieldCount);
        this.primaryView = iconView;
        this.secondaryView = valueView;
    }

    /**
     * Only the first three slots are filled; quaternaryView and textView stay null.
     */
    public CardItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView likeButton, LikeButton starIcon, RoundCornersButton titleView) {
        super(bindingComponent, root, localFieldCount);
        this.primaryView = likeButton;
        this.secondaryView = starIcon;
        this.tertiaryView = titleView;
    }

    /**
     * Two aliases point at the same objects: navigateUpButton is the same instance as primaryView,
     * and cardDescription the same as textView.
     */
    public CardItemBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton checkActionView, ImageView imageView, TextView normalTextView, TextView redTextView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.primaryView = checkActionView;
        this.secondaryView = imageView;
        this.textView = normalTextView;
        this.navigateUpButton = checkActionView;
        this.cardDescription = normalTextView;
        this.tertiaryView = redTextView;
        this.quaternaryView = toolbar;
    }

    /**
     * The slots are declared as Object so one field can hold any of the view types above. No
     * constructor here assigns tag.
     */
    @Nullable
    public Object quaternaryView;
    @Nullable
    public Object primaryView;
    @Nullable
    public Object secondaryView;
    @Nullable
    public Object tag;
    @Nullable
    public Object textView;
    @Nullable
    public Object tertiaryView;
}
