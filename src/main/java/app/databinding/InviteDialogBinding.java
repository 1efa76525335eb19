/*
 * Binds a two-button dialog whose clicks are routed back to a CloseQuizDialogFragment set as
 * variable 51. The buttons get ClickHandler listeners once, on a full invalidation. At click time
 * _internalCallbackOnClick reads the current fragment, posts TRUE to one of two events on its
 * QuizViewModel, and then dismisses the dialog. The fragment is read when the click happens, not
 * when bindings run, so setting it does not rewire anything.
 */
package app.databinding;

import android.view.View;

import se.velrivik.pitch.kbfc.R;

public class InviteDialogBinding extends app.databinding.SimpleBinding implements app.callback.ClickHandler.ClickListener {

    public final androidx.appcompat.widget.AppCompatTextView negativeButton;
    public final androidx.appcompat.widget.AppCompatTextView positiveButton;
    // listeners
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Created once in the constructor and reused; the number each one carries tells
     * _internalCallbackOnClick which button was pressed.
     */
    public final android.view.View.OnClickListener mCallback1;

    public InviteDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private InviteDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because the layout watches no observable fields.
        super(bindingComponent, root, 0);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.negativeButton = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.negativeButton.setTag(null);
        this.positiveButton = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.positiveButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new app.callback.ClickHandler(this, 2);
        mCallback1 = new app.callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 drives executeBindings, which attaches both click listeners.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (51 == variableId) {
            this.viewModel = (app.quiz.CloseQuizDialogFragment) variable;
            synchronized(this) {
                // Setting the fragment marks bit 0x1. No branch in executeBindings tests it, so
                // the rebind changes no view; clicks simply pick up the new fragment.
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
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        // Source 1 comes from the negative button and posts completionEvent; source 2 comes from
        // the positive button and posts loadingEvent. Any other id does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                app.quiz.CloseQuizDialogFragment ViewModel = this.viewModel;
                // When no fragment has been set, the click is ignored and the dialog stays open.
                if (ViewModel != null) {
                    ((app.quiz.QuizViewModel) ViewModel.viewModelDelegate.getValue()).loadingEvent.postValue(java.lang.Boolean.TRUE);
                    // Dismissing after postValue keeps the event queued even though the dialog
                    // goes away, since postValue hands the value to the main thread later.
                    ViewModel.dismiss();
                }
            }
        } else {
            app.quiz.CloseQuizDialogFragment ViewModel = this.viewModel;
            if (ViewModel != null) {
                ((app.quiz.QuizViewModel) ViewModel.viewModelDelegate.getValue()).completionEvent.postValue(java.lang.Boolean.TRUE);
                ViewModel.dismiss();
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only on a full invalidation, which is enough because the listeners never change.
        if ((dirtyFlags & 0x2L) != 0) {

            // The button mapping matters: negativeButton gets callback 1 and positiveButton gets
            // callback 2.
            this.negativeButton.setOnClickListener(mCallback1);
            this.positiveButton.setOnClickListener(mCallback2);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
