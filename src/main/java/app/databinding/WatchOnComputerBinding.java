/*
 * Abstract data-binding holder for a "watch on computer" screen. It keeps the message TextView and
 * the toolbar from the views handed to its constructor, and declares a bindable
 * WatchOnComputerFragment field for subclasses to bind against.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import se.velrivik.pitch.ui.fragment.WatchOnComputerFragment;

public abstract class WatchOnComputerBinding extends ViewDataBinding {

    @NonNull
    public final TextView message;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public WatchOnComputerFragment mFragment;

    /**
     * The app bar, guidelines, graphic and subtitle are accepted to match the layout but not
     * stored, so only message and toolbar can be reached through this type.
     */
    public WatchOnComputerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , @NonNull AppBarLayout appBar
            , @NonNull Guideline bottomImageGuideline
            , @NonNull AppCompatImageView graphic
            , @NonNull Guideline graphicStartGuideline
            , @NonNull Guideline graphicTopGuideline
            , @NonNull TextView message
            , @NonNull TextView subtitle
            , @NonNull Toolbar toolbar
            , @NonNull Guideline topGuideline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.message = message;
        this.toolbar = toolbar;
    }
}
