/*
 * Abstract binding base with no views of its own, carrying only a public CloseQuizDialogFragment
 * variable that is null until assigned.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.quiz.CloseQuizDialogFragment;

public abstract class SimpleBinding extends ViewDataBinding {
    public CloseQuizDialogFragment viewModel;

    public SimpleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
