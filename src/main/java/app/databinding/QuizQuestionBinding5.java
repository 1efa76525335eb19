/*
 * Binds one quiz question screen: an image, the question text and four answer buttons, each
 * showing one option of the question that the fragment holds. The fragment, set through variable
 * id 51, is the only input. executeBindings pulls the question from it and fills the views. Each
 * button's click handler reads the fragment again at click time and sends the question id with the
 * chosen option's id to the fragment's QuizViewModel. The button listeners are attached only on a
 * full rebind, since they do not depend on the fragment.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import bindings.TextBindingAdapter;
import callback.ClickHandler;
import app.quiz.QuizQuestionFragment;
import app.quiz.QuizViewModel;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.social.QuizOption;
import se.velrivik.pitch.model.entities.social.QuizQuestion;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class QuizQuestionBinding5 extends DataBindingBase implements ClickHandler.Listener {
    public final AppCompatImageView imageView;
    public final MaterialButton secondOptionButton;
    public final MaterialButton thirdOptionButton;
    public final AppCompatTextView titleText;
    /**
     * Bit 0x1 means a new fragment and bit 0x2 a full rebind. Text and image react to either (mask
     * 3), the listeners only to 0x2.
     */
    public long dirtyFlags;
    public final MaterialButton firstOptionButton;
    public final MaterialButton fourthOptionButton;
    /**
     * These four listeners are declared for the fourth, second, third and first buttons;
     * ClickHandler sourceId n answers with option index n−1.
     */
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;

    public QuizQuestionBinding5(DataBindingComponent dataBindingComponent, View root) {
        // Java requires the super call to come first, so the bindings array is gathered inside
        // this constructor instead of being passed in.
        super(dataBindingComponent, root, 0, 1);
        // All bits set, then overwritten with 0x2 by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        // Seven slots, all found through layout tags since no untagged ids are mapped: 0 the
        // scroll view root, 1 the image, 2 the title, 3 to 6 the four option buttons.
        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, root, 7, null, null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.imageView = (AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.firstOptionButton = (MaterialButton) bindings[3];
        this.firstOptionButton.setTag(null);
        this.secondOptionButton = (MaterialButton) bindings[4];
        this.secondOptionButton.setTag(null);
        this.thirdOptionButton = (MaterialButton) bindings[5];
        this.thirdOptionButton.setTag(null);
        this.fourthOptionButton = (MaterialButton) bindings[6];
        this.fourthOptionButton.setTag(null);
        // Registering this binding on the root view under R.id.dataBinding lets it be looked up
        // from the view later.
        root.setTag(R.id.dataBinding, this);
        // The number given to each ClickHandler is the sourceId that _internalCallbackOnClick
        // switches on.
        this.mCallback4 = new ClickHandler(this, 4);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback1 = new ClickHandler(this, 1);
        // Sets 0x2, so the first pass fills the views and attaches the four listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 51 is accepted. The fragment goes into the inherited fragment field and
        // is cast back to QuizQuestionFragment wherever it is read.
        if (51 == variableId) {
            fragment = (QuizQuestionFragment) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(51);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Cases 1 to 4 differ only in the option index, 0 to 3. A null fragment, view model,
        // question, options list or option ends the click without effect, but a non-null list must
        // have an entry at that index.
        switch (sourceId) {
            case 1: {
                QuizQuestionFragment fragmentData = (QuizQuestionFragment) this.fragment;
                if (fragmentData != null) {
                    QuizViewModel viewModelData = fragmentData.getViewModel();
                    if (viewModelData != null) {
                        QuizQuestion quizQuestionquestionCallbackSyntheticAccess = fragmentData.getQuizQuestion();
                        if (quizQuestionquestionCallbackSyntheticAccess != null) {
                            int id = quizQuestionquestionCallbackSyntheticAccess.getId();
                            List<QuizOption> options = quizQuestionquestionCallbackSyntheticAccess.getOptions();
                            if (options != null) {
                                QuizOption quizOption = options.get(0);
                                if (quizOption != null) {
                                    // Tapping the first button on question 12 whose first option
                                    // has id 40 calls answerQuestion(12, 40).
                                    viewModelData.answerQuestion(id, quizOption.getId());
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                QuizQuestionFragment fragmentData = (QuizQuestionFragment) this.fragment;
                if (fragmentData != null) {
                    QuizViewModel viewModelData = fragmentData.getViewModel();
                    if (viewModelData != null) {
                        QuizQuestion quizQuestionquestionCallbackSyntheticAccess = fragmentData.getQuizQuestion();
                        if (quizQuestionquestionCallbackSyntheticAccess != null) {
                            int id = quizQuestionquestionCallbackSyntheticAccess.getId();
                            List<QuizOption> options = quizQuestionquestionCallbackSyntheticAccess.getOptions();
                            if (options != null) {
                                QuizOption quizOption = options.get(1);
                                if (quizOption != null) {
                                    viewModelData.answerQuestion(id, quizOption.getId());
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                QuizQuestionFragment fragmentData = (QuizQuestionFragment) this.fragment;
                if (fragmentData != null) {
                    QuizViewModel viewModelData = fragmentData.getViewModel();
                    if (viewModelData != null) {
                        QuizQuestion quizQuestionquestionCallbackSyntheticAccess = fragmentData.getQuizQuestion();
                        if (quizQuestionquestionCallbackSyntheticAccess != null) {
                            int id = quizQuestionquestionCallbackSyntheticAccess.getId();
                            List<QuizOption> options = quizQuestionquestionCallbackSyntheticAccess.getOptions();
                            if (options != null) {
                                QuizOption quizOption = options.get(2);
                                if (quizOption != null) {
                                    viewModelData.answerQuestion(id, quizOption.getId());
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 4: {
                QuizQuestionFragment fragmentData = (QuizQuestionFragment) this.fragment;
                if (fragmentData != null) {
                    QuizViewModel viewModelData = fragmentData.getViewModel();
                    if (viewModelData != null) {
                        QuizQuestion quizQuestionquestionCallbackSyntheticAccess = fragmentData.getQuizQuestion();
                        if (quizQuestionquestionCallbackSyntheticAccess != null) {
                            int id = quizQuestionquestionCallbackSyntheticAccess.getId();
                            List<QuizOption> options = quizQuestionquestionCallbackSyntheticAccess.getOptions();
                            if (options != null) {
                                QuizOption quizOption = options.get(3);
                                if (quizOption != null) {
                                    viewModelData.answerQuestion(id, quizOption.getId());
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Takes and clears the dirty bits under the lock, so bits set during this pass are kept
        // for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String imageViewimageStringImagejavaLangStringNull = null;
        java.lang.String questionTextjavaLangStringNull = null;
        java.util.List<se.velrivik.pitch.model.entities.social.QuizOption> questionOptionsjavaUtilList = null;
        QuizQuestionFragment fragmentData = (QuizQuestionFragment) this.fragment;
        String optionSecondTextjavaLangStringNull = null;
        java.lang.String optionFourthTextjavaLangStringNull = null;
        java.lang.String optionFirstTextjavaLangStringNull = null;
        java.lang.String optionThirdTextjavaLangStringNull = null;
        se.velrivik.pitch.model.entities.social.QuizOption quizOptionoptionSecondCallbackSyntheticAccess = null;
        se.velrivik.pitch.model.entities.social.QuizOption quizOptionoptionFourthCallbackSyntheticAccess = null;
        se.velrivik.pitch.model.entities.social.QuizOption quizOptionoptionFirstCallbackSyntheticAccess = null;
        se.velrivik.pitch.model.entities.social.QuizOption quizOptionoptionThirdCallbackSyntheticAccess = null;
        se.velrivik.pitch.model.entities.social.QuizQuestion quizQuestionquestionCallbackSyntheticAccess = null;

        // Every value stays null unless bit 0x1 or 0x2 is set. The null checks below let a missing
        // fragment, question or option clear the matching view instead of failing.
        if ((dirtyFlags & 3L) != 0) {

            // Handle null checking
            if (fragmentData != null) {
                quizQuestionquestionCallbackSyntheticAccess = fragmentData.getQuizQuestion();
            }
            // Handle null checking
            if (quizQuestionquestionCallbackSyntheticAccess != null) {
                questionTextjavaLangStringNull = quizQuestionquestionCallbackSyntheticAccess.getText();
                questionOptionsjavaUtilList = quizQuestionquestionCallbackSyntheticAccess.getOptions();
                imageViewimageStringImagejavaLangStringNull = quizQuestionquestionCallbackSyntheticAccess.getImage();
            }

            // Handle null checking
            if (questionOptionsjavaUtilList != null) {
                // All four indexes are read as soon as the list is non-null, so a non-null options
                // list must hold at least four entries. A null entry only leaves that button's
                // text null.
                quizOptionoptionFirstCallbackSyntheticAccess = questionOptionsjavaUtilList.get(0);
                quizOptionoptionFourthCallbackSyntheticAccess = questionOptionsjavaUtilList.get(3);
                quizOptionoptionSecondCallbackSyntheticAccess = questionOptionsjavaUtilList.get(1);
                quizOptionoptionThirdCallbackSyntheticAccess = questionOptionsjavaUtilList.get(2);
            }

            // Handle null checking
            if (quizOptionoptionFirstCallbackSyntheticAccess != null) {
                optionFirstTextjavaLangStringNull = quizOptionoptionFirstCallbackSyntheticAccess.getText();
            }
            // Handle null checking
            if (quizOptionoptionFourthCallbackSyntheticAccess != null) {
                optionFourthTextjavaLangStringNull = quizOptionoptionFourthCallbackSyntheticAccess.getText();
            }
            // Handle null checking
            if (quizOptionoptionSecondCallbackSyntheticAccess != null) {
                optionSecondTextjavaLangStringNull = quizOptionoptionSecondCallbackSyntheticAccess.getText();
            }
            // Handle null checking
            if (quizOptionoptionThirdCallbackSyntheticAccess != null) {
                optionThirdTextjavaLangStringNull = quizOptionoptionThirdCallbackSyntheticAccess.getText();
            }
        }
        if ((dirtyFlags & 3L) != 0) {

            // The image, title and four option texts are written together whenever the fragment
            // changed or a full rebind ran, including nulls when no question is available.
            ViewBindingsKt.loadImage(this.imageView, imageViewimageStringImagejavaLangStringNull, null, null, null, null);
            TextBindingAdapter.setText(this.titleText, questionTextjavaLangStringNull);
            TextBindingAdapter.setText(this.firstOptionButton, optionFirstTextjavaLangStringNull);
            TextBindingAdapter.setText(this.secondOptionButton, optionSecondTextjavaLangStringNull);
            TextBindingAdapter.setText(this.thirdOptionButton, optionThirdTextjavaLangStringNull);
            TextBindingAdapter.setText(this.fourthOptionButton, optionFourthTextjavaLangStringNull);
        }
        // The listeners read the fragment only when clicked, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 2L) != 0) {

            this.firstOptionButton.setOnClickListener(this.mCallback1);
            this.secondOptionButton.setOnClickListener(this.mCallback2);
            this.thirdOptionButton.setOnClickListener(this.mCallback3);
            this.fourthOptionButton.setOnClickListener(this.mCallback4);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x2, which satisfies both the mask 3 and the listener check.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * No LiveData or observable field is registered, so a change inside the question does not
     * refresh the views; only setVariable or invalidateAll does.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
