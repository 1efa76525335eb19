package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base of the pinned match card binding: the id-only barriers and space, and the views the card
 * binds (badges, texts and the action button), in the order of the subclass's super call.
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public se.velrivik.pitch.model.entities.team.Match match;
    public actions.ViewObjectBinder viewObjectBinder;

    public final Barrier bottomBarrier;

    public final Barrier endBarrier;

    public final Barrier startBarrier;

    public final AppCompatTextView tournamentText;

    public final AppCompatTextView dateText;

    public final Space space;

    public final View homeBadgeView;

    public final View awayBadgeView;

    public final View labelText;

    public final View actionButton;

    public final View valueText;

    public ViewDataBindingBase(Object bindingComponent, View root, int localFieldCount,
            Barrier bottomBarrier, Barrier endBarrier, Barrier startBarrier,
            AppCompatTextView tournamentText, AppCompatTextView dateText, Space space,
            AppCompatImageView homeBadgeView, AppCompatImageView awayBadgeView,
            AppCompatTextView labelText, MaterialButton actionButton, AppCompatTextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.bottomBarrier = bottomBarrier;
        this.endBarrier = endBarrier;
        this.startBarrier = startBarrier;
        this.tournamentText = tournamentText;
        this.dateText = dateText;
        this.space = space;
        this.homeBadgeView = homeBadgeView;
        this.awayBadgeView = awayBadgeView;
        this.labelText = labelText;
        this.actionButton = actionButton;
        this.valueText = valueText;
    }
}
