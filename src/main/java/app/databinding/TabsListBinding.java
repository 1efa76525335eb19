/*
 * Declares the views of a tabbed list, a TabLayout above a RecyclerView, plus a mutable
 * TeamSquadFragment field for subclasses to bind from. The constructor only stores the two views
 * after handing the usual binding arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.binding.TeamSquadFragment;

public abstract class TabsListBinding extends ViewDataBinding {

  public TeamSquadFragment tabsViewModel;

  public final TabLayout tabLayout;

  public final RecyclerView tabRecycler;

  public TabsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, RecyclerView tabRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tabRecycler = tabRecycler;
  }

}
