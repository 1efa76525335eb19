/*
 * Abstract binding for the teams screen that holds its root layout, the included toolbar's own
 * binding, a ViewPager and a TabLayout, all fixed at construction, plus a mutable fragment
 * variable for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import se.velrivik.pitch.ui.fragment.team.TeamsFragment;

public abstract class TeamsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TeamsFragmentBinding2 includedToolbar;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public TeamsFragment mFragment;

    public TeamsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TeamsFragmentBinding2 includedToolbar, ViewPager viewPager, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.includedToolbar = includedToolbar;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
