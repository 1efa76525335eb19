/*
 * Abstract data binding base for a four-answer quiz layout. The constructor stores four
 * MaterialButtons, and the concrete binding implements four setters: two answer callbacks, the
 * click handler and the quiz LiveData.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import actions.NoArgCallback;
import actions.ObjectCallback;
import se.velrivik.pitch.model.entities.renrovel.RenroVel;

public abstract class RenroVelBaseBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final MaterialButton mAnswerUrl;
    public final MaterialButton mAnswerUrlAlt;
    public final MaterialButton mAnswerUrlAltSecond;
    public final MaterialButton mboundView1;

    /**
     * answerButtonA to D are the same four button objects as mAnswerUrl, mAnswerUrlAlt,
     * mAnswerUrlAltSecond and mboundView1, in that order, so either name reaches the same view.
     */
    @NonNull
    public final MaterialButton answerButtonA;
    @NonNull
    public final MaterialButton answerButtonB;
    @NonNull
    public final MaterialButton answerButtonC;
    @NonNull
    public final MaterialButton answerButtonD;
    @Bindable
    public ObjectCallback<RenroVel> mAnswerCallback;
    @Bindable
    public ObjectCallback<RenroVel> mAnswerHandler;
    @Bindable
    public NoArgCallback mClickHandler;
    @Bindable
    public LiveData<RenroVel> mQuizSource;

    /**
     * The int i goes unchanged to ViewDataBinding as its count of observed fields.
     */
    public RenroVelBaseBinding(Object obj, View view, int i, Barrier barrier, FrameLayout frameLayout, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, MaterialButton materialButton4, LinearLayout linearLayout, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.mAnswerUrl = materialButton;
        this.mAnswerUrlAlt = materialButton2;
        this.mAnswerUrlAltSecond = materialButton3;
        this.mboundView1 = materialButton4;
        this.answerButtonA = materialButton;
        this.answerButtonB = materialButton2;
        this.answerButtonC = materialButton3;
        this.answerButtonD = materialButton4;
    }

    public abstract void setAnswerCallback(@Nullable ObjectCallback<RenroVel> objectCallback);

    public abstract void setAnswerHandler(@Nullable ObjectCallback<RenroVel> objectCallback);

    public abstract void setClickHandler(@Nullable NoArgCallback noArgCallback);

    /**
     * Takes the LiveData itself rather than its current RenroVel value.
     */
    public abstract void setQuizSource(@Nullable LiveData<RenroVel> liveData);
}
