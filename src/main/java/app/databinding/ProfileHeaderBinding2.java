/*
 * Holds a profile header's root ConstraintLayout and a StoriesFragment variable, leaving
 * setViewModel to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding2.StoriesFragment;

public abstract class ProfileHeaderBinding2 extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    // variables
    public StoriesFragment viewModel;

    /**
     * Three TextViews are accepted but none is stored. root2 is kept under two names, mboundView0
     * and root, so both reach the same layout.
     */
    public ProfileHeaderBinding2(
          Object _bindingComponent
        , View _root
        , int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root2
        , android.widget.TextView followersView3
        , android.widget.TextView followingView4
        , android.widget.TextView storiesView5
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mboundView0 = root2;
        this.root = root2;
    }

    public abstract void setViewModel(StoriesFragment viewModel);
}
