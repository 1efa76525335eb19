package app.data;

import org.phoenixframework.channels.Envelope;
import org.phoenixframework.channels.IMessageCallback;

import io.reactivex.Emitter;
import kotlin.jvm.internal.Intrinsics;

/**
 * The reply is not read. Every call completes the emitter.
 */
public final class CompleteEmitterOnce implements IMessageCallback {
    public final ag.o_2 emitter;

    public CompleteEmitterOnce(ag.o_2 emitter2) {
        this.emitter = emitter2;
    }

    @Override
    public final void a(Envelope channelReply) {
        Emitter emitter = this.emitter;
        Intrinsics.e(emitter, "$emitter");
        emitter.onComplete();
    }
}
