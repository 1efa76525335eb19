/*
 * Holds a settings screen's toolbar, its title and its nested AbstractSettingBinding content,
 * passed in by the constructor, plus the SettingsFragment that works with them. The app bar passed
 * first is not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import se.velrivik.pitch.ui.fragment.profile.SettingsFragment;

public abstract class SettingsBinding extends ViewDataBinding {
    public final AbstractSettingBinding mContent;
    public final Toolbar mToolbar;
    public final TextView mTitleView;
    public SettingsFragment mFragment;

    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar0, AbstractSettingBinding content1, Toolbar toolbar2, TextView title3) {
        super(_bindingComponent, _root, _localFieldCount);
        // mContent is another binding rather than a view, so its own views are reached through it.
        this.mContent = content1;
        this.mToolbar = toolbar2;
        this.mTitleView = title3;
    }
}
