/*
 * Packs five deferred callbacks into one RxJava Action. Each constructor overload fixes a kind
 * code from 0 to 4 and keeps the receiver and one captured value. run() switches on that code,
 * casts both back and performs the matching step. The steps are clearing stored preferences and
 * the biometric key when the user id changes, handing a deleted comment to a listener, appending
 * reactions to a chat list, updating the onboarding keyboard and current step, and appending
 * reactions to an onboarding LiveData. The object is immutable, so running it twice repeats the
 * same step.
 */
package app.data;

import java.util.ArrayList;
import java.util.List;

import app.chat.ChatViewModel;
import se.velrivik.pitch.model.entities.chat.response.ChatActiveStep;
import se.velrivik.pitch.model.entities.onboarding.ChatKeyboard;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.onboarding.Reaction;

public final class ActionRunnable implements io.reactivex.functions.Action {
    public final Object target;
    public final Object argument;
    /**
     * Set only by the constructor overload, so it always matches the runtime types of target and
     * argument that run() casts to; kinds 2 and 4 both take a List and differ only in which
     * ChatViewModel class is the target.
     */
    public final int kind;

    public ActionRunnable(kotlin.jvm.functions.Function1 target, Comment argument) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }

    public ActionRunnable(ChatViewModel target, List argument) {
        this.kind = 2;
        this.target = target;
        this.argument = argument;
    }

    public ActionRunnable(app.onboarding3.ChatViewModel target, List argument) {
        this.kind = 4;
        this.target = target;
        this.argument = argument;
    }

    public ActionRunnable(app.onboarding3.ChatViewModel target, ChatActiveStep argument) {
        this.kind = 3;
        this.target = target;
        this.argument = argument;
    }

    public ActionRunnable(PublicKeyRepository target, String argument) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }
    @Override
    public final void run() {
        // Kind 4 has no case label and is handled by default.
        switch (this.kind) {
            case 0: {
                final PublicKeyRepository this$0 = (PublicKeyRepository) this.target;
                String id = (String) this.argument;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "$id");
                    // A different user: drop the stored preferences and the biometric key
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(this$0.securePrefs.getUserId().getValue(), id)) {
                        // apply() writes the cleared preferences asynchronously, so the key
                        // deletion on the next line does not wait for that write to finish.
                        this$0.securePrefs.getPreferences().edit().clear().apply();
                        this$0.keyStoreSignatureManager.deleteKey("biometric_signature");
                    }
                    return;
                }
            case 1: {
            kotlin.jvm.functions.Function1 onCommentDeleted = (kotlin.jvm.functions.Function1) this.target;
            Comment it = (Comment) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onCommentDeleted, "$onCommentDeleted");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "$comment");
                // The listener gets the comment wrapped in NullableValue, not the bare Comment.
                onCommentDeleted.invoke(new se.velrivik.pitch.utils.NullableValue<>(it));
                return;
                }
            case 2: {
                final ChatViewModel this$0 = (ChatViewModel) this.target;
                List it = (List) this.argument;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "$it");
                    // Mutates the list returned by getReactionsList() in place; no LiveData post
                    // is made here.
                    this$0.getReactionsList().addAll(it);
                    return;
                }
            case 3: {
                final app.onboarding3.ChatViewModel this$0 = (app.onboarding3.ChatViewModel) this.target;
                ChatActiveStep activeStep = (ChatActiveStep) this.argument;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activeStep, "$activeStep");
                    // last() throws NoSuchElementException when getChatSteps() is empty. The
                    // keyboard comes from the view model's own steps, while the current step comes
                    // from the last entry of the activeStep argument's list.
                    ChatKeyboard keyboard = kotlin.collections.CollectionsKt.last(this$0.getChatSteps()).getKeyboard();
                    this$0.getKeyboard().postValue(keyboard);
                    this$0.getCurrentStep().postValue(kotlin.collections.CollectionsKt.last(activeStep.getFullStepsList()).getStep());
                    return;
                }
            default: {
                final app.onboarding3.ChatViewModel this$0 = (app.onboarding3.ChatViewModel) this.target;
                List it = (List) this.argument;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "$it");
                    androidx.lifecycle.MutableLiveData<List<Reaction>> reactions = this$0.getReactions();
                    List<Reaction> value = reactions.getValue();
                    // A null current value falls back to EmptyList before the new reactions are
                    // added.
                    List arrayList = value == null ? kotlin.collections.CollectionsKt.emptyList() : value;
                    // A new ArrayList is built so the posted value is a different object from the
                    // one the LiveData held; current [a] plus it [b, c] posts [a, b, c].
                    List result = new ArrayList(arrayList);
                    ((ArrayList) result).addAll(it);
                    // postValue hands the list to the main thread, so this step may run on any Rx
                    // scheduler thread.
                    reactions.postValue(result);
                    return;
                }
        }
    }
}
