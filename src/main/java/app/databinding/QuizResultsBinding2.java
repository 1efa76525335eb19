/*
 * Abstract data-binding holder for a quiz results screen, keeping its button, root layout, image,
 * gauge and three text views. It also keeps a fragment field. The constructor receives more views
 * than it keeps, and it stores the same button and the same root layout under two names each.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import pl.pawelkleczkowski.customgauge.CustomGauge;

import se.velrivik.pitch.ui.fragment.social.QuizResultsFragment;

public abstract class QuizResultsBinding2 extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final MaterialButton button;
    /**
     * container is assigned the LinearLayout passed as root, not the ConstraintLayout parameter,
     * so it is the same object as root.
     */
    public final LinearLayout container;

    public QuizResultsFragment fragment;
    @NonNull
    public final MaterialButton ok;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final CustomGauge gauge;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final AppCompatTextView footer;

    public QuizResultsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton ok, LinearLayout root, ConstraintLayout container,
            AppCompatImageView image, Barrier infoBarrier, CustomGauge gauge,
            FrameLayout gaugeContainer, AppCompatTextView title, Barrier titleBarrier,
            AppCompatTextView subtitle, AppCompatTextView footer, LinearLayout contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        // button and ok point to one MaterialButton, so a listener set through either field acts
        // on the same view.
        this.button = ok;
        this.container = root;
        this.ok = ok;
        this.root = root;
        this.image = image;
        this.gauge = gauge;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
    }
}
