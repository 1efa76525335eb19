package app.data;

import io.reactivex.Emitter;
import kotlin.jvm.internal.Intrinsics;

/**
 * The reply is not read. Every call completes the emitter.
 */
public final class CompleteEmitterOnce implements om.h_2 {
    public final ag.o_2 emitter;

    public CompleteEmitterOnce(ag.o_2 emitter2) {
        this.emitter = emitter2;
    }

    @Override
    public final void a(om.f_2 channelReply) {
        Emitter emitter = this.emitter;
        Intrinsics.e(emitter, "$emitter");
        emitter.onComplete();
    }
}
