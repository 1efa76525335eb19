/*
 * Binds a quiz question screen to a QuizQuestionFragment. The fragment's current QuizQuestion
 * supplies the question text and the labels of four answer buttons, and a click on a button sends
 * that question's id with the matching option's id to QuizViewModel.answerQuestion. mDirtyFlags
 * uses bit 1 for the fragment variable and bit 2 for a full invalidate; executeBindings sets the
 * texts when either bit is set and attaches the click listeners only on bit 2. Nothing is
 * observed, so the texts change only when the fragment is set again or the binding is invalidated.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import app.adapters.TextBindingAdapter;
import app.callback.ClickHandler;
import app.quiz.QuizQuestionFragment;
import app.quiz.QuizViewModel;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.social.QuizOption;
import se.velrivik.pitch.model.entities.social.QuizQuestion;

public class QuizQuestionBinding4 extends FrameBinding2 implements ClickHandler.Listener {

    /**
     * Click listeners for the four answer buttons, built with ids 1 to 4, which
     * _internalCallbackOnClick maps to option indices 0 to 3.
     */
    public final View.OnClickListener mCallback27;
    public final View.OnClickListener mCallback28;
    public final View.OnClickListener mCallback29;
    public final View.OnClickListener mCallback30;
    /**
     * Answer buttons in order: mboundView2 shows option 0 and mboundView5 shows option 3.
     */
    public final MaterialButton mboundView2;
    public final MaterialButton mboundView3;
    public final MaterialButton mboundView4;
    public final MaterialButton mboundView5;
    /**
     * Bit 1 marks a new fragment and bit 2 a full invalidate; 3 is the mask for both.
     */
    public long mDirtyFlags;
    public final AppCompatTextView questionText;

    public QuizQuestionBinding4(DataBindingComponent dataBindingComponent, View view) {
        // Six slots hold the scroll root, the question text and the four buttons; there are no
        // includes or id-only views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, null));
    }

    private QuizQuestionBinding4(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // This binding registers no observers, which is why onFieldChange always returns false.
        super(dataBindingComponent, view, 0, 0);
        this.mDirtyFlags = -1;
        ((NestedScrollView) bindings[0]).setTag((Object) null);
        this.questionText = (AppCompatTextView) bindings[1];
        this.questionText.setTag((Object) null);
        this.mboundView2 = (MaterialButton) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (MaterialButton) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (MaterialButton) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (MaterialButton) bindings[5];
        this.mboundView5.setTag((Object) null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        // Each id minus one is the option index that _internalCallbackOnClick reads; the order of
        // creation has no effect.
        this.mCallback29 = new ClickHandler(this, 3);
        this.mCallback30 = new ClickHandler(this, 4);
        this.mCallback27 = new ClickHandler(this, 1);
        this.mCallback28 = new ClickHandler(this, 2);
        // Sets bit 2 and requests a rebind, so the first pass fills the texts and attaches all
        // four listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 51, the fragment, is accepted; any other id returns false.
        if (51 != variableId) {
            return false;
        }
        this.fragment = (QuizQuestionFragment) variable;
        synchronized (this) {
            // Bit 1 refreshes the texts only; the listeners stay attached because they read
            // this.fragment when clicked.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(51);
        requestRebind();
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Every branch follows the same null chain (fragment, view model, question, options,
        // option) and stops at the first null; the click id selects the option index: 1 gives 0, 2
        // gives 1, 3 gives 2, and 4 gives 3.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        QuizQuestionFragment quizQuestionFragment = (QuizQuestionFragment) this.fragment;
                        boolean hasFragment = quizQuestionFragment != null;
                        if (hasFragment) {
                            QuizViewModel quizViewModel = quizQuestionFragment.getViewModel();
                            boolean hasViewModel = quizViewModel != null;
                            if (hasViewModel) {
                                QuizQuestion quizQuestion = quizQuestionFragment.getQuizQuestion();
                                boolean hasQuestion = quizQuestion != null;
                                if (hasQuestion) {
                                    int id = quizQuestion.getId();
                                    List<QuizOption> options = quizQuestion.getOptions();
                                    boolean hasOptions = options != null;
                                    if (hasOptions) {
                                        // This reads index 3; a shorter list gives null and
                                        // nothing is sent.
                                        QuizOption quizOption = getFromList(options, 3);
                                        boolean hasOption = quizOption != null;
                                        if (hasOption) {
                                            // Sends the question id paired with the chosen
                                            // option's own id, not its list position.
                                            quizViewModel.answerQuestion(id, quizOption.getId());
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    QuizQuestionFragment quizQuestionFragment = (QuizQuestionFragment) this.fragment;
                    boolean hasFragment = quizQuestionFragment != null;
                    if (hasFragment) {
                        QuizViewModel quizViewModel = quizQuestionFragment.getViewModel();
                        boolean hasViewModel = quizViewModel != null;
                        if (hasViewModel) {
                            QuizQuestion quizQuestion = quizQuestionFragment.getQuizQuestion();
                            boolean hasQuestion = quizQuestion != null;
                            if (hasQuestion) {
                                int id = quizQuestion.getId();
                                List<QuizOption> options = quizQuestion.getOptions();
                                boolean hasOptions = options != null;
                                if (hasOptions) {
                                    // Index 2 requires the options list to hold at least three
                                    // entries.
                                    QuizOption quizOption = options.get(2);
                                    boolean hasOption = quizOption != null;
                                    if (hasOption) {
                                        quizViewModel.answerQuestion(id, quizOption.getId());
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                QuizQuestionFragment quizQuestionFragment = (QuizQuestionFragment) this.fragment;
                boolean hasFragment = quizQuestionFragment != null;
                if (hasFragment) {
                    QuizViewModel quizViewModel = quizQuestionFragment.getViewModel();
                    boolean hasViewModel = quizViewModel != null;
                    if (hasViewModel) {
                        QuizQuestion quizQuestion = quizQuestionFragment.getQuizQuestion();
                        boolean hasQuestion = quizQuestion != null;
                        if (hasQuestion) {
                            int id = quizQuestion.getId();
                            List<QuizOption> options = quizQuestion.getOptions();
                            boolean hasOptions = options != null;
                            if (hasOptions) {
                                // Index 1 requires the options list to hold at least two entries.
                                QuizOption quizOption = options.get(1);
                                boolean hasOption = quizOption != null;
                                if (hasOption) {
                                    quizViewModel.answerQuestion(id, quizOption.getId());
                                }
                            }
                        }
                    }
                }
            }
        } else {
            QuizQuestionFragment quizQuestionFragment = (QuizQuestionFragment) this.fragment;
            boolean hasFragment = quizQuestionFragment != null;
            if (hasFragment) {
                QuizViewModel quizViewModel = quizQuestionFragment.getViewModel();
                boolean hasViewModel = quizViewModel != null;
                if (hasViewModel) {
                    QuizQuestion quizQuestion = quizQuestionFragment.getQuizQuestion();
                    boolean hasQuestion = quizQuestion != null;
                    if (hasQuestion) {
                        int id = quizQuestion.getId();
                        List<QuizOption> options = quizQuestion.getOptions();
                        boolean hasOptions = options != null;
                        if (hasOptions) {
                            // Index 0 requires the options list to hold at least one entry.
                            QuizOption quizOption = options.get(0);
                            boolean hasOption = quizOption != null;
                            if (hasOption) {
                                quizViewModel.answerQuestion(id, quizOption.getId());
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read-and-clear under the lock means a setVariable made during this pass schedules a
            // new one instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        QuizQuestionFragment quizQuestionFragment = (QuizQuestionFragment) this.fragment;
        // 3 is 1 | 2: the texts are recomputed on a fragment change or a full invalidate.
        long questionFlags = dirtyFlags & 3;
        String questionTextValue;
        String firstOptionText;
        String secondOptionText;
        String thirdOptionText;
        String fourthOptionText;
        if (questionFlags != 0) {
            // The question is read from the fragment at bind time; a later change to it shows only
            // after another setVariable or invalidateAll.
            QuizQuestion quizQuestion = quizQuestionFragment != null ? quizQuestionFragment.getQuizQuestion() : null;
            String text;
            List<QuizOption> options;
            if (quizQuestion != null) {
                text = quizQuestion.getText();
                options = quizQuestion.getOptions();
            } else {
                options = null;
                text = null;
            }
            QuizOption firstOption;
            QuizOption fourthOption;
            QuizOption secondOption;
            QuizOption thirdOption;
            // A non-null list must have at least three entries; a missing fourth leaves its button
            // text null, as does a null list for all four.
            if (options != null) {
                firstOption = options.get(0);
                fourthOption = getFromList(options, 3);
                secondOption = options.get(1);
                thirdOption = options.get(2);
            } else {
                thirdOption = null;
                firstOption = null;
                fourthOption = null;
                secondOption = null;
            }
            // Example: a question with options A, B and C sets the first three buttons to A, B and
            // C, and the fourth button's text to null.
            firstOptionText = firstOption != null ? firstOption.getText() : null;
            fourthOptionText = fourthOption != null ? fourthOption.getText() : null;
            secondOptionText = secondOption != null ? secondOption.getText() : null;
            thirdOptionText = thirdOption != null ? thirdOption.getText() : null;
            questionTextValue = text;
        } else {
            questionTextValue = null;
            thirdOptionText = null;
            firstOptionText = null;
            fourthOptionText = null;
            secondOptionText = null;
        }
        if (questionFlags != 0) {
            TextBindingAdapter.setText(this.questionText, questionTextValue);
            TextBindingAdapter.setText(this.mboundView2, firstOptionText);
            TextBindingAdapter.setText(this.mboundView3, secondOptionText);
            TextBindingAdapter.setText(this.mboundView4, thirdOptionText);
            TextBindingAdapter.setText(this.mboundView5, fourthOptionText);
        }
        // Listeners attach only on bit 2, which is set once by the constructor and again by each
        // invalidateAll.
        if ((dirtyFlags & 2) != 0) {
            this.mboundView2.setOnClickListener(this.mCallback27);
            this.mboundView3.setOnClickListener(this.mCallback28);
            this.mboundView4.setOnClickListener(this.mCallback29);
            this.mboundView5.setOnClickListener(this.mCallback30);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending only while a bit is set; there are no included bindings to check.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 replaces the constructor's all-set value and is part of both the text mask and
            // the listener mask.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable field is registered, so there is no change to react to.
        return false;
    }
}
