/*
 * Declares an abstract binding that holds a root view, a question text view and four answer
 * buttons, plus a LiveData of RenroVel and callbacks for answer, skip and timeout. The constructor
 * passes the component, root and observed field count to ViewDataBinding and keeps those views in
 * final fields. Subclasses must implement the four setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import actions.NoArgCallback;
import actions.ObjectCallback;
import se.velrivik.pitch.model.entities.renrovel.RenroVel;

public abstract class RenroVelBaseBinding2 extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final View quizRoot;
    public final MaterialButton answerButton;
    public final MaterialButton fourthButton;
    public final AppCompatTextView questionText;
    public LiveData<RenroVel> quiz;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public ObjectCallback<RenroVel> onAnswerListener;
    public NoArgCallback onTimeoutListener;
    public ObjectCallback<RenroVel> onSkipListener;

    public RenroVelBaseBinding2(Object bindingComponent, View root, int localFieldCount, Barrier answerBarrier,
            LinearLayout answerContainer, MaterialButton answerButton, MaterialButton secondButton,
            MaterialButton thirdButton, MaterialButton fourthButton, View timerView,
            LinearLayout timerContainer, AppCompatTextView questionText) {
        super(bindingComponent, root, localFieldCount);
        // quizRoot refers to the same root view that is handed to the superclass.
        this.quizRoot = root;
        this.answerButton = answerButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.questionText = questionText;
    }

    /**
     * The setters are abstract, so storing the callbacks and the quiz LiveData, and any rebind
     * that follows, is left to the subclass.
     */
    public abstract void setOnAnswer(ObjectCallback<RenroVel> onAnswer);

    public abstract void setOnSkip(ObjectCallback<RenroVel> onSkip);

    public abstract void setOnTimeout(NoArgCallback onTimeout);

    public abstract void setQuiz(LiveData<RenroVel> quiz);
}
