/*
 * Holds the squad screen's views and fragment variable, with several views reachable under more
 * than one field name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import se.velrivik.pitch.ui.fragment.SquadFragment;

public abstract class SquadBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final RecyclerView players;

    // The names the generated binding (and its screen) use for these views and variables.
    public final View overlay;
    public final View overlay2;
    public final RecyclerView playersList;
    public final RecyclerView sortOptions;

    public final AppBarLayout appBar;

    public final View divider;

    public final View emptyPlaceholder;

    public final RecyclerView playerList;

    public final RecyclerView staffList;

    public final Toolbar toolbar;

    public SquadFragment fragment;

    /**
     * Aliases: players, playersList and playerList are the same list view. overlay and divider are
     * one view, overlay2 and emptyPlaceholder are one, and sortOptions and staffList are one. The
     * first AppBarLayout argument and the TextView are not stored, and appBar keeps the second
     * AppBarLayout.
     */
    public SquadBinding(final Object bindingComponent, final View root, final int localFieldCount, final AppBarLayout appBarLayout, final AppBarLayout appBar, final View divider, final View emptyPlaceholder, final RecyclerView playerList, final TextView textView, final RecyclerView staffList, final Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.players = playerList;
        this.overlay = divider;
        this.overlay2 = emptyPlaceholder;
        this.playersList = playerList;
        this.sortOptions = staffList;
        this.appBar = appBar;
        this.divider = divider;
        this.emptyPlaceholder = emptyPlaceholder;
        this.playerList = playerList;
        this.staffList = staffList;
        this.toolbar = toolbar;
    }
}
