/*
 * Shows one quiz question with an image and two answer buttons, and sends the chosen option to the
 * quiz view model. The fragment, set as variable 51 and held in bindingData, is the only input.
 * Setting it marks bit 1, invalidateAll marks bit 2, and executeBindings rereads the question from
 * the fragment when either bit is set. Clicks come back through ClickHandler ids 1 and 2 and look
 * the question up again at that moment, so an answer uses whatever question the fragment holds
 * when the button is pressed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import app.quiz.QuizQuestionFragment;
import app.quiz.QuizViewModel;
import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.social.QuizOption;
import se.velrivik.pitch.model.entities.social.QuizQuestion;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class QuizQuestionBinding extends GenericBaseBinding implements ClickHandler.Listener {

    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final MaterialButton firstOptionButton;
    @NonNull
    public final AppCompatTextView questionText;
    @NonNull
    public final MaterialButton secondOptionButton;
    @NonNull
    public final View.OnClickListener secondOptionClickListener;
    @NonNull
    public final View.OnClickListener firstOptionClickListener;
    /**
     * Bit 1 means the fragment changed and bit 2 means a full invalidation; mask 3 covers both.
     */
    public long dirtyFlags;

    public QuizQuestionBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0, 1);
        this.dirtyFlags = -1;
        // Five slots: 0 is the root scroll view, 1 the image, 2 the question text, and 3 and 4 the
        // option buttons.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.imageView = (AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        this.questionText = (AppCompatTextView) bindings[2];
        this.questionText.setTag(null);
        this.firstOptionButton = (MaterialButton) bindings[3];
        this.firstOptionButton.setTag(null);
        this.secondOptionButton = (MaterialButton) bindings[4];
        this.secondOptionButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Id 1 answers with option index 0 and id 2 with option index 1.
        this.secondOptionClickListener = new ClickHandler(this, 2);
        this.firstOptionClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Only variable 51 is accepted. The value is cast to QuizQuestionFragment, so an object of
        // another type throws ClassCastException.
        if (51 != variableId) {
            return false;
        }
        bindingData = (QuizQuestionFragment) obj;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(51);
        requestRebind();
        return true;
    }

    @Override // callback.ClickHandler.Listener
    public final void _internalCallbackOnClick(int i, View view) {
        QuizOption quizOption;
        if (i != 1) {
            if (i != 2) {
                return;
            }
            QuizQuestionFragment quizQuestionFragment = (QuizQuestionFragment) this.bindingData;
            if (quizQuestionFragment != null) {
                QuizViewModel quizViewModel = quizQuestionFragment.getViewModel();
                if (quizViewModel != null) {
                    QuizQuestion quizQuestion = quizQuestionFragment.getQuizQuestion();
                    if (quizQuestion != null) {
                        int id = quizQuestion.getId();
                        List<QuizOption> options = quizQuestion.getOptions();
                        if (options != null) {
                            // This branch reads index 1, so a non-null options list needs at least
                            // two entries here.
                            quizOption = options.get(1);
                            if (quizOption != null) {
                                quizViewModel.answerQuestion(id, quizOption.getId());
                            }
                        }
                    }
                }
            }
        } else {
            QuizQuestionFragment quizQuestionFragment2 = (QuizQuestionFragment) this.bindingData;
            if (quizQuestionFragment2 != null) {
                QuizViewModel quizViewModel2 = quizQuestionFragment2.getViewModel();
                if (quizViewModel2 != null) {
                    QuizQuestion quizQuestion2 = quizQuestionFragment2.getQuizQuestion();
                    if (quizQuestion2 != null) {
                        int id2 = quizQuestion2.getId();
                        List<QuizOption> options2 = quizQuestion2.getOptions();
                        if (options2 != null) {
                            quizOption = options2.get(0);
                            if (quizOption != null) {
                                quizViewModel2.answerQuestion(id2, quizOption.getId());
                            }
                        }
                    }
                }
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        QuizQuestionFragment quizQuestionFragment = (QuizQuestionFragment) this.bindingData;
        String str = null;
        long j2 = j & 3;
        String firstOptionText;
        String image;
        String secondOptionText;
        if (j2 != 0) {
            QuizQuestion quizQuestion;
            if (quizQuestionFragment != null) {
                quizQuestion = quizQuestionFragment.getQuizQuestion();
            } else {
                quizQuestion = null;
            }
            String text;
            List<QuizOption> options;
            if (quizQuestion != null) {
                text = quizQuestion.getText();
                options = quizQuestion.getOptions();
                image = quizQuestion.getImage();
            } else {
                image = null;
                text = null;
                options = null;
            }
            QuizOption firstOption;
            QuizOption secondOption;
            // Both indices are read whenever the list is non-null, so a non-null list shorter than
            // two throws IndexOutOfBoundsException during binding.
            if (options != null) {
                firstOption = options.get(0);
                secondOption = options.get(1);
            } else {
                secondOption = null;
                firstOption = null;
            }
            // A missing option leaves its button text null.
            firstOptionText = firstOption != null ? firstOption.getText() : null;
            if (secondOption != null) {
                str = secondOption.getText();
            }
            // str first carries the second option's text and is then reused to carry the question
            // text into questionText's setText.
            secondOptionText = str;
            str = text;
        } else {
            secondOptionText = null;
            firstOptionText = null;
            image = null;
        }
        if (j2 != 0) {
            // The image, the question and both option texts are reapplied together whenever bit 1
            // or 2 is set, including null values.
            ViewBindingsKt.loadImage(this.imageView, image, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionText, str);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstOptionButton, firstOptionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondOptionButton, secondOptionText);
        }
        // The listeners are fixed objects, so they are attached only on the full pass (bit 2).
        if ((j & 2) != 0) {
            this.firstOptionButton.setOnClickListener(this.firstOptionClickListener);
            this.secondOptionButton.setOnClickListener(this.secondOptionClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
