/*
 * Common base for several app-bar layouts. Each constructor overload takes the views of one layout
 * shape, stores the first in viewPager and the second in appBar, and some overloads also mirror
 * them into titleView or navButton. The view fields are typed Object, so callers cast them back to
 * the type their layout passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public Object contentView;
    public Object titleView;

    // The names the generated binding (and its screen) use for these views and variables.
    public Object mcontentView;

    public Object variable;
    public Object viewPager;
    public Object appBar;
    /** The navigation button of the app-bar-and-button layout (the same view as appBar there). */
    public View navButton;

    /**
     * Takes no views, so every view field keeps its default null.
     */
    public AppBarBinding(Object bindingComponent, View root, int localFieldCount
        , int variant
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public AppBarBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout viewPager
        , AppCompatImageButton appBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.appBar = appBar;
        this.navButton = appBar;
    }

    /**
     * The single text view serves as both viewPager and titleView; appBar and navButton stay null.
     */
    public AppBarBinding(Object bindingComponent, View root, int localFieldCount
        , TextView viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.titleView = viewPager;
    }

    /**
     * Here navButton holds a text view rather than a button, so code that reads it cannot assume a
     * button type.
     */
    public AppBarBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatTextView viewPager
        , AppCompatTextView appBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.appBar = appBar;
        this.titleView = viewPager;
        this.navButton = appBar;
    }

    /**
     * Neither view is mirrored, so titleView and navButton stay null for this shape.
     */
    public AppBarBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout viewPager
        , AppCompatImageView appBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.appBar = appBar;
    }

    /**
     * A Toolbar, not an image button, becomes both appBar and navButton in this shape.
     */
    public AppBarBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout viewPager
        , Toolbar appBar
        , int variant
    ) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.appBar = appBar;
        this.navButton = appBar;
    }

}
