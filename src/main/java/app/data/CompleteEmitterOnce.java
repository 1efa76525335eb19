/*
 * Phoenix channel callback that completes the RxJava emitter it was built with whenever a message
 * arrives, without reading the envelope at all.
 */
package app.data;

import org.phoenixframework.channels.Envelope;
import org.phoenixframework.channels.IMessageCallback;

import io.reactivex.Emitter;
import kotlin.jvm.internal.Intrinsics;

public final class CompleteEmitterOnce implements IMessageCallback {
    public final io.reactivex.ObservableEmitter emitter;

    public CompleteEmitterOnce(io.reactivex.ObservableEmitter emitter2) {
        this.emitter = emitter2;
    }

    @Override
    public final void onMessage(Envelope channelReply) {
        Emitter emitter = this.emitter;
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        emitter.onComplete();
    }
}
