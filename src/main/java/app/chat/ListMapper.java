/*
 * Maps a list of reactions to a Completable for an RxJava chain, with kind choosing the path. Kind
 * 0 wraps an ActionRunnable built from the view model and the list. Every other kind delegates to
 * the view model's scheduleReactions.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.data.ActionRunnable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import se.velrivik.pitch.model.entities.response.onboarding.Reaction;

public final class ListMapper implements Function<List<Reaction>, Completable> {
    public final int kind;
    public final ChatViewModel owner;

    public ListMapper(ChatViewModel chatViewModel, int kind) {
        this.kind = kind;
        this.owner = chatViewModel;
    }

    @Override
    public final Completable apply(List<Reaction> obj) {
        int kind = this.kind;
        ChatViewModel chatViewModel = this.owner;
        List it = (List) obj;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(chatViewModel, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                ActionRunnable action = new ActionRunnable(chatViewModel, it);
                // Completable.fromAction runs the action on each subscription, not when apply
                // returns.
                return Completable.fromAction(action::run);
            default:
                Intrinsics.checkNotNullParameter(chatViewModel, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                return chatViewModel.scheduleReactions(it);
        }
    }
}
