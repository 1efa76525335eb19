/*
 * Declares the abstract data-binding base for a player profile layout, holding four text views and
 * a fragment variable that a subclass binds through setFragment.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.fragment.PlayerProfileFragment;

public abstract class PlayerProfileBinding10 extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final AppCompatTextView thirdText;
    @NonNull
    public final AppCompatTextView fourthText;
    /**
     * Public and not set by the constructor, so it is null until something assigns it.
     */
    public PlayerProfileFragment profileFragment;
    /**
     * Of the nine text views passed in, only four are kept: the 1st (firstText), the 3rd
     * (textAssistsAllTime), the 6th (textMatchesAllTime) and the 8th (text_textPrimary3); the
     * other five go no further than this call.
     */
    public PlayerProfileBinding10(Object bindingComponent, View viewRoot, int localFieldCount, AppCompatTextView firstText, AppCompatTextView text_textPrimary, AppCompatTextView textAssistsAllTime, AppCompatTextView textAssists, AppCompatTextView text_textPrimary2, AppCompatTextView textMatchesAllTime, AppCompatTextView textMatches, AppCompatTextView text_textPrimary3, AppCompatTextView textGoalsAllTime) {
        super(bindingComponent, viewRoot, localFieldCount);
        this.firstText = firstText;
        this.secondText = textAssistsAllTime;
        this.thirdText = textMatchesAllTime;
        this.fourthText = text_textPrimary3;
    }

    public abstract void setFragment(PlayerProfileFragment fragment);
}
