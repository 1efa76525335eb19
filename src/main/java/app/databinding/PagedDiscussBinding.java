/*
 * Abstract data-binding class for a paged screen that keeps final references to a tab button, a
 * floating action button and a ViewPager and declares the owning PagedDiscussFragment as its
 * bindable variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import se.velrivik.pitch.ui.fragment.discuss.PagedDiscussFragment;

@SuppressWarnings("unchecked")
public abstract class PagedDiscussBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton tabButton;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ViewPager pager;

  @Bindable
  public PagedDiscussFragment fragment;

  /**
   * The app bar and toolbar arguments are accepted but not kept as fields; only the three views
   * above are stored.
   */
  public PagedDiscussBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, MaterialButton tabButton, FloatingActionButton fab, Toolbar toolbar,
      ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabButton = tabButton;
    this.fab = fab;
    this.pager = pager;
  }
}
