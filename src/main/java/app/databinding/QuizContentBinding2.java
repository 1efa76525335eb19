/*
 * Binds a QuizContentFragment to the quiz screen, where the only binding is the click listener on
 * the quit button. A tap stops the fragment's timer, pauses the story progress bar, shows the
 * close-quiz dialog and attaches a ChatQuizObserver to the view model's quitEvent. No LiveData is
 * observed, so the fragment variable is only read at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import callback.ClickHandler;
import app.quiz.CloseQuizDialogFragment;
import jp.shts.android.storiesprogressview.StoriesProgressView;
import app.inscription.ChatQuizObserver;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.ui.fragment.social.QuizContentFragment;

public class QuizContentBinding2 extends QuizContentBinding implements ClickHandler.Listener {
    /**
     * Views with ids but no binding expression: the progress view, timer and pager fill slots 2 to
     * 4 of the five mapped.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    public final AppCompatImageView quitButton;
    /**
     * Click handler with id 1 on quitButton; its click reaches _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback35;

    static {
        sViewsWithIds.put(R.id.spv_quiz, 2);
        sViewsWithIds.put(R.id.timer, 3);
        sViewsWithIds.put(R.id.vp_questions, 4);
    }

    public QuizContentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private QuizContentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (StoriesProgressView) bindings[2], (Chronometer) bindings[3], (ViewPager2) bindings[4]);

        this.dirtyFlags = -1;
        ((RelativeLayout) bindings[0]).setTag(null);
        this.quitButton = (AppCompatImageView) bindings[1];
        this.quitButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback35 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object variable) {
        if (51 != i) {
            return false;
        }
        // executeBindings does not check bit 1. The stored fragment is read when the quit button
        // is clicked, so setting it needs no view update.
        this.fragment3 = (QuizContentFragment) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(51);
        requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the parent receives 0 observable fields), so no field change ever
        // requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 2 comes only from invalidateAll, so the listener is attached once per full refresh.
        if ((dirtyFlags2 & 2) != 0) {
            this.quitButton.setOnClickListener(this.mCallback35);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // With no fragment set, the tap does nothing.
        QuizContentFragment fragment = this.fragment3;
        if (fragment != null) {
            ((QuizContentBinding) fragment.getBinding()).timer.stop();
            StoriesProgressView storiesProgressView = ((QuizContentBinding) fragment.getBinding()).spvQuiz;
            // Pause the animation of the story currently in progress
            storiesProgressView.pause();
            // Each tap creates and shows a new dialog instance in the parent fragment manager
            // under the tag QUIT_QUIZ_DIALOG_FRAGMENT.
            new CloseQuizDialogFragment().show(fragment.getParentFragmentManager(), "QUIT_QUIZ_DIALOG_FRAGMENT");
            // The observer is bound to the view lifecycle and is removed when the fragment's view
            // is destroyed. quitEvent wraps each observer it is given, so the previous tap's
            // observer is dropped by its owner, not by reference.
            fragment.getViewModel().quitEvent.removeObservers(fragment.getViewLifecycleOwner());
            fragment.getViewModel().quitEvent.observe(fragment.getViewLifecycleOwner(), new ChatQuizObserver(fragment));
        }
    }
}
