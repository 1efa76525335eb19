/*
 * Binds a Quiz to a quiz card: title, optional background image, participant count, the user's
 * score, a better-than percentage, and an edit button whose click passes the quiz to a callback.
 * Setting the quiz marks bit 0x2, setting the click callback (id 132) marks 0x4, and invalidateAll
 * marks 0x8. executeBindings recomputes every quiz-derived value under mask 0xA and attaches the
 * click listener only under 0x8. No LiveData is observed, so a change inside a Quiz shows only
 * after the quiz is set again or the binding is invalidated.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import actions.ObjectCallback;
import bindingadapters.TextBindingAdapter;
import click.Click;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.social.Quiz;
import se.velrivik.pitch.model.entities.social.QuizScore;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class QuizCardBinding2 extends CheckoutAddressBinding implements Click.ClickHandler {

    public final View.OnClickListener clickListener;
    public final View footerDivider;
    public final TextView participantsText;
    public final AppCompatTextView correctText;

    public final AppCompatTextView scoreText;

    public final AppCompatTextView betterThanText;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Untagged views are mapped by id to slots 10 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_badge, 10);
        sViewsWithIds.put(R.id.content_barrier, 11);
        sViewsWithIds.put(R.id.iv_quiz_image, 12);
        sViewsWithIds.put(R.id.barrier_buttons, 13);
        sViewsWithIds.put(R.id.separator, 14);
    }

    public long mDirtyFlags;

    public QuizCardBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private QuizCardBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0,
                (Barrier) bindings[13],
                (MaterialButton) bindings[9],
                (Barrier) bindings[11],
                (ImageView) bindings[12],
                (ImageView) bindings[1],
                (View) bindings[14],
                (AppCompatTextView) bindings[10],
                (TextView) bindings[4],
                (LinearLayout) bindings[5]
        );
        this.mDirtyFlags = -1L;
        ((MaterialButton) this.editButton).setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.footerDivider = (View) bindings[2];
        this.footerDivider.setTag((Object) null);
        this.participantsText = (TextView) bindings[3];
        this.participantsText.setTag((Object) null);
        this.correctText = (AppCompatTextView) bindings[6];
        this.correctText.setTag((Object) null);
        this.scoreText = (AppCompatTextView) bindings[7];
        this.scoreText.setTag((Object) null);
        this.betterThanText = (AppCompatTextView) bindings[8];
        this.betterThanText.setTag((Object) null);
        ((ImageView) this.subtitleText).setTag((Object) null);
        this.titleText.setTag((Object) null);
        ((LinearLayout) this.rowLayout).setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        this.clickListener = (View.OnClickListener) new Click(this, 1);
        this.invalidateAll();
    }

    @Override
    public  boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (142 == variableId) {
            // Id 142 is stored without a dirty bit or a rebind request, so setting it refreshes no
            // view.
            this.selectedItem = (ObjectCallback<Quiz>) variable;
        } else if (66 == variableId) {
            this.iconView = (Quiz) variable;
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(66);
            this.requestRebind();
        } else if (132 == variableId) {
            // Bit 0x4 matches no mask in executeBindings, because this callback is read only when
            // the edit button is clicked.
            this.addressList = (ObjectCallback<Quiz>) variable;
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(132);
            this.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        final Quiz quiz = (Quiz) this.iconView;
        final ObjectCallback<Quiz> objectCallback = this.addressList;
        final boolean hasCallback = objectCallback != null;
        if (hasCallback) {
            objectCallback.accept(quiz);
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Quiz quiz = (Quiz) this.iconView;
        // 0xA is the quiz bit plus full invalidation. A callback-only change (0x4) matches neither
        // 0xA nor 0x8, so no view is touched.
        long n = mDirtyFlags & 0xAL;

        Integer participants = null;

        String backgroundImage = null;
      String title = null;
       String quizParticipants = null;
        QuizScore quizScore = null;
        String scoreString = null;
        boolean isNotAnswered = false;
        boolean isAnswered = false;
        boolean hideScoreRl = false;
        String betterThan = null;
        boolean hideImg = false;
        Double betterThenDouble = null;

        int totalAnswers = 0;

        int correctAnswers = 0;
        int percentageBetterThan = 0;

        // With no quiz, every value keeps its default: null strings, false flags and a null score.
        if ((n != 0x0L) && (quiz != null)) {
            backgroundImage = quiz.getBackgroundImage();
            isAnswered = quiz.isAnswered();
            title = quiz.getTitle();
            participants = quiz.getParticipants();
            quizScore = quiz.getScore();
        }
        if ((mDirtyFlags & 0xAL) != 0x0L) {

            // READ quiz.backgroundImage
            hideImg = TextUtils.isEmpty((CharSequence) backgroundImage);

            // READ quiz.answered
            isNotAnswered = !isAnswered;
        }
        if ((mDirtyFlags & 0xAL) != 0x0L) {

            // READ quiz.participants
            quizParticipants = String.format(this.participantsText.getResources().getString(R.string.quiz_participants), participants);
        }
        if ((mDirtyFlags & 0xAL) != 0x0L) {

            // READ quiz.score
            if (quizScore != null) {
                // With no score the counts stay 0, which gives 0/0 and a 0 percentage.
                betterThenDouble = quizScore.getBetterThen();
                totalAnswers = quizScore.getTotalAnswers();
                correctAnswers = quizScore.getCorrectAnswers();
                percentageBetterThan = quizScore.getPercentageBetterThan();
            }

            // READ quiz.score.betterThen
            hideScoreRl = (betterThenDouble == null);
            // For example, 7 correct out of 10 total gives 7/10.
            scoreString =  String.format("%d/%d", (int) correctAnswers, (int) totalAnswers);
            betterThan =String.format((String)this.betterThanText.getResources().getString(R.string.quiz_better_than_card), (int) percentageBetterThan);
        }


        if ((mDirtyFlags & 0xAL) != 0x0L) {
            // The edit button gets isAnswered as its gone flag, and rowLayout below gets
            // isNotAnswered, so the two always receive opposite flags.
            ViewBindingsKt.setGone((MaterialButton) this.editButton, isAnswered);
            ViewBindingsKt.setGone(this.footerDivider, hideImg);
            TextBindingAdapter.setText((TextView) this.participantsText, quizParticipants);
            TextBindingAdapter.setText((TextView) this.correctText, scoreString);
            ViewBindingsKt.setGone(this.scoreText, hideScoreRl);
            ViewBindingsKt.setGone(this.betterThanText, hideScoreRl);
            TextBindingAdapter.setText((TextView) this.betterThanText, betterThan);
            ViewBindingsKt.setGone((ImageView) this.subtitleText, hideImg);
           // Loads backgroundImage into the image view held in subtitleText.
           ViewBindingsKt.loadImage((ImageView) this.subtitleText, backgroundImage, null, null, null, null);
            TextBindingAdapter.setText(this.titleText, title);
            ViewBindingsKt.setGone((LinearLayout) this.rowLayout, isNotAnswered);
        }
        // The listener never changes, so it is attached only on a full invalidation.
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            // binding handler
            ((MaterialButton) this.editButton).setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0x0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 lies in both 0xA and 0x8, so a full invalidation runs every branch.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
