/*
 * Abstract binding base for a pager screen that keeps the action button, container, tab layout and
 * view pager given to its constructor as final fields for subclasses and callers. contentHolder is
 * the one mutable field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;

import shop.ShopWebHolderFragment;

public abstract class PagerActivityBinding extends ViewDataBinding {

    public final MaterialButton actionButton;

    public final LinearLayout container;

    /**
     * The constructor does not set this, so it stays null until something assigns it after
     * construction.
     */
    public ShopWebHolderFragment contentHolder;

    public final ViewBindingBase tabLayout;

    public final ViewPager viewPager;

    public PagerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, MaterialButton actionButton, ViewBindingBase tabLayout, Toolbar toolbar, ImageView toolbarImage, TextView toolbarText, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.actionButton = actionButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
