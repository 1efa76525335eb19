/*
 * Binds a two-option quiz question: the question text, and for each option a button label and an
 * image, all read from the fragment held in data. Tapping a button submits that option's id with
 * the question id to the fragment's QuizViewModel. Click listeners are attached only on a full
 * invalidation, while setting the fragment rebinds only the texts and images. No LiveData is
 * observed, so a changed question shows only after the fragment is set again or the binding is
 * invalidated.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import app.quiz.QuizQuestionFragment;
import app.quiz.QuizViewModel;
import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.social.QuizOption;
import se.velrivik.pitch.model.entities.social.QuizQuestion;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class QuizQuestionBinding2 extends SingleObjectBinding
    implements 
        
        ClickHandler.Listener
{

    @androidx.annotation.NonNull
    public final AppCompatTextView questionText;
    @androidx.annotation.NonNull
    public final AppCompatImageView firstOptionImage;
    @androidx.annotation.NonNull
    public final MaterialButton firstOptionButton;
    @androidx.annotation.NonNull
    public final MaterialButton secondOptionButton;
    @androidx.annotation.NonNull
    public final AppCompatImageView secondOptionImage;
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;

    public QuizQuestionBinding2(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Passing no id table leaves all six slots to be filled from the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private QuizQuestionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 1
                );
        ((NestedScrollView) bindings[0]).setTag(null);
        this.questionText = (AppCompatTextView) bindings[1];
        this.questionText.setTag(null);
        this.firstOptionImage = (AppCompatImageView) bindings[2];
        this.firstOptionImage.setTag(null);
        this.firstOptionButton = (MaterialButton) bindings[3];
        this.firstOptionButton.setTag(null);
        this.secondOptionButton = (MaterialButton) bindings[4];
        this.secondOptionButton.setTag(null);
        this.secondOptionImage = (AppCompatImageView) bindings[5];
        this.secondOptionImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 match the sourceId values _internalCallbackOnClick handles: 1 submits
        // the first option, 2 the second.
        this.firstClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls in both masks tested in executeBindings (0x3 and 0x2), so it refreshes
                // the texts and images and attaches both listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (51 == variableId) {
            // A value that is not a QuizQuestionFragment throws ClassCastException here; any id
            // other than 51 returns false.
            data = (QuizQuestionFragment) variable;
            synchronized(this) {
                // Bit 0 matches mask 0x3 but not 0x2, so a new fragment updates content without
                // re-attaching listeners.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(51);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each step is null-checked, so a tap with no fragment, view model, question or options
        // does nothing.
        if (sourceId == 1) {
            QuizQuestionFragment data = (QuizQuestionFragment) this.data;
            if (data != null) {
                QuizViewModel viewModel = data.getViewModel();
                if (viewModel != null) {
                    QuizQuestion question = data.getQuizQuestion();
                    if (question != null) {
                        int questionId = question.getId();
                        List<QuizOption> options = question.getOptions();
                        if (options != null) {
                            // Assumes at least one option; an empty list makes get throw
                            // IndexOutOfBoundsException, while a null element just skips
                            // submission.
                            QuizOption option = options.get(0);
                            if (option != null) {
                                viewModel.submitAnswer(questionId, option.getId());
                            }
                        }
                    }
                }
            }
        } else if (sourceId == 2) {
            QuizQuestionFragment data = (QuizQuestionFragment) this.data;
            if (data != null) {
                QuizViewModel viewModel = data.getViewModel();
                if (viewModel != null) {
                    QuizQuestion question = data.getQuizQuestion();
                    if (question != null) {
                        int questionId = question.getId();
                        List<QuizOption> options = question.getOptions();
                        if (options != null) {
                            // Assumes at least two options; a shorter list makes get throw
                            // IndexOutOfBoundsException.
                            QuizOption option = options.get(1);
                            if (option != null) {
                                viewModel.submitAnswer(questionId, option.getId());
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so there is never a field change to
        // handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock so bits set during the pass carry over to the next.
            mDirtyFlags = 0;
        }
        QuizQuestionFragment data = (QuizQuestionFragment) this.data;
        String questionGetText = null;
        String optionGetText = null;
        String secondOptionGetText = null;
        String optionGetImage = null;
        String secondOptionGetImage = null;

        // Any missing link among fragment, question, options and option leaves the matching
        // strings null, so setText receives null and loadImage a null image.
        if ((dirtyFlags & 0x3L) != 0) {
                QuizQuestion question = null;
                if (data != null) {
                    // read question
                    question = data.getQuizQuestion();
                }

                List<QuizOption> options = null;
                if (question != null) {
                    // read question.text
                    questionGetText = question.getText();
                    // read question.options
                    options = question.getOptions();
                }

                QuizOption option = null;
                QuizOption secondOption = null;
                if (options != null) {
                    // read options.get(0)
                    option = options.get(0);
                    // read options.get(1)
                    secondOption = options.get(1);
                }

                if (option != null) {
                    // read option.image
                    optionGetImage = option.getImage();
                    // read option.text
                    optionGetText = option.getText();
                }

                if (secondOption != null) {
                    // read secondOption.image
                    secondOptionGetImage = secondOption.getImage();
                    // read secondOption.text
                    secondOptionGetText = secondOption.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionText, questionGetText);
            ViewBindingsKt.loadImage(this.firstOptionImage, optionGetImage, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstOptionButton, optionGetText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondOptionButton, secondOptionGetText);
            ViewBindingsKt.loadImage(this.secondOptionImage, secondOptionGetImage, null, null, null, null);
        }
        // Only invalidateAll sets bit 1 (0x2), so listeners are attached once per full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstOptionButton.setOnClickListener(firstClickListener);
            this.secondOptionButton.setOnClickListener(secondClickListener);
        }
    }
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
