/*
 * Abstract holder for three profile text views and the fragment that subclasses receive through
 * setFragment.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.fragment.PlayerProfileFragment;

public abstract class PlayerProfileBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView numberText;
    @NonNull
    public final AppCompatTextView positionText;
    public PlayerProfileFragment fragment;

    /**
     * Seven text views arrive, but only the first, fourth and sixth are kept, as nameText,
     * numberText and positionText. The other four are not stored by this class.
     */
    public PlayerProfileBinding2(Object dataBindingComponent, View view, int i, AppCompatTextView shapeableImageView, AppCompatTextView materialButton, AppCompatTextView imageButton, AppCompatTextView textView, AppCompatTextView progressBar, AppCompatTextView collapsingToolbarLayout, AppCompatTextView materialToolbar) {
        super(dataBindingComponent, view, i);
        this.nameText = shapeableImageView;
        this.numberText = textView;
        this.positionText = collapsingToolbarLayout;
    }

    public abstract void setFragment(@Nullable PlayerProfileFragment playerProfileFragment);
}
