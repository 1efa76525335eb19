/*
 * Abstract binding for a teams screen: the constructor passes the component, root and local-field
 * count to ViewDataBinding and exposes the root, the list, the empty-state text and the toolbar as
 * final fields, while the fragment is a public field paired with an abstract setter left to a
 * concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.velrivik.pitch.ui.fragment.team.TeamsFragment;

public abstract class TeamsFragmentBinding2 extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final View rootLayout;

    public TeamsFragment fragment;

    public final RecyclerView recyclerView;

    public final TextView emptyText;

    public final Toolbar toolbar;

    public TeamsFragmentBinding2(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView floatingActionButton,
            RecyclerView recyclerView,
            TextView emptyText,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        // The root view itself is kept, so rootLayout is the same View passed as _root.
        this.rootLayout = _root;
        this.recyclerView = recyclerView;

        this.emptyText = emptyText;

        this.toolbar = toolbar;
    }

    public abstract void setFragment(TeamsFragment Fragment);
}
