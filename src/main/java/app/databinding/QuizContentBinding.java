package app.databinding;

import android.view.View;
import android.widget.Chronometer;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import jp.shts.android.storiesprogressview.StoriesProgressView;

import se.velrivik.pitch.ui.fragment.social.QuizContentFragment;

/**
 * QuizContent Binding class
 *
 */

public abstract class QuizContentBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public se.velrivik.pitch.ui.fragment.social.QuizContentFragment fragment3;

    // region Fields

    //<editor-fold desc="Views">

    public final Chronometer timer;
    public final StoriesProgressView storiesProgress;

    public final ViewPager2 pager;
    /** The names ChatQuizObserver reads: the quiz timer (restarted with start()) and the stories progress. */
    public final Chronometer animationView;
    public final StoriesProgressView progressView;
    /** The stories progress under its layout id's name (spv_quiz), as the generated binding reads it. */
    public final StoriesProgressView spvQuiz;

    //</editor-fold>

    public QuizContentFragment fragment;
    // endregion

    // region Methods

    public QuizContentBinding(Object bindingComponent, View view, int storiesProgressIndex, StoriesProgressView stories, Chronometer chronometer, ViewPager2 pagerView) {
        // storiesProgressIndex goes to ViewDataBinding as its local field count. Arguments arrive
        // as stories, chronometer, pager, which is not the field order.
        super((Object) bindingComponent, view, storiesProgressIndex);

        this.storiesProgress = stories;
        this.timer = chronometer;

        this.pager = pagerView;
        this.animationView = chronometer;
        this.progressView = stories;
        this.spvQuiz = stories;
    }

    // endregion
}
