/*
 * Abstract base for the social screen's binding. Of the eight views passed in, it keeps the filter
 * button, one image, the tab layout and the pager, and it holds a fragment variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import se.velrivik.pitch.ui.fragment.social.SocialFragment;

abstract public class SocialBinding extends ViewDataBinding {
	public final MaterialButton filterButton;
	public final ImageView logoView;
	public final TabLayout tabLayout;
	public final ViewPager viewPager;
	public SocialBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, MaterialButton filterButton, ImageView icon, TabLayout tabLayout, Toolbar toolbar, ImageView icon2, TextView textView, ViewPager viewPager) {
		super(bindingComponent, root, localFieldCount);
		this.filterButton = filterButton;
		// logoView is the first ImageView argument; the second image, the app bar, the toolbar and
		// the text view are not stored.
		this.logoView = icon;
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
	}
	public SocialFragment fragment;
}
