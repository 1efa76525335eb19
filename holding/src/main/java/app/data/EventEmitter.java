package app.data;

import io.reactivex.Emitter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 emits a DeleteCommentEvent built from the reply. Any other kind ignores the reply and
 * completes the emitter.
 */
public final class EventEmitter implements om.h_2 {
    public final int kind;
    public final ag.o_2 emitter;

    public EventEmitter(ag.o_2 emitter2, int kind) {
        this.kind = kind;
        this.emitter = emitter2;
    }

    @Override
    public final void a(om.f_2 channelReply) {
        switch (this.kind) {
            case 0:
                Emitter emitter = this.emitter;
                Intrinsics.e(emitter, "$emitter");
                emitter.onNext(new StoryRepository.DeleteCommentEvent(channelReply.c.f()));
                return;
            default:
                Emitter emitter2 = this.emitter;
                Intrinsics.e(emitter2, "$emitter");
                emitter2.onComplete();
                return;
        }
    }
}
