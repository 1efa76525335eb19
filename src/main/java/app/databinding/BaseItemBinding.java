/*
 * Abstract base for a data-binding class over an item layout with an icon and two Material
 * buttons. The constructor passes the binding component, root view and observed-field count to
 * ViewDataBinding and stores the views, and subclasses supply setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.binding2.StoriesFragment;
import com.google.android.material.button.MaterialButton;

public abstract class BaseItemBinding extends ViewDataBinding {
    /** Same view as iconView, under the name the layout's binding uses. */
    public final AppCompatImageView accessView;

    public StoriesFragment mViewModel;
    public final AppCompatImageView iconView;
    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public BaseItemBinding(Object _bindingComponent, View _root, final int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView iconView
            , com.google.android.material.button.MaterialButton primaryButton
            , com.google.android.material.button.MaterialButton secondaryButton
            , android.widget.TextView titleText
    ) {
        // The super call must come first; _localFieldCount sizes the observer slots that
        // subclasses later register with ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        // This runs after iconView is set, so it copies an already assigned reference.
        this.accessView = this.iconView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setViewModel(StoriesFragment viewModel);
}
