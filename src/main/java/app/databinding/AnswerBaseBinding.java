package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.onboarding2.WelcomeAnswersFragment;

/**
 * Base of the welcome answers binding: the answers list and the fragment bound as model.
 */
public abstract class AnswerBaseBinding extends ViewDataBinding {

    public final RecyclerView answersList;

    public WelcomeAnswersFragment model;

    public AnswerBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView answersList) {
        super(bindingComponent, root, localFieldCount);
        this.answersList = answersList;
    }
}
