/*
 * Binds one answered quiz question to a row. The row holds the formatted question line, the
 * formatted correct-answer line and two icons that mark a right or wrong answer. The QuizQuestion
 * arrives through setVariable, which stores it in the inherited bindingData field and sets bit 0.
 * invalidateAll sets bit 1. executeBindings reads the question only when either bit is set, builds
 * both strings from string resources and pushes everything to the views in one pass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.social.QuizOption;
import se.velrivik.pitch.model.entities.social.QuizQuestion;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class QuizQuestionBinding3 extends GenericBaseBinding {
    public long mDirtyFlags = -1L;
    public final AppCompatTextView textQuestion;
    public final AppCompatTextView textAnswer;
    public final AppCompatImageView wrongIcon;
    public final AppCompatImageView correctIcon;

    public QuizQuestionBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root LinearLayout, then the question text, answer text, wrong
        // icon and correct icon in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private QuizQuestionBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are registered, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0, 4);
        LinearLayout linearRoot = (LinearLayout)bindings[0];
        linearRoot.setTag((Object)null);
        this.textQuestion = (AppCompatTextView)bindings[1];
        this.textQuestion.setTag((Object)null);
        this.textAnswer = (AppCompatTextView)bindings[2];
        this.textAnswer.setTag((Object)null);
        this.wrongIcon = (AppCompatImageView)bindings[3];
        this.wrongIcon.setTag((Object)null);
        this.correctIcon = (AppCompatImageView)bindings[4];
        this.correctIcon.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 (value 2) falls inside the mask of 3, so a full invalidate rebuilds both
            // strings and both icon states.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object bindingComponent, int bindingData) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object bindingData) {
        boolean variableSet = true;
        if (66 == variableId) {
            // Only id 66 is handled. A value that is not a QuizQuestion throws ClassCastException
            // here.
            this.bindingData = (QuizQuestion)bindingData;
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(66);
            this.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        String questionBindingString = null;
        String questionBindingCorrectAnswerText = null;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        QuizQuestion bindingData = (QuizQuestion) this.bindingData;

        int bindingDataOrder = 0;
        QuizOption bindingDataCorrectAnswer = null;
        // Despite its name, this holds the negation of checkCorrect, not a null test.
        boolean bindingDataCheckCorrectJavaLangObjectNull = false;
        boolean bindingDataCheckCorrect = false;
        if ((dirtyFlags & 3L) != 0L) {
            String bindingDataText = null;

            // With no question bound, order stays 0, text and correct answer stay null, and
            // checkCorrect stays false.
            if (bindingData != null) {
                //read bindingData.checkCorrect()
                bindingDataCheckCorrect = bindingData.checkCorrect();
                //read bindingData.order
                bindingDataOrder = bindingData.getOrder();
                //read bindingData.correctAnswer
                bindingDataCorrectAnswer = bindingData.getCorrectAnswer();
                //read bindingData.text
                bindingDataText = bindingData.getText();
            }

            //read !(bindingData.checkCorrect())
            bindingDataCheckCorrectJavaLangObjectNull = !(bindingDataCheckCorrect);
            // The pattern comes from the question text view's resources and is formatted with the
            // order boxed as an Integer plus the question text. With no question bound, the
            // arguments are 0 and null.
            questionBindingString = String.format(this.textQuestion.getResources().getString(R.string.question_text), Integer.valueOf(bindingDataOrder), bindingDataText);

            // bindingData.correctAnswer != null ? bindingData.correctAnswer.text : null
            String textAnswerBindingCorrectAnswerText = null;
            // A question without a correct answer passes null as the only format argument for the
            // answer line.
            if (bindingDataCorrectAnswer != null) {

                //read bindingData.correctAnswer.text
                textAnswerBindingCorrectAnswerText = bindingDataCorrectAnswer.getText();
            }
            questionBindingCorrectAnswerText = String.format(this.textAnswer.getResources().getString(R.string.question_answer), textAnswerBindingCorrectAnswerText);
        }

        if ((dirtyFlags & 3L) != 0L) {

            TextViewBindingAdapter.setText(this.textQuestion, questionBindingString);
            TextViewBindingAdapter.setText(this.textAnswer, questionBindingCorrectAnswerText);
            // The wrong icon gets checkCorrect and the correct icon its negation, so the two icons
            // always receive opposite flags.
            ViewBindingsKt.setGone(this.wrongIcon, bindingDataCheckCorrect);
            ViewBindingsKt.setGone(this.correctIcon, bindingDataCheckCorrectJavaLangObjectNull);
        }

    }
}
