/*
 * Binds a quiz card. From the bound Quiz it fills the title, background image, participant count
 * and score line. It hides the action button until the quiz is answered and hides the results
 * views when the score has no better-than value. A tap on the button passes the quiz to the bound
 * ObjectCallback. The bits are 0x1 for the callback, 0x2 for the quiz and 0x4 for a full refresh;
 * only 0x2 and 0x4 redraw views, because the callback is read at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import actions.ObjectCallback;
import adapters.TextBindingAdapter;
import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.social.Quiz;
import se.velrivik.pitch.model.entities.social.QuizScore;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class QuizCardBinding extends BaseLayoutBinding implements ClickHandler.Listener {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Four id-only views get slots 8 to 11, above the expression-bound views in slots 1 to 7.
        sViewsWithIds.put(R.id.tv_badge, 8);
        sViewsWithIds.put(R.id.iv_quiz_image, 9);
        sViewsWithIds.put(R.id.tv_results, 10);
        sViewsWithIds.put(R.id.separator, 11);
    }
    public final TextView participantsText;
    public final AppCompatTextView resultsLabel;
    public final AppCompatTextView scoreText;
    public final AppCompatTextView betterThanText;
    public final View.OnClickListener clickListener;

    public QuizCardBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots, indices 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private QuizCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots: the quiz is read as plain properties, so later changes inside a
        // Quiz show only after it is set again or invalidateAll runs, and onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[7]
            , (ImageView) bindings[9]
            , (ImageView) bindings[1]
            , (View) bindings[11]
            , (AppCompatTextView) bindings[8]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[10]
            );
        ((MaterialButton) this.button).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.participantsText = (TextView) bindings[2];
        this.participantsText.setTag(null);
        this.resultsLabel = (AppCompatTextView) bindings[5];
        this.resultsLabel.setTag(null);
        this.scoreText = (AppCompatTextView) bindings[4];
        this.scoreText.setTag(null);
        this.betterThanText = (AppCompatTextView) bindings[6];
        this.betterThanText.setTag(null);
        ((ImageView) this.iconView).setTag(null);
        ((TextView) this.subtitleView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (142 == variableId) {
            this.actionView = (ObjectCallback) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(142);
            requestRebind();
        }
        else if (66 == variableId) {
            this.quiz = (Quiz) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(66);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Quiz quiz = (Quiz) this.quiz;
        String quizParticipants = null;
        Object quizScoreBetterThen = null;
        boolean quizNotAnswered = false;
        // 0x6 means the quiz changed or a full refresh is due; a callback-only change (0x1) gives
        // 0 and touches no view.
        long quizChanged = 0x6L & dirtyFlags;
        String quizTitle;
        String quizCorrectAnswers;
        String quizBetterThan;
        String quizBackgroundImage;
        boolean quizScoreBetterThenNull;

        if (quizChanged != 0) {
            boolean quizAnswered;
            Integer quizParticipantsCount;
            QuizScore quizScore;
            // A null quiz falls back to no image, no title, a null participant count and
            // unanswered, which hides the button.
            if (quiz != null) {
                quizBackgroundImage = quiz.getBackgroundImage();
                quizAnswered = quiz.isAnswered();
                quizTitle = quiz.getTitle();
                quizParticipantsCount = quiz.getParticipants();
                quizScore = quiz.getScore();
            } else {
                quizScore = null;
                quizBackgroundImage = null;
                quizTitle = null;
                quizParticipantsCount = null;
                quizAnswered = false;
            }
            quizNotAnswered = !quizAnswered;
            // The participant count is formatted into a resource string taken from
            // participantsText's resources; a null count is passed through as it is.
            quizParticipants = String.format(participantsText.getResources().getString(R.string.quiz_participants), quizParticipantsCount);
            int quizTotalAnswers;
            int quizCorrectAnswersCount;
            int quizPercentageBetterThan;
            // Without a score every number is 0 and the better-than value stays null, so the
            // results views are hidden.
            if (quizScore != null) {
                quizScoreBetterThen = quizScore.getBetterThen();
                quizTotalAnswers = quizScore.getTotalAnswers();
                quizCorrectAnswersCount = quizScore.getCorrectAnswers();
                quizPercentageBetterThan = quizScore.getPercentageBetterThan();
            } else {
                quizPercentageBetterThan = 0;
                quizTotalAnswers = 0;
                quizCorrectAnswersCount = 0;
            }
            quizScoreBetterThenNull = quizScoreBetterThen == null;
            // For example, 7 correct out of 10 answers gives "7/10", and no score gives "0/0".
            quizCorrectAnswers = String.format("%d/%d", Integer.valueOf(quizCorrectAnswersCount), Integer.valueOf(quizTotalAnswers));
            quizBetterThan = String.format(betterThanText.getResources().getString(R.string.quiz_better_than_card),
                    Integer.valueOf(quizPercentageBetterThan));
        } else {
            quizBetterThan = null;
            quizCorrectAnswers = null;
            quizTitle = null;
            quizBackgroundImage = null;
            // This default is read only inside the quizChanged block below, so it never reaches a
            // view.
            quizScoreBetterThenNull = false;
        }
        if (quizChanged != 0) {
            // setGone with true hides the button, so it shows only for an answered quiz.
            ViewBindingsKt.setGone((MaterialButton) this.button, quizNotAnswered);
            TextBindingAdapter.setText(this.participantsText, quizParticipants);
            TextBindingAdapter.setText(this.scoreText, quizCorrectAnswers);
            // The label and the better-than text are hidden together, keyed on whether
            // getBetterThen returned null, not on the percentage used in the text.
            ViewBindingsKt.setGone(this.resultsLabel, quizScoreBetterThenNull);
            ViewBindingsKt.setGone(this.betterThanText, quizScoreBetterThenNull);
            TextBindingAdapter.setText(this.betterThanText, quizBetterThan);
            ViewBindingsKt.loadImage((ImageView) this.iconView, quizBackgroundImage, null, null, null, null);
            TextBindingAdapter.setText((TextView) this.subtitleView, quizTitle);
        }
        // The button listener is attached once, on the full-refresh pass from invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            ((MaterialButton) this.button).setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
        // callbackId is ignored because only handler id 1 exists. A null callback drops the tap,
        // while a null quiz is still passed on.
        ObjectCallback vm = (ObjectCallback) this.actionView;
        Quiz quiz = (Quiz) this.quiz;
        if (vm != null) {
            vm.accept(quiz);
        }
    }
    // Bit flags of the bound values that changed since the last binding pass
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
