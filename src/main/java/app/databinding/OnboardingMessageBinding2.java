/*
 * Abstract data binding that holds a single nullable PostOnboardingMessages.Message in a public
 * field and forwards the component, root view and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.model.entities.response.PostOnboardingMessages;

public abstract class OnboardingMessageBinding2 extends ViewDataBinding {

    public OnboardingMessageBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public PostOnboardingMessages.Message message;
}
