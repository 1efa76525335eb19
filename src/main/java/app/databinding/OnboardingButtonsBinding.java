/*
 * Abstract data-binding holder for a pair of onboarding buttons. The constructor receives six
 * views but stores only the negative and positive buttons as fields. It exposes bindable click
 * handlers and a loading LiveData. Concrete subclasses must implement the three abstract setters,
 * which are the way callers supply the handlers and the loading state.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import actions.NoArgCallback;

public abstract class OnboardingButtonsBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton negativeButton;
    @NonNull
    public final MaterialButton positiveButton;
    @Bindable
    public NoArgCallback mFirstHandler;
    @Bindable
    public NoArgCallback mSecondHandler;
    @Bindable
    public LiveData<Boolean> mIsLoading;

    /**
     * The barrier, subtitle, image and title views are accepted to match the layout but are not
     * kept, so code using this type can reach only the two buttons.
     */
    public OnboardingButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , @NonNull MaterialButton negativeButton
            , @NonNull MaterialButton positiveButton
            , @NonNull Barrier progressOrInsertBarrier
            , @NonNull TextView subtitle
            , @NonNull AppCompatImageView toStars
            , @NonNull TextView typeTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    /**
     * The parameter is named loadingState while the bindable field is mIsLoading; how the value
     * reaches that field is up to the implementing subclass.
     */
    public abstract void setLoadingState(@Nullable LiveData<Boolean> loadingState);

    public abstract void setFirstHandler(@Nullable NoArgCallback FirstHandler);

    public abstract void setSecondHandler(@Nullable NoArgCallback SecondHandler);
}
