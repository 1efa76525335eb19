package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.model.entities.team.Match;

/**
 * Base of the match status binding (view_match_status), which the match screen includes and hands
 * its match.
 */
public abstract class MatchBindingBase extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final View holderView;

    // The names the generated binding (and its screen) use for these views and variables.
    public Match match;

    public MatchBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.holderView = root;
    }

    public abstract void setMatch(Match match);
}
