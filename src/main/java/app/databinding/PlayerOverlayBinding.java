/*
 * Abstract data-binding base for a player overlay. It exposes an icon, two buttons, a progress
 * bar, a title text view and one constraint Group that can be reached under two field names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.custom.RoundCornersButton;

public abstract class PlayerOverlayBinding extends ViewDataBinding {

    public final ImageView icon;
    public final RoundCornersButton primaryButton;
    public final RoundCornersButton secondaryButton;
    public final Group group;
    /** The notification group's name in the livestream screen (StateObserver). */
    public final Group grpNotification;
    public final ProgressBar progressBar;
    public final TextView titleText;

    public PlayerOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView icon, RoundCornersButton primaryButton,
                                RoundCornersButton secondaryButton, Group group,
                                Guideline guideline, ProgressBar progressBar,
                                TextView textView, TextView textView1, TextView titleText) {
        // Passes the root and the observed-field count to ViewDataBinding, which tracks rebinds
        // for the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.group = group;
        // group and grpNotification refer to the same Group instance, so a visibility change made
        // through either field affects the same views.
        this.grpNotification = group;
        this.progressBar = progressBar;
        this.titleText = textView1;
    }

}
