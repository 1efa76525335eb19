/*
 * Phoenix channel callback whose behaviour is fixed by kind. Kind 0 turns each message into a
 * StoryRepository.DeleteComment and emits it downstream. Any other kind completes the stream.
 */
package app.data;

import org.phoenixframework.channels.Envelope;
import org.phoenixframework.channels.IMessageCallback;

import io.reactivex.Emitter;
import kotlin.jvm.internal.Intrinsics;

public final class EventEmitter implements IMessageCallback {
    public final int kind;
    public final io.reactivex.ObservableEmitter emitter;

    public EventEmitter(io.reactivex.ObservableEmitter emitter2, int kind) {
        this.kind = kind;
        this.emitter = emitter2;
    }

    @Override
    public final void onMessage(Envelope channelReply) {
        switch (this.kind) {
            case 0:
                Emitter emitter = this.emitter;
                Intrinsics.checkNotNullParameter(emitter, "$emitter");
                // path gives a missing node instead of null, and asLong on a missing or
                // non-numeric node yields 0, so a malformed payload emits a delete for id 0.
                emitter.onNext(new StoryRepository.DeleteComment(channelReply.payload.path("id").asLong()));
                return;
            default:
                Emitter emitter2 = this.emitter;
                Intrinsics.checkNotNullParameter(emitter2, "$emitter");
                emitter2.onComplete();
                return;
        }
    }
}
