/*
 * Declares the abstract base binding for a player profile layout. Its constructor keeps three
 * circular progress bars and several text views out of the views it is handed, and setFragment is
 * left to the concrete subclass to supply the fragment variable.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import se.velrivik.pitch.ui.fragment.PlayerProfileFragment;

public abstract class PlayerProfileBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final AppCompatTextView tacklesPerMatchText;
    /**
     * The fragment variable, which this class only declares and never assigns.
     */
    public PlayerProfileFragment mFragment;
    public final CircularProgressBar progressBarOne;
    public final CircularProgressBar progressBarThree;
    public final CircularProgressBar progressBarTwo;
    public final AppCompatTextView textViewFive;
    public final AppCompatTextView textViewFour;
    public final AppCompatTextView textViewOne;
    public final AppCompatTextView textViewThree;
    public final AppCompatTextView textViewTwo;

    public PlayerProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, CircularProgressBar circularProgressBar, AppCompatTextView appCompatTextView, Barrier barrier, CircularProgressBar circularProgressBar2, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, CircularProgressBar circularProgressBar3, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12, AppCompatTextView appCompatTextView13, AppCompatTextView appCompatTextView14) {
        // Passes the binding component, root and local field count to ViewDataBinding before any
        // view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.tacklesPerMatchText = appCompatTextView9;
        this.progressBarOne = circularProgressBar;
        this.progressBarTwo = circularProgressBar2;
        this.textViewOne = appCompatTextView4;
        this.textViewTwo = appCompatTextView6;
        this.progressBarThree = circularProgressBar3;
        this.textViewThree = appCompatTextView9;
        this.textViewFour = appCompatTextView11;
        this.textViewFive = appCompatTextView13;
    }

    /**
     * Abstract, so the concrete binding decides how the fragment is stored and when the views
     * refresh.
     */
    public abstract void setFragment(PlayerProfileFragment FragmentCast);
}
