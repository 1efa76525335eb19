/*
 * Holds the article-editing screen's views (floating action button, pager, title and description
 * inputs, subtitle and toolbar) along with the fragment variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import se.velrivik.pitch.ui.fragment.ManageArticleFragment;

public abstract class ManageArticleBinding extends ViewDataBinding {

    public final ExtendedFloatingActionButton fab;

    public final ViewPager pager;

    public final AppCompatEditText titleInput;

    public final AppCompatEditText descriptionInput;

    public final TextView subtitle;

    public final Toolbar toolbar;

    /**
     * The fragment variable; nothing in this class assigns it.
     */
    public ManageArticleFragment fragment;

    /**
     * Each view is stored exactly as passed; note that the toolbar argument comes before the
     * subtitle, unlike the field order.
     */
    public ManageArticleBinding(final Object bindingComponent, final View root, final int localFieldCount, final ExtendedFloatingActionButton fab, final ViewPager pager, final AppCompatEditText titleInput, final AppCompatEditText descriptionInput, final Toolbar toolbar, final TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.fab = fab;
        this.pager = pager;
        this.titleInput = titleInput;
        this.descriptionInput = descriptionInput;
        this.toolbar = toolbar;
        this.subtitle = subtitle;
    }
}
