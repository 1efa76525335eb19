/*
 * Routes LiveData changes to one of six targets fixed at construction, with the kind field
 * deciding how onChanged casts and uses the target. Depending on kind it seeds a mediator with the
 * user's shirt number, toggles a profile edit button, opens a file picker for an answer type,
 * forwards to a function, pushes into an RxJava emitter, or calls a close callback for certain
 * bottom sheet states.
 */
package app.inscription;

import io.reactivex.Emitter;

import android.view.View;
import android.widget.Button;

import java.util.Arrays;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.databinding.PlayerProfileBinding8;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.model.entities.response.onboarding.Answer;
import se.velrivik.pitch.ui.fragment.chat.ChatFragment;
import se.velrivik.pitch.utils.NullableValue;
import se.velrivik.pitch.utils.ObservedMediatorLiveData;

public final class MultiCaseObserver implements Observer {
    public final int kind;
    public final Object target;

    public MultiCaseObserver(ChatFragment chatFragment) {
        this.kind = 2;
        this.target = chatFragment;
    }

    public MultiCaseObserver(Emitter emitter) {
        this.kind = 4;
        this.target = emitter;
    }

    public MultiCaseObserver(PlayerProfileBinding8 binding) {
        this.kind = 1;
        this.target = binding;
    }

    public MultiCaseObserver(ObservedMediatorLiveData observedMediatorLiveData) {
        this.kind = 0;
        this.target = observedMediatorLiveData;
    }

    public MultiCaseObserver(kotlin.jvm.functions.Function1 function) {
        this.kind = 3;
        this.target = function;
    }

    public MultiCaseObserver(kotlin.jvm.functions.Function0<?> onClose) {
        this.kind = 5;
        this.target = onClose;
    }

    @Override
    public final void onChanged(Object obj) {
        // The hidden button is INVISIBLE rather than GONE, so it still keeps its space in the
        // layout.
        int visibility = View.INVISIBLE;
        switch (this.kind) {
            case 0:
                ObservedMediatorLiveData observedMediatorLiveData = (ObservedMediatorLiveData) this.target;
                User user = (User) obj;
                // Seeds the mediator only once: after it holds a value, later user updates are
                // ignored, as is a null user.
                if (observedMediatorLiveData.getValue() == null && user != null) {
                    observedMediatorLiveData.postValue(String.valueOf(user.getFavoritePlayerShirtNumber()));
                    return;
                }
                return;
            case 1:
                PlayerProfileBinding8 binding = (PlayerProfileBinding8) this.target;
                Boolean bool = (Boolean) obj;
                Button editButton = binding.editButton;
                // Example: true hides the button, false shows it; a null Boolean would throw on
                // unboxing.
                if (!bool.booleanValue()) {
                    visibility = View.VISIBLE;
                }
                editButton.setVisibility(visibility);
                return;
            case 2:
                ChatFragment chatFragment = (ChatFragment) this.target;
                Answer.Type type = (Answer.Type) obj;
                // A null type maps to -1, which opens no picker; so does any mapped value outside
                // 1 to 3.
                int ordinal = type == null ? -1 : ChatFragment.AnswerTypeSwitchMap.$SwitchMap$se$velrivik$pitch$model$entities$response$onboarding$Answer$Type[type.ordinal()];
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        // Each media type passes its own code as the third argument: 3 for images,
                        // 1 for audio, 2 for video.
                        chatFragment.openFilePicker("audio/*", "Select audio", 1);
                        return;
                    }
                    if (ordinal == 3) {
                        chatFragment.openFilePicker("video/*", "Select video", 2);
                        return;
                    }
                    return;
                }
                chatFragment.openFilePicker("image/*", "Select photo", 3);
                return;
            case 3:
                kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1) this.target;
                // The value is passed on unchanged, including null.
                function.invoke(obj);
                return;
            case 4:
                Emitter emitter = (Emitter) this.target;
                // Wrapping in NullableValue lets a null LiveData value through, since RxJava 2
                // emitters reject null items in onNext.
                emitter.onNext(new NullableValue(obj));
                return;
            default:
                // Kind 5, from the Function0 constructor, is the only kind that reaches this
                // branch.
                kotlin.jvm.functions.Function0<?> onClose = (kotlin.jvm.functions.Function0<?>) this.target;
                Integer state = (Integer) obj;
                // Only the half-expanded and hidden bottom sheet states trigger onClose; any other
                // value is ignored.
                if (Arrays.asList(new Integer[]{BottomSheetBehavior.STATE_HALF_EXPANDED, BottomSheetBehavior.STATE_HIDDEN}).contains(state)) {
                    onClose.invoke();
                    return;
                }
                return;
        }
    }
}
