/*
 * Abstract binding base that holds the card, list and toolbar views of the layout and a
 * FixturesResultsFragment variable, for a concrete binding to fill in. The constructor stores each
 * view it receives. It then points filterButton at card and matches at list, so either name
 * reaches the same view instance. The fragment variable is left for the subclass to set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

import se.velrivik.pitch.ui.fragment.team.FixturesResultsFragment;

public abstract class FixturesResultsFragmentBinding extends ViewDataBinding {
    /** Same view as card, under the name the layout's binding uses. */
    public final MaterialCardView filterButton;
    /** Same view as list, under the name the layout's binding uses. */
    public final RecyclerView matches;
    public FixturesResultsFragment fragment;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final Toolbar toolbar;

    public FixturesResultsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, MaterialCardView card, RecyclerView list, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        // Assigned after card, so both fields hold the same instance.
        this.filterButton = this.card;
        this.list = list;
        this.matches = this.list;
        this.toolbar = toolbar;
    }
}
