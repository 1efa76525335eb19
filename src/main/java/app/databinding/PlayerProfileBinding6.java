/*
 * Holds the player-profile views: two circular progress bars and four value text views. The
 * fragment variable is set through the abstract setFragment.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import se.velrivik.pitch.ui.fragment.PlayerProfileFragment;

public abstract class PlayerProfileBinding6 extends ViewDataBinding {

    public final CircularProgressBar progressBar;

    public final AppCompatTextView valueOne;

    public final AppCompatTextView valueTwo;

    public final AppCompatTextView valueThree;

    public final AppCompatTextView valueFour;

    public final CircularProgressBar secondaryProgressBar;

    public PlayerProfileFragment fragment;

    /**
     * Seven label text views, textView1 to textView7, are accepted in their interleaved argument
     * order but not kept. Only the two progress bars and the four value views become fields.
     */
    public PlayerProfileBinding6(final Object bindingComponent, final View root, final int localFieldCount, final AppCompatTextView textView1, final CircularProgressBar progressBar, final AppCompatTextView textView2, final AppCompatTextView valueOne, final AppCompatTextView textView3, final AppCompatTextView valueTwo, final AppCompatTextView textView4, final AppCompatTextView valueThree, final AppCompatTextView textView5, final AppCompatTextView valueFour, final AppCompatTextView textView6, final CircularProgressBar secondaryProgressBar, final AppCompatTextView textView7) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.secondaryProgressBar = secondaryProgressBar;
    }

    /**
     * A concrete subclass must implement this to store the fragment and apply it to the views.
     */
    public abstract void setFragment(final PlayerProfileFragment fragment);
}
