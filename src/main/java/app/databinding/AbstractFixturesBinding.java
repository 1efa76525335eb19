package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import se.velrivik.pitch.ui.fragment.team.BasketballFixturesResultsFragment;

/**
 * Base for the fixtures and results screen bound to BasketballFixturesResultsFragment.
 */
public abstract class AbstractFixturesBinding extends ViewDataBinding {
    /** Same view as fab, under the name the layout's binding uses. */
    public final ExtendedFloatingActionButton resultsBallon;
    /** Same view as cardView, under the name the layout's binding uses. */
    public final MaterialCardView basketFilterButton;
    /** Same view as resultsList, under the name the layout's binding uses. */
    public final RecyclerView matches;
    /** Same view as resultsList, under the name the layout's binding uses. */
    public final RecyclerView list;
	public BasketballFixturesResultsFragment fragment;
	public final AppBarLayout appBar;
	public final MaterialCardView cardView;
	public final ExtendedFloatingActionButton fab;
	public final RecyclerView resultsList;
	public final Toolbar toolbar;

	/**
	 * The parameter order differs from the field order: the RecyclerView comes before the FAB.
	 */
	public AbstractFixturesBinding(Object obj, View view, int i, AppBarLayout appBarLayout, MaterialCardView materialCardView, RecyclerView recyclerView, ExtendedFloatingActionButton extendedFloatingActionButton, Toolbar toolbar2) {
		super(obj, view, i);
		this.appBar = appBarLayout;
		this.cardView = materialCardView;
		this.basketFilterButton = this.cardView;
		this.resultsList = recyclerView;
		this.matches = this.resultsList;
		this.list = this.resultsList;
		this.fab = extendedFloatingActionButton;
		this.resultsBallon = this.fab;
		this.toolbar = toolbar2;
	}
}
