/*
 * Keeps the four views of a favourite-player row and a callback variable; a subclass passes the
 * views in through the constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import actions.NoArgCallback;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base of the favourite-player row binding: the row's views and its click callback variable.
 */
public abstract class FavoritePlayerItemBinding extends ViewDataBinding {
    public final CircleImageView avatarImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView pointsText;
    public final AppCompatTextView nameText;
    /** Runs when the player's name is clicked. */
    @Nullable
    public NoArgCallback mViewModel;

    /**
     * The views arrive already found in the layout and stay fixed for the binding's lifetime.
     */
    public FavoritePlayerItemBinding(Object bindingComponent, View root, int localFieldCount, CircleImageView avatarImage,
            AppCompatTextView titleText, AppCompatTextView pointsText, AppCompatTextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.pointsText = pointsText;
        this.nameText = nameText;
    }

    /**
     * Implemented by the concrete binding, which decides how a new callback reaches the views;
     * null is allowed, as the annotation states.
     */
    public abstract void setViewModel(@Nullable NoArgCallback viewModel);
}
