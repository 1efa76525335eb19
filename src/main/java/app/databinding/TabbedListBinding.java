/*
 * Abstract data-binding base for a screen with a tab layout over a recycler view, both kept as
 * final fields from the constructor, plus mutable fields of the basketball team fragment type.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BasketballTeamFragment;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedListBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public app.binding.BasketballTeamFragment pagerState;
	public TabbedListBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TabLayout tabLayout
		, RecyclerView recyclerView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tabLayout = tabLayout;
		this.recyclerView = recyclerView;
	}

	public BasketballTeamFragment PagerState;

	public final TabLayout tabLayout;
	public final RecyclerView recyclerView;
}
