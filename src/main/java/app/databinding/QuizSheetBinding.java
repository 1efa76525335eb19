/*
 * Binds a quiz answer bottom sheet: a close icon dismisses the sheet, and a RecyclerView shows the
 * current quiz's steps using the sheet's answer adapter. The QuizAnswerBottomSheet set as variable
 * 51 supplies a QuizViewModel whose quiz LiveData is observed. Each quiz change marks a dirty bit,
 * and executeBindings reloads the step list. Dirty bits are copied and cleared under a lock before
 * any view is touched.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.ItemBinding;
import callback.ClickHandler;
import app.quiz.QuizAnswerBottomSheet;
import app.quiz.QuizViewModel;
import se.velrivik.pitch.model.entities.social.Quiz;
import se.velrivik.pitch.model.entities.social.QuizQuestion;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class QuizSheetBinding extends DataBindingBase implements ClickHandler.Listener {

    public final AppCompatImageView closeButton;
    public final RecyclerView stepsList;

    public final View.OnClickListener closeClickListener;

    public QuizSheetBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1, 0);

        // Three tagged views are mapped: the root layout at index 0, the close icon at 1 and the
        // steps list at 2.
        final Object[] bindings = mapBindings(bindingComponent, view, 3, null, null);
        ((LinearLayout) bindings[0]).setTag(null);

        this.closeButton = (AppCompatImageView)bindings[1];
        this.closeButton.setTag(null);

        this.stepsList = (RecyclerView)bindings[2];
        this.stepsList.setTag(null);

        setRootTag(view);
        // listeners
        closeClickListener = new ClickHandler(this, 1);
        // invalidate target, it has required listeners
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 51 binds. It sets 0x2, which matches masks 7 and 6, so both the adapter and the
        // steps are refreshed.
        if (51 == variableId) {
            data = (QuizAnswerBottomSheet) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
    public final void _internalCallbackOnClick(int sourceId, View clickedView) {
        // data is null until setVariable runs, and a click before then does nothing. There is
        // only one click listener, so sourceId is not checked.
        QuizAnswerBottomSheet root = (QuizAnswerBottomSheet) data;
        boolean rootNotNull = (root != null);
        if (rootNotNull) {
            root.dismiss();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 matches every mask, so the pass after this attaches the close listener,
            // binds the adapter and loads the steps.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the quiz LiveData registered in executeBindings, and a value change
                // sets 0x1.
                return onChangeViewModel((MutableLiveData<Quiz>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MutableLiveData<Quiz> viewModelQuiz, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<QuizQuestion> viewModelQuizSteps = null;
        ItemBinding<QuizQuestion> dataAnswerAdapter = null;
        LiveData<Quiz> viewModelQuiz = null;
        Quiz viewModelQuizValue = null;
        QuizViewModel viewModel = null;
        QuizAnswerBottomSheet data = (QuizAnswerBottomSheet) this.data;

        // Mask 7 covers the quiz, data and initial bits. The chain from the sheet through
        // viewModelLazy, quiz and its value to the steps stops at the first null and leaves the
        // steps null.
        if ((dirtyFlags & 7) != 0) {


            if (data != null) {
                // read viewModel
                viewModel = data.viewModelLazy.getValue();
            }

                if (viewModel != null) {
                    // read viewModel.quiz
                    viewModelQuiz = viewModel.quiz;
                }
                // Registers the quiz LiveData reached now, so a new view model's quiz is the one
                // observed from here on.
                updateLiveDataRegistration(0, viewModelQuiz);


                if (viewModelQuiz != null) {
                    // read viewModel.quiz.getValue()
                    viewModelQuizValue = viewModelQuiz.getValue();
                }


                if (viewModelQuizValue != null) {
                    // read viewModel.quiz.steps
                    viewModelQuizSteps = viewModelQuizValue.getSteps();
                }
        }
        // The adapter depends only on the sheet, so a quiz change alone, bit 0x1, skips this read.
        if ((dirtyFlags & 6) != 0) {


            if (data != null) {
                // read data.answerAdapter
                dataAnswerAdapter = data.getAnswerAdapter();
            }
        }
        if ((dirtyFlags & 4) != 0) {

            // Only the initial bit reaches here. The listener is final, so attaching it once is
            // enough.
            this.closeButton.setOnClickListener(closeClickListener);
        }
        if ((dirtyFlags & 6) != 0) {

            // Within one pass the adapter is bound before the items below, so a newly set sheet
            // has its adapter in place before the steps arrive.
            ViewBindingsKt.bindRecyclerItems(this.stepsList, dataAnswerAdapter);
        }
        if ((dirtyFlags & 7) != 0) {

            // Runs on every quiz change, including a null quiz value, which passes null steps.
            ViewBindingsKt.updateItems(this.stepsList, viewModelQuizSteps, false, false);
        }
    }
    /**
     * Starts with all bits set, and invalidateAll narrows this to 0x4 in the constructor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.viewModel.quiz
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
