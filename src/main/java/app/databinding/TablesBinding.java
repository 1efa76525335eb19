/*
 * Declares the abstract base binding for a layout with an app bar, a toolbar and an included
 * table-entry layout, and keeps each of them as a public field next to the fragment variable.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import se.velrivik.pitch.ui.fragment.TablesFragment;

public abstract class TablesBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final TableEntryBinding includedLayout;
    public TablesFragment mFragment;
    public final TableEntryBinding include;
    public final Toolbar toolbar;
    public final AppBarLayout tablesAppBar;

    public TablesBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, TableEntryBinding tableEntryBinding, Toolbar toolbar2) {
        super(_bindingComponent, _root, _localFieldCount);
        // The included binding is stored under both includedLayout and include, so the two fields
        // name the same binding.
        this.includedLayout = tableEntryBinding;
        this.tablesAppBar = appBarLayout;
        this.include = tableEntryBinding;
        this.toolbar = toolbar2;
    }
}
