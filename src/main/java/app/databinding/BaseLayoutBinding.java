/*
 * Exposes views of differently shaped layouts under one set of field names. The fields are typed
 * Object, so one field can hold a Barrier in one layout and an image or a button in another. Code
 * reading a field must cast it to the type the constructor in use stored, and it gets null from
 * any non-final field that constructor skipped. leadingView, titleView and subtitleView are final,
 * and all four constructors assign them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import se.velrivik.pitch.ui.custom.CountdownTextView;

// Shared by several layouts; each constructor fills the fields with the views of one layout.
public abstract class BaseLayoutBinding extends ViewDataBinding {

    // The names the squad player list (SquadPlayerListBinding) and quiz card (QuizCardBinding)
    // bindings use for their views and variables.
    public Object secondaryView;
    /**
     * None of the constructors here assigns this field, nor footerView, actionView, quiz,
     * boundValue or secondBoundValue. Each stays null until code outside sets it.
     */
    public Object timerView;
    public Object footerView;
    public Object actionView;
    public Object button;
    public Object quiz;
    public Object boundValue;
    public Object secondBoundValue;
    public final Object leadingView;
    public final Object titleView;
    public Object iconView;
    public final Object subtitleView;
    public Object extraView;
    public Object auxiliaryView;
    public Object trailingView;

    /**
     * Layout with a Barrier as leadingView. The image view goes into both secondaryView and
     * iconView, so either name reaches it.
     */
    public BaseLayoutBinding(Object bindingComponent, View root, int localFieldCount, Barrier leadingView,
            AppCompatImageView iconView, TextView subtitleView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.secondaryView = iconView;
        this.leadingView = leadingView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * Layout whose iconView is a Barrier rather than an image and whose auxiliaryView is a
     * CountdownTextView. secondaryView and button stay null here.
     */
    public BaseLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView leadingView,
            AppCompatTextView titleView, Barrier iconView, AppCompatTextView subtitleView, AppCompatTextView extraView,
            CountdownTextView auxiliaryView, AppCompatTextView trailingView) {
        super(bindingComponent, root, localFieldCount);
        this.leadingView = leadingView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.extraView = extraView;
        this.auxiliaryView = auxiliaryView;
        this.trailingView = trailingView;
    }

    /**
     * Layout led by a MaterialButton, which is stored as both button and leadingView.
     * auxiliaryView takes any View, and trailingView takes a LinearLayout.
     */
    public BaseLayoutBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton leadingView,
            ImageView iconView, ImageView extraView, View auxiliaryView, AppCompatTextView titleView,
            TextView subtitleView, LinearLayout trailingView) {
        super(bindingComponent, root, localFieldCount);
        this.button = leadingView;
        this.leadingView = leadingView;
        this.iconView = iconView;
        this.extraView = extraView;
        this.auxiliaryView = auxiliaryView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.trailingView = trailingView;
    }

    /**
     * Layout led by a MaterialCardView, with a Space as extraView. auxiliaryView, trailingView,
     * button and secondaryView stay null.
     */
    public BaseLayoutBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView leadingView,
            ImageView iconView, AppCompatTextView titleView, TextView subtitleView, Space extraView) {
        super(bindingComponent, root, localFieldCount);
        this.leadingView = leadingView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.extraView = extraView;
    }
}
